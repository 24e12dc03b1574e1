/*
 * Holds the items behind a RecyclerView and keeps the view in step with them. Every method that
 * changes the list then calls notifyDataSetChanged, so all visible rows are rebound rather than
 * animated. Subclasses supply view holder creation and binding, and read rows through getItem.
 */
package com.mirotro.app.base;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Keep
public abstract class BaseRecyclerViewAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Context mContext;

    private List<D> Data = new ArrayList<>();

    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }


    /**
     * 清除Adapter对象的所有数据
     */
    public void cleanData() {
        Data = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * 设置adapter的数据集
     *
     * @param data
     */
    public void setData(List<D> data) {
        if (data == null) {
            Data = new ArrayList<>();
        } else {
            // The caller's list is kept as is, not copied, so later edits made through that
            // reference change these rows without any notify call.
            Data = data;
        }
        notifyDataSetChanged();
    }

    public void setDataArray(D[] dataArray) {
        // A fresh list is always built here, so the array itself is never held; a null array
        // leaves the adapter empty.
        Data = new ArrayList<>();
        if (dataArray != null) {
            Collections.addAll(Data,dataArray);
        }

        notifyDataSetChanged();
    }

    /**
     * @return 该adapter的数据集列表Data
     */
    public List<D> getData() {
        return Data;
    }


    public void addData(D data) {
        if (data != null) {
            Data.add(data);
            notifyDataSetChanged();
        }
    }

    public void addData(List<D> data) {
        if (data != null) {
            // Items equal to any incoming one are dropped first and the incoming ones are then
            // appended, so [a,b,c] plus [b,d] gives [a,c,b,d].
            boolean flag = Data.removeAll(data);
            Log.e("jia","flag---"+flag);
            Data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addData(int position, D data) {
        if (data != null) {
            Data.add(position, data);
            notifyDataSetChanged();
        }
    }

    public void addData(int position, List<D> data) {
        if (data != null) {
            Data.addAll(position, data);
            notifyDataSetChanged();
        }
    }

    public void remove(int i) {
        // Negative indexes are ignored; an index at or past the size still reaches List.remove,
        // which throws.
        if (i < 0) {
            return;
        }
        Data.remove(i);

        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return Data.size();
    }

    public D getItem(int position) {
        return this.Data.get(position);
    }


}
