/*
 * Renders the main video feed from VideoDataBean.DatasBean entries, choosing author or channel
 * details by each item's media type, and wires every tap on a row. Row and comment taps open
 * VideoDeatilActivity with the item id and media type; avatar taps open either the author's
 * HomePageActivity or the channel's SafetyMainActivity. Like and share taps change nothing in the
 * row here: they post an EventBus event whose class depends on the showType given to the
 * constructor, carrying the item, an action code and the position, and leave the update to
 * whatever subscribes. ViewHolder fields are filled through ButterKnife when a holder is created.
 */
package com.mirotro.app.video.adpater;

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
import com.mirotro.app.event.EventVideo;
import com.mirotro.app.event.EventVideoChannel;
import com.mirotro.app.event.EventVideoSerach;
import com.mirotro.app.main.SafetyMainActivity;
import com.mirotro.app.main.VideoDeatilActivity;
import com.mirotro.app.main.fragment.modle.bean.VideoDataBean;
import com.mirotro.app.me.HomePageActivity;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.utils.DateTimeUtils;
import com.mirotro.app.utils.QNCacheGlideUrl;

import org.greenrobot.eventbus.EventBus;

public class VideoMainAdapter extends BaseRecyclerViewAdapter<VideoDataBean.DatasBean,VideoMainAdapter.ViewHolder>{


    private int imageState;
    private int mediaType;
    /**
     * Picks the event class for like and share taps: 1 posts EventVideo, 2 posts
     * EventVideoChannel, any other value posts EventVideoSerach.
     */
    private int showType;

