/*
 * Shows a user's consulting questions in a RecyclerView, one row per ConsultingBean.DatasBean from
 * the base adapter's data. onCreateViewHolder inflates the row layout, and the inner ViewHolder
 * binds its views through ButterKnife. onBindViewHolder then fills in the question text, an
 * optional answer block, the like count, a satisfaction icon and two image grids. The isShow flag,
 * fixed at construction, decides whether a status icon appears on each row. Tapping the
 * satisfaction icon of a row that is not yet satisfied posts a ConsultEvent on the default
 * EventBus, so the handling happens in whichever subscriber receives it.
 */
package com.mirotro.app.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseRecyclerViewAdapter;
import com.mirotro.app.event.ConsultEvent;
import com.mirotro.app.main.adapter.GridImgShowAdapter;
import com.mirotro.app.me.data.ConsultingBean;
import com.mirotro.app.utils.DateTimeUtils;
import com.mirotro.app.views.CusFntTextView;

import org.greenrobot.eventbus.EventBus;

public class QuestionsAdapter extends BaseRecyclerViewAdapter<ConsultingBean.DatasBean, QuestionsAdapter.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime. When false, opImg is hidden on every row and the item's
     * status is never read.
     */
    private boolean isShow;

    public QuestionsAdapter(Context context, boolean isShow) {
        super(context);
        this.isShow = isShow;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the RecyclerView to add the view itself.
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.main_questions_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are recycled, so each view touched below is set on both branches of its condition.
        // Dropping a branch would let a previous item's state show in this row.
        final ConsultingBean.DatasBean datasBean = getItem(position);
        holder.cRemarkText.setText(datasBean.getConsultingRemark());
        if (isShow) {
            holder.opImg.setVisibility(View.VISIBLE);
            // Status is compared as a string. "0" and "1" each choose their own icon, and any
            // other value, including null, falls through to succ_icon.
            if ("0".equals(datasBean.getStatus())) {
                holder.opImg.setImageResource(R.drawable.dcl_icon);
            } else if ("1".equals(datasBean.getStatus())) {
                holder.opImg.setImageResource(R.drawable.dpj_icon);
            } else {
                holder.opImg.setImageResource(R.drawable.succ_icon);
            }
        } else {
            holder.opImg.setVisibility(View.GONE);
        }
        // An answer counts as present only when its text is non-null and non-empty. A row with
        // empty answer text hides the whole answer block, including its time, even if an answer
        // time exists.
        if (!TextUtils.isEmpty(datasBean.getAnswerRemark())) {
            holder.answerLayout.setVisibility(View.VISIBLE);
            holder.answerText.setText(datasBean.getAnswerRemark());
            holder.anwerTime.setText(DateTimeUtils.formatDateXy(datasBean.getAnswerTime(), getContext()));
        } else {
            holder.answerLayout.setVisibility(View.GONE);
        }
        // noneLayout is always hidden and succLayout always shown, whatever the item holds.
        holder.noneLayout.setVisibility(View.GONE);
        holder.succLayout.setVisibility(View.VISIBLE);
        holder.liekNum.setText(datasBean.getLikesNum());
        // The satisfaction flag picks the icon and the color of both the like count and the state
        // text. The state text itself is emptied in both cases.
        if (datasBean.isSatisfactionStatus()) {
            holder.stateImg.setImageResource(R.drawable.good_s_icon);
            holder.stateText.setText("");
            holder.stateText.setTextColor(getContext().getResources().getColor(R.color.good_s_tv_color));
            holder.liekNum.setTextColor(getContext().getResources().getColor(R.color.good_s_tv_color));
        } else {
            holder.stateImg.setImageResource(R.drawable.satisfied_icon);
            holder.stateText.setText("");
            holder.liekNum.setTextColor(getContext().getResources().getColor(R.color.good_n_tv_color));
            holder.stateText.setTextColor(getContext().getResources().getColor(R.color.good_n_tv_color));
        }

        // A new listener is attached on each bind and replaces the previous one, capturing this
        // row's item. It reads the flag at tap time, so tapping a satisfied item posts nothing.
        holder.stateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!datasBean.isSatisfactionStatus()) {
                    EventBus.getDefault().post(new ConsultEvent(1, datasBean.getConsultingId()));
                }
            }
        });
        // A null or empty URL list hides the grid. Otherwise a new GridImgShowAdapter is built on
        // each bind. The answer images below follow the same rule independently.
        if (datasBean.getConsultingImgUrls() != null && datasBean.getConsultingImgUrls().size() > 0) {
            holder.qGridView.setVisibility(View.VISIBLE);
            holder.qGridView.setAdapter(new GridImgShowAdapter(getContext(), datasBean.getConsultingImgUrls()));
        } else {
            holder.qGridView.setVisibility(View.GONE);
        }
        if (datasBean.getAnswerImgUrls() != null && datasBean.getAnswerImgUrls().size() > 0) {
            holder.aGridView.setVisibility(View.VISIBLE);
            holder.aGridView.setAdapter(new GridImgShowAdapter(getContext(), datasBean.getAnswerImgUrls()));
        } else {
            holder.aGridView.setVisibility(View.GONE);
        }


    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. ButterKnife.bind
     * in the constructor fills the annotated fields through
     * QuestionsAdapter$ViewHolder_ViewBinding, which throws if the inflated layout lacks any of
     * these ids.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.consulting_remark_text)
        CusFntTextView cRemarkText;
        @BindView(R.id.answer_remark_text)
        CusFntTextView answerText;
        @BindView(R.id.answer_layout)
        LinearLayout answerLayout;
        @BindView(R.id.consulting_none)
        LinearLayout noneLayout;
        @BindView(R.id.consulting_succ)
        LinearLayout succLayout;
        @BindView(R.id.consulting_state_img)
        ImageView stateImg;
        @BindView(R.id.consulting_state_text)
        TextView stateText;
        @BindView(R.id.send_good_img)
        ImageView goodImg;
        @BindView(R.id.op_img)
        ImageView opImg;
        @BindView(R.id.like_num)
        TextView liekNum;
        @BindView(R.id.grid_view_q)
        GridView qGridView;
        @BindView(R.id.grid_view_a)
        GridView aGridView;
        @BindView(R.id.ansewer_time)
        TextView anwerTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
