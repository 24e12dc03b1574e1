/*
 * Shows local video entries in a list, each row with title, duration, last-modified time, a
 * Glide-loaded thumbnail and a check icon, and tracks one selected entry. Binding a row whose item
 * is already checked records it as the current selection. Tapping a row marks it checked, swaps
 * the icons and clears the flag on the previously recorded entry. Callers read the choice through
 * getCheckedVideoInfo, which stays null until a checked item has been bound or a row tapped.
 */
package com.mirotro.app.video.adpater;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotro.app.R;
import com.mirotro.app.entity.VideoInfo;

import java.util.List;

public class LocalVideoAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    /**
     * Entry most recently recorded as selected, shared between convert and every row's click
     * listener.
     */
    private VideoInfo checkedVideoInfo;
    /**
     * Check icon of the recorded selection, kept so a later tap can switch it to the unchecked
     * drawable without rebinding the list.
     */
    private ImageView lastCheckedImageView;

    public LocalVideoAdapter(@Nullable List<VideoInfo> data) {
        super(R.layout.activity_recyclerview_local_video_item, data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, final VideoInfo item) {
        Context context = holder.itemView.getContext();
        final ImageView checkImageView = holder.getView(R.id.activity_local_video_iv_check_state);
        holder.setText(R.id.activity_local_video_item_tv_file_name, item.getTitle());
        holder.setText(R.id.activity_local_video_tv_duration, item.getTime());
        holder.setText(R.id.activity_local_video_tv_last_modify_time, item.getLastModifyTime());
        final Drawable checkedDrawable = context.getResources().getDrawable(R.drawable.app_local_video_checked);
        final Drawable unCheckedDrawable = context.getResources().getDrawable(R.drawable.app_local_video_unchecked);
        // The icon reflects the item's checked flag at bind time, so a rebound row shows the state
        // stored in the entry.
        checkImageView.setImageDrawable((item.isChecked() ? checkedDrawable : unCheckedDrawable));

        Glide.with(holder.itemView.getContext())
                .load(item.getThumbnail())
                .into((ImageView) holder.getView(R.id.activity_local_video_img));
        // Binding a pre-checked item registers it as the selection, so a tap on another row knows
        // which entry and icon to clear.
        if(item.isChecked()){
            this.lastCheckedImageView = checkImageView;
            this.checkedVideoInfo = item;
        }
        // Single selection: check the tapped item and uncheck the previously selected one
        holder.itemView.setOnClickListener(view -> {
            item.setChecked(true);
            holder.setImageDrawable(R.id.activity_local_video_iv_check_state, checkedDrawable);
            // The identity test skips tapping the same row twice; without it the icon just set to
            // checked would be reset to unchecked.
            if(lastCheckedImageView != null && lastCheckedImageView != checkImageView){
                lastCheckedImageView.setImageDrawable(unCheckedDrawable);
            }
            // Same guard for the data: re-tapping the selected item must not clear its own flag.
            if(checkedVideoInfo != null && checkedVideoInfo != item){
                checkedVideoInfo.setChecked(false);
            }
            checkedVideoInfo = item;
            lastCheckedImageView = holder.getView(R.id.activity_local_video_iv_check_state);
        });
    }

    /**
     * Returns null when nothing has been selected yet.
     */
    public VideoInfo getCheckedVideoInfo() {
        return checkedVideoInfo;
    }
}
