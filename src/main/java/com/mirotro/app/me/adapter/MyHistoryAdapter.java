/*
 * Turns watch-history records into rows with a thumbnail, title, remaining time and a check icon
 * used in a management mode. Each record's state decides the mode: state 1 shows the check icon,
 * and state 0 lets a row tap open VideoDeatilActivity with the media id and type. Tapping the icon
 * flips that record's check flag, posts the whole list in an EventHistory on the default EventBus,
 * and then refreshes every row.
 */
package com.mirotro.app.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.mirotro.app.event.EventHistory;
import com.mirotro.app.main.VideoDeatilActivity;
import com.mirotro.app.me.data.HistoryDataBean;

import org.greenrobot.eventbus.EventBus;

public class MyHistoryAdapter extends BaseRecyclerViewAdapter<HistoryDataBean.DatasBean, MyHistoryAdapter.ViewHolder> {

    public MyHistoryAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the row's XML layout params;
        // RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.history_item_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final HistoryDataBean.DatasBean datasBean = getItem(position);
        if (datasBean.getState() == 1) {
            holder.checkImg.setVisibility(View.VISIBLE);
        } else {
            holder.checkImg.setVisibility(View.GONE);
        }
        // Check 0 draws the unchecked image; any other value draws the checked one.
        if (datasBean.getCheck() == 0) {
            holder.checkImg.setImageResource(R.drawable.app_local_video_unchecked);
        } else {
            holder.checkImg.setImageResource(R.drawable.app_local_video_checked);
        }
        holder.nameTv.setText(datasBean.getMediaName());
        holder.timeTv.setText("剩余时间 " + datasBean.getRemainingDuration());


        Glide.with(getContext())
                .load(datasBean.getThumbnail())
                .placeholder(R.drawable.home_banner)
                .into(holder.videoImg);

        holder.checkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index equal to the position captured at bind time is flipped. For
                // example, clicking row 2 when its check is 0 sets it to 1 and leaves the others
                // unchanged.
                for (int i = 0; i < getData().size(); i++) {
                    if (i == position) {
                        if (getData().get(i).getCheck() == 1) {
                            getData().get(i).setCheck(0);
                        } else {
                            getData().get(i).setCheck(1);
                        }

                    }

                }
                // The event carries the live list after the flip, so subscribers see the new check
                // values.
                EventBus.getDefault().post(new EventHistory(getData()));

                // Rebinding all rows redraws the icon from the updated flag; without this the
                // image would stay as it was.
                notifyDataSetChanged();
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In state 1 a row tap does nothing, so selection goes only through the check
                // icon.
                if (datasBean.getState() == 0) { //非管理状态
                    Intent intent = new Intent(getContext(), VideoDeatilActivity.class);
                    intent.putExtra("dataId", datasBean.getMediaId());
                    intent.putExtra("mediaType", datasBean.getMediaType());
                    getContext().startActivity(intent);
                }
            }
        });
    }


    public static class ViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.video_img)
        ImageView videoImg;
        @BindView(R.id.video_time)
        TextView timeTv;
        @BindView(R.id.video_name)
        TextView nameTv;
        @BindView(R.id.check_img)
        ImageView checkImg;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
