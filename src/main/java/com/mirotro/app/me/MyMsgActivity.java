/*
 * Shows the user's messages in one RecyclerView under two tabs: interactive messages (messageType
 * 0) and notifications (messageType 1). Each tab is fetched page by page from the server, and
 * switching tabs swaps the adapter. initView registers for EventBus and, when the network is
 * connected, loads the first interactive page. After that, pull-to-refresh, load-more and the tab
 * clicks route to getMsgData or getNotifiMsgData according to messageType. Both loaders share
 * currentPage, totalPages and the map field. EventBus events trigger message operations and follow
 * changes, and each success reloads a list from page 1.
 */
package com.mirotro.app.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.mirotro.app.event.EventMsgFloowData;
import com.mirotro.app.event.EventMsgOpe;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.me.adapter.InteractiveNewsAdapter;
import com.mirotro.app.me.adapter.NotifiMessageAdapter;
import com.mirotro.app.me.data.MsgDataBean;
import com.mirotro.app.me.data.MsgNewsDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.CustomDialog;
import com.mirotro.app.utils.ToastHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMsgActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView tvTitle;


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Adapter for the interactive tab. It is attached at start and again by OnClickSend, and it is
     * fed only by getMsgData.
     */
    private InteractiveNewsAdapter mAdapter;

    @BindView(R.id.send_line)
    View sendLine;
    @BindView(R.id.send_text)
    TextView sendText;
    @BindView(R.id.examine_text)
    TextView examineText;
    @BindView(R.id.examine_line)
    View examineLine;
    @BindView(R.id.network_view)
    LinearLayout networkView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.red_img)
    ImageView redImg;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Sent as the page size in both list requests.
     */
    private int pageSize = 10;
    /**
     * Pages are counted from 1. Page 1 makes onNext replace the list, and any higher page makes it
     * append.
     */
    private int currentPage = 1;
    /**
     * Stays 0 until a non-empty page arrives. Until then any load-more stops at once, because
     * currentPage 1 >= 0.
     */
    private int totalPages;
    private int messageType = 0;//0:全部互动消息,1:全部通知消息
    /**
     * Request parameters shared by every request method in this class. Callers fill it just before
     * each network call.
     */
    public HashMap<String, Object> map = new HashMap<>();
    /**
     * Adapter for the notification tab. It is built in initView but only attached once
     * OnClickExamine swaps it in.
     */
    private NotifiMessageAdapter notifiMessageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.my_msg_activity;
    }

    @Override
    protected void initView(@Nullable Bundle bundle) {
        setFullScreen(true);
        // Registration has to happen before any EventMsgOpe or EventMsgFloowData can reach the
        // subscriber methods below.
        EventBus.getDefault().register(this);
        tvTitle.setText("我的消息");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters are created here so that tab switching only has to swap them on the
        // RecyclerView.
        notifiMessageAdapter = new NotifiMessageAdapter(this);
        mAdapter = new InteractiveNewsAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // With a connection, the empty view shows while page 1 loads and is hidden once rows
        // arrive. Without one, only the network view shows and no request is made.
        if (NetworkUtils.isConnected()) {
            networkView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            getMsgData();
        } else {
            networkView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The last page is already loaded, so the spinner is stopped without a request.
                // For example, totalPages 3 and currentPage 3 ends here.
                if (currentPage >= totalPages) {
                    smartRefreshLayout.finishLoadmore();
                    return;
                }

                // The page is advanced before the request so that the loader asks for the next
                // page. The loaders' onError steps it back if the request fails.
                currentPage++;
                if (messageType == 0) {
                    getMsgData();
                } else {
                    getNotifiMsgData();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the loader's onNext replace the adapter data instead
                // of appending.
                currentPage = 1;
                if (messageType == 0) {
                    getMsgData();
                } else {
                    getNotifiMsgData();
                }

            }
        });
    }

    /**
     * 获取互动信息数据
     */
    private void getMsgData() {
        // Clearing removes keys left by other requests, such as systemMessageId from msgOpe, so
        // only the three paging keys are sent.
        map.clear();
        map.put("messageType", messageType);
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        // bindToLifecycle ties the subscription to the activity lifecycle, so the callbacks stop
        // once the activity goes away.
        NetServiceFactory.getInstance().messageNews(getLoginToken(), map)
                .compose(bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<MsgNewsDataBean>>() {

                    @Override
                    public void onCompleted() {
                        // Both finish calls are made because this one loader serves both refresh
                        // and load-more, and the callback does not know which started it.
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResponse<MsgNewsDataBean> response) {
                        // A failed response and an empty page are handled the same way: the whole
                        // refresh layout is hidden and the empty view is shown instead.
                        if (response == null || !response.success) {
                            emptyView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                            return;
                        }

                        if (response.data == null || response.data.getPersonalMessages() == null || response.data.getPersonalMessages().getDatas() == null || response.data.getPersonalMessages().getDatas().size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                            return;
                        }
                        emptyView.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        // totalPages is only updated from a non-empty successful page, so
                        // load-more limits follow the latest such response.
                        totalPages = response.data.getPersonalMessages().getPages();
                        // The red dot mirrors the server's unread flag on every successful
                        // interactive page, including appended ones.
                        if (response.data.isHasNotRead()) {
                            redImg.setVisibility(View.VISIBLE);
                        } else {
                            redImg.setVisibility(View.GONE);
                        }
                        if (currentPage == 1) {
                            mAdapter.setData(response.data.getPersonalMessages().getDatas());
                        } else {
                            mAdapter.addData(response.data.getPersonalMessages().getDatas());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A page that failed to load is asked for again by the next load-more.
                        if (currentPage > 1) currentPage--;
                    }
                }));
    }

    /**
     * 获取通知数据
     */
    private void getNotifiMsgData() {
        // Same paging flow as getMsgData, but it calls the message endpoint, feeds
        // notifiMessageAdapter and leaves the red dot alone.
        map.clear();
        map.put("messageType", messageType);
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        NetServiceFactory.getInstance().message(getLoginToken(), map)
                .compose(bindToLifecycle())
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<MsgDataBean>>() {

                    @Override
                    public void onCompleted() {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onNext(BaseResponse<MsgDataBean> msgDataBeanBaseResponse) {
                        if (msgDataBeanBaseResponse == null || !msgDataBeanBaseResponse.success) {
                            emptyView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                            return;
                        }
                        if (msgDataBeanBaseResponse.data == null || msgDataBeanBaseResponse.data.getDatas() == null || msgDataBeanBaseResponse.data.getDatas().size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                            return;
                        }
                        emptyView.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        // Here the page count comes straight from the data object, not from a
                        // nested personalMessages block.
                        totalPages = msgDataBeanBaseResponse.data.getPages();
                        if (currentPage == 1) {
                            notifiMessageAdapter.setData(msgDataBeanBaseResponse.data.getDatas());
                        } else {
                            notifiMessageAdapter.addData(msgDataBeanBaseResponse.data.getDatas());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A page that failed to load is asked for again by the next load-more.
                        if (currentPage > 1) currentPage--;
                    }
                }));

    }


    /**
     * Selects the interactive tab. It highlights its label and line, dims the other tab, sets
     * messageType to 0 and starts again from page 1.
     */
    @OnClick({R.id.send_layout})
    void OnClickSend(View v) {
        sendText.setTextColor(getResources().getColor(R.color.black));
        sendLine.setVisibility(View.VISIBLE);
        examineText.setTextColor(getResources().getColor(R.color.black_24));
        examineLine.setVisibility(View.INVISIBLE);
        messageType = 0;
        currentPage = 1;
        // The adapter is swapped before the request so that the incoming rows land in the list on
        // screen.
        mRecyclerView.setAdapter(mAdapter);
        getMsgData();
    }

    @OnClick({R.id.examine_layout})
    void OnClickExamine(View v) {
        sendText.setTextColor(getResources().getColor(R.color.black_24));
        sendLine.setVisibility(View.INVISIBLE);
        examineText.setTextColor(getResources().getColor(R.color.black));
        examineLine.setVisibility(View.VISIBLE);
        // From here on, refresh and load-more route to getNotifiMsgData.
        messageType = 1;
        currentPage = 1;
        // Swapping adapters keeps each tab's items. The new request's page 1 then replaces this
        // adapter's data.
        mRecyclerView.setAdapter(notifiMessageAdapter);
        getNotifiMsgData();
    }

    /**
     * Type "0" (delete) first asks for confirmation in a dialog and calls msgOpe only on OK. Any
     * other type is sent straight to msgOpe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMsgOpe(EventMsgOpe messageEvent) {
        if ("0".equals(messageEvent.type)) {
            CustomDialog dialog = new CustomDialog(getActivity());
            dialog.setTitleIconVisibility(false);
            dialog.setMessage("您确定删除该消息么？");
            dialog.setOkBtn(R.string.common_str_positive, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    msgOpe(messageEvent.systemMessageId, messageEvent.type);
                }
            });
            dialog.setCancelBtn(R.string.common_str_negative, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            msgOpe(messageEvent.systemMessageId, messageEvent.type);
        }
    }

    /**
     * Toggles the follow state of the item's author. A currently followed author is sent "0"
     * (unfollow), and any other author is sent "1" (follow).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMsgFloowData(EventMsgFloowData data) {
        if (data == null || data.mBean == null) {
            return;
        }
        attentionto(data.mBean.getAuthorlId(), data.mBean.isSelfAttentionStatus() ? "0" : "1");
    }

    /**
     * 消息操作
     *
     * @param type 0:删除信息
     */
    private void msgOpe(String systemMessageId, String type) {
        // Only the message id and operation type are sent, so the paging keys are cleared out
        // first.
        map.clear();
        map.put("systemMessageId", systemMessageId);
        map.put("type", type);
        NetServiceFactory.getInstance().msgOpe(getLoginToken(), map)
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
                        // After success only the notification list is reloaded, whichever tab is
                        // on screen, from its first page.
                        currentPage = 1;
                        getNotifiMsgData();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * 互动信息列表-- 关注
     *
     * @param attentionId     要被关注人的id
     * @param attentionStatus 要做的操作 取消关注 -- 0 关注 -- 1
     */
    private void attentionto(String attentionId, String attentionStatus) {
        // The target type is fixed to "user", so only people are followed or unfollowed from this
        // list.
        map.put("attentionId", attentionId);
        map.put("type", attentionStatus);    //type 取消关注 -- 0 关注 -- 1
        map.put("targetType", "user");       //targetType   user--个人

        NetServiceFactory.getInstance().attentionto(getLoginToken(), map)
                .subscribe(new CommonSubscriber(getActivity(), true, new Callback<BaseResponse<Object>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        if (objectBaseResponse == null) {
                            return;
                        }
                        if (objectBaseResponse.success) {
                            // After a successful follow or unfollow the interactive list is
                            // reloaded from its first page.
                            currentPage = 1;
                            getMsgData();
                        } else {
                            // On failure the server's status message is shown as a toast and the
                            // list is left as it is.
                            ToastHelper.customToast(objectBaseResponse.statusMessage, MyMsgActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }


    /**
     * Closes the screen. onDestroy then unregisters from EventBus.
     */
    @OnClick({R.id.back_layout})
    void OnclickBack(View v) {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy pairs with registering in initView, so events are no longer
        // delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
