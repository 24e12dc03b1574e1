/*
 * Lists replies as rows showing the author name, formatted comment time and content text, one per
 * ReplyDataBean.DatasBean in the base adapter's data. onCreateViewHolder inflates
 * reply_item_layout, and the static ViewHolder binds its three TextViews. onBindViewHolder then
 * copies the item's fields into them.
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
import com.mirotro.app.me.data.ReplyDataBean;
import com.mirotro.app.utils.DateTimeUtils;

public class ReplyCommentAdapter extends BaseRecyclerViewAdapter<ReplyDataBean.DatasBean, ReplyCommentAdapter.ViewHolder> {

    public ReplyCommentAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.reply_item_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
         // The item is read straight from getData() by position, so position must lie within the
         // current list. All three views are overwritten on every bind, so a recycled row keeps
         // nothing from its previous item.
         ReplyDataBean.DatasBean datasBean = getData().get(position);
         holder.nameText.setText(datasBean.getAuthorlName());
         holder.timeText.setText(DateTimeUtils.formatDateXy(datasBean.getCommentTime(), getContext()));
         holder.contentText.setText(datasBean.getContent());
    }


    /**
     * Static, so holders keep no reference to the adapter. ButterKnife.bind fills the three fields
     * through ReplyCommentAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.name_text)
        TextView nameText;
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.content_text)
        TextView contentText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
