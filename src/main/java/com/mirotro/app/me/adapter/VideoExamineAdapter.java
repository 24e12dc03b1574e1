/*
 * Fills a list with exactly three rows of video_examine_item_layout and binds nothing to them, so
 * each row shows its layout's defaults. The context is used only for inflating.
 */
package com.mirotro.app.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirotro.app.R;

public class VideoExamineAdapter extends RecyclerView.Adapter<VideoExamineAdapter.ViewHolder> {

    private Context mContext;

    public VideoExamineAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.video_examine_item_layout, null));
    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on any data.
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
