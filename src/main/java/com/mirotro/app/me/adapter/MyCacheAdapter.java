/*
 * Lists cached videos with title, time, play and comment counts and a thumbnail, plus a check icon
 * for marking items. Each bean's state picks how its row behaves: state 1 shows the check icon,
 * and only state 0 lets a row tap open CachePlayActivity with the bean. Tapping the icon flips
 * that item's check flag in the shared list and posts EventCache with the whole list on the
 * default EventBus. It then requests a refresh of every row.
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
import com.mirotro.app.event.EventCache;
import com.mirotro.app.main.CachePlayActivity;
import com.mirotro.app.main.data.PlayingCourwareBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCacheAdapter extends RecyclerView.Adapter<MyCacheAdapter.ViewHolder> {
  private Context mContext;
  private List<PlayingCourwareBean> mDatas;

  public MyCacheAdapter(Context mContext, List<PlayingCourwareBean> mDatas) {
    this.mContext = mContext;
    this.mDatas = mDatas;
  }

  /**
   * Unlike the constructor, swapping the list here also requests a refresh of all rows.
   */
  public void setmDatas(List<PlayingCourwareBean> mDatas) {
    this.mDatas = mDatas;
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public MyCacheAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new MyCacheAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.my_cache_item_layout, null));
  }

  @Override
  public void onBindViewHolder(@NonNull MyCacheAdapter.ViewHolder holder, int position) {

    PlayingCourwareBean bean = mDatas.get(position);

    if (bean != null) {
      // State 1 shows the check icon and any other state hides it; the icon image below is set in
      // either case.
      if (bean.getState() == 1) {
        holder.checkImg.setVisibility(View.VISIBLE);
      } else {
        holder.checkImg.setVisibility(View.GONE);
      }

      // Only 0 shows the unchecked image, while a tap sets 1 for any value other than 1; e.g. a
      // check of 2 shows checked and becomes 1 after a tap.
      if (bean.getCheck() == 0) {
        holder.checkImg.setImageResource(R.drawable.app_local_video_unchecked);
      } else {
        holder.checkImg.setImageResource(R.drawable.app_local_video_checked);
      }


      holder.tvTitle.setText(bean.getChannelName());
      // The creation time is shown as its raw value through string concatenation, with no date
      // formatting.
      holder.tvTime.setText(bean.getCreateTime() + "");
      // E.g. 12 views and 3 comments give "12次播放    3评论".
      holder.tvViews.setText(bean.getViewedTimes() + "次播放    " + bean.getComentNum() + "评论");
      // Loading into the same ImageView replaces the view's previous Glide request, so a recycled
      // row does not receive its old thumbnail.
      Glide.with(mContext).load(bean.getThumbnail()).into(holder.ivIcon);

      // Only the entry at the captured position is flipped; the event carries the same list object
      // that was just edited, before the refresh is requested.
      holder.checkImg.setOnClickListener(view -> {
        for (int i=0;i <mDatas.size();i++){
          if(i==position){
            if(mDatas.get(i).getCheck()==1){
              mDatas.get(i).setCheck(0);
            }else{
              mDatas.get(i).setCheck(1);
            }
          }
        }
        EventBus.getDefault().post(new EventCache(mDatas));
        notifyDataSetChanged();
      });

      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Only state 0 opens playback; in any other state a tap on the row body does nothing.
          if (bean.getState() == 0) {
            Intent intent = new Intent(mContext, CachePlayActivity.class);
            // The bean itself is passed as the data extra, so the receiving screen gets the whole
            // cached item.
            intent.putExtra("data", bean);
            mContext.startActivity(intent);
          }
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows.
    return mDatas == null ? 0 : mDatas.size();
  }

  /**
   * The fields are package-private so the binding class in this package can set them;
   * ButterKnife.bind fills them in the constructor.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_views)
    TextView tvViews;
    @BindView(R.id.check_img)
    ImageView checkImg;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
