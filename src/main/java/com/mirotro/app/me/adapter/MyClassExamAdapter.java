/*
 * Turns a list of exam records into RecyclerView rows showing exam name, source name, time,
 * whether the exam is over, score and an action label. onBindViewHolder takes the record at the
 * position and picks the texts, score color and action visibility from its over flag, pass status
 * and retry count. The action label, when visible, opens OnLineExamActivity with the record and
 * type 0. Rows are built from the nested ViewHolder, whose fields the binding class fills.
 */
package com.mirotro.app.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseRecyclerViewAdapter;
import com.mirotro.app.base.BaseRecyclerViewHolder;
import com.mirotro.app.me.OnLineExamActivity;
import com.mirotro.app.me.data.ExamDataBean;
import com.mirotro.app.utils.DateTimeUtils;

public class MyClassExamAdapter extends BaseRecyclerViewAdapter<ExamDataBean.DatasBean, MyClassExamAdapter.ViewHolder> {


    public MyClassExamAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.exam_class_item_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        final ExamDataBean.DatasBean mBean = getData().get(position);
        // Times of zero or below are not formatted, and timeText is not written for them.
        if(mBean.getExamTime() > 0){
            holder.timeText.setText( DateTimeUtils.formatDateXy(mBean.getExamTime(),getContext()));
        }

        if(mBean.isExamIsOver()){
            holder.isoverText.setText("是");
            // passStatus 0 gets exam_pass_tv_color for the score and a retry check. Any other
            // value gets black and no action label.
            if(mBean.getPassStatus() == 0){
                // For example, a count of -1 or 2 keeps the label visible as a retry, while 0 or
                // any other negative count hides it.
                if(mBean.getCanExamRetryTimes() != -1 && mBean.getCanExamRetryTimes() <= 0){//可重考次数为-1是不限制
                    holder.opText.setVisibility(View.GONE);
                }else{
                    holder.opText.setVisibility(View.VISIBLE);
                    holder.opText.setText("重新考试");
                }
                holder.scoreText.setTextColor(getContext().getResources().getColor(R.color.exam_pass_tv_color));
            }else{
                holder.scoreText.setTextColor(getContext().getResources().getColor(R.color.black));
                holder.opText.setVisibility(View.GONE);
            }

            // Finished exams show their score; unfinished rows show none.
            holder.scoreText.setText(mBean.getScore());
        }else{
            holder.isoverText.setText("否");
            holder.scoreText.setText("");
            holder.opText.setVisibility(View.VISIBLE);
            holder.opText.setText("去考试");
        }
        holder.examText.setText(mBean.getExamName());
        holder.nameText.setText(mBean.getExamSourceName());
        // A new listener is attached on each bind and replaces the one a recycled holder had, so
        // it sends this row's record. It only receives taps while opText is visible.
        holder.opText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(getContext(), OnLineExamActivity.class);
                    // Putting the record in as an extra requires DatasBean to be Serializable or
                    // Parcelable.
                    intent.putExtra("data",mBean);
                    // Type 0 marks a launch from this list; MyExamAdapter passes 1.
                    intent.putExtra("type",0);
                    getContext().startActivity(intent);
            }
        });
    }


    /**
     * Fields are package-private so the binding class in the same package can assign them
     * directly.
     */
    public static class ViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.op_text)
        TextView opText;
        @BindView(R.id.exam_name)
        TextView examText;
        @BindView(R.id.score_text)
        TextView scoreText;
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.isover_text)
        TextView isoverText;
        @BindView(R.id.name_text)
        TextView nameText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
