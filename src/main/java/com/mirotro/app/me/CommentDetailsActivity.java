/*
 * Shows one comment passed in the starting Intent and lets the user like it, reply to it and page
 * through its replies. initView reads the comment bean, media type and media id from the Intent,
 * fills the header views, installs the refresh and load-more listener and loads page 1. apply
 * fetches the page named by currentPage, stores totalPages from the response, replaces the adapter
 * data on page 1 and appends it on later pages. applyContent posts a reply and on success clears
 * the input and calls apply again, while attentionto toggles the like state and count locally once
 * the server accepts the request.
 */
package com.mirotro.app.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatActivity;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.VideoDeatilActivity;
import com.mirotro.app.me.adapter.ReplyCommentAdapter;
import com.mirotro.app.me.data.CommentsDataBean;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.me.data.ReplyDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.DateTimeUtils;
import com.mirotro.app.utils.ToastHelper;

import java.util.HashMap;

public class CommentDetailsActivity extends BaseCompatActivity {
    /**
     * Comment being shown; null when the Intent has no "data" extra, in which case the header
     * stays empty and the like, reply, avatar, image and list actions all do nothing.
     */
    private CommentsDataBean.RecentCommentsBean.DatasBean datasBean;
    @BindView(R.id.title)
    TextView tvTitle;
    private ReplyCommentAdapter replyCommentAdapter;//回复adapter
    @BindView(R.id.name_tv)
    TextView nametv;
    @BindView(R.id.time_tv)
    TextView timetv;
    @BindView(R.id.comment_img)
    ImageView commentImg;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.like_tv)
    TextView likeTv;
    /**
     * Read from the Intent (else the comment's own) and used only as the type field of a posted reply.
     */
    private int mediaType;//媒体类型
    private String mediaId;//媒体ID
    @BindView(R.id.like_img)
    ImageView likeImg;
    /**
     * Local like count, changed by one after each accepted toggle rather than fetched again from
     * the server.
     */
    private int likeNum;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.activity_search_edt)
    EditText applyEv;
    /**
     * Paging state: currentPage starts at 1, and totalPages stays 0 until the first response, so a
     * load-more before any data only stops the spinner.
     */
    private int pageSize=10;
    private int currentPage = 1;//当前页
    private int totalPages = 0;//总页数
    private String content;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setFullScreen(true);
        tvTitle.setText("评论详情");
        // The bean is read as a Parcelable, so it must have been put into the Intent under the
        // same "data" key.
        datasBean = getIntent().getParcelableExtra("data");
        mediaType=getIntent().getIntExtra("mediaType",0);
        mediaId=getIntent().getStringExtra("mediaId");
        // Starters that put only "data" (comment management, messages): the comment's own item.
        if (mediaId==null&&datasBean!=null){
            mediaType=datasBean.getCommentSourceType();
            mediaId=datasBean.getCommentSourceId();
        }
        //初始化Recyclerview
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        replyCommentAdapter = new ReplyCommentAdapter(this);
        mRecyclerView.setAdapter(replyCommentAdapter);
        if(datasBean!=null){
            nametv.setText(datasBean.getAuthorlName());
            Glide.with(this).load(datasBean.getAuthorImgUrl()).placeholder(R.drawable.home_banner).into(userImg);
            timetv.setText(DateTimeUtils.formatDateXy(datasBean.getCommentTime(),this));
            Glide.with(this).load(datasBean.getCoverUrl()).placeholder(R.drawable.home_banner).into(commentImg);
            likeNum=datasBean.getLikeTimes();
            // Concatenating with an empty string passes a String; setText(int) would treat the
            // count as a resource id.
            likeTv.setText(""+likeNum);
            contentText.setText(datasBean.getContent());
            // The icon shows whether the current user has already liked this comment.
            if(datasBean.isSelfLikesStatus()){
                likeImg.setImageResource(R.drawable.good_s_icon);
            }else {
                likeImg.setImageResource(R.drawable.good_black_n);
            }
        }
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with currentPage 2 and totalPages 3 the next page (3) is fetched; at
                // page 3 only the load-more spinner is stopped.
                if (currentPage<totalPages){
                    currentPage++;
                    apply();
                }else {
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resets to page 1, so apply replaces the list instead of appending to
                // it.
                currentPage=1;
                apply();
            }
        });
        // First load of the reply list; this does nothing when datasBean is null.
        apply();//获取回复列表
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comment_details_activity;
    }

    @OnClick(R.id.back_layout)
    void OnclickBack(View view){
        finish();
    }
    //点击头像
    @OnClick(R.id.user_img)
    void OnClickUser(View view){
        if (datasBean!=null){
            Intent intent=new Intent(this,HomePageActivity.class);
            // Builds a minimal FansDataBean holding only the author's id and name, because
            // HomePageActivity reads its "data" extra as that type.
            FansDataBean.DatasBean userBean=new FansDataBean.DatasBean();
            userBean.setUserId(datasBean.getAuthorlId());
            userBean.setUserName(datasBean.getAuthorlName());
            intent.putExtra("data",userBean);
            startActivity(intent);
        }
    }
    //点击评论图片
    @OnClick(R.id.comment_img)
    void OnclickImg(View view){
        if (datasBean!=null){
            Intent intent=new Intent(this,VideoDeatilActivity.class);
            // Opens the comment's source item using the comment's own source id and type, not the
            // mediaId and mediaType from the Intent.
            intent.putExtra("dataId",datasBean.getCommentSourceId());
            intent.putExtra("mediaType",datasBean.getCommentSourceType());
            startActivity(intent);
        }
    }
    @OnClick(R.id.like_layout)
    void OnClickLike(View view){
        if(datasBean!=null){
            // Always sends type "1" whether the comment is being liked or unliked; the success
            // handler below flips the local state.
            attentionto(datasBean.getCommentId(),"1","comment");
        }

    }

    /**
     * 点赞收藏取消收藏接口
     */
    private void attentionto(String attentionId,String type,String targetType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("attentionId",attentionId);//关注收藏id
        params.put("type",type);//关注收藏状态
        params.put("targetType",targetType);//关注收藏页面来源
        NetServiceFactory.getInstance().attentionto(getLoginToken(), params)
                // Ends with the screen, so an answer after it has closed touches no view.
                .compose(this.<BaseResponse<Object>>bindToLifecycle())
                .subscribe(new CommonSubscriber(this, true, new Callback<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {
                // Stops both refresh and load-more spinners, as the reply list's callback does.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<Object> result) {
                if(result!=null){
                    if (result.success) {
                        if(datasBean!=null){
                            // Example: a liked comment with a count of 5 drops to 4 and shows the
                            // unliked icon; an unliked one with 5 rises to 6.
                            if (datasBean.isSelfLikesStatus()){
                                likeNum--;
                                likeImg.setImageResource(R.drawable.good_black_n);
                            } else{
                                likeNum++;
                                likeImg.setImageResource(R.drawable.good_s_icon);
                            }
                            // The status is flipped only after the count and icon have been chosen
                            // from the old value.
                            datasBean.setSelfLikesStatus(!datasBean.isSelfLikesStatus());
                        }
                        // Runs even when datasBean is null, in which case it simply redisplays the
                        // unchanged count.
                        likeTv.setText(""+likeNum);
                    } else {
                        // A rejected like shows the server's message, and the local state is left
                        // unchanged.
                        ToastHelper.customToast(result.statusMessage, CommentDetailsActivity.this);
                    }
                }
            }
        }));
    }
    @OnClick(R.id.send_text)
    void OnClickSend(View view){
         // Kept in a field as well as passed to applyContent.
         content = applyEv.getText().toString();
        // Only an empty string is rejected, so input made only of spaces is still sent.
        if (TextUtils.isEmpty(content)) {
            ToastHelper.customToast("请输入回复内容", this);
        } else {
                CommentsDataBean.RecentCommentsBean.DatasBean item = datasBean;
                if (item != null) {
                    // A reply always targets the displayed comment's id.
                    applyContent(content, item.getCommentId());
                }
        }
    }


    /**
     * 回复列表
     */
    private void apply() {
        if(datasBean==null) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);//当前的分页数
        params.put("pageSize", pageSize);//每页条数
        // The type comes from the comment's source type, unlike applyContent, which uses mediaType
        // from the Intent.
        params.put("type", datasBean.getCommentSourceType());//媒体类型
        NetServiceFactory.getInstance().apply(datasBean.getCommentId(), getLoginToken(), params)
                // Ends with the screen, so an answer after it has closed touches no view.
                .compose(this.<BaseResponse<ReplyDataBean>>bindToLifecycle())
                .subscribe(new CommonSubscriber(this, true, new Callback<BaseResponse<ReplyDataBean>>() {
            @Override
            public void onCompleted() {
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<ReplyDataBean> result) {
                if(result!=null&&result.data!=null){
                        // totalPages is refreshed on every page, and onLoadmore checks it to
                        // decide whether to fetch more.
                        totalPages =  result.data.getPages();
                        // 第一页替换列表，之后的页追加
                        if (currentPage == 1){
                            replyCommentAdapter.setData(result.data.getDatas());
                        }else {
                            replyCommentAdapter.addData(result.data.getDatas());
                        }
                }
            }
        }));
    }


    /**
     * 回复评论
     * @param content 回复内容
     * @param replayId 评论的ID
     */
    private void applyContent(String content, String replayId) {
        HashMap<String, Object> params = new HashMap<>();
        // mediaType and mediaId come from the Intent, else from the comment (initView).
        params.put("type",mediaType);//评论类型
        params.put("commentId",replayId);//评论Id
        params.put("content",content);//回复内容
        params.put("commentType","1");//1：回复评论
        NetServiceFactory.getInstance().addComment(mediaId, getLoginToken(), params)
                // Ends with the screen, so an answer after it has closed touches no view.
                .compose(this.<BaseResponse<Object>>bindToLifecycle())
                .subscribe(new CommonSubscriber(this, true, new Callback<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onNext(BaseResponse<Object> result) {
                if(result!=null){
                    if (result.success) {
                        // The input is cleared only after the server accepts the reply; apply then
                        // fetches again from the first page.
                        applyEv.setText(null);
                        currentPage=1;
                        apply();//获取回复列表
                    } else if ("00030142".equals(result.statusCode) || "00030143".equals(result.statusCode)) {
                        ToastHelper.customToast(result.statusMessage, CommentDetailsActivity.this);
                    }
                }
            }
        }));
    }
}
