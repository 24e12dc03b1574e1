/*
 * Lists recommended videos in a RecyclerView. Each row shows a thumbnail loaded by Glide, the
 * name, a line with play and comment counts, and a formatted creation time. The list is kept by
 * reference from the constructor or setDatasBeans. setDatasBeans does not notify the adapter, so
 * callers must refresh it themselves. Tapping a row posts an EventPlayVideo carrying that row's
 * bean on the default EventBus, and whichever subscriber is registered handles playback.
 */
package com.mirotro.app.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.mirotro.app.event.EventPlayVideo;
import com.mirotro.app.main.data.VideoDeatilBean;
import com.mirotro.app.utils.DateTimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoDetailAdapter extends RecyclerView.Adapter<VideoDetailAdapter.ViewHolder>{

    /**
     * Used for inflating rows, for Glide requests and for date formatting.
     */
    private Context mContext;

    private List<VideoDeatilBean.RecommendationListBean.DatasBean> datasBeans;

    public void setDatasBeans(List<VideoDeatilBean.RecommendationListBean.DatasBean> datasBeans) {
        this.datasBeans = datasBeans;
    }

    public VideoDetailAdapter(Context mContext, List<VideoDeatilBean.RecommendationListBean.DatasBean> datasBeans) {
        this.mContext = mContext;
        this.datasBeans = datasBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.video_deatil_item_layout, null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final VideoDeatilBean.RecommendationListBean.DatasBean mBean = datasBeans.get(position);
        // home_banner shows while the thumbnail loads. Glide's into() replaces any earlier request
        // on the same ImageView, so a recycled holder does not show the old image.
        Glide.with(mContext)
                .load(mBean.getThumbnail())
                .placeholder(R.drawable.home_banner)
                .into(viewHolder.videoImg);
        viewHolder.videoName.setText(mBean.getName());
        // The play count stays 0 when viewedTimes is null, empty or not an integer. For example,
        // "1200" gives 1200, while "1.2k" throws NumberFormatException, which is caught and
        // printed, so 0 is shown.
        int times = 0;
        if (!TextUtils.isEmpty(mBean.getViewedTimes())){
            try{
                times = Integer.parseInt(mBean.getViewedTimes());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // For example, times 35 and comentNum "4" give "35次播放   4评论". A null comentNum prints as
        // "null".
        viewHolder.detailText.setText(times+"次播放   "+mBean.getComentNum()+"评论");
        // Only a positive createTime is formatted; for 0 or less, timeText is not touched in this
        // bind.
        if (mBean.getCreateTime() > 0){
            String time = DateTimeUtils.formatDateXy(mBean.getCreateTime(), mContext);
            viewHolder.timeText.setText(time);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean goes inside the event, so the subscriber gets exactly the tapped row's
                // data.
                EventPlayVideo eventPlayVideo = new EventPlayVideo(mBean);
                EventBus.getDefault().post(eventPlayVideo);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data is set.
        return null == datasBeans ? 0 : datasBeans.size();
    }

    /**
     * Holds the four row views, filled by ButterKnife.bind in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.video_img)
        ImageView videoImg;

        @BindView(R.id.video_name)
        TextView videoName;

        @BindView(R.id.detail_text)
        TextView detailText;

        @BindView(R.id.time_text)
        TextView timeText;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
