package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.FuJinLengthBean;

import java.util.List;

/**
 * 附近筛选的第二列：距离（附近、1千米……全城）
 */
public class ShangJia_FuJin2_Adapter extends BaseAdapter {

    private Context context;
    private List<FuJinLengthBean> list;

    public ShangJia_FuJin2_Adapter(Context context, List<FuJinLengthBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public FuJinLengthBean getItem(int position) {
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
        tv_name.setText(list.get(position).getStrLength());
        return convertView;
    }
}
