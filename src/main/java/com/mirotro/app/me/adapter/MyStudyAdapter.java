/*
 * Shows study records as clickable rows, one per StudyDataBean.DatasBean from the base adapter's
 * list. onBindViewHolder branches on the item's media type. Type 1 loads the author image and
 * hides both badges, while any other type loads the channel icon and sets each badge from its own
 * flag. Each row also shows the name, thumbnail, duration and a channel line. A tap opens
 * VideoDeatilActivity with the item's id and media type as extras.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseRecyclerViewAdapter;
import com.mirotro.app.base.BaseRecyclerViewHolder;
import com.mirotro.app.main.VideoDeatilActivity;
import com.mirotro.app.me.data.StudyDataBean;
import com.mirotro.app.utils.QNCacheGlideUrl;

public class MyStudyAdapter extends BaseRecyclerViewAdapter<StudyDataBean.DatasBean, MyStudyAdapter.ViewHolder> {

    public MyStudyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.grid_special_recycle_item, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // position indexes getData() directly. The item is final because the click listener
        // captures it.
        final StudyDataBean.DatasBean datasBean = getData().get(position);
        if(datasBean.getMediaType() == 1){
            // Images load through Glide wrapped in QNCacheGlideUrl. An empty URL skips the load,
            // leaving userImg as it was.
            if(!TextUtils.isEmpty(datasBean.getAuthorImgUrl())){
                Glide.with(getContext())
                        .load(new QNCacheGlideUrl(datasBean.getAuthorImgUrl()))
                        .placeholder(R.drawable.headimg_placeholder)
                        .error(R.drawable.headimg_placeholder)
                        .into(viewHolder.userImg);
            }
            // The channel line joins the channel name, three spaces, the view count and a fixed
            // suffix. For example, a channel named A with 12 views gives "A   12" followed by the
            // suffix.
            viewHolder.channelName.setText(datasBean.getChannelName() + "   " + datasBean.getViewedTimes() + "次播放");
            viewHolder.kaoshiImg.setVisibility(View.GONE);
            viewHolder.bixueImg.setVisibility(View.GONE);
        }else{
            if(!TextUtils.isEmpty(datasBean.getChannelIconUrl())){
                Glide.with(getContext())
                        .load(new QNCacheGlideUrl(datasBean.getChannelIconUrl()))
                        .error(R.drawable.headimg_placeholder)
                        .placeholder(R.drawable.headimg_placeholder)
                        .into(viewHolder.userImg);
            }
            viewHolder.channelName.setText(datasBean.getChannelName() + "   " + datasBean.getViewedTimes() + "次播放");
            // Each badge is set to VISIBLE or GONE on every non-1 item, so a recycled row shows
            // only this item's flags. Only a value of 1 shows a badge.
            if(datasBean.getCoursewareStudyType() == 1){
                viewHolder.bixueImg.setVisibility(View.VISIBLE);
            }else{
                viewHolder.bixueImg.setVisibility(View.GONE);
            }
            if(datasBean.getExamStatus() == 1){
                viewHolder.kaoshiImg.setVisibility(View.VISIBLE);
            }else{
                viewHolder.kaoshiImg.setVisibility(View.GONE);
            }
        }
        viewHolder.videoName.setText(datasBean.getName());
        // Unlike the user image loads above, the thumbnail load sets no placeholder or error
        // image.
        if(!TextUtils.isEmpty(datasBean.getThumbnail())){
            Glide.with(getContext())
                    .load(new QNCacheGlideUrl(datasBean.getThumbnail()))
                    .into(viewHolder.videoImg);
        }
        viewHolder.timeText.setText(datasBean.getCoursewareDuration());
        // A new listener is set on each bind, so a recycled row opens the item it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), VideoDeatilActivity.class);
                intent.putExtra("dataId",datasBean.getId());
                intent.putExtra("mediaType",datasBean.getMediaType());
                getContext().startActivity(intent);
            }
        });
    }

    public static class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.user_img)
        ImageView userImg;
        @BindView(R.id.video_img)
        ImageView videoImg;
        @BindView(R.id.video_name)
        TextView videoName;
        @BindView(R.id.channel_name)
        TextView channelName;
        @BindView(R.id.bixue_img)
        ImageView bixueImg;
        @BindView(R.id.kaoshi_img)
        ImageView kaoshiImg;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
