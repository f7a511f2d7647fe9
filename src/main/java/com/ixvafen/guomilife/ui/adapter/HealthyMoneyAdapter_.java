/*
 * Binds each HealthyMoneyBean into item_healthymoney_listview. It shows how the points were
 * earned, the date and the points value with a leading "+".
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.HealthyMoneyBean;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;

import java.util.List;

/**
 * 积分获取记录：每行显示获取方式、日期和获得的积分
 */
public class HealthyMoneyAdapter_ extends ListRowAdapter<HealthyMoneyBean> {

    public HealthyMoneyAdapter_(Context context, List<HealthyMoneyBean> list) {
        super(context, list, R.layout.item_healthymoney_listview);
    }

    @Override
    protected void bindRow(View row, HealthyMoneyBean item) {
        ((TextView) row.findViewById(R.id.healthy_chongzhi_type)).setText(item.getchongzhi_type());
        ((TextView) row.findViewById(R.id.healthy_date)).setText(item.getDate());
        ((TextView) row.findViewById(R.id.healthy_jifen)).setText("+" + item.getJifen());
    }
}
