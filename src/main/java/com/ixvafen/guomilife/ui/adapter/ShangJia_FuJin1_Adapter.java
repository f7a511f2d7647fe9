package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.AreaShi;

import java.util.List;

/**
 * 附近筛选的第一列：当前城市的各区县
 */
public class ShangJia_FuJin1_Adapter extends BaseAdapter {

    private Context context;
    private List<AreaShi> list;
    private int selectedPosition = -1;

    public ShangJia_FuJin1_Adapter(Context context, List<AreaShi> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 选中的一项（背景变白），-1 为不选
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public AreaShi getItem(int position) {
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
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_name.setText(list.get(position).Name);
        convertView.setBackgroundResource(position == selectedPosition ? R.color.white : R.color.background_color);
        return convertView;
    }
}
