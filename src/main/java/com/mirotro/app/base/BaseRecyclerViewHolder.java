/*
 * Thin ViewHolder that only passes the row's item view to RecyclerView.ViewHolder.
 */
package com.mirotro.app.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecyclerViewHolder <D, V extends BaseRecyclerViewHolder> extends RecyclerView.ViewHolder{
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
