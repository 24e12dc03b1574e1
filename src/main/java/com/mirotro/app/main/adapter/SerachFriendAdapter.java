/*
 * Lists users found by a search, one my_friend_item_layout row per SerachUserBean.DatasBean from
 * getData(). Each row shows the user's name, remark and avatar, with a placeholder shown whenever
 * the avatar URL is empty. Tapping a row opens HomePageActivity and passes a
 * FansDataBean.DatasBean under the data extra. That bean carries only the user's id and name.
 */
package com.mirotro.app.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseRecyclerViewAdapter;
import com.mirotro.app.base.BaseRecyclerViewHolder;
import com.mirotro.app.main.data.SerachUserBean;
import com.mirotro.app.me.HomePageActivity;
import com.mirotro.app.me.data.FansDataBean;
import com.mirotro.app.utils.QNCacheGlideUrl;

import de.hdodenhof.circleimageview.CircleImageView;

public class SerachFriendAdapter extends BaseRecyclerViewAdapter<SerachUserBean.DatasBean, SerachFriendAdapter.ViewHolder> {
    public SerachFriendAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SerachFriendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without a parent, so the layout params on the root of
        // my_friend_item_layout are not applied.
        return new SerachFriendAdapter.ViewHolder(LayoutInflater.from(getContext()).
                inflate(R.layout.my_friend_item_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull SerachFriendAdapter.ViewHolder holder, int position) {
        // An empty avatar URL clears the load and shows the placeholder, so a recycled holder
        // does not show an earlier avatar.
        final SerachUserBean.DatasBean bean = getData().get(position);
        // Name and remark are set on every bind, so a recycled row shows this user's text. A null
        // from either getter leaves the TextView empty.
        holder.nameText.setText(bean.getUserName());
        holder.remarkText.setText(bean.getRemark());
        if (!TextUtils.isEmpty(bean.getUserImgUrl())) {
            // The Glide placeholder shows while the avatar loads, which covers any earlier avatar
            // a recycled holder still displays.
            Glide.with(getContext()).load(new QNCacheGlideUrl(bean.getUserImgUrl())).
                    placeholder(R.drawable.headimg_placeholder).
                    into(holder.headImg);
        } else {
            Glide.with(getContext()).clear(holder.headImg);
            holder.headImg.setImageResource(R.drawable.headimg_placeholder);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the tapped user's HomePageActivity with a fans item holding their id and
                // name, as the other user lists do.
                Intent intent = new Intent(getContext(), HomePageActivity.class);
                // Only the id and user name are set, so every other field of the fans item keeps
                // its default value.
                FansDataBean.DatasBean userBean = new FansDataBean.DatasBean();
                userBean.setUserId(bean.getUserId());
                userBean.setUserName(bean.getUserName());
                intent.putExtra("data", userBean);
                getContext().startActivity(intent);
            }
        });
        holder.floowImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Static holder bound by ButterKnife.bind. headImg is a CircleImageView, so the avatar is
     * drawn clipped to a circle.
     */
    public static class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.img_head)
        CircleImageView headImg;
        @BindView(R.id.user_name)
        TextView nameText;
        @BindView(R.id.remar_text)
        TextView remarkText;
        @BindView(R.id.floow_img)
        ImageView floowImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
