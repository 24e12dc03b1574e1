/*
 * Shows a paged list of questions in two tabs, asked questions and unanswered ones. Each tab has
 * its own adapter, and both share one RecyclerView. Every resume asks the server for the user's
 * identity; on success the expert flag goes to the unanswered adapter, and getData loads page 1 of
 * the current tab. The tab buttons, the refresh listener and two EventBus events all lead to
 * getData, which shares map, currentPage, totalPages and consultingType with its callback. A
 * rating event is first sent to the server through satisfaction, and only a successful reply
 * reloads the list.
 */
package com.mirotro.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.mirotro.app.event.EventQueation;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.adapter.UnAnsweredAdapter;
import com.mirotro.app.main.data.IdentityBean;
import com.mirotro.app.me.adapter.QuestionsAdapter;
import com.mirotro.app.me.data.ConsultingBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.search.SearchActivity;
import com.mirotro.app.utils.ToastHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionCommunityActivity extends BaseCompatActivity {
    /**
     * Shared by getData and satisfaction; each clears it first, so they overwrite each other's
     * parameters.
     */
    public HashMap<String, Object> map = new HashMap<>();
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.network_view)
    LinearLayout networkView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.send_text)
    TextView sendText;
    @BindView(R.id.send_line)
    View sendLine;
    @BindView(R.id.examine_text)
    TextView examineText;
    @BindView(R.id.examine_line)
    View examineLine;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Both adapters live as long as the activity, so switching tabs swaps the RecyclerView's
     * adapter while each list keeps its contents.
     */
    private UnAnsweredAdapter unAnsweredAdapter;
    private QuestionsAdapter myQuestionsAdapter;
    // 1 shows the asked-questions list, 0 the unanswered list
    private int consultingType = 1;
    /**
     * Sent as queryStr. Nothing in this class changes it from empty.
     */
    private String queryStr = "";
    /**
     * Set from the identity response and passed on to the unanswered adapter. initView builds that
     * adapter with this false default.
     */
    private boolean isExpert = false;
    private int pageSize = 10;
    private int currentPage = 1;
    /**
     * Updated only from a non-empty page. It is 0 until then, so a load-more before any data just
     * stops the spinner.
     */
    private int totalPages = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.question_community_activity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        // Registered here and unregistered in onDestroy, so the two Subscribe methods get events
        // only between those calls.
        EventBus.getDefault().register(this);
        tvTitle.setText("提问社区");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myQuestionsAdapter = new QuestionsAdapter(this, false);
        unAnsweredAdapter = new UnAnsweredAdapter(this, isExpert);
        // consultingType starts at 1, so the asked-questions adapter is shown first.
        if (consultingType == 1) {
            mRecyclerView.setAdapter(myQuestionsAdapter);
        } else {
            mRecyclerView.setAdapter(unAnsweredAdapter);
        }
        // No request is made here in either case. The first load comes from onResume, through
        // identity.
        if (NetworkUtils.isConnected()) {
            networkView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            networkView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with totalPages 4 and currentPage 4, the spinner is stopped and no
                // request is sent.
                if (currentPage < totalPages) {
                    currentPage = currentPage + 1;
                    getData();
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                getData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen is shown again, it reloads from page 1 once identity succeeds,
        // replacing the list.
        currentPage = 1;
        identity();
    }

    private void getData() {
        // Clearing removes the satisfactionType that satisfaction may have left, so it is not sent
        // with the list query.
        map.clear();
        // consultingType is sent as a string, while the page numbers are sent as integers.
        map.put("consultingType", "" + consultingType);
        map.put("queryStr", queryStr);
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        NetServiceFactory.getInstance().consulting(getLoginToken(), map).compose(bindToLifecycle())
                .subscribe(new CommonSubscriber<BaseResponse<ConsultingBean>>(getActivity(),
                        true, new Callback<BaseResponse<ConsultingBean>>() {

                    @Override
                    public void onCompleted() {
                        // Checked because unbind sets the bound views to null.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more is asked for again by the next one.
                        if (currentPage > 1) currentPage--;
                    }

                    @Override
                    public void onNext(BaseResponse<ConsultingBean> response) {
                        if (null != response && null != response.data) {
                            // A missing or empty list, on any page, shows the empty view and hides
                            // the refresh layout. totalPages then keeps its last value.
                            if (response.data.getDatas() != null && response.data.getDatas().size() > 0) {
                                emptyView.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                totalPages = response.data.getPages();
                                // The tab is read when the response arrives, so the page goes into
                                // the adapter of whichever tab is selected at that moment.
                                if (consultingType == 1) {
                                    if (currentPage == 1) {
                                        myQuestionsAdapter.setData(response.data.getDatas());
                                    } else {
                                        myQuestionsAdapter.addData(response.data.getDatas());
                                    }

                                } else {

                                    if (currentPage == 1) {
                                        unAnsweredAdapter.setData(response.data.getDatas());
                                    } else {
                                        unAnsweredAdapter.addData(response.data.getDatas());
                                    }
                                }
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
    }

    private void identity() {
        // Only a successful identity response leads to getData. On an error or a response without
        // success, the list is not loaded.
        NetServiceFactory.getInstance().identity(getLoginToken())
                .compose(bindToLifecycle())
                .subscribe(new CommonSubscriber<BaseResponse<IdentityBean>>(getActivity(),
                        true, new Callback<BaseResponse<IdentityBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<IdentityBean> response) {
                        // getData still runs when data is null, and isExpert then keeps its last
                        // value.
                        if (response != null && response.success) {
                            if (response.data != null) {
                                isExpert = response.data.isIsExpert();
                                unAnsweredAdapter.setExpert(isExpert);
                            }
                            getData();
                        }
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ConsultEvent(ConsultEvent consultEvent) {
        if (consultEvent != null) {
            satisfaction(consultEvent.consultingId, consultEvent.type + "");
        }
    }

    /**
     * A question was answered: shows the unanswered tab from its first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventQueation(EventQueation eventQueation) {
        // Passing null works because OnClickExamine does not use its view argument.
        OnClickExamine(null);
    }

    private void satisfaction(String consultingId, String type) {
        map.clear();
        map.put("satisfactionType", type);
        NetServiceFactory.getInstance().satisfaction(consultingId, getLoginToken(), map)

                .subscribe(new CommonSubscriber<BaseResponse<Object>>(this,
                        true, new Callback<BaseResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null) {
                            if (response.success) {
                                // Reloads from page 1, which replaces the list.
                                currentPage = 1;
                                getData();
                            } else {
                                ToastHelper.customToast(response.statusMessage, QuestionCommunityActivity.this);
                            }
                        }

                    }
                }));
    }

    @OnClick(R.id.send_layout)
    void OnClickSend(View view) {
        // Page 1 makes the next response replace the asked-questions list rather than add to it.
        consultingType = 1;
        currentPage = 1;
        // The selected tab gets black text and a visible underline. The other gets black_24 text
        // and an INVISIBLE line, which still takes up its space.
        sendText.setTextColor(getResources().getColor(R.color.black));
        sendLine.setVisibility(View.VISIBLE);
        examineText.setTextColor(getResources().getColor(R.color.black_24));
        examineLine.setVisibility(View.INVISIBLE);
        mRecyclerView.setAdapter(myQuestionsAdapter);
        getData();
    }

    @OnClick(R.id.examine_layout)
    void OnClickExamine(View view) {
        // 0 selects the unanswered list both in the request and in the adapter choice in onNext.
        consultingType = 0;
        currentPage = 1;
        sendText.setTextColor(getResources().getColor(R.color.black_24));
        sendLine.setVisibility(View.INVISIBLE);
        examineText.setTextColor(getResources().getColor(R.color.black));
        examineLine.setVisibility(View.VISIBLE);
        getData();
        mRecyclerView.setAdapter(unAnsweredAdapter);
    }

    @OnClick(R.id.search_img)
    void OnClickSearch(View view) {
        Intent intent = new Intent(this, SearchActivity.class);
        // Coming back from search passes through onResume, which reloads page 1.
        startActivity(intent);
    }

    @OnClick(R.id.back_layout)
    void OnclickBack(View view) {
        finish();
    }

    @OnClick(R.id.right_img)
    void OnClickAdd(View view) {
        // Coming back from this screen also passes through onResume, so the list reloads from page
        // 1.
        Intent intent = new Intent(this, AddQuestionActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering to this activity.
        EventBus.getDefault().unregister(this);
    }

}
