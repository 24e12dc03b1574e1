/*
 * Shows integral records, one row per IntegralDataBean.IntegralDetailsBean.DatasBean taken from
 * the base adapter's data list. onCreateViewHolder inflates integral_item_layout, and the
 * ViewHolder binds its three TextViews through ButterKnife. onBindViewHolder then writes each
 * record's change type, formatted creation time and integral value into them.
 */
package com.mirotro.app.me.adapter;

import android.content.Context;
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
import com.mirotro.app.me.data.IntegralDataBean;
import com.mirotro.app.utils.DateTimeUtils;

public class MyIntegralAdapter extends BaseRecyclerViewAdapter<IntegralDataBean.IntegralDetailsBean.DatasBean, MyIntegralAdapter.ViewHolder> {
    public MyIntegralAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.integral_item_layout,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // position indexes getData() directly, so it must fall within the list the base adapter
        // holds or get throws.
        IntegralDataBean.IntegralDetailsBean.DatasBean datasBean = getData().get(position);
        viewHolder.typeText.setText(datasBean.getChangeType());
        viewHolder.timeText.setText(DateTimeUtils.formatDateXy(datasBean.getCreateTime(),getContext()));
        viewHolder.integralText.setText(datasBean.getIntegral());
    }

    public static class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.type_text)
        TextView typeText;
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.integral_text)
        TextView integralText;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
