/*
 * Bottom popup for reading and posting comments on one media item, identified by videoId and
 * mediaType. onCreate binds the views, wires the click handlers and calls getComment, which fills
 * the highlighted comment block and the recent-comments list. Posting, replying and liking each go
 * through a network call, and on success getComment runs again, so the screen refreshes by
 * refetching. comentIdData is shared state: reply taps set it, apply sends it and a successful
 * post clears it. The host hears about back taps and posts through OnCloseAndCommentListener codes
 * 1 and 2.
 */
package com.mirotro.app.views;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.mirotro.app.R;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.main.adapter.CommentAdapter;
import com.mirotro.app.me.CommentDetailsActivity;
import com.mirotro.app.me.HomePageActivity;
import com.mirotro.app.me.data.CommentsDataBean;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.QNCacheGlideUrl;
import com.mirotro.app.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class CommentPopup extends BottomPopupView implements CommentAdapter.OnItemOpListener{
    private CommentAdapter mAdapter;
    private String token;
    private String videoId;
    private int mediaType;
    private ImageView backImg;
    private TextView rNameText;
    private RecyclerView mRecyclerView;
    private ImageView wLikeimg;
    private TextView wLiketext;
    private EditText applyEv;
    private TextView applyTv;
    /**
     * comentIdData holds the id of the comment being replied to, and is empty or null for a
     * top-level post. content keeps the text from the last submit tap, which onCreate puts back
     * into the input.
     */
    private String comentIdData,content;
    public OnCloseAndCommentListener getListener() {
        return listener;
    }

    private OnCloseAndCommentListener listener;
    private TextView newsCommentTv;
    private RelativeLayout wonderfulLayout;
    private ImageView headImg;
    private TextView nameText;
    private TextView contentText;
    private TextView numText;
    /**
     * Highlighted comment from the most recent fetch that had one. It is null until then, and
     * every handler that uses it does nothing while it is null.
     */
    private CommentsDataBean.WonderfulCommentsBean wonderfulCommentsBean;
    /**
     * Only stores its arguments. Views are looked up later in onCreate, after the popup has
     * inflated the layout named by getImplLayoutId.
     */
    public CommentPopup(@NonNull Context context, String videoId, String token, int mediaType, OnCloseAndCommentListener listener) {
        super(context);
        this.videoId = videoId;
        this.token = token;
        this.mediaType = mediaType;
        this.listener=listener;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        backImg=findViewById(R.id.back_img);
        rNameText=findViewById(R.id.r_name_text);
        mRecyclerView = findViewById(R.id.recyclerView);
        wLikeimg=findViewById(R.id.w_like_img);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        newsCommentTv=findViewById(R.id.news_comment_tv);
        wonderfulLayout=findViewById(R.id.wonderful_layout);
        headImg=findViewById(R.id.user_img);
        nameText=findViewById(R.id.name_text);
        contentText=findViewById(R.id.content_text);
        numText=findViewById(R.id.comment_num);
        applyTv=findViewById(R.id.apply_tv);
        wLiketext=findViewById(R.id.w_like_text);
        applyEv=findViewById(R.id.activity_search_edt);
        // Restores the text kept from an earlier submit and places the cursor after its last
        // character.
        if (!TextUtils.isEmpty(content)){
            applyEv.setText(content);
            applyEv.setSelection(content.length());
        }
        // Replying to the highlighted comment shows a reply prefix with its author's name. It also
        // stores that comment's id, so the next submit posts a reply instead of a top-level
        // comment.
        findViewById(R.id.w_replay_text).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wonderfulCommentsBean!=null) {
                    rNameText.setText("回复@"+wonderfulCommentsBean.getAuthorlName());
                    comentIdData=wonderfulCommentsBean.getCommentId();
                }
            }
        });
        applyTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is saved into content before sending, so onCreate can restore it into
                // the input.
                content=applyEv.getText().toString();
                apply(content,comentIdData);
            }
        });
        findViewById(R.id.w_like_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wonderfulCommentsBean!=null) {
                    // Toggles the like. type is "0" when the current user already likes the
                    // comment and "1" otherwise, so isSelfLikesStatus true sends "0".
                    attentionto(wonderfulCommentsBean.getCommentId(), (wonderfulCommentsBean.isSelfLikesStatus()?0:1)+"","comment",true);
                }
            }
        });
        findViewById(R.id.user_img).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wonderfulCommentsBean!=null) {
                    Intent intent=new Intent(getContext(), HomePageActivity.class);
                    // HomePageActivity reads a FansDataBean.DatasBean from the "data" extra, so
                    // only the author's id and name are copied into a new bean.
                    FansDataBean.DatasBean datasBean=new FansDataBean.DatasBean();
                    datasBean.setUserId(wonderfulCommentsBean.getAuthorlId());
                    datasBean.setUserName(wonderfulCommentsBean.getAuthorlName());
                    intent.putExtra("data",datasBean);
                    getContext().startActivity(intent);
                }
            }
        });
        numText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wonderfulCommentsBean!=null) {
                    // The highlighted comment is copied field by field into the recent-comment
                    // bean type that is put under "data" for CommentDetailsActivity. The media
                    // type and id are sent alongside it.
                    CommentsDataBean.RecentCommentsBean.DatasBean datasBean=new CommentsDataBean.RecentCommentsBean.DatasBean(wonderfulCommentsBean.getCommentId(),wonderfulCommentsBean.getAuthorlId(),wonderfulCommentsBean.getAuthorlName(),wonderfulCommentsBean.getAuthorImgUrl(),wonderfulCommentsBean.getCommentTime(),wonderfulCommentsBean.isSelfLikesStatus(),wonderfulCommentsBean.getContent(),wonderfulCommentsBean.getReplyNum(),wonderfulCommentsBean.getLikesTimes(),wonderfulCommentsBean.getCommentSourceId(),wonderfulCommentsBean.getCommentSourceType(),wonderfulCommentsBean.getCoverUrl());
                    Intent intent=new Intent(getContext(), CommentDetailsActivity.class);
                    intent.putExtra("data",datasBean);
                    intent.putExtra("mediaType",mediaType);
                    intent.putExtra("mediaId",videoId);
                    getContext().startActivity(intent);
                }
            }
        });
        findViewById(R.id.back_img).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 tells the host the back image was tapped; this popup does not close
                // itself here.
                listener.onClickandAdd(1);
            }
        });
        getComment();
    }
    /**
     * Requests page 1 with a page size of 10, so at most the first ten recent comments are shown.
     * onError is empty, so a failed request leaves the current content on screen.
     */
    private void getComment() {
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("currentPage", 1);
        queryMap.put("pageSize", 10);
        queryMap.put("type", mediaType+"");
        NetServiceFactory.getInstance().comment(videoId, token, queryMap).subscribe(new CommonSubscriber<>(getContext(), true, new Callback<BaseResponse<CommentsDataBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse<CommentsDataBean> listBaseResponse) {
                // Nothing is updated unless the response exists, reports success and carries data.
                if (listBaseResponse != null&&listBaseResponse.success&&listBaseResponse.data!=null) {
                    if (listBaseResponse.data.getWonderfulComments()!=null) {
                        wonderfulLayout.setVisibility(View.VISIBLE);
                        wonderfulCommentsBean=listBaseResponse.data.getWonderfulComments();
                        // The avatar loads only for a non-empty URL; otherwise the image view
                        // keeps what it already shows.
                        if (!TextUtils.isEmpty(wonderfulCommentsBean.getAuthorImgUrl()))
                            Glide.with(getContext()).load(new QNCacheGlideUrl(wonderfulCommentsBean.getAuthorImgUrl())).placeholder(R.drawable.headimg_placeholder).into(headImg);
                        nameText.setText(wonderfulCommentsBean.getAuthorlName());
                        contentText.setText(wonderfulCommentsBean.getContent());
                        // The int like count is concatenated to a string first, because setText
                        // with a bare int would be read as a resource id.
                        wLiketext.setText(""+wonderfulCommentsBean.getLikesTimes());
                        numText.setText(wonderfulCommentsBean.getReplyNum()+"条回复");
                        // The filled icon marks a comment the current user has liked, and the
                        // outlined icon one they have not.
                        if (wonderfulCommentsBean.isSelfLikesStatus()){
                            wLikeimg.setImageResource(R.drawable.good_s_icon);
                        }else{
                            wLikeimg.setImageResource(R.drawable.good_black_n);
                        }
                    }else{
                        wonderfulLayout.setVisibility(View.GONE);
                    }
                    if (listBaseResponse.data.getRecentComments()!=null) {
                        // The label shows how many comments this page returned, for example "(7)"
                        // for seven. With a missing or empty list, the previous label stays as it
                        // was.
                        if (listBaseResponse.data.getRecentComments().getDatas()!=null&&listBaseResponse.data.getRecentComments().getDatas().size()>0){
                            newsCommentTv.setText("("+listBaseResponse.data.getRecentComments().getDatas().size()+")");
                        }
                        // The adapter is created on the first load and afterwards only handed the
                        // new list. Registering this popup routes row like and reply taps to
                        // OnLikeClick and OnReplyClick.
                        if (mAdapter == null) {
                            mAdapter = new CommentAdapter(getContext(), listBaseResponse.data.getRecentComments().getDatas(),videoId);
                        } else {
                            mAdapter.setDatasBean(listBaseResponse.data.getRecentComments().getDatas());
                        }
                        mAdapter.setOnItemOpListener(CommentPopup.this);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                }
            }
        }));
    }
    /**
     * Posts the text as a reply when id is non-empty (commentType "1") and as a top-level comment
     * otherwise (commentType "0"). Empty text only shows a prompt toast, and no request is sent.
     */
    private void apply(final String content,String id){
        if (TextUtils.isEmpty(content)) {
            ToastHelper.customToast("请输入回复内容", getContext());
            return;
        }
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("type", mediaType+"");
        queryMap.put("commentId", id);
        queryMap.put("content", content);
        queryMap.put("commentType", TextUtils.isEmpty(id)?"0":"1");
        NetServiceFactory.getInstance().addComment(videoId, token, queryMap).subscribe(new CommonSubscriber<>(getContext(), true, new Callback<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse<Object> listBaseResponse) {
                if (listBaseResponse != null) {
                    // On success the input and reply label are cleared and the host gets code 2.
                    // The reply target is reset so the next post is top-level, and the list is
                    // refetched.
                    if (listBaseResponse.success) {
                        applyEv.setText(null);
                        rNameText.setText(null);
                        listener.onClickandAdd(2);
                        comentIdData="";
                        getComment();
                    } else if ("00030142".equals(listBaseResponse.statusCode) || "00030143".equals(listBaseResponse.statusCode))
                        ToastHelper.customToast(listBaseResponse.statusMessage,getContext());
                }
            }
        }));
    }

    @Override
    public void OnLikeClick(CommentsDataBean.RecentCommentsBean.DatasBean datasBean) {
        if (datasBean!=null) {
            attentionto(datasBean.getCommentId(), (datasBean.isSelfLikesStatus()?0:1)+"","comment",true);
        }
    }
    /**
     * Sends a like or unlike for attentionId, where type is the "0"/"1" toggle built by the
     * callers. On success the comments are refetched so counts and icons match the server. On
     * failure the server's message is shown.
     */
    private void attentionto(String attentionId, String type, String targetType, boolean isAdd) {
        HashMap<String, Object> bodyMap = new HashMap<String, Object>();
        bodyMap.put("attentionId", attentionId);
        bodyMap.put("type", type);
        bodyMap.put("targetType", targetType);
        NetServiceFactory.getInstance().attentionto(token, bodyMap).subscribe(new CommonSubscriber<>(getContext(), true, new Callback<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                if (objectBaseResponse!=null) {
                    if (objectBaseResponse.success) {
                        getComment();
                    }else{
                        ToastHelper.customToast(objectBaseResponse.statusMessage, getContext());
                    }
                }
            }
        }));
    }

    @Override
    public void OnReplyClick(CommentsDataBean.RecentCommentsBean.DatasBean datasBean) {
        if (datasBean!=null) {
            rNameText.setText("回复@"+datasBean.getAuthorlName());
            comentIdData=datasBean.getCommentId();
        }
    }

    /**
     * Host callback: onClickandAdd receives 1 when the back image is tapped and 2 after a comment
     * is posted successfully.
     */
    public interface OnCloseAndCommentListener{
        void onClickandAdd(int type);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.comment_window_layout;
    }
}
