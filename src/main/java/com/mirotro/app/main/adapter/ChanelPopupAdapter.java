/*
 * Lists channels in a popup as rows showing each channel's name. Tapping a row posts a
 * ChoseEventChannel carrying that row's bean to the default EventBus, leaving the response to
 * whichever subscriber is registered. The list can be replaced as a whole through setmDatas, which
 * redraws every row.
 */
package com.mirotro.app.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotro.app.R;
import com.mirotro.app.event.ChoseEventChannel;
import com.mirotro.app.main.fragment.modle.bean.ChaneelDataBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChanelPopupAdapter extends RecyclerView.Adapter<ChanelPopupAdapter.ViewHolder> {
  private Context mContext;
  /**
   * May be null; getItemCount then reports zero rows.
   */
  private List<ChaneelDataBean> mDatas;

  public void setmDatas(List<ChaneelDataBean> mDatas) {
    this.mDatas = mDatas;
    notifyDataSetChanged();
  }

  public ChanelPopupAdapter(Context mContext, List<ChaneelDataBean> mDatas) {
    this.mContext = mContext;
    this.mDatas = mDatas;
  }

  @NonNull @Override
  public ChanelPopupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    // Inflated with a null parent, so layout params declared on the layout's root are not applied.
    return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.chose_channel_popup, null));
  }

  @Override public void onBindViewHolder(@NonNull ChanelPopupAdapter.ViewHolder viewHolder,
      int position) {
    // position indexes mDatas directly, so it must be within the current list's size.
    final ChaneelDataBean mDataBean = mDatas.get(position);
    viewHolder.textType.setText(mDataBean.getChannelName());
    viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The bean is the one captured when this row was last bound.
        EventBus.getDefault().post(new ChoseEventChannel(mDataBean));
      }
    });
  }

  @Override public int getItemCount() {
    return mDatas == null ? 0 : mDatas.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_name_tv) TextView textType;
    @BindView(R.id.item_layout) FrameLayout itemLayout;

    public ViewHolder(@NonNull View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
