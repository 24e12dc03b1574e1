/*
 * Lists channels found by a search, one my_channel_item_layout row per SerachChannelBean.DatasBean
 * from getData(). Each row shows the channel image, name and remark, plus a follow icon chosen by
 * selfAttentionStatus. Tapping the row opens SafetyMainActivity for that channel. Tapping the icon
 * changes nothing in the adapter. Instead it posts an EventSerachChannel on the default EventBus
 * with the channel id, the row position and the current follow flag.
 */
package com.mirotro.app.main.adapter;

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
import com.mirotro.app.event.EventSerachChannel;
import com.mirotro.app.main.SafetyMainActivity;
import com.mirotro.app.main.data.SerachChannelBean;
import com.mirotro.app.utils.QNCacheGlideUrl;

import org.greenrobot.eventbus.EventBus;

public class SerachChanelAdapter extends BaseRecyclerViewAdapter<SerachChannelBean.DatasBean,SerachChanelAdapter.ViewHolder> {

    public SerachChanelAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SerachChanelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SerachChanelAdapter.ViewHolder(LayoutInflater.from(getContext()).
                inflate(R.layout.my_channel_item_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull SerachChanelAdapter.ViewHolder holder, final int position) {
        final SerachChannelBean.DatasBean mDataBean = getData().get(position);
        Glide.with(getContext()).load(new QNCacheGlideUrl(mDataBean.getChannleImgUrl())).
                into(holder.imageView);
        holder.textType.setText(mDataBean.getChannelName());
        holder.contentType.setText(mDataBean.getChannleRemark());
        // Both branches set the icon, so a recycled holder always shows this channel's follow
        // state: floow_s when followed and floow_n otherwise.
        if (mDataBean.isSelfAttentionStatus()) {
            holder.floowImg.setImageResource(R.drawable.floow_s);
        } else {
            holder.floowImg.setImageResource(R.drawable.floow_n);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SafetyMainActivity.class);
                intent.putExtra("name",mDataBean.getChannelName());
                // The channel goes under the channelId extra using getId(), the same key
                // MoreCoursewareAdapter fills from getChannelId().
                intent.putExtra("channelId", mDataBean.getId());
                getContext().startActivity(intent);
            }
        });
        holder.floowImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Carries the values captured at bind. For example, a followed channel in the
                // fourth row posts its id, position 3 and true.
                EventBus.getDefault().post(new EventSerachChannel(mDataBean.getId(),position, mDataBean.isSelfAttentionStatus()));
            }
        });
    }

    /**
     * Static holder whose four annotated views ButterKnife.bind fills through
     * SerachChanelAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.image_type)
        ImageView imageView;
        @BindView(R.id.name_type)
        TextView textType;
        @BindView(R.id.content_type)
        TextView contentType;
        @BindView(R.id.floow_img)
        ImageView floowImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
