/*
 * getCount, getItem and getView all read the public list field, so a caller can replace it and
 * call notifyDataSetChanged to show new data.
 */
package com.ixvafen.guomilife.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ListView/GridView 适配器基类：每行由 layoutId 布局生成（复用 convertView），
 * 子类在 bindRow 里把该行数据填进行里的控件。list 为null时没有行；
 * 调用方可按位置从 list 取数据（如相册格子的点击）。
 */
public abstract class ListRowAdapter<M> extends android.widget.BaseAdapter {

    protected Context context;
    public List<M> list;
    private int layoutId;

    public ListRowAdapter(Context context, List<M> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public M getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so they do not follow an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        // Recycled rows keep whatever the last bind set, so bindRow must set every view it
        // touches.
        bindRow(convertView, getItem(position));
        return convertView;
    }

    protected abstract void bindRow(View row, M item);
}
