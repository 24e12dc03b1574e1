/*
 * Shows a read-only grid of image URLs in the upload cell layout, with the delete button always
 * hidden. A URL that is not empty is loaded through Glide, wrapped in QNCacheGlideUrl. An empty or
 * null URL starts no load and leaves the layout's own image. Tapping any image copies the whole
 * current list and opens Gallery at the tapped position.
 */
package com.mirotro.app.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mirotro.app.R;
import com.mirotro.app.main.Gallery;
import com.mirotro.app.utils.QNCacheGlideUrl;

import java.util.ArrayList;
import java.util.List;

public class GridImgShowAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mImages;


    /**
     * Replaces the list by reference and redraws. A null list gives zero cells.
     */
    public void setmImages(List<String> mImages) {
        this.mImages = mImages;
        notifyDataSetChanged();
    }

    public GridImgShowAdapter(Context context, List<String> mImages) {
        this.mContext = context;
        this.mImages = mImages;
    }

    @Override
    public int getCount() {
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.upload_img_layout, null);
        ViewHolder holder = new ViewHolder();
        holder.delImg = view.findViewById(R.id.del_img);
        holder.contentImg = view.findViewById(R.id.content_img);
        view.setTag(holder);
        holder.delImg.setVisibility(View.GONE);
        // TextUtils.isEmpty is true for both null and "", so neither starts a Glide load.
        if (!TextUtils.isEmpty(mImages.get(position))) {
            Glide.with(mContext).load(new QNCacheGlideUrl(mImages.get(position))).
                    into(holder.contentImg);
        }
        holder.contentImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a fresh ArrayList copy of the whole list, so position picks out the
                // tapped image within it. For example, tapping the third of five cells passes all
                // five URLs and index 2.
                ArrayList<String> urls = new ArrayList<String>();
                urls.addAll(mImages);
                Gallery.start(mContext, urls, position);
            }
        });
        return view;


    }

    public class ViewHolder {
        private ImageView delImg;
        private ImageView contentImg;
    }


}
