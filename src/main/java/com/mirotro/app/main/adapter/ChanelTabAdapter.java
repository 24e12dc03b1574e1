/*
 * Shows channels as rows with an icon loaded through Glide, a name, a description and a follow
 * icon that reflects the channel's follow flag. Tapping a row opens SafetyMainActivity for that
 * channel. Tapping the follow icon posts an EventChannel with the bean and row position to the
 * default EventBus. setmDatas swaps the list but rebinds only the given row.
 */
package com.mirotro.app.main.adapter;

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
import com.mirotro.app.event.EventChannel;
import com.mirotro.app.main.SafetyMainActivity;
import com.mirotro.app.main.fragment.modle.bean.ChaneelDataBean;
import com.mirotro.app.utils.QNCacheGlideUrl;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChanelTabAdapter extends RecyclerView.Adapter<ChanelTabAdapter.ViewHolder> {
  private Context mContext;
  private List<ChaneelDataBean> mDatas;

  /**
   * Rows other than position keep their previous binding until the RecyclerView rebinds them.
   */
  public void setmDatas(List<ChaneelDataBean> mDatas, int position) {
    this.mDatas = mDatas;
    notifyItemChanged(position);
  }

  public ChanelTabAdapter(Context mContext, List<ChaneelDataBean> mDatas) {
    this.mContext = mContext;
    this.mDatas = mDatas;
  }

  @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    return new ViewHolder(
        LayoutInflater.from(mContext).inflate(R.layout.my_channel_item_layout, null));
  }

  @Override public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
    final ChaneelDataBean mDataBean = mDatas.get(position);
    // The image URL is wrapped in QNCacheGlideUrl before Glide loads it into the icon.
    Glide.with(mContext)
        .load(new QNCacheGlideUrl(mDataBean.getChannleImgUrl()))
        .into(viewHolder.imageView);
    viewHolder.textType.setText(mDataBean.getChannelName());
    viewHolder.contentType.setText(mDataBean.getChannleRemark());
    // Both branches set an icon, so a recycled holder never keeps the previous row's follow state.
    if (mDataBean.isSelfAttentionStatus()) {
      viewHolder.floowImg.setImageResource(R.drawable.floow_s);
    } else {
      viewHolder.floowImg.setImageResource(R.drawable.floow_n);
    }

    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The channel's name and id travel as the extras name and channelId.
        Intent intent = new Intent(mContext, SafetyMainActivity.class);
        intent.putExtra("name", mDataBean.getChannelName());
        intent.putExtra("channelId", mDataBean.getId());
        mContext.startActivity(intent);
      }
    });

    viewHolder.floowImg.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // position is the adapter position captured at bind time and is sent along with the bean.
        EventBus.getDefault().post(new EventChannel(mDataBean, position));
      }
    });
  }

  @Override public int getItemCount() {
    return mDatas == null ? 0 : mDatas.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image_type) ImageView imageView;
    @BindView(R.id.name_type) TextView textType;
    @BindView(R.id.content_type) TextView contentType;
    @BindView(R.id.floow_img) ImageView floowImg;

    public ViewHolder(@NonNull View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
