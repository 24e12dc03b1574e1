/*
 * Lists the user's own questions page by page in a RecyclerView, with pull-to-refresh, load-more,
 * and a right-hand button that opens AddQuestionActivity. The list is fetched from page 1 in every
 * onResume while the network is connected, so it is requested again whenever the user comes back
 * to this screen. getData reads currentPage and totalPages as the refresh listener sets them. A
 * ConsultEvent received through EventBus posts a satisfaction rating, and a successful rating
 * requests the list again.
 */
package com.mirotro.app.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.event.ConsultEvent;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.AddQuestionActivity;
import com.mirotro.app.me.adapter.MyQuestionsAdapter;
import com.mirotro.app.me.data.ConsultingBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyQuestionsActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.right_layout)
    FrameLayout rightLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private MyQuestionsAdapter questionsAdapterNew;

    @BindView(R.id.network_view)
    LinearLayout networkView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Sent as the page size with every list request.
     */
    private int pageSize = 10;
    private int currentPage = 1;
    /**
     * Set from each non-null response, even an empty one. It bounds load-more.
     */
    private int totalPages;
    /**
     * Used only by getData, and only ever holds the two paging keys.
     */
    public HashMap<String, Object> map = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.my_questions_activity;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        setFullScreen(true);
        tvTitle.setText("我的提问");
        EventBus.getDefault().register(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        questionsAdapterNew = new MyQuestionsAdapter(this,true);
        mRecyclerView.setAdapter(questionsAdapterNew);

        // The right-hand button is shown here. Its click opens the screen for adding a question.
        rightLayout.setVisibility(View.VISIBLE);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The last page is already loaded, so the spinner is stopped without a request.
                // For example, totalPages 2 and currentPage 2 stops here.
                if (currentPage >= totalPages) {
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                // The page is advanced before the request so that getData asks for the next page.
                currentPage++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes onNext replace the adapter data instead of appending.
                currentPage = 1;
                getData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the activity first appears, so this is where the first page is
        // requested. Each later resume reloads from page 1.
        if (NetworkUtils.isConnected()) {
            networkView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            currentPage = 1;
            getData();
        } else {
            networkView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

    }

    /**
     * 获取列表
     */
    private void getData() {
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        // bindToLifecycle stops the callbacks once the activity's lifecycle ends.
        NetServiceFactory.getInstance().myConsulting(getLoginToken(), map)
                .compose(bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<ConsultingBean>>() {

                    @Override
                    public void onCompleted() {
                        // The null check keeps the callback from touching a layout that is no
                        // longer bound to the activity.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<ConsultingBean> response) {
                        // A null response or null data returns without changing any views or the
                        // page count.
                        if (response == null || response.data == null) {
                            return;
                        }
                        totalPages = response.data.getPages();
                        // An empty page hides the whole refresh layout and shows the empty view.
                        if (response.data.getDatas() == null || response.data.getDatas().size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                            return;
                        }
                        emptyView.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        // Page 1 replaces the list, and later pages are appended to it.
                        if (currentPage == 1) {
                            questionsAdapterNew.setData(response.data.getDatas());
                        } else {
                            questionsAdapterNew.addData(response.data.getDatas());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }


    @OnClick({R.id.back_layout})
    void OnclickBack(View v) {
        finish();
    }

    @OnClick({R.id.right_layout})
    void OnclickRight(View v) {
        // The new screen is started without waiting for a result. The list is refreshed by
        // onResume when the user returns.
        Intent intent = new Intent(this, AddQuestionActivity.class);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ConsultEvent(ConsultEvent consultEvent) {
        if (consultEvent == null) {
            return;
        }
        // The event's type becomes the satisfactionType and its consultingId selects the question
        // being rated.
        satisfaction(consultEvent.type, consultEvent.consultingId);
    }

    /**
     * 咨询满意与不满意
     */
    private void satisfaction(int satisfactionType, String consultingId) {
        // A local map is used so that the satisfaction request does not touch the paging keys in
        // the map field.
        HashMap<String, Object> map = new HashMap<>();
        map.put("satisfactionType", satisfactionType);
        NetServiceFactory.getInstance().satisfaction(consultingId, getLoginToken(), map)
                .compose(bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response == null || !response.success) {
                            return;
                        }
                        // After a successful rating the list is requested again with currentPage
                        // as it stands.
                        getData();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initView, so ConsultEvent is no longer
        // delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
