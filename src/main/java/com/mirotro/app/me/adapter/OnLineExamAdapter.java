/*
 * Lists the answer options of one exam question, each with a checked or unchecked icon, and keeps
 * the selection in the check flag of the option beans themselves. A tap toggles the tapped option,
 * unchecks every other option, redraws the whole list and posts an EventSingerOptions event. The
 * caller owns the list; setOptionsBeans swaps it without a refresh, so notifyDataSetChanged must
 * follow that call.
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
import com.mirotro.app.event.EventSingerOptions;
import com.mirotro.app.me.data.OnLineExamDataBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnLineExamAdapter extends RecyclerView.Adapter<OnLineExamAdapter.ViewHolder> {

    /**
     * This is the caller's list, and check flags are changed in place, so the caller's objects see
     * the selection.
     */
    private List<OnLineExamDataBean.QuestionListBean.OptionListBean> optionsBeans;
    private Context mContext;
    private OnLineExamDataBean.QuestionListBean questionsBean;

    /**
     * optionsBeans may be null, which shows no rows, but questionsBean must not be null because
     * every click reads its question type.
     */
    public OnLineExamAdapter(Context mContext, List<OnLineExamDataBean.QuestionListBean.OptionListBean> optionsBeans, OnLineExamDataBean.QuestionListBean questionsBean) {
        this.mContext = mContext;
        this.optionsBeans = optionsBeans;
        this.questionsBean = questionsBean;
    }

    public void setOptionsBeans(List<OnLineExamDataBean.QuestionListBean.OptionListBean> optionsBeans) {
        this.optionsBeans = optionsBeans;
    }

    @NonNull
    @Override
    public OnLineExamAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.online_view_item_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final OnLineExamAdapter.ViewHolder viewHolder, final int position) {
        OnLineExamDataBean.QuestionListBean.OptionListBean bean = optionsBeans.get(position);
        viewHolder.nameTv.setText(bean.getOptionContent());
        // A check of 1 means selected; any other value shows the normal icon.
        if (bean.getCheck() == 1)
            viewHolder.choseImg.setImageResource(R.drawable.select_icon);
        else
            viewHolder.choseImg.setImageResource(R.drawable.normal);
        viewHolder.itemView.setOnClickListener(v -> {
            // For example, with three options and index 1 already checked, a tap on it sets all
            // three to 0 and optionsBean is the now-unchecked bean, so the event also reports a
            // deselection, told apart by the bean's check flag.
            OnLineExamDataBean.QuestionListBean.OptionListBean optionsBean = null;
            for (int i = 0; i < optionsBeans.size(); i++) {
                // The captured position stays valid because every change made here ends in a full
                // rebind.
                if (position == i) {
                    if (optionsBeans.get(i).getCheck() == 1)
                        optionsBeans.get(i).setCheck(0);
                    else
                        optionsBeans.get(i).setCheck(1);
                    optionsBean = optionsBeans.get(i);
                } else
                    optionsBeans.get(i).setCheck(0);
            }
            // A full refresh is needed because the tap can change the icons of other rows, not
            // just the tapped one.
            notifyDataSetChanged();
            boolean isJudge = false;
            // Question type 3 (true/false) is flagged as judge in the event; this click keeps at
            // most one option checked.
            if (questionsBean.getQuestionType() == 3) {
                isJudge = true;
            }
            EventBus.getDefault().post(new EventSingerOptions(optionsBean, questionsBean, isJudge));
        });
    }

    @Override
    public int getItemCount() {
        return optionsBeans == null ? 0 : optionsBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chose_img)
        ImageView choseImg;
        @BindView(R.id.name_tv)
        TextView nameTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
