/*
 * Turns a list of TrackInfoData.DatasBean entries into feed rows of two shapes. Video rows, for
 * trackType 0 and 1, are built from the entry's courseware. Follow rows, for every other
 * trackType, are built from its attention data. One inflated layout holds both shapes, and
 * onBindViewHolder shows one half and hides the other. Taps either start activities directly or
 * post an event on the default EventBus. The event is EventHomePage when type is 1 and
 * EventVideoDynamic otherwise, and its int code names the action: 0 open row (type 1 only), 1
 * follow, 2 like, 3 share.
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
import com.mirotro.app.event.EventHomePage;
import com.mirotro.app.event.EventVideoDynamic;
import com.mirotro.app.main.SafetyMainActivity;
import com.mirotro.app.main.VideoDeatilActivity;
import com.mirotro.app.me.HomePageActivity;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.me.data.TrackInfoData;
import com.mirotro.app.utils.DateTimeUtils;
import com.mirotro.app.utils.QNCacheGlideUrl;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频动态
 */
public class TrackMainAdapter extends BaseRecyclerViewAdapter<TrackInfoData.DatasBean, TrackMainAdapter.ViewHolder> {

    /**
     * A value of 1 selects EventHomePage for posted events; any other value selects
     * EventVideoDynamic. A value other than 1 also makes a follow-row tap open the follower's home
     * page directly.
     */
    private int type;