    public VideoMainAdapter(Context context,int mediaType,int showType) {
        super(context);
        this.mediaType=mediaType;
        this.showType=showType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.video_main_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The listeners below capture this bean and position; each bind sets them again, so a
        // recycled row never keeps the handlers of its previous item.
        final VideoDataBean.DatasBean datasBean=getData().get(position);
        // Media type 1 shows the author: avatar from the author image, name line visible, both
        // badge icons hidden. Every other type shows the channel icon, hides the name and sets the
        // badges from study type and exam status.
        if(datasBean.getMediaType()==1){
            // An empty author URL starts no load, leaving the image view unchanged.
            if(!TextUtils.isEmpty(datasBean.getAuthorImgUrl())){
                Glide.with(getContext()).load(new QNCacheGlideUrl(datasBean.getAuthorImgUrl())).placeholder(R.drawable.headimg_placeholder).error(R.drawable.headimg_placeholder).into(viewHolder.headImg);
            }
            viewHolder.channelName.setText(datasBean.getName());
            viewHolder.remarkText.setText(datasBean.getRemark());
            viewHolder.nameText.setText(datasBean.getAuthorlName());
            viewHolder.nameText.setVisibility(View.VISIBLE);
            viewHolder.kaoshiImg.setVisibility(View.GONE);
            viewHolder.bixueImg.setVisibility(View.GONE);
        }else{
            if(!TextUtils.isEmpty(datasBean.getChannelIconUrl())){
                Glide.with(getContext()).load(new QNCacheGlideUrl(datasBean.getChannelIconUrl())).error(R.drawable.headimg_placeholder).placeholder(R.drawable.headimg_placeholder).into(viewHolder.headImg);
            }
            viewHolder.channelName.setText(datasBean.getName());
            viewHolder.remarkText.setText(datasBean.getRemark());
            viewHolder.nameText.setVisibility(View.GONE);
            // Each badge gets an explicit VISIBLE or GONE in both branches because rows are
            // recycled and may carry the previous item's state.
            if(datasBean.getCoursewareStudyType()==1){
                viewHolder.bixueImg.setVisibility(View.VISIBLE);
            }else {
                viewHolder.bixueImg.setVisibility(View.GONE);
            }
            if(datasBean.getExamStatus()==1){
                viewHolder.kaoshiImg.setVisibility(View.VISIBLE);
            }else {
                viewHolder.kaoshiImg.setVisibility(View.GONE);
            }
        }

        // The view count arrives as text: "35" gives 35, while an empty or non-numeric value such
        // as "1.2k" leaves 0. The exception is only printed, so binding goes on.
        int playNum=0;
        if(!TextUtils.isEmpty(datasBean.getViewedTimes())){
            try {
                playNum=Integer.parseInt(datasBean.getViewedTimes());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if(!TextUtils.isEmpty(datasBean.getThumbnail())){
            Glide.with(getContext()).load(new QNCacheGlideUrl(datasBean.getThumbnail())).into(viewHolder.videoImg);
        }
        // The sub-line joins the channel name, the play count with a fixed suffix and the creation
        // time formatted by DateTimeUtils.formatDateXy, separated by runs of spaces.
        viewHolder.contentText.setText(datasBean.getChannelName()+"    "+playNum+"次播放   "+ DateTimeUtils.formatDateXy( datasBean.getCreateTime(),getContext()));
        viewHolder.timeText.setText(datasBean.getCoursewareDuration());
        viewHolder.likeText.setText(datasBean.getLikesTimes());
        viewHolder.commentText.setText(datasBean.getComentNum());
        viewHolder.sharetText.setText(datasBean.getSharingTimes());

        // The like icon shows whether the current user has liked the item.
        if(datasBean.isSelfLikesStatus()){
            viewHolder.likeImg.setImageResource(R.drawable.love_icon);
        }else{
            viewHolder.likeImg.setImageResource(R.drawable.black_love);
        }

        // A tap on the row outside the inner clickable views opens the detail screen for this
        // item.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), VideoDeatilActivity.class);
                intent.putExtra("dataId",datasBean.getId());
                intent.putExtra("mediaType",datasBean.getMediaType());
                getContext().startActivity(intent);
            }
        });
        viewHolder.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decided from the item's media type, not the adapter's field: type 1 builds a
                // FansDataBean.DatasBean holding only the author's id and real name for the
                // profile screen; other types pass the channel name and id.
                if(datasBean.getMediaType()==1){
                    Intent intent=new Intent(getContext(), HomePageActivity.class);
                    FansDataBean.DatasBean beanData=new FansDataBean.DatasBean();
                    beanData.setUserId(datasBean.getAuthorlId());
                    beanData.setUserRealName(datasBean.getAuthorlName());
                    intent.putExtra("data",beanData);
                    getContext().startActivity(intent);
                }else{
                    Intent intent=new Intent(getContext(), SafetyMainActivity.class);
                    intent.putExtra("name",datasBean.getChannelName());
                    intent.putExtra("channelId",datasBean.getChannelId());
                    getContext().startActivity(intent);
                }

            }
        });
        viewHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), VideoDeatilActivity.class);
                // Same extras as a row tap plus "type" set to 1.
                intent.putExtra("type",1);
                intent.putExtra("dataId",datasBean.getId());
                intent.putExtra("mediaType",datasBean.getMediaType());
                getContext().startActivity(intent);
            }
        });
        viewHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action code 1 means like and 2 means share. The adapter position goes with the
                // event so the receiver can find the row. Any showType other than 1 or 2 posts the
                // search event.
                if(showType==1) {
                    EventBus.getDefault().post(new EventVideo(datasBean, 1,position));
                }else if(showType==2){
                    EventBus.getDefault().post(new EventVideoChannel(datasBean, 1,position));
                }else{
                    EventBus.getDefault().post(new EventVideoSerach(datasBean, 1,position));
                }
            }
        });
        // Mirrors the like handler with action code 2, using the same showType choice of event
        // class.
        viewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(showType==1) {
                    EventBus.getDefault().post(new EventVideo(datasBean, 2,position));
                }else if(showType==2){
                    EventBus.getDefault().post(new EventVideoChannel(datasBean, 2,position));
                }else{
                    EventBus.getDefault().post(new EventVideoSerach(datasBean, 2,position));
                }
            }
        });
    }

    /**
     * Holds one feed row's views; the field names must match those the binding class assigns.
     */
    public static class ViewHolder extends BaseRecyclerViewHolder{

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

        @BindView(R.id.like_img)
        ImageView likeImg;

        @BindView(R.id.like_layout)
        LinearLayout likeLayout;

        @BindView(R.id.share_layout)
        LinearLayout shareLayout;

        @BindView(R.id.bixue_img)
        ImageView bixueImg;

        @BindView(R.id.kaoshi_img)
        ImageView kaoshiImg;
        /**
         * Binding runs in the constructor, so every annotated field is set before onBindViewHolder
         * sees the holder, and a missing id fails here.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
