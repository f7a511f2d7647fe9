package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.ShouYe_ProductCategory;

import java.util.List;

/**
 * 分类筛选的第一列：大分类（选中的一项背景变白）
 */
public class ShangJia_QuanBuFenLei1_Adapter extends BaseAdapter {

    private Context context;
    private List<ShouYe_ProductCategory> list;
    private int selectedPosition = -1;

    public ShangJia_QuanBuFenLei1_Adapter(Context context, List<ShouYe_ProductCategory> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ShouYe_ProductCategory getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popup_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).Name);
        convertView.setBackgroundResource(position == selectedPosition ? R.color.white : R.color.background_color);
        return convertView;
    }
}