    public TrackMainAdapter(Context mContext, int type) {
        super(mContext);
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the root's layout_* attributes are not applied.
        // Every position uses this one view type.
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.video_news_main_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Holders are recycled, so only the widgets set below change. The visibility switch
        // further down hides whichever half this entry's trackType does not use.
        final TrackInfoData.DatasBean datasBean = getData().get(position);
        // With courseware present, trackType 0 shows the channel icon and hides nameText.
        // trackType 1 shows the author's avatar and name. Counts, duration, thumbnail and like
        // icon are filled for any trackType.
        if (datasBean.getCourseware() != null) {
            if (datasBean.getTrackType() == 0) {
                // An empty or null URL skips the load, so headImg keeps whatever image the
                // recycled holder last showed.
                if (!TextUtils.isEmpty(datasBean.getCourseware().getChannelIconUrl()))
                    Glide.with(getContext()).load(new QNCacheGlideUrl(datasBean.getCourseware().getChannelIconUrl())).placeholder(R.drawable.headimg_placeholder).into(holder.headImg);
                holder.channelName.setText(datasBean.getCourseware().getName());
                holder.remarkText.setText(datasBean.getCourseware().getRemark());
                holder.nameText.setVisibility(View.GONE);
            } else if (datasBean.getTrackType() == 1) {
                if (!TextUtils.isEmpty(datasBean.getCourseware().getAuthorImgUrl()))
                    Glide.with(getContext()).load(new QNCacheGlideUrl(datasBean.getCourseware().getAuthorImgUrl())).placeholder(R.drawable.headimg_placeholder).into(holder.headImg);
                holder.channelName.setText(datasBean.getCourseware().getName());
                holder.remarkText.setText(datasBean.getCourseware().getRemark());
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText(datasBean.getCourseware().getAuthorlName());
            }

            // Each count is appended to "" to make a String. Passing an int straight to setText
            // would be read as a string resource id.
            holder.likeText.setText(datasBean.getCourseware().getLikesTimes() + "");
            holder.commentText.setText(datasBean.getCourseware().getComentNum() + "");
            holder.sharetText.setText(datasBean.getCourseware().getSharingTimes() + "");
            holder.timeText.setText(datasBean.getCourseware().getCoursewareDuration());
            if (!TextUtils.isEmpty(datasBean.getCourseware().getThumbnail()))
                Glide.with(getContext()).load(new QNCacheGlideUrl(datasBean.getCourseware().getThumbnail())).placeholder(R.drawable.home_banner).into(holder.videoImg);
            // The text is the channel name, three spaces, the view count followed by "次播放"
            // (plays), three spaces, then the creation time formatted by
            // DateTimeUtils.formatDateXy. For example, channel "Safety" with 12 views reads
            // "Safety   12次播放   " followed by the date.
            holder.contentText.setText(datasBean.getCourseware().getChannelName() + "   " + datasBean.getCourseware().getViewedTimes() + "次播放   " + DateTimeUtils.formatDateXy(datasBean.getCourseware().getCreateTime(), getContext()));
            // The icon is set in both branches, so a recycled holder never keeps the previous
            // entry's like state.
            if (datasBean.getCourseware().isSelfLikesStatus()) {
                holder.likeImg.setImageResource(R.drawable.love_icon);
            } else {
                holder.likeImg.setImageResource(R.drawable.black_love);
            }
        }

        if (datasBean.getAttention() != null) {

            // Attention data is drawn only for trackType 2. Other types leave the follow half
            // untouched, but that half stays hidden for types 0 and 1.
            if (datasBean.getTrackType() == 2) {
                if (!TextUtils.isEmpty(datasBean.getAttention().getUserImgUrl()))
                    Glide.with(getContext()).load(new QNCacheGlideUrl(datasBean.getAttention().getUserImgUrl())).placeholder(R.drawable.headimg_placeholder).into(holder.userImg1);
                if (!TextUtils.isEmpty(datasBean.getAttention().getAttentionUserImgUrl()))
                    Glide.with(getContext()).load(new QNCacheGlideUrl(datasBean.getAttention().getAttentionUserImgUrl())).placeholder(R.drawable.headimg_placeholder).into(holder.userImg2);
                holder.userName1.setText(datasBean.getAttention().getUserName());
                holder.userName2.setText(datasBean.getAttention().getAttentionUserName());
                holder.userReamrkText2.setText(datasBean.getAttention().getAttentionUserRemark());
                // The result is the formatted follow date, a space, and "关注" (follow).
                holder.ramerkText1.setText(DateTimeUtils.formatDateXy(datasBean.getAttention().getCreateTime(), getContext()) + " " + "关注");

                // The follow icon is set in both branches, for the same recycling reason as the
                // like icon.
                if (datasBean.getAttention().isSelfAttentionStatus()) {
                    holder.floowImg.setImageResource(R.drawable.floow_s);
                } else {
                    holder.floowImg.setImageResource(R.drawable.floow_n);
                }

            }
        }
        // Types 0 and 1 show the video half. Every other value, including 2 and any unknown type,
        // shows the follow half.
        if (datasBean.getTrackType() == 0) {
            holder.videoLayout.setVisibility(View.VISIBLE);
            holder.userayout.setVisibility(View.GONE);
        } else if (datasBean.getTrackType() == 1) {
            holder.videoLayout.setVisibility(View.VISIBLE);
            holder.userayout.setVisibility(View.GONE);
        } else {
            holder.videoLayout.setVisibility(View.GONE);
            holder.userayout.setVisibility(View.VISIBLE);
        }

        // Listeners are created anew on every bind and capture this position's datasBean, so a
        // recycled holder always acts on the entry it last showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Video rows open VideoDeatilActivity with dataId and mediaType. Without
                // courseware, the activity starts with neither extra.
                if (datasBean.getTrackType() == 0 || datasBean.getTrackType() == 1) {
                    Intent intent = new Intent(getContext(), VideoDeatilActivity.class);
                    if (datasBean.getCourseware() != null) {
                        intent.putExtra("dataId", datasBean.getCourseware().getId());
                        intent.putExtra("mediaType", datasBean.getCourseware().getMediaType());
                    }
                    getContext().startActivity(intent);
                } else if (type == 1) {

                    // Code 0 hands the tapped entry to the EventHomePage subscriber instead of
                    // opening a page here.
                    EventBus.getDefault().post(new EventHomePage(datasBean, 0));
                } else {
                    // A follow row opens the page of the user who followed, from its attention
                    // info, as that user's avatar does.
                    Intent intent = new Intent(getContext(), HomePageActivity.class);
                    if (datasBean.getAttention() != null) {
                        // Only the user id and real name are copied into a new
                        // FansDataBean.DatasBean. Passing it through putExtra requires that class
                        // to be Serializable or Parcelable.
                        FansDataBean.DatasBean datasBean1 = new FansDataBean.DatasBean();
                        datasBean1.setUserId(datasBean.getAttention().getUserId());
                        datasBean1.setUserRealName(datasBean.getAttention().getUserName());
                        intent.putExtra("data", datasBean1);
                    }
                    getContext().startActivity(intent);
                }
            }
        });

        // Tapping the avatar for trackType 0 opens SafetyMainActivity for the channel, with "name"
        // and "channelId". For trackType 1 it opens the author's home page. Any other type does
        // nothing.
        holder.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (datasBean.getTrackType() == 0) {
                    Intent intent = new Intent(getContext(), SafetyMainActivity.class);
                    if (datasBean.getCourseware() != null) {
                        intent.putExtra("name", datasBean.getCourseware().getChannelName());
                        intent.putExtra("channelId", datasBean.getCourseware().getChannelId());
                    }
                    getContext().startActivity(intent);
                } else if (datasBean.getTrackType() == 1) {
                    Intent intent = new Intent(getContext(), HomePageActivity.class);
                    if (datasBean.getCourseware() != null) {
                        FansDataBean.DatasBean datasBean1 = new FansDataBean.DatasBean();
                        datasBean1.setUserId(datasBean.getCourseware().getAuthorlId());
                        datasBean1.setUserRealName(datasBean.getCourseware().getAuthorlName());
                        intent.putExtra("data", datasBean1);
                    }
                    getContext().startActivity(intent);
                }
            }
        });

        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This needs non-null courseware, since it calls getCourseware() without a check.
                // The layout sits in the video half, which is shown only for trackType 0 and 1.
                // The extra "type" = 1 is what sets this launch apart from the row click, which
                // sends no type.
                Intent intent = new Intent(getContext(), VideoDeatilActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("dataId", datasBean.getCourseware().getId());
                intent.putExtra("mediaType", datasBean.getCourseware().getMediaType());
                getContext().startActivity(intent);
            }
        });

        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing here changes likeImg or likeText. Code 2 passes the like action to the
                // event's subscriber, and the icon and count change only when the row is bound
                // again.
                if (type == 1) {
                    EventBus.getDefault().post(new EventHomePage(datasBean, 2));
                } else {
                    EventBus.getDefault().post(new EventVideoDynamic(datasBean, 2));
                }

            }
        });

        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Code 3 passes the share action to the subscriber for this adapter's type.
                if (type == 1) {
                    EventBus.getDefault().post(new EventHomePage(datasBean, 3));
                } else {
                    EventBus.getDefault().post(new EventVideoDynamic(datasBean, 3));
                }

            }
        });

        holder.userImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the follower's home page, as the row click does when type is not 1.
                // userImg2 gets no listener of its own.
                Intent intent = new Intent(getContext(), HomePageActivity.class);
                if (datasBean.getAttention() != null) {
                    FansDataBean.DatasBean datasBean1 = new FansDataBean.DatasBean();
                    datasBean1.setUserId(datasBean.getAttention().getUserId());
                    datasBean1.setUserRealName(datasBean.getAttention().getUserName());
                    intent.putExtra("data", datasBean1);
                }
                getContext().startActivity(intent);
            }
        });


        holder.floowImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Code 1 passes the follow toggle on. floowImg changes only when the row is bound
                // again from updated data.
                if (type == 1) {
                    EventBus.getDefault().post(new EventHomePage(datasBean, 1));
                } else {
                    EventBus.getDefault().post(new EventVideoDynamic(datasBean, 1));
                }
            }
        });

    }

    /**
     * Fields are package-private so the binding class in the same package can assign and clear
     * them.
     */
    public static class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.user_name)
        TextView nameText;
        @BindView(R.id.user_head)
        ImageView headImg;
        @BindView(R.id.comment_layout)
        LinearLayout commentLayout;
        @BindView(R.id.channel_name)
        TextView channelName;
        @BindView(R.id.content_text)
        TextView contentText;
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.video_img)
        ImageView videoImg;
        @BindView(R.id.remark_text)
        TextView remarkText;
        @BindView(R.id.like_text)
        TextView likeText;
        @BindView(R.id.comment_text)
        TextView commentText;
        @BindView(R.id.share_text)
        TextView sharetText;
        @BindView(R.id.video_layout)
        LinearLayout videoLayout;
        @BindView(R.id.user_layout)
        LinearLayout userayout;
        @BindView(R.id.floow_img)
        ImageView floowImg;
        @BindView(R.id.remar_text)
        TextView userReamrkText2;
        @BindView(R.id.user_name2)
        TextView userName2;
        @BindView(R.id.img_head)
        ImageView userImg2;
        @BindView(R.id.user_head1)
        ImageView userImg1;
        @BindView(R.id.user_name1)
        TextView userName1;
        @BindView(R.id.like_img)
        ImageView likeImg;
        @BindView(R.id.user_remark_text1)
        TextView ramerkText1;
        @BindView(R.id.like_layout)
        LinearLayout likeLayout;
        @BindView(R.id.share_layout)
        LinearLayout shareLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every annotated field through TrackMainAdapter$ViewHolder_ViewBinding. The
            // returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
