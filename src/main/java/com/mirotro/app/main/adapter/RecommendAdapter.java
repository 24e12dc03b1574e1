/*
 * Supplies a RecyclerView with three rows of recommend_item_layout and binds no data, so each row
 * shows the layout's own content.
 */
package com.mirotro.app.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirotro.app.R;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {

    private Context mContext;

    public RecommendAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params on the item root are not applied.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recommend_item_layout,null));
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 3, whatever data exists.
        return 3;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
