/*
 * Keeps the rows' items in one list and rebinds every row through notifyDataSetChanged after each
 * change. It also adds a public mode field that subclasses can read while binding. setEditMode
 * switches between MODE_CHECK and MODE_EDIT and redraws all rows, so the new mode shows at once.
 */
package com.mirotro.app.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 带有多选删除的adapter
 */

public abstract class BaseSelectedRecyclerViewAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Context mContext;

    private List<D> Data = new ArrayList<>();

    /**
     * These are two distinct markers for mEditMode; the adapter starts in MODE_CHECK.
     */
    public final static  int MODE_CHECK = 0x111;
    public final static  int MODE_EDIT = 0x112;
    public int mEditMode = MODE_CHECK;

    public BaseSelectedRecyclerViewAdapter(Context context) {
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
            // The given list is held by reference, so the caller and this adapter share it.
            Data = data;
        }
        notifyDataSetChanged();
    }

    public void setDataArray(D[] dataArray) {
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
            // Appends without removing duplicates, so adding [b] to [a,b] gives [a,b,b].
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
        // Negative indexes are ignored; too large an index still throws from List.remove.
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

    public void setEditMode(int mode) {
        // Any int is stored here; nothing checks that it is one of the two modes.
        mEditMode = mode;
        notifyDataSetChanged();
    }

}
