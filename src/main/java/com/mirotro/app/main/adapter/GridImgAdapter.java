/*
 * Backs a grid of images picked for upload, one upload_img_layout cell per ImageBean. A bean of
 * type 0 is the add-image slot: it shows a fixed icon and hides the delete button. Any other type
 * loads its Uri through Glide at 76x76 pixels and shows the delete button. The list is held by
 * reference and replaced through setmImages, which redraws the grid. Taps on a delete button go to
 * the OnItemDelOnClick set through setOnItemDelOnClick, with the bean and its position.
 */
package com.mirotro.app.main.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mirotro.app.R;
import com.mirotro.app.model.ImageBean;

import java.util.List;

public class GridImgAdapter extends BaseAdapter {
    private Context mContext;
    private List<ImageBean> mImages;
    private OnItemDelOnClick onItemDelOnClick;

    public void setOnItemDelOnClick(OnItemDelOnClick onItemDelOnClick) {
        this.onItemDelOnClick = onItemDelOnClick;
    }

    /**
     * Swaps in the new list by reference and redraws. A null list is accepted, and getCount then
     * reports zero cells.
     */
    public void setmImages(List<ImageBean> mImages) {
        this.mImages = mImages;
        notifyDataSetChanged();
    }

    public GridImgAdapter(Context context, List<ImageBean> mImages) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on each call with no parent, and its holder is stored as the
        // view's tag.
        View view = LayoutInflater.from(mContext).inflate(R.layout.upload_img_layout, null);
        ViewHolder holder = new ViewHolder();
        holder.delImg = view.findViewById(R.id.del_img);
        holder.contentImg = view.findViewById(R.id.content_img);
        view.setTag(holder);
        final ImageBean mBean = mImages.get(position);
        Log.e("jia", "mben" + mBean.toString());
        // Type 0 gets the add icon and no delete button. Every other type gets a Glide load of its
        // Uri, scaled to 76x76, and a visible delete button.
        if (mBean.getType() == 0) {
            holder.delImg.setVisibility(View.GONE);
            holder.contentImg.setImageResource(R.drawable.upd_img_icon);
        } else {
            holder.delImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mBean.getUri())
                    .override(76, 76)
                    .into(holder.contentImg);
        }
        holder.delImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bean and position captured when this cell was built.
                onItemDelOnClick.onItemClick(mBean, position);
            }
        });
        return view;


    }

    public class ViewHolder {
        private ImageView delImg;
        private ImageView contentImg;
    }

    /**
     * Callback for delete taps. It receives the ImageBean shown in the cell and that cell's
     * adapter position.
     */
    public interface OnItemDelOnClick {
        void onItemClick(ImageBean mBean, int position);
    }


}
