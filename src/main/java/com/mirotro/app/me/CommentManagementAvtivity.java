/*
 * Shows a paged list of comments on the item passed in the "data" intent extra, and lets the user
 * delete, reply to, or like and unlike those comments. initView reads the item, wires the list and
 * the refresh layout, and loads the first page when online. getComment fetches one page into the
 * adapter, replacing the list on page 1 and appending on later pages; currentPage and totalPages
 * drive both paging and reloads. User actions arrive as EventDelComment events on the EventBus,
 * and every successful delete, reply or like reloads from page 1. The activity registers with the
 * EventBus in initView and unregisters in onDestroy.
 */
package com.mirotro.app.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.mirotro.app.event.EventDelComment;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.me.adapter.CommentManagementAdapter;
import com.mirotro.app.me.data.CommentsDataBean;
import com.mirotro.app.me.data.MsgNewsDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.CustomDialog;
import com.mirotro.app.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *评论管理
 */
public class CommentManagementAvtivity extends BaseCompatActivity {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.network_view)
    LinearLayout networkView;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.send_layout)
    FrameLayout mLayout;
    @BindView(R.id.r_name_text)
    TextView rNameTv;
    @BindView(R.id.activity_search_edt)
    EditText applyEv;
    /**
     * Holds the id of the comment being replied to. A type 2 event sets it, OnClickSend sends it
     * with the reply, and a successful reply clears it.
     */
    private String commentIdAll;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private CommentManagementAdapter managementAdapter;
    /**
     * Holds the paging request parameters shared by every getComment call; each call overwrites
     * the same three keys, so no old values remain.
     */
    public HashMap<String, Object> map = new HashMap<>();
    /**
     * Holds the item whose comments are listed, read from the intent. getComment does nothing
     * while it is null.
     */
    private MsgNewsDataBean.PersonalMessagesBean.DatasBean datasBean;
    private int pageSize = 10;
    /**
     * Counts pages from 1; page 1 means the response replaces the adapter's data instead of adding
     * to it.
     */
    private int currentPage = 1;
    /**
     * Holds the source type of the comment being replied to, kept as text, for example 3 becomes
     * "3"; only a type 2 event sets it.
     */
    private String mediaType;
    /**
     * Takes the page count from the last response that had recent comments, and stays 0 before
     * that, so load-more only stops its spinner until a page has arrived.
     */
    private int totalPages;
    @Override
    protected int getLayoutId() {
        return R.layout.comment_management_activity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        EventBus.getDefault().register(this);
        tvTitle.setText("评论管理");
        datasBean = getIntent().getParcelableExtra("data");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        managementAdapter = new CommentManagementAdapter(this);
        mRecyclerView.setAdapter(managementAdapter);

        // When offline at start, only the network view is shown and no request is made; a later
        // pull-to-refresh still calls getComment.
        if(NetworkUtils.isConnected()){
            networkView.setVisibility(View.GONE);
            // The empty view stays visible until the first response decides between it and the
            // list.
            emptyView.setVisibility(View.VISIBLE);
            getComment();
        }else{
            networkView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Requests the next page only while pages remain. For example, page 2 of 3 asks
                // for page 3, while page 3 of 3 just stops the load-more spinner.
                if(currentPage < totalPages){
                    currentPage = currentPage + 1;
                    getComment();
                }else{
                    smartRefreshLayout.finishLoadmore();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list rather than being
                // appended to it.
                currentPage = 1;
                getComment();
            }
        });
    }

    @OnClick(R.id.back_layout)
    void OnclickBack(View view){
        finish();
    }

    private void getComment(){
        if(datasBean == null) return;
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        map.put("type", 1);
        // bindToLifecycle ties the request to this activity's lifecycle, so its callbacks stop
        // once the activity ends.
        NetServiceFactory.getInstance().comment(datasBean.getId(), getLoginToken(),
                map).compose(this.bindToLifecycle()).
                subscribe(new CommonSubscriber<BaseResponse<CommentsDataBean>>(getActivity(), true, new Callback<BaseResponse<CommentsDataBean>>() {

                    @Override
                    public void onNext(BaseResponse<CommentsDataBean> result) {
                        if (result != null && result.data != null) {
                            List<CommentsDataBean.RecentCommentsBean.DatasBean> datasBeans = null;
                            if(result.data != null){
                                // The empty view is used only when both comment sections are
                                // missing. A present but empty section still shows the list.
                                if(result.data.getRecentComments() == null && result.data.getWonderfulComments() == null){
                                    emptyView.setVisibility(View.VISIBLE);
                                    smartRefreshLayout.setVisibility(View.GONE);
                                 }else{
                                    emptyView.setVisibility(View.GONE);
                                    smartRefreshLayout.setVisibility(View.VISIBLE);
                                    if(result.data.getRecentComments() != null){
                                        datasBeans = result.data.getRecentComments().getDatas();
                                        // totalPages changes only when recent comments are
                                        // present; a response carrying only a wonderful comment
                                        // keeps the old count.
                                        totalPages = result.data.getRecentComments().getPages();
                                    }
                                    // An empty list is created so the wonderful comment can still
                                    // be inserted when there are no recent comments.
                                    if(datasBeans == null) datasBeans = new ArrayList<>();
                                    //将精彩评论放到集合中
                                    CommentsDataBean.WonderfulCommentsBean wonderfulCommentsBean = result.data.getWonderfulComments();
                                    if(wonderfulCommentsBean != null && currentPage == 1){
                                        // Copies the wonderful comment into the recent-comment
                                        // type, so the adapter receives a single list type.
                                        CommentsDataBean.RecentCommentsBean.DatasBean wonderfulCommentsBeanData = new CommentsDataBean.RecentCommentsBean.DatasBean(wonderfulCommentsBean.getCommentId(),
                                                wonderfulCommentsBean.getAuthorlId(), wonderfulCommentsBean.getAuthorlName(),
                                                wonderfulCommentsBean.getAuthorImgUrl(), wonderfulCommentsBean.getCommentTime(),
                                                wonderfulCommentsBean.isSelfLikesStatus(), wonderfulCommentsBean.getContent(),
                                                wonderfulCommentsBean.getReplyNum(), wonderfulCommentsBean.getLikesTimes(), wonderfulCommentsBean.getCommentSourceId(),
                                                wonderfulCommentsBean.getCommentSourceType(), wonderfulCommentsBean.getCoverUrl());
                                        // The wonderful comment goes at index 0 of the first
                                        // page's batch only, so later pages do not repeat it.
                                        datasBeans.add(0, wonderfulCommentsBeanData);
                                    }

                                    // Relies on currentPage still holding the page that was
                                    // requested, since paging and reloads change it before calling
                                    // getComment.
                                    if(currentPage == 1){
                                        managementAdapter.setData(datasBeans);
                                    }else{
                                        managementAdapter.addData(datasBeans);
                                    }
                                }
                            }else{
                                emptyView.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failed page is asked for again by the next load-more.
                        if (currentPage > 1) currentPage--;
                    }

                    @Override
                    public void onCompleted() {
                        // Stops whichever indicator, refresh or load-more, started this request.
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                    }
                }));
    }

    /**
     * Events are delivered on the main thread because this handler changes views and shows a
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventDelComment(EventDelComment event){
        // The event type picks the action: 1 asks to confirm a delete, 2 opens the reply box, and
        // any other value toggles the like.
        if(event.type == 1){
            CustomDialog dialog = new CustomDialog(getActivity());
            dialog.setTitleIconVisibility(false);
            dialog.setMessage("确定要删除此评论吗？");
            dialog.setOkBtn(R.string.common_str_positive, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm button deletes by comment id; a null comment on the event sends
                    // nothing.
                    if(event.datasBean != null)
                        delComment(event.datasBean.getCommentId());
                }
            });
            dialog.setCancelBtn(R.string.common_str_negative, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else if(event.type == 2){
            // Shows the reply box and records the reply target, which OnClickSend later reads.
            mLayout.setVisibility(View.VISIBLE);
            if(event.datasBean != null) {
                commentIdAll = event.datasBean.getCommentId();
                mediaType = "" + event.datasBean.getCommentSourceType();
                rNameTv.setText("回复@" + event.datasBean.getAuthorlName());
            }
        }else if(event.datasBean != null){
            // Flips the current like state: a liked comment sends "0" and an unliked one sends
            // "1".
            attentionto(event.datasBean.getCommentId(), event.datasBean.isSelfLikesStatus()? "0": "1",
                    "comment");
        }
    }

    //喜欢/取消喜欢
    private void attentionto(String attentionId, String type, String targetType){
        // This local map hides the field map, so a like request never changes the paging
        // parameters.
        HashMap<String, Object> map = new HashMap<>();
        map.put("attentionId", attentionId);
        map.put("type", type);
        map.put("targetType", targetType);
        NetServiceFactory.getInstance().attentionto(getLoginToken(), map).subscribe(new CommonSubscriber<BaseResponse<Object>>(this, true, new Callback<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> result) {
                if(result != null){
                    if(result.success){
                        // Reloads from the first page, so the result replaces the list.
                        currentPage = 1;
                        getComment();
                    }else{
                        // On failure the server's statusMessage is shown as a toast.
                        ToastHelper.customToast(result.statusMessage, CommentManagementAvtivity.this);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    //添加评论
    private void apply(String content, String commentId){
        // Empty or null text only shows a toast, and no request is made.
        if(TextUtils.isEmpty(content)){
            ToastHelper.customToast("请输入回复内容", this);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("type", ""+ mediaType);
        map.put("commentId", commentId);
        map.put("content", content);
        map.put("commentType", "1");

        NetServiceFactory.getInstance().addComment(datasBean.getId(), getLoginToken(), map).subscribe(new CommonSubscriber<BaseResponse<Object>>(this, true, new Callback<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> result) {
                // A reply is reloaded from page 1. The reply box is then hidden and its text,
                // label and target cleared, so the next reply needs a new type 2 event.
                if(result != null && result.success){
                    currentPage = 1;
                    getComment();
                    mLayout.setVisibility(View.GONE);
                    rNameTv.setText(null);
                    applyEv.setText(null);
                    commentIdAll = null;
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @OnClick(R.id.send_text)
    void OnClickSend(View view){
        // Sends the typed text together with the id of the last chosen reply target.
        apply(applyEv.getText().toString(), commentIdAll);
    }

    private void delComment(String commentId){
        // This request is also tied to the lifecycle; its success reloads the list through
        // getComment.
        NetServiceFactory.getInstance().deleteComment(commentId, getLoginToken()).compose(this.bindToLifecycle()).
                subscribe(new CommonSubscriber<BaseResponse<Object>>(getActivity(), true, new Callback<BaseResponse<Object>>() {

                    @Override
                    public void onNext(BaseResponse<Object> result) {
                        if (result != null && result.success) {
                            // After a successful delete the list is reloaded from the server
                            // rather than removed locally, from its first page.
                            currentPage = 1;
                            getComment();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
