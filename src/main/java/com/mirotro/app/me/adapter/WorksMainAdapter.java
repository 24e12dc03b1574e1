/*
 * Shows a user's works as a RecyclerView list. Each row displays a WorkDatas.DatasBean's channel
 * name, formatted creation time, view and comment counts and thumbnail, and tapping the row opens
 * VideoDeatilActivity for that item. The adapter takes its items and context from
 * BaseRecyclerViewAdapter, and ButterKnife fills its ViewHolder's fields through
 * WorksMainAdapter$ViewHolder_ViewBinding.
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
import com.mirotro.app.main.VideoDeatilActivity;
import com.mirotro.app.me.data.WorkDatas;
import com.mirotro.app.utils.DateTimeUtils;

public class WorksMainAdapter extends BaseRecyclerViewAdapter<WorkDatas.DatasBean, WorksMainAdapter.ViewHolder> {


    public WorksMainAdapter(Context context) {
        super(context);
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.work_main_item_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The bean is final so the click listener below keeps the item bound at this position;
        // every bind sets a fresh listener, so a recycled holder never opens an earlier item.
        final WorkDatas.DatasBean bean = getData().get(position);
        holder.tvTitle.setText(bean.getChannelName());
        holder.tvTime.setText(DateTimeUtils.formatDateXy( bean.getCreateTime(),getContext()));
        // For 12 views and 3 comments this shows "12次播放    3评论".
        holder.tvViews.setText(bean.getViewedTimes() + "次播放    " + bean.getComentNum() + "评论");
        // The placeholder drawable shows until the thumbnail has loaded.
        Glide.with(getContext()).load(bean.getThumbnail()).placeholder(R.drawable.home_banner).into(holder.ivIcon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), VideoDeatilActivity.class);
                intent.putExtra("dataId", bean.getId());
                intent.putExtra("mediaType", bean.getMediaType());
                getContext().startActivity(intent);
            }
        });

    }

    public static class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_views)
        TextView tvViews;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
