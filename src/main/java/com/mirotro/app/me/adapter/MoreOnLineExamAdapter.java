/*
 * Shows the options of one exam question as a list in which several options can be checked at
 * once. Each row displays the option text and an icon chosen from its check flag. Tapping a row
 * flips that option's flag in the shared list, requests a refresh of every row, and posts
 * EventMoreOptions with the list and its question on the default EventBus. The list passed in is
 * edited in place, so any other holder of it sees the new flags.
 */
package com.mirotro.app.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotro.app.R;
import com.mirotro.app.event.EventMoreOptions;
import com.mirotro.app.me.data.OnLineExamDataBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreOnLineExamAdapter extends RecyclerView.Adapter<MoreOnLineExamAdapter.ViewHolder> {
  private Context mContext;

  /**
   * Owned by the caller and edited in place on taps; a null list yields zero rows.
   */
  private List<OnLineExamDataBean.QuestionListBean.OptionListBean> optionsBeans;
  private OnLineExamDataBean.QuestionListBean questionsBean;

  public MoreOnLineExamAdapter(Context mContext, List<OnLineExamDataBean.QuestionListBean.OptionListBean> optionsBeans, OnLineExamDataBean.QuestionListBean questionsBean) {
    this.mContext = mContext;
    this.optionsBeans = optionsBeans;
    this.questionsBean = questionsBean;
  }


  /**
   * No refresh is requested here, so the caller has to notify the adapter after swapping the list.
   */
  public void setOptionsBeans(List<OnLineExamDataBean.QuestionListBean.OptionListBean> optionsBeans) {
    this.optionsBeans = optionsBeans;
  }

  @NonNull
  @Override
  public MoreOnLineExamAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new MoreOnLineExamAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.online_view_item_layout, null));
  }

  @Override
  public void onBindViewHolder(@NonNull MoreOnLineExamAdapter.ViewHolder holder, int position) {

    OnLineExamDataBean.QuestionListBean.OptionListBean mBean = optionsBeans.get(position);

    holder.nameTv.setText(mBean.getOptionContent());
    // Only 1 counts as checked; any other value shows the unchecked icon.
    if (mBean.getCheck() == 1) {
      holder.choseImg.setImageResource(R.drawable.select_icon);
    } else {
      holder.choseImg.setImageResource(R.drawable.normal);
    }


    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only the entry at the bound position is touched: 1 becomes 0 and any other value becomes
        // 1, e.g. an option at 2 becomes 1.
        for (int i = 0; i < optionsBeans.size(); i++) {
          if (position == i) {
            if (optionsBeans.get(i).getCheck() == 1) {
              optionsBeans.get(i).setCheck(0);
            } else {
              optionsBeans.get(i).setCheck(1);
            }
          }
        }
        notifyDataSetChanged();
        // Subscribers receive the same list object that was just edited, so they read the flags
        // set above.
        EventBus.getDefault().post(new EventMoreOptions(optionsBeans,questionsBean));
      }
    });
  }

  @Override
  public int getItemCount() {
    return optionsBeans == null ? 0 : optionsBeans.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.chose_img)
    ImageView choseImg;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
