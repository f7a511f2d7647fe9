package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.HealthyMoneyBean;

import java.util.List;

/**
 * 积分获取记录：每行显示获取方式、日期和获得的积分
 */
public class HealthyMoneyAdapter_ extends BaseAdapter {
    private Context context;
    private List<HealthyMoneyBean> list;

    public HealthyMoneyAdapter_(Context context, List<HealthyMoneyBean> list) {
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
        HealthyMoneyBean item = list.get(position);
        ((TextView) convertView.findViewById(R.id.healthy_chongzhi_type)).setText(item.getchongzhi_type());
        ((TextView) convertView.findViewById(R.id.healthy_date)).setText(item.getDate());
        ((TextView) convertView.findViewById(R.id.healthy_jifen)).setText("+" + item.getJifen());
        return convertView;
    }
}
