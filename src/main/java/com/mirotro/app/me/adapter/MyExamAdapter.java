/*
 * Turns exam records into rows showing name, time range, a colored status label, an action icon
 * and, for taken exams, the over flag and score. onBindViewHolder switches on examStatus 0 to 3
 * and sets each view's text, color and visibility for that case. For status 1, the over flag, pass
 * status and retry count then refine the row. The action icon's listener launches
 * OnLineExamActivity with the record and type 1, but only while examStatus is 1. Holder fields are
 * filled by the binding class.
 */
package com.mirotro.app.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseRecyclerViewAdapter;
import com.mirotro.app.base.BaseRecyclerViewHolder;
import com.mirotro.app.me.OnLineExamActivity;
import com.mirotro.app.me.data.ExamDataBean;
import com.mirotro.app.utils.DateTimeUtils;

public class MyExamAdapter extends BaseRecyclerViewAdapter<ExamDataBean.DatasBean, MyExamAdapter.ViewHolder> {


    public MyExamAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.exam_item_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        final ExamDataBean.DatasBean mBean = getData().get(position);
        holder.examText.setText(mBean.getExamName());
        // The range is written only when both start and end are positive; otherwise timeText is
        // not written.
        if(mBean.getExamStartTime() > 0 && mBean.getExamEndTime() > 0){
            holder.timeText.setText(DateTimeUtils.formatDateXy(mBean.getExamStartTime(),getContext()) +" ~ " + DateTimeUtils.formatDateXy(mBean.getExamEndTime(),getContext()));
        }
        // Status 0 shows the wait icon, but tapping it does nothing because the click handler acts
        // only on status 1.
        if(mBean.getExamStatus() == 0 ){//未开始
            holder.stateText.setText("未开始");
            holder.opImg.setVisibility(View.VISIBLE);
            holder.opImg.setImageResource(R.drawable.exam_wait_icon);
            holder.stateText.setTextColor(getContext().getResources().getColor(R.color.exam_nostart_tv_color));
            holder.examLayout.setVisibility(View.GONE);
            holder.scoreLayout.setVisibility(View.GONE);
        }else if(mBean.getExamStatus() == 1) { //进行中
            holder.stateText.setText("进行中");
            holder.stateText.setTextColor(getContext().getResources().getColor(R.color.exam_ing_tv_color));
            // Both layouts are hidden first and shown again only if the exam is over, so a
            // recycled row does not keep them from a previous record.
            holder.examLayout.setVisibility(View.GONE);
            holder.scoreLayout.setVisibility(View.GONE);
            if(mBean.isExamIsOver()){
                holder.examLayout.setVisibility(View.VISIBLE);
                holder.scoreLayout.setVisibility(View.VISIBLE);
                holder.examState.setText("是");
                if(mBean.getPassStatus() == 0){ //未通过 红色
                    // Only a retry count of exactly 0 satisfies both bounds and hides the icon. A
                    // count of -1, 3 or any other value shows the exam icon.
                    if(mBean.getCanExamRetryTimes() <= 0 && mBean.getCanExamRetryTimes() >= 0){
                        holder.opImg.setVisibility(View.GONE);
                    }else{
                        holder.opImg.setVisibility(View.VISIBLE);
                        holder.opImg.setImageResource(R.drawable.to_kaoshi);
                    }
                    holder.scoreTv.setTextColor(getContext().getResources().getColor(R.color.exam_pass_tv_color));

                }else{
                    holder.opImg.setVisibility(View.GONE);
                    holder.scoreTv.setTextColor(getContext().getResources().getColor(R.color.black));
                }
                holder.scoreTv.setText(mBean.getScore());
            }else{
                holder.examLayout.setVisibility(View.GONE);
                holder.scoreLayout.setVisibility(View.GONE);
                // Not taken yet: the icon starts the exam.
                holder.opImg.setVisibility(View.VISIBLE);
                holder.opImg.setImageResource(R.drawable.to_kaoshi);
            }
        }else if(mBean.getExamStatus() == 2){ //已结束
            // Status 2 shows both layouts with the over flag and score. Status 3 below shows only
            // the flag layout, with no score.
            holder.stateText.setText("已结束");
            holder.opImg.setVisibility(View.GONE);
            holder.stateText.setTextColor(getContext().getResources().getColor(R.color.exam_pass_tv_color));
            holder.examLayout.setVisibility(View.VISIBLE);
            holder.scoreLayout.setVisibility(View.VISIBLE);
            holder.examState.setText("是");
            if(mBean.getPassStatus() == 0){//未通过 红色
                holder.scoreTv.setTextColor(getContext().getResources().getColor(R.color.exam_pass_tv_color));
            }else{
                holder.scoreTv.setTextColor(getContext().getResources().getColor(R.color.black));
            }
            holder.scoreTv.setText(mBean.getScore());
        }else if(mBean.getExamStatus() ==  3){ //未考试 已结束
            holder.stateText.setText("已结束");
            holder.opImg.setVisibility(View.GONE);
            holder.stateText.setTextColor(getContext().getResources().getColor(R.color.exam_pass_tv_color));
            holder.examLayout.setVisibility(View.VISIBLE);
            holder.scoreLayout.setVisibility(View.GONE);
            holder.examState.setText("否");
        }




        // The listener is replaced on each bind and checks the captured record's status again at
        // tap time.
        holder.opImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBean.getExamStatus() == 1){
                    Intent intent = new Intent(getContext(), OnLineExamActivity.class);
                    intent.putExtra("data",mBean);
                    // Type 1 tells OnLineExamActivity that the launch came from this list;
                    // MyClassExamAdapter sends 0.
                    intent.putExtra("type",1);
                    getContext().startActivity(intent);
                }
            }
        });
    }


    /**
     * Fields are package-private so the binding class in the same package can assign them
     * directly.
     */
    public static class ViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.op_img)
        ImageView opImg;
        @BindView(R.id.exam_name)
        TextView examText;
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.state_text)
        TextView stateText;
        @BindView(R.id.exam_layout)
        LinearLayout examLayout;
        @BindView(R.id.score_layout)
        LinearLayout scoreLayout;
        @BindView(R.id.exam_state)
        TextView examState;
        @BindView(R.id.score_tv)
        TextView scoreTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
