package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DianPuNew;

import java.util.List;

/**
 * 商家发布的招聘信息（"GetAdvertiseList"）：职位、工资、发布时间
 */
public class ShopDetailAdvertiseListAdapter extends BaseAdapter {

    private Context context;
    private List<DianPuNew> list;

    public ShopDetailAdvertiseListAdapter(Context context, List<DianPuNew> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DianPuNew getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopdetail_advertise, parent, false);
        }
        DianPuNew item = list.get(position);
        ((TextView) convertView.findViewById(R.id.txtPosition)).setText(item.getPosition());
        ((TextView) convertView.findViewById(R.id.txtWages)).setText(item.getWages());
        ((TextView) convertView.findViewById(R.id.txtPublishTime)).setText(item.getPublishTime());
        return convertView;
    }
}
