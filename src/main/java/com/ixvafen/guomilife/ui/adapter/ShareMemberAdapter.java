package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Order;

import java.util.List;

/**
 * 我的团队（下级会员）：每行显示会员名、级别（State "1" 一级，"2" 二级）、加入时间和带来的佣金，
 * 与佣金明细同用 adapter_sharelist
 */
public class ShareMemberAdapter extends BaseAdapter {
    private Context context;
    private List<Order> list;

    public ShareMemberAdapter(Context context, List<Order> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_sharelist, null);
        }
        Order item = list.get(position);
        ((TextView) convertView.findViewById(R.id.txtState)).setText(TextUtils.isEmpty(item.getName()) ? "(未设置)" : item.getName());
        ((TextView) convertView.findViewById(R.id.txtTag)).setText("2".equals(item.getState()) ? "二级会员" : "一级会员");
        ((TextView) convertView.findViewById(R.id.txtTime)).setText(item.getOperateTime());
        ((TextView) convertView.findViewById(R.id.txtMoney)).setText(item.getAmount() + "元");
        return convertView;
    }
}
