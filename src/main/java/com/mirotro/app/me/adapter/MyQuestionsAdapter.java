/*
 * Lists consulting questions, one row per ConsultingBean.DatasBean, with the question text, an
 * optional answer, rating blocks and image grids. onBindViewHolder drives each part from the
 * item's status string, where "0", "1" and "2" select different views. It also uses the isShow
 * flag from the constructor, which decides whether the status icon appears. Taps on the rating
 * icons only post a ConsultEvent on the default EventBus, so a subscriber elsewhere must act on
 * them. Each visibility decision sets both outcomes, so a recycled row does not carry over the
 * previous item's layout.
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
import com.mirotro.app.views.CusFntTextView;

import org.greenrobot.eventbus.EventBus;

public class MyQuestionsAdapter extends BaseRecyclerViewAdapter<ConsultingBean.DatasBean,MyQuestionsAdapter.ViewHolder> {

    /**
     * Fixed at construction. true shows opImg with a status icon on every row, and false hides it
     * on every row.
     */
    private boolean isShow;
    public MyQuestionsAdapter(Context context,boolean isShow) {
        super(context);
        this.isShow = isShow;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the root its layout params from the
        // RecyclerView and lets the RecyclerView attach the row itself.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.questions_item_layout, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The item is final so that the click listeners below can capture it.
        final ConsultingBean.DatasBean datasBean = getItem(position);
        viewHolder.cRemarkText.setText(datasBean.getConsultingRemark());
        //我的健康资讯页面和普通页面区分
        if(isShow){
            viewHolder.opImg.setVisibility(View.VISIBLE);
            //待处理
            if("0".equals(datasBean.getStatus())){
                viewHolder.opImg.setImageResource(R.drawable.dcl_icon);
            }else if("1".equals(datasBean.getStatus())){
                viewHolder.opImg.setImageResource(R.drawable.dpj_icon);
            }else{
                viewHolder.opImg.setImageResource(R.drawable.succ_icon);
            }
        }else{
            viewHolder.opImg.setVisibility(View.GONE);
        }
        // The answer block needs both a status other than "0" and a non-empty answer. For example,
        // status "1" with an empty answer still hides it.
        if(!"0".equals(datasBean.getStatus()) && !TextUtils.isEmpty(datasBean.getAnswerRemark())){
            viewHolder.answerLayout.setVisibility(View.VISIBLE);
            viewHolder.answerText.setText(datasBean.getAnswerRemark());
        }else{
            viewHolder.answerLayout.setVisibility(View.GONE);
        }
        // Status "2" shows the rating result and "1" shows the unrated block. Any other status
        // hides both, so a recycled row keeps neither.
        if("2".equals(datasBean.getStatus())){
            viewHolder.noneLayout.setVisibility(View.GONE);
            viewHolder.succLayout.setVisibility(View.VISIBLE);
            // isSatisfactionStatus picks one of two sets of icon, label and color. All three are
            // set in each case, so a recycled row never mixes them.
            if(datasBean.isSatisfactionStatus()){
                viewHolder.stateImg.setImageResource(R.drawable.good_s_icon);
                viewHolder.stateText.setText("满意");
                viewHolder.stateText.setTextColor(getContext().getResources().getColor(R.color.good_s_tv_color));
            }else{
                viewHolder.stateImg.setImageResource(R.drawable.good_n_icon);
                viewHolder.stateText.setText("不赞同");
                viewHolder.stateText.setTextColor(getContext().getResources().getColor(R.color.good_n_tv_color));
            }
        }else if("1".equals(datasBean.getStatus())){
            viewHolder.noneLayout.setVisibility(View.VISIBLE);
            viewHolder.succLayout.setVisibility(View.GONE);
        }else{
            viewHolder.noneLayout.setVisibility(View.GONE);
            viewHolder.succLayout.setVisibility(View.GONE);
        }
        // New listeners replace the old ones on every bind, so a recycled row posts the consulting
        // id of the item it now shows.
        viewHolder.goodImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first ConsultEvent argument is 1 for the good icon and 0 for the bad one.
                EventBus.getDefault().post(new ConsultEvent(1,datasBean.getConsultingId()));
            }
        });
        viewHolder.badImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ConsultEvent(0,datasBean.getConsultingId()));
            }
        });

        // A null or empty URL list hides the grid. Otherwise a new GridImgShowAdapter is built on
        // each bind.
        if(datasBean.getConsultingImgUrls() != null && datasBean.getConsultingImgUrls().size() > 0){
            viewHolder.qGridView.setVisibility(View.VISIBLE);
            viewHolder.qGridView.setAdapter(new GridImgShowAdapter(getContext(),datasBean.getConsultingImgUrls()));
        }else{
            viewHolder.qGridView.setVisibility(View.GONE);
        }
        if(datasBean.getAnswerImgUrls() != null && datasBean.getAnswerImgUrls().size() > 0){
            viewHolder.aGridView.setVisibility(View.VISIBLE);
            viewHolder.aGridView.setAdapter(new GridImgShowAdapter(getContext(),datasBean.getAnswerImgUrls()));
        }else{
            viewHolder.aGridView.setVisibility(View.GONE);
        }
    }

    /**
     * Inner holder extending the library BaseViewHolder. ButterKnife.bind fills its fields from
     * the itemView passed to super.
     */
    public class ViewHolder extends BaseViewHolder{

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
        @BindView(R.id.send_bad_img)
        ImageView badImg;
        @BindView(R.id.op_img)
        ImageView opImg;
        @BindView(R.id.grid_view_q)
        GridView qGridView;
        @BindView(R.id.grid_view_a)
        GridView aGridView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,itemView);
        }
    }
}
