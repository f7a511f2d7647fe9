/*
 * Adds one highlighted row to ListRowAdapter by setting each row's background after the normal
 * bind.
 */
package com.ixvafen.guomilife.ui.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixvafen.guomilife.R;

import java.util.List;

/**
 * 筛选列表的适配器基类：选中的一行背景变白，其余为底色。
 */
public abstract class SelectedRowAdapter<M> extends ListRowAdapter<M> {

    private int selectedPosition = -1;

    public SelectedRowAdapter(Context context, List<M> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * 选中的一项（背景变白），-1 为不选
     */
    public void setSelectedPosition(int position) {
        // Only stores the index; the new highlight appears once the caller calls
        // notifyDataSetChanged.
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // Set on every row, because a recycled view that was white would otherwise stay white.
        row.setBackgroundResource(position == selectedPosition ? R.color.white : R.color.background_color);
        return row;
    }
}
