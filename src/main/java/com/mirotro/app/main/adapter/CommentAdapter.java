/*
 * Displays comments as rows with an avatar, author, content, like state and count, and a reply
 * count. Reply and like taps go to an OnItemOpListener supplied by the host. The adapter itself
 * starts activities for two other taps: the reply count opens CommentDetailsActivity with a copy
 * of the comment, and any other tap on the row opens HomePageActivity for the comment's author.
 * setDatasBean replaces the list and redraws every row.
 */
package com.mirotro.app.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mirotro.app.R;
import com.mirotro.app.me.CommentDetailsActivity;
import com.mirotro.app.me.HomePageActivity;
import com.mirotro.app.me.data.CommentsDataBean;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.utils.QNCacheGlideUrl;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
  private Context mContext;
  /**
   * May be null, in which case getItemCount reports no rows.
   */
  private List<CommentsDataBean.RecentCommentsBean.DatasBean> datasBean;
  /**
   * Passed unchanged as the mediaId extra when a comment's detail page is opened.
   */
  private String videoId;

  public void setOnItemOpListener(OnItemOpListener onItemOpListener) {
    this.onItemOpListener = onItemOpListener;
  }

  /**
   * Must be set before any reply or like tap, because those handlers call it without a null check.
   */
  private OnItemOpListener onItemOpListener;

  public CommentAdapter(Context mContext,
      List<CommentsDataBean.RecentCommentsBean.DatasBean> datasBean, String videoId) {
    this.mContext = mContext;
    this.datasBean = datasBean;
    this.videoId = videoId;
  }

  public void setDatasBean(List<CommentsDataBean.RecentCommentsBean.DatasBean> datasBean) {
    this.datasBean = datasBean;
    notifyDataSetChanged();
  }

  @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    // Inflated with no parent, so the root's layout params from the XML are dropped.
    return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.comment_item_layout, null));
  }

  @Override public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
    final CommentsDataBean.RecentCommentsBean.DatasBean mBean = datasBean.get(position);
    // With an empty avatar URL the row's load is cleared and the placeholder shown, so a recycled
    // row does not keep the previous avatar.
    if (!TextUtils.isEmpty(mBean.getAuthorImgUrl())) {
      Glide.with(mContext)
          .load(new QNCacheGlideUrl(mBean.getAuthorImgUrl()))
          .placeholder(R.drawable.headimg_placeholder)
          .into(viewHolder.userImg);
    } else {
      Glide.with(mContext).clear(viewHolder.userImg);
      viewHolder.userImg.setImageResource(R.drawable.headimg_placeholder);
    }

    viewHolder.nameText.setText(mBean.getAuthorlName());
    // Appending an empty string passes text to setText, not a number that the int overload would
    // read as a string resource id.
    viewHolder.likeText.setText(mBean.getLikeTimes() + "");
    viewHolder.contentText.setText(mBean.getContent());
    // The icon reflects the bean's self-like flag, and both branches assign it so recycled rows
    // reset.
    if (mBean.isSelfLikesStatus()) {
      viewHolder.likeImg.setImageResource(R.drawable.good_s_icon);
    } else {
      viewHolder.likeImg.setImageResource(R.drawable.good_black_n);
    }

    // Example: a reply count of 3 shows 3 followed by the replies suffix; a count of 0 or below
    // hides the view and removes its space.
    if (mBean.getReplyNum() > 0) {
      viewHolder.numReplyTv.setVisibility(View.VISIBLE);
      viewHolder.numReplyTv.setText(mBean.getReplyNum() + "条回复");
    } else {
      viewHolder.numReplyTv.setVisibility(View.GONE);
    }

    // Each handler captures mBean, the comment that was bound to this row when the handler was
    // set.
    viewHolder.rReplyText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onItemOpListener.OnReplyClick(mBean);
      }
    });

    viewHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onItemOpListener.OnLikeClick(mBean);
      }
    });

    viewHolder.numReplyTv.setOnClickListener((new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A new bean is built from the row's fields and sent as the data extra, together with the
        // source type as mediaType.
        CommentsDataBean.RecentCommentsBean.DatasBean beans =
            new CommentsDataBean.RecentCommentsBean.DatasBean(mBean.getCommentId(),
                mBean.getAuthorlId(), mBean.getAuthorlName(), mBean.getAuthorImgUrl(),
                mBean.getCommentTime(), mBean.isSelfLikesStatus(), mBean.getContent(),
                mBean.getReplyNum(), mBean.getLikeTimes(), mBean.getCommentSourceId(),
                mBean.getCommentSourceType(), mBean.getCoverUrl());
        Intent intent = new Intent(mContext, CommentDetailsActivity.class);
        intent.putExtra("data", beans);
        intent.putExtra("mediaType", mBean.getCommentSourceType());
        // mediaId comes from the adapter's videoId rather than from the comment's own source id.
        intent.putExtra("mediaId", videoId);
        mContext.startActivity(intent);
      }
    }));
    // Taps elsewhere on the row open the author's page with a FansDataBean holding only the
    // author's id and name.
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(mContext, HomePageActivity.class);
        FansDataBean.DatasBean fansDataBean = new FansDataBean.DatasBean();
        fansDataBean.setUserId(mBean.getAuthorlId());
        fansDataBean.setUserName(mBean.getAuthorlName());
        intent.putExtra("data", fansDataBean);
        mContext.startActivity(intent);
      }
    });
  }

  @Override public int getItemCount() {
    return datasBean == null ? 0 : datasBean.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.user_img) ImageView userImg;
    @BindView(R.id.name_text) TextView nameText;
    @BindView(R.id.like_text) TextView likeText;
    @BindView(R.id.content_text) TextView contentText;
    @BindView(R.id.r_reply_text) TextView rReplyText;
    @BindView(R.id.like_layout) LinearLayout likeLayout;
    @BindView(R.id.like_img) ImageView likeImg;
    @BindView(R.id.r_reply_num) TextView numReplyTv;

    public ViewHolder(@NonNull View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Host callbacks for the two actions the adapter does not handle itself; each receives the
   * tapped comment's bean.
   */
  public interface OnItemOpListener {
    void OnLikeClick(CommentsDataBean.RecentCommentsBean.DatasBean beans);

    void OnReplyClick(CommentsDataBean.RecentCommentsBean.DatasBean beans);
  }
}
