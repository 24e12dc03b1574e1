/*
 * Shows comments as rows in a RecyclerView, each row taken from the base adapter's data list by
 * position. Each bind fills the row's text and images and attaches click listeners that capture
 * that row's bean. Taps on the row, the cover image and the author image open other screens
 * through intents. Taps on delete, reply and like post an EventDelComment on the default EventBus
 * with codes 1, 2 and 3, for a subscriber to handle. The holder's fields are filled by ButterKnife
 * when it is constructed.
 */
package com.mirotro.app.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.mirotro.app.base.BaseRecyclerViewAdapter;
import com.mirotro.app.base.BaseRecyclerViewHolder;
import com.mirotro.app.event.EventDelComment;
import com.mirotro.app.main.VideoDeatilActivity;
import com.mirotro.app.me.CommentDetailsActivity;
import com.mirotro.app.me.HomePageActivity;
import com.mirotro.app.me.data.CommentsDataBean;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.utils.DateTimeUtils;
import com.mirotro.app.utils.QNCacheGlideUrl;

import org.greenrobot.eventbus.EventBus;

public class CommentManagementAdapter extends BaseRecyclerViewAdapter<CommentsDataBean.RecentCommentsBean.DatasBean, CommentManagementAdapter.ViewHolder> {
    public CommentManagementAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout is inflated with no parent, so layout params on the layout's root are
        // not applied at inflation.
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.comment_management_item_layou, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bean is final so every listener below captures the bean of this bind. A recycled row
        // gets fresh listeners on its next bind.
        final CommentsDataBean.RecentCommentsBean.DatasBean mDataBean = getData().get(position);
        // With no author image URL the row shows the placeholder, not the image of the row it was
        // recycled from.
        if(!TextUtils.isEmpty(mDataBean.getAuthorImgUrl())){
            Glide.with(getContext()).load(new QNCacheGlideUrl(mDataBean.getAuthorImgUrl())).placeholder(R.drawable.headimg_placeholder).into(holder.userImg);
        }else{
            // Clearing cancels any load still pending for this view, so a late image from an
            // earlier bind cannot replace the placeholder set next.
            Glide.with(getContext()).clear(holder.userImg);
            holder.userImg.setImageResource(R.drawable.headimg_placeholder);
        }
        holder.nameText.setText(mDataBean.getAuthorlName());
        // The comment time is turned into display text by DateTimeUtils.formatDateXy with the
        // adapter's context.
        holder.timeText.setText(DateTimeUtils.formatDateXy(mDataBean.getCommentTime(), getContext()));
        holder.contentText.setText(mDataBean.getContent());
        // Appending an empty string turns the like count into text, e.g. 12 becomes "12".
        holder.numText.setText(mDataBean.getLikeTimes()+"");
        // As with the author image, an empty cover URL shows the placeholder.
        if(!TextUtils.isEmpty(mDataBean.getCoverUrl())) {
            Glide.with(getContext()).load(new QNCacheGlideUrl(mDataBean.getCoverUrl())).placeholder(R.drawable.home_banner).into(holder.commentImg);
        }else{
            Glide.with(getContext()).clear(holder.commentImg);
            holder.commentImg.setImageResource(R.drawable.home_banner);
        }
        // Both branches set the icon and the count colour, so a recycled row never keeps the liked
        // look of an earlier bean.
        if(mDataBean.isSelfLikesStatus()){
            holder.goodImg.setImageResource(R.drawable.good_s_icon);
            holder.numText.setTextColor(getContext().getResources().getColor(R.color.good_s_tv_color));
        }else{
            holder.goodImg.setImageResource(R.drawable.satisfied_icon);
            holder.numText.setTextColor(getContext().getResources().getColor(R.color.good_n_tv_color));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CommentDetailsActivity.class);
                // The whole bean is sent as the "data" extra, so it has to be Serializable or
                // Parcelable to be accepted by putExtra.
                intent.putExtra("data", mDataBean);
                getContext().startActivity(intent);
            }
        });
        holder.delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 marks a tap on the delete text, and the subscriber receives the bean
                // itself, not a position.
                EventBus.getDefault().post(new EventDelComment(mDataBean, 1));
            }
        });
        holder.replyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 marks a tap on the reply text.
                EventBus.getDefault().post(new EventDelComment(mDataBean, 2));
            }
        });
        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 3 marks a tap anywhere in the like area. The icon and count are not changed
                // here, only on a later bind with updated data.
                EventBus.getDefault().post(new EventDelComment(mDataBean, 3));
            }
        });
        holder.commentImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cover opens the detail screen for the item the comment was made on, passing
                // its source id and source type as extras.
                Intent intent = new Intent(getContext(), VideoDeatilActivity.class);
                intent.putExtra("dataId", mDataBean.getCommentSourceId());
                intent.putExtra("mediaType",  mDataBean.getCommentSourceType());
                getContext().startActivity(intent);
            }
        });
        holder.userImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HomePageActivity.class);
                // A fans bean is built holding only the author's id and name, because the profile
                // screen reads its "data" extra in that type.
                FansDataBean.DatasBean fabsData = new FansDataBean.DatasBean();
                fabsData.setUserId(mDataBean.getAuthorlId());
                fabsData.setUserName(mDataBean.getAuthorlName());
                intent.putExtra("data", fabsData);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Each field is bound to the view with the matching id. The fields stay null until
     * ButterKnife.bind runs in the constructor.
     */
    public static class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.user_img)
        ImageView userImg;
        @BindView(R.id.name_text)
        TextView nameText;
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.comment_img)
        ImageView commentImg;
        @BindView(R.id.content_text)
        TextView contentText;
        @BindView(R.id.num_text)
        TextView numText;
        @BindView(R.id.del_tv)
        TextView delTv;
        @BindView(R.id.reply_text)
        TextView replyText;
        @BindView(R.id.like_layout)
        LinearLayout likeLayout;
        @BindView(R.id.good_img)
        ImageView goodImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
