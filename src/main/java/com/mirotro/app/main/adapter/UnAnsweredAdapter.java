/*
 * Shows consulting entries as list rows. onCreateViewHolder inflates the row layout, the
 * ViewHolder binds its four views through ButterKnife, and onBindViewHolder fills them from the
 * entry at the given position in the base adapter's data list. The isExpert flag is set in the
 * constructor or later by setExpert, and it decides whether the answer button is visible. Tapping
 * that button starts QuestionDeatilActivity with the row's entry as the "data" extra.
 */
package com.mirotro.app.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotro.app.R;
import com.mirotro.app.base.BaseRecyclerViewAdapter;
import com.mirotro.app.base.BaseRecyclerViewHolder;
import com.mirotro.app.main.QuestionDeatilActivity;
import com.mirotro.app.me.data.ConsultingBean;

public class UnAnsweredAdapter extends BaseRecyclerViewAdapter<ConsultingBean.DatasBean, UnAnsweredAdapter.ViewHolder>{

    /**
     * Read on each bind, so a change through setExpert shows only on rows bound after it.
     */
    private boolean isExpert;

    public void setExpert(boolean expert) {
        isExpert = expert;
    }

    public UnAnsweredAdapter(Context context, boolean isExpert){
       super(context);
        this.isExpert = isExpert;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params on the root of the row layout are not
        // resolved against the RecyclerView.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.unanswered_item_layout, null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final ConsultingBean.DatasBean mBean = getData().get(position);
        viewHolder.remarkText.setText(mBean.getConsultingRemark());
        viewHolder.channelText.setText(mBean.getChannelName());
        // The grid shows only when the entry has at least one image URL; a null or empty list
        // gives GONE, so the grid takes no space. Each bind creates a new GridImgShowAdapter for
        // the current entry's URLs.
        if (mBean.getConsultingImgUrls() != null && mBean.getConsultingImgUrls().size() > 0) {
            viewHolder.qGridView.setVisibility(View.VISIBLE);
            viewHolder.qGridView.setAdapter(new GridImgShowAdapter(getContext(), mBean.getConsultingImgUrls()));
        } else {
            viewHolder.qGridView.setVisibility(View.GONE);
        }
        // INVISIBLE, unlike GONE, keeps the button's space in the row, and an invisible view
        // receives no clicks even though a listener is set below.
        if (isExpert){
            viewHolder.answerText.setVisibility(View.VISIBLE);
        }else{
            viewHolder.answerText.setVisibility(View.INVISIBLE);
        }

        // A new listener replaces the old one on every bind and captures the final mBean, so a
        // recycled holder opens the entry it shows now.
        viewHolder.answerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), QuestionDeatilActivity.class);
                intent.putExtra("data", mBean);
                getContext().startActivity(intent);
            }
        });

    }

    /**
     * Holds the four row views; ButterKnife.bind fills the annotated fields by id in the
     * constructor.
     */
    public static class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.remark_text)
        TextView remarkText;

        @BindView(R.id.channel_text)
        TextView channelText;

        @BindView(R.id.answer_text)
        TextView answerText;

        @BindView(R.id.grid_view_q)
        GridView qGridView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
