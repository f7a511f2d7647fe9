package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyWalletDetail;

import java.util.List;

/**
 * 米币（积分）明细：每行显示说明、时间和变动的米币（获得带+号）
 */
public class HealthyMoneyAdapter extends BaseAdapter {
    private Context context;
    private List<MyWalletDetail> list;

    public HealthyMoneyAdapter(Context context, List<MyWalletDetail> list) {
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
            convertView = View.inflate(context, R.layout.item_healthymoney_listview, null);
        }
        MyWalletDetail item = list.get(position);
        ((TextView) convertView.findViewById(R.id.healthy_chongzhi_type)).setText(item.Description);
        ((TextView) convertView.findViewById(R.id.healthy_date)).setText(item.OperateTime);
        ((TextView) convertView.findViewById(R.id.healthy_jifen)).setText((item.Amount > 0 ? "+" : "") + item.Amount);
        return convertView;
    }
}
