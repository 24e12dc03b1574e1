/*
 * Shows the signed-in user's videos in a paged list with two tabs, contentType 0 and 1, and acts
 * on per-video menu and share choices that arrive as EventBus events. initView sets up the list
 * and refresh listener and loads page 1. getVideoData sends currentPage, pageSize and contentType,
 * and its callback replaces or appends adapter rows, with totalPages stopping load-more. An
 * EventOpVideo event stores the chosen video in datasBean, which a later EventShareVideoMain event
 * reads to share it and then report the share through attentionto. EventBus registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.mirotro.app.me;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.WechatMoments;

import com.blankj.utilcode.util.NetworkUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.event.EventOpVideo;
import com.mirotro.app.event.EventShareVideoMain;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.me.adapter.MyVideoAdapter;
import com.mirotro.app.me.data.MsgNewsDataBean;
import com.mirotro.app.me.data.MyVideoDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.CustomDialog;
import com.mirotro.app.utils.ToastHelper;
import com.mirotro.app.views.OnSharePopup;
import com.mirotro.app.views.OpVideoPopup;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyVideoMainActivity extends BaseCompatActivity {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.send_text)
    TextView sendText;
    @BindView(R.id.send_line)
    View sendLine;
    @BindView(R.id.examine_text)
    TextView examineText;
    @BindView(R.id.examine_line)
    View examineLine;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.network_view)
    LinearLayout networkView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page index that starts at 1. Refresh, tab switches and deletes reset it to 1, so the next
     * response replaces the rows instead of appending to them.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private MyVideoAdapter myVideoAdapter;
    /**
     * 0 selects the tab under send_layout and 1 the tab under examine_layout; the value is sent to
     * the server as a string and passed to the adapter.
     */
    private int contentType = 0;
    /**
     * Menu popup from the last type 0 event; the other event types dismiss it if it is still
     * showing.
     */
    private BasePopupView basePopupView;
    private BasePopupView sharePopupView;
    /**
     * Page count from the last non-empty response. While it is 0, before any data has arrived,
     * load-more sends no request.
     */
    private int totalPages = 0;
    /**
     * Shared by getVideoData and attentionto and never cleared. A share report therefore also
     * carries the last list parameters, and later list requests carry attentionId, type and
     * targetType.
     */
    public HashMap<String, Object> map = new HashMap<>();
    /**
     * Video picked through the last EventOpVideo; until one arrives it is null, and share events
     * are ignored.
     */
    private MyVideoDataBean.DatasBean datasBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_video;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        // Registered before any popup can post events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        tvTitle.setText("我的视频");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myVideoAdapter = new MyVideoAdapter(this, contentType);
        mRecyclerView.setAdapter(myVideoAdapter);
        // An offline start shows only the network view and sends no request. An online start shows
        // the empty view until onNext finds rows.
        if (NetworkUtils.isConnected()) {
            networkView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            getVideoData();
        } else {
            networkView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with totalPages 3, load-more from pages 1 and 2 advances the page and
                // fetches; at page 3 it only closes the footer, with no request.
                if (currentPage < totalPages) {
                    currentPage++;
                    getVideoData();
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                getVideoData();
            }
        });
    }

    private void getVideoData() {
        // Each call overwrites these three keys, so the map always holds the current tab and page.
        map.put("myContentType", contentType + "");
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        // The lifecycle binding ties the request to the activity lifecycle.
        NetServiceFactory.getInstance().myVideoContents(getLoginToken(), map).compose(this.<BaseResponse<MyVideoDataBean>>bindToLifecycle())
            .subscribe(new CommonSubscriber<>(getActivity(), true, new Callback<BaseResponse<MyVideoDataBean>>() {
                @Override
                public void onCompleted() {
                    // Both indicators are closed whichever gesture started the request, so one
                    // callback serves both refresh and load-more.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadmore();
                }

                @Override
                public void onError(Throwable e) {
                    // A page that failed to load is asked for again by the next load-more.
                    if (currentPage > 1) currentPage--;
                }

                @Override
                public void onNext(BaseResponse<MyVideoDataBean> response) {
                    // A null response or null data leaves the list and the views as they were.
                    if (response != null && response.data != null) {
                        if (response.data.getDatas() != null && response.data.getDatas().size() > 0) {
                            emptyView.setVisibility(View.GONE);
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            // totalPages is updated only from a non-empty page.
                            totalPages = response.data.getPages();
                            // Page 1 replaces the rows, so refresh and tab switches drop the old
                            // list; later pages append to it.
                            if (currentPage == 1) {
                                myVideoAdapter.setData(response.data.getDatas());
                            } else {
                                myVideoAdapter.addData(response.data.getDatas());
                            }
                        } else {
                            // An empty list hides the refresh layout and shows the empty view,
                            // whichever page was requested.
                            emptyView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }));
    }

    @OnClick(R.id.send_layout)
    void OnClickSend(View view) {
        sendText.setTextColor(getResources().getColor(R.color.black));
        sendLine.setVisibility(View.VISIBLE);
        examineText.setTextColor(getResources().getColor(R.color.black_24));
        examineLine.setVisibility(View.INVISIBLE);
        // Resetting to page 1 makes the next response replace the other tab's rows rather than
        // append to them.
        contentType = 0;
        currentPage = 1;
        myVideoAdapter.setType(contentType);
        getVideoData();
    }

    @OnClick(R.id.examine_layout)
    void OnClickExamine(View view) {
        sendText.setTextColor(getResources().getColor(R.color.black_24));
        sendLine.setVisibility(View.INVISIBLE);
        examineText.setTextColor(getResources().getColor(R.color.black));
        examineLine.setVisibility(View.VISIBLE);
        contentType = 1;
        currentPage = 1;
        myVideoAdapter.setType(contentType);
        getVideoData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOpVideo(EventOpVideo messageEvent) {
        datasBean = messageEvent.datasBean;
        // type 0 opens the per-video menu, 1 opens CommentManagementAvtivity, 2 opens the share
        // popup, and any other value asks for confirmation before deleting. Each of the last three
        // first closes the menu popup if it is showing.
        if (messageEvent.type == 0) {
            basePopupView = new XPopup.Builder(this).asCustom(new OpVideoPopup(this, messageEvent.datasBean)).show();
        } else if (messageEvent.type == 1) {
            if (basePopupView != null && basePopupView.isShow()) {
                basePopupView.dismiss();
            }
            Intent intent = new Intent(this, CommentManagementAvtivity.class);
            // The started activity receives a message bean under the "data" extra that carries
            // only this video's id.
            MsgNewsDataBean.PersonalMessagesBean.DatasBean datasBean = new MsgNewsDataBean.PersonalMessagesBean.DatasBean();
            datasBean.setId(messageEvent.datasBean.getId());
            intent.putExtra("data", datasBean);
            startActivity(intent);
        } else if (messageEvent.type == 2) {
            if (basePopupView != null && basePopupView.isShow()) {
                basePopupView.dismiss();
            }
            // A missing video yields an empty title in the share popup.
            sharePopupView = new XPopup.Builder(this).asCustom(new OnSharePopup(this, messageEvent.datasBean != null ? messageEvent.datasBean.getName() : "", 7)).show();
        } else {
            if (basePopupView != null && basePopupView.isShow()) {
                basePopupView.dismiss();
            }
            CustomDialog dialog = new CustomDialog(getActivity());
            dialog.setTitleIconVisibility(false);
            dialog.setMessage("确定删除该视频吗");
            dialog.setOkBtn(R.string.common_str_positive, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id comes from the event that opened this dialog, not from datasBean,
                    // which a later event may replace.
                    deleteVideo(messageEvent.datasBean.getId());
                }
            });
            dialog.setCancelBtn(R.string.common_str_negative, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void deleteVideo(String id) {
        // A null or empty id sends no request.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        NetServiceFactory.getInstance().deleteVideo(id, getLoginToken()).compose(
            this.<BaseResponse<Object>>bindToLifecycle()).compose(this.<BaseResponse<Object>>bindToLifecycle())
            .subscribe(new CommonSubscriber<>(getActivity(), true, new Callback<BaseResponse<Object>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(BaseResponse<Object> response) {
                    // A failed or unsuccessful response does nothing, and the list stays as it is.
                    if (response != null && response.success) {
                        ToastHelper.customToastSucc("删除成功", MyVideoMainActivity.this);
                        // After a delete the list reloads from its first page, which replaces
                        // the rows.
                        currentPage = 1;
                        getVideoData();
                    }
                }
            }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventShareVideoMain(EventShareVideoMain event) {
        // The share popup is closed first, even when there is no video to share.
        if (sharePopupView != null && sharePopupView.isShow()) {
            sharePopupView.dismiss();
        }
        if (datasBean == null) {
            return;
        }
        // shareType 1 shares to WeChat Moments and 2 shares to QQ. Both share a web page with the
        // video's name, url and the launcher icon as image; any other value does nothing.
        if (event.shareType == 1) {
            if (datasBean != null) {
                ShareParams wechatMomentsShareParams = new ShareParams();
                wechatMomentsShareParams.setTitle(datasBean.getName());
                if (!TextUtils.isEmpty(datasBean.getRemark())) {
                    // Remarks over 100 characters are cut to their first 99. For example, a
                    // 150-character remark sends characters 0 to 98, a remark of exactly 100 is
                    // sent whole, and an empty remark sets no text.
                    if (datasBean.getRemark().length() > 100) {
                        wechatMomentsShareParams.setText(datasBean.getRemark().substring(0, 99));
                    } else {
                        wechatMomentsShareParams.setText(datasBean.getRemark());
                    }
                }
                wechatMomentsShareParams.setShareType(Platform.SHARE_WEBPAGE);
                wechatMomentsShareParams.setUrl(datasBean.getUrl());
                wechatMomentsShareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                JShareInterface.share(WechatMoments.Name, wechatMomentsShareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Only a completed share is reported to the server, with type "0" and
                        // target "sharingVideo"; errors and cancellation do nothing.
                        if (datasBean != null) {
                            attentionto(datasBean.getId(), "0", "sharingVideo");
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
            }
        } else if (event.shareType == 2) {
            if (datasBean != null) {
                ShareParams qqShareParams = new ShareParams();
                qqShareParams.setShareType(Platform.SHARE_WEBPAGE);
                qqShareParams.setTitle(datasBean.getName());
                if (!TextUtils.isEmpty(datasBean.getRemark())) {
                    if (datasBean.getRemark().length() > 100) {
                        qqShareParams.setText(datasBean.getRemark().substring(0, 99));
                    } else {
                        qqShareParams.setText(datasBean.getRemark());
                    }
                }
                qqShareParams.setUrl(datasBean.getUrl());
                qqShareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                JShareInterface.share(QQ.Name, qqShareParams, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        if (datasBean != null) {
                            // Same report as the WeChat Moments branch.
                            attentionto(datasBean.getId(), "0", "sharingVideo");
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
            }
        }
    }

    private void attentionto(String id, String type, String targetType) {
        map.put("attentionId", id);
        map.put("type", type);
        map.put("targetType", targetType);
        // Unlike the list requests, this one is not bound to the lifecycle, and its response is
        // ignored.
        NetServiceFactory.getInstance().attentionto(getLoginToken(), map)
            .subscribe(new CommonSubscriber<>(getActivity(), false, new Callback<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<Object> response) {
            }
        }));
    }

    @OnClick(R.id.back_layout)
    void OnclickBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching this activity once it is destroyed; without it, the
        // bus would keep a reference to the activity.
        EventBus.getDefault().unregister(this);
    }
}
