/*
 * Binds each MainItemBean to a grid cell that shows its name and a Glide-loaded icon, and decides
 * where a tap leads. A positive link type opens a web page with the item's URL. Otherwise the
 * channel id picks a native screen, and unknown ids fall through to SafetyMainActivity, which
 * receives the name and the channel id. The context from the creating activity is used both to
 * load images and to start every destination.
 */
package com.mirotro.app.more;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirotro.app.R;
import com.mirotro.app.main.HomeWebViewActivity;
import com.mirotro.app.main.QuestionCommunityActivity;
import com.mirotro.app.main.SafetyMainActivity;
import com.mirotro.app.main.data.MainItemBean;
import com.mirotro.app.me.MyExamActivity;
import com.mirotro.app.me.MyIntegralActivity;

import java.util.List;

public class MorePageAdapter extends BaseQuickAdapter<MainItemBean,BaseViewHolder> {

    public Context mContext;

    public MorePageAdapter(@Nullable List<MainItemBean> data,Context context) {
        super(R.layout.activity_recyclerview_item_more_page, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MainItemBean item) {
        helper.setText(R.id.recyclerview_item_more_page_tv,item.getLinkName());
        ImageView imageView = helper.getView(R.id.recyclerview_item_more_page_iv);
        Glide.with(mContext).load(item.getLinkIconUrl()).into(imageView);
        // The listener is set again on each bind, so a recycled cell acts on the item it currently
        // shows.
        helper.itemView.setOnClickListener(v -> {
            // A link type of zero or less means a native screen; for example, type 1 opens the web
            // view even when a channel id is set.
            if (item.getLinkType() > 0) {
                Intent intent = new Intent(mContext, HomeWebViewActivity.class);
                intent.putExtra("url", item.getLinkUrl());
                mContext.startActivity(intent);
            }else {
                if ("ks".equals(item.getChannelId())) {
                    mContext.startActivity(new Intent(mContext, MyExamActivity.class));
                } else if ("10".equals(item.getChannelId())) {
                    // Channel "10" opens this same list page again as a new activity.
                    mContext.startActivity(new Intent(mContext, MorePageActivity.class));
                } else if ("jf".equals(item.getChannelId())) {
                    mContext.startActivity(new Intent(mContext, MyIntegralActivity.class));
                } else if ("tw".equals(item.getChannelId())) {
                    mContext.startActivity(new Intent(mContext, QuestionCommunityActivity.class));
                } else {
                    Intent intent = new Intent(mContext, SafetyMainActivity.class);
                    intent.putExtra("name", item.getLinkName());
                    intent.putExtra("channelId", item.getChannelId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

}
