/*
 * Fills a RecyclerView with courseware entries, which are MoreCourseWareBean.DatasBean items kept
 * by BaseRecyclerViewAdapter and read with getData(). Each row shows a header image, a title line
 * with the name and view count, a thumbnail, a duration and two badges. mediaType picks the header
 * image source, whether the badges can appear, and where a header tap leads. A tap on the row
 * opens VideoDeatilActivity with the entry's id and mediaType. A tap on the header opens
 * HomePageActivity for mediaType 1 and SafetyMainActivity for the channel otherwise.
 */
package com.mirotro.app.main.adapter;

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
import com.mirotro.app.main.SafetyMainActivity;
import com.mirotro.app.main.VideoDeatilActivity;
import com.mirotro.app.main.data.MoreCourseWareBean;
import com.mirotro.app.me.HomePageActivity;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.utils.QNCacheGlideUrl;

public class MoreCoursewareAdapter extends BaseRecyclerViewAdapter<MoreCourseWareBean.DatasBean,MoreCoursewareAdapter.ViewHolder> {


    public MoreCoursewareAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MoreCoursewareAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with no parent, so the layout params on the root of
        // grid_special_recycle_item are not applied.
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.grid_special_recycle_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull final MoreCoursewareAdapter.ViewHolder holder, int position) {
        final MoreCourseWareBean.DatasBean videoBean = getData().get(position);
        // Both mediaType branches below overwrite these two texts, and channelName ends up holding
        // the name plus the view count.
        holder.channelName.setText(videoBean.getChannelName());
        holder.videoName.setText(videoBean.getName());
        // The header image comes from the author for mediaType 1 and from the channel otherwise;
        // with an empty URL the placeholder is shown, so a recycled holder drops the previous image.
        if (videoBean.getMediaType() == 1){
            if (!TextUtils.isEmpty(videoBean.getAuthorImgUrl())){
                Glide.with(getContext()).load(new QNCacheGlideUrl(videoBean.getAuthorImgUrl()))
                        .placeholder(R.drawable.headimg_placeholder).into(holder.headImg);
            }else {
                Glide.with(getContext()).clear(holder.headImg);
                holder.headImg.setImageResource(R.drawable.headimg_placeholder);
            }
            holder.videoName.setText(videoBean.getName());
            // For a name "Fire drill" with 120 views, this gives "Fire drill  120" followed by the
            // fixed suffix, with two spaces after the name.
            holder.channelName.setText(videoBean.getName()+"  "+videoBean.getViewedTimes()+"次播放");
        }else {
            if (!TextUtils.isEmpty(videoBean.getChannelIconUrl())){
                Glide.with(getContext()).load(new QNCacheGlideUrl(videoBean.getChannelIconUrl()))
                        .placeholder(R.drawable.headimg_placeholder).into(holder.headImg);
            }else {
                Glide.with(getContext()).clear(holder.headImg);
                holder.headImg.setImageResource(R.drawable.headimg_placeholder);
            }
            holder.videoName.setText(videoBean.getName());
            holder.channelName.setText(videoBean.getName()+"  "+videoBean.getViewedTimes()+"次播放");
        }

        // When the thumbnail is empty the previous load is cleared and the placeholder shown, so a
        // recycled row does not show an old thumbnail.
        if (!TextUtils.isEmpty(videoBean.getThumbnail())){
            Glide.with(getContext()).load(new QNCacheGlideUrl(videoBean.getThumbnail()))
                    .placeholder(R.drawable.home_banner).into(holder.videoImg);
        }else {
            Glide.with(getContext()).clear(holder.videoImg);
            holder.videoImg.setImageResource(R.drawable.home_banner);
        }
        // Badges apply only to mediaType 0. bixueImg shows when coursewareStudyType is 1, and
        // kaoshiImg shows when examStatus is 1. Every branch sets both visibilities, so a recycled
        // holder never keeps a badge from an earlier row.
        if (videoBean.getMediaType() == 0){
            if (videoBean.getCoursewareStudyType() == 1){
                holder.bixueImg.setVisibility(View.VISIBLE);
            }else {
                holder.bixueImg.setVisibility(View.GONE);
            }
            if (videoBean.getExamStatus() == 1){
                holder.kaoshiImg.setVisibility(View.VISIBLE);
            }else {
                holder.kaoshiImg.setVisibility(View.GONE);
            }
        }else {
            holder.bixueImg.setVisibility(View.GONE);
            holder.kaoshiImg.setVisibility(View.GONE);
        }
        // The duration text is shown exactly as the bean provides it.
        holder.timeText.setText(videoBean.getCoursewareDuration());
        // Listeners are attached again on each bind and capture this row's videoBean, so a
        // recycled holder opens the entry it now shows.
        holder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), VideoDeatilActivity.class);
                intent.putExtra("dataId",videoBean.getId());
                intent.putExtra("mediaType",videoBean.getMediaType());
                getContext().startActivity(intent);
            }
        });
        holder.userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For mediaType 1, a FansDataBean.DatasBean is built only to carry the author's id
                // and name in the data extra. Every other type opens the channel screen with its
                // name and channelId.
                if (videoBean.getMediaType() == 1){
                    Intent intent = new Intent(getContext(),HomePageActivity.class);
                    FansDataBean.DatasBean mData = new FansDataBean.DatasBean();
                    mData.setUserId(videoBean.getAuthorlId());
                    mData.setUserRealName(videoBean.getAuthorlName());
                    intent.putExtra("data",mData);
                    getContext().startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(),SafetyMainActivity.class);
                    intent.putExtra("name",videoBean.getChannelName());
                    intent.putExtra("channelId",videoBean.getChannelId());
                    getContext().startActivity(intent);
                }

            }
        });
    }

    /**
     * Inner holder whose annotated fields ButterKnife.bind fills through
     * MoreCoursewareAdapter$ViewHolder_ViewBinding. Every bound id must exist in
     * grid_special_recycle_item, or construction throws.
     */
    public class ViewHolder extends BaseRecyclerViewHolder{

        @BindView(R.id.all_layout)
        LinearLayout allLayout;
        @BindView(R.id.user_layout)
        LinearLayout userLayout;
        @BindView(R.id.channel_name)
        TextView channelName;
        @BindView(R.id.video_name)
        TextView videoName;
        @BindView(R.id.video_img)
        ImageView videoImg;
        @BindView(R.id.user_img)
        ImageView headImg;
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.bixue_img)
        ImageView bixueImg;
        @BindView(R.id.kaoshi_img)
        ImageView kaoshiImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
