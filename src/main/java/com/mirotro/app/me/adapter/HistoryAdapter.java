/*
 * Shows viewing-history items as rows from a list the adapter holds directly, which setmDatas can
 * swap. Each row shows a check image only when its item's state is 1, with the checked or
 * unchecked icon chosen from its check flag. Tapping the check image flips that item's flag in the
 * shared list, posts the whole list in an EventHistory on the default EventBus, and redraws every
 * row. Tapping elsewhere on the row opens the detail screen for the item.
 */
package com.mirotro.app.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mirotro.app.R;
import com.mirotro.app.event.EventHistory;
import com.mirotro.app.main.VideoDeatilActivity;
import com.mirotro.app.me.data.HistoryDataBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private Context mContext;
    private List<HistoryDataBean.DatasBean> mDatas;

    public HistoryAdapter(Context mContext, List<HistoryDataBean.DatasBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    /**
     * Replaces the list reference, not its content, and redraws all rows. A null list shows no
     * rows, since getItemCount treats it as empty.
     */
    public void setmDatas(List<HistoryDataBean.DatasBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View localView = LayoutInflater.from(mContext).inflate(R.layout.history_item_layout, null);
        return new HistoryAdapter.ViewHolder(localView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final HistoryDataBean.DatasBean datasBean = mDatas.get(position);
        if (datasBean.getState() == 1) {
            holder.checkImg.setVisibility(View.VISIBLE);
        } else {
            holder.checkImg.setVisibility(View.GONE);
        }

        // Any check value other than 0 shows the checked icon, e.g. both 1 and 2 do.
        if (datasBean.getCheck() == 0) {
            holder.checkImg.setImageResource(R.drawable.app_local_video_unchecked);
        } else {
            holder.checkImg.setImageResource(R.drawable.app_local_video_checked);
        }

        holder.nameTv.setText(datasBean.getMediaName());
        // The remaining duration is shown after a fixed text prefix.
        holder.timeTv.setText("剩余时间 " + datasBean.getRemainingDuration());
        Glide.with(mContext).load(datasBean.getThumbnail()).placeholder(R.drawable.home_banner).into(holder.videoImg);

        holder.checkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop acts only at the index equal to the bound position, so exactly one item
                // flips: check 1 becomes 0, and 0 or any other value becomes 1.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (i == position) {
                        if (mDatas.get(i).getCheck() == 1) {
                            mDatas.get(i).setCheck(0);
                        } else {
                            mDatas.get(i).setCheck(1);
                        }
                    }
                }
                // Subscribers get the same list object the adapter keeps, with the new flag
                // already set.
                EventBus.getDefault().post(new EventHistory(mDatas));
                // Redrawing all rows makes the tapped row's icon follow its new flag.
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoDeatilActivity.class);
                intent.putExtra("dataId", datasBean.getMediaId());
                intent.putExtra("mediaType", datasBean.getMediaType());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_img)
        ImageView checkImg;
        @BindView(R.id.video_name)
        TextView nameTv;
        @BindView(R.id.video_time)
        TextView timeTv;
        @BindView(R.id.video_img)
        ImageView videoImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
