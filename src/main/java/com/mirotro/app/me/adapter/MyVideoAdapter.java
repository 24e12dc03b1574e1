/*
 * Binds a list of the user's own videos into rows that show the name, upload date, play and
 * comment counts, thumbnail and duration. The int type, set in the constructor or by setType,
 * chooses between two row layouts. In mode 0 a row shows the counts and an action icon, and
 * tapping it opens a detail screen. In any other mode it shows a review-status icon and a feedback
 * line instead. The action icon's clicks are not handled here; they are posted on the default
 * EventBus as EventOpVideo, and row data comes from the base class's getData list.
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
import com.shehuan.niv.NiceImageView;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseRecyclerViewAdapter;
import com.mirotro.app.base.BaseRecyclerViewHolder;
import com.mirotro.app.event.EventOpVideo;
import com.mirotro.app.main.VideoDeatilActivity;
import com.mirotro.app.me.data.MyVideoDataBean;
import com.mirotro.app.utils.DateTimeUtils;

import org.greenrobot.eventbus.EventBus;

public class MyVideoAdapter extends BaseRecyclerViewAdapter<MyVideoDataBean.DatasBean, MyVideoAdapter.ViewHolder> {
    /**
     * A value of 0 selects the first row layout and any other value selects the second; setType
     * only affects rows bound after the change, because nothing here refreshes the rows already
     * shown.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public MyVideoAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public MyVideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout params of the item's root XML are not
        // resolved against the RecyclerView.
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.my_video_item_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final MyVideoDataBean.DatasBean datasBean = getData().get(position);
        // The visibility of all four mode-dependent views is set on every bind because holders are
        // reused across positions and would otherwise keep another row's state.
        if (type == 0) {
            viewHolder.imageType1.setVisibility(View.VISIBLE);
            viewHolder.conmentText.setVisibility(View.VISIBLE);
            viewHolder.imageType2.setVisibility(View.GONE);
            viewHolder.feedBackText.setVisibility(View.GONE);
        } else {
            viewHolder.imageType1.setVisibility(View.GONE);
            viewHolder.conmentText.setVisibility(View.GONE);
            viewHolder.imageType2.setVisibility(View.VISIBLE);
            viewHolder.feedBackText.setVisibility(View.VISIBLE);
        }
        viewHolder.videoNameText.setText(datasBean.getName());
        viewHolder.timeText.setText("上传日期: " + DateTimeUtils.formatDateXy(datasBean.getCreateTime(), getContext()));
        // Each count falls back to 0 when its string is empty or not an integer, e.g. "12" gives
        // 12, while "12k" gives 0 and prints a stack trace.
        int lookNum = 0;
        if (!TextUtils.isEmpty(datasBean.getViewedTimes())) {
            try {
                lookNum = Integer.parseInt(datasBean.getViewedTimes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int comentNum = 0;
        if (!TextUtils.isEmpty(datasBean.getComentNum())) {
            try {
                comentNum = Integer.parseInt(datasBean.getComentNum());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // For example, lookNum 5 and comentNum 2 render as "5次播放   2评论"; in non-zero modes the
        // text is still set but conmentText is hidden.
        viewHolder.conmentText.setText(lookNum + "次播放   " + comentNum + "评论");
        Glide.with(getContext()).load(datasBean.getThumbnail()).placeholder(R.drawable.home_banner).into(viewHolder.videoImg);
        // Outside mode 0, status "0" hides the feedback text, "2" shows the feedback in one colour,
        // and any other non-empty value is treated as passed; mode 0 keeps them hidden. An empty
        // status leaves the icon and feedback from the previously bound row.
        if (type != 0 && !TextUtils.isEmpty(datasBean.getVerifyStatus())) {
            if ("0".equals(datasBean.getVerifyStatus())) {
                viewHolder.imageType2.setImageResource(R.drawable.shz_icon);
                viewHolder.feedBackText.setVisibility(View.GONE);
            } else if ("2".equals(datasBean.getVerifyStatus())) {
                viewHolder.imageType2.setImageResource(R.drawable.wtg_icon);
                viewHolder.feedBackText.setText("审核反馈: " + datasBean.getVerifyFeedback());
                viewHolder.feedBackText.setTextColor(getContext().getResources().getColor(R.color.exam_pass_tv_color));
                viewHolder.feedBackText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imageType2.setImageResource(R.drawable.ytg_icon);
                viewHolder.feedBackText.setText("审核通过日期: " + DateTimeUtils.formatDateXy(datasBean.getVerifyTime(), getContext()));
                viewHolder.feedBackText.setTextColor(getContext().getResources().getColor(R.color.get_code_tv_color));
                viewHolder.feedBackText.setVisibility(View.VISIBLE);
            }
        }
        // An empty duration leaves whatever text this reused holder showed for an earlier row.
        if (!TextUtils.isEmpty(datasBean.getCoursewareDuration())) {
            viewHolder.totalText.setText(datasBean.getCoursewareDuration());
        }
        // Listeners are replaced on every bind, so each one captures this position's datasBean; in
        // non-zero modes a row tap does nothing.
        viewHolder.itemView.setOnClickListener(v -> {
            if (type == 0) {//打开视频详情
                // The detail screen receives type 0, the video id as dataId, and mediaType 1 as
                // extras.
                Intent intent = new Intent(getContext(), VideoDeatilActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("dataId", datasBean.getId());
                intent.putExtra("mediaType", 1);
                getContext().startActivity(intent);
            }
        });
        // This posts regardless of mode, but outside mode 0 imageType1 is GONE and cannot be
        // tapped; what action code 0 means is decided by whoever subscribes to EventOpVideo.
        viewHolder.imageType1.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventOpVideo(datasBean, 0));
        });
    }

    /**
     * The fields are package-private because the ButterKnife binding assigns them directly.
     */
    public static class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.video_name)
        TextView videoNameText;
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.comment_text)
        TextView conmentText;
        @BindView(R.id.video_img)
        NiceImageView videoImg;
        @BindView(R.id.image_type_1)
        ImageView imageType1;
        @BindView(R.id.image_type_2)
        ImageView imageType2;
        @BindView(R.id.feed_back_text)
        TextView feedBackText;
        @BindView(R.id.total_text)
        TextView totalText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // This fills the @BindView fields from itemView; the Unbinder it returns is discarded,
            // so the views are never unbound from here.
            ButterKnife.bind(this, itemView);
        }
    }
}
