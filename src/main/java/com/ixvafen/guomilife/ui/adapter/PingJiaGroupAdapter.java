package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.DingDan_ShangPin;
import com.ixvafen.guomilife.model.PingJia;

import java.util.List;

/**
 * 我的评价：已评价的订单，每行一个订单（店名、评价过的商品、订单号与金额）；
 * 商家评价每行一条评价（商品、内容、星级与时间）。
 */
public class PingJiaGroupAdapter extends BaseAdapter {

    private Context context;
    private List<?> list;

    public PingJiaGroupAdapter(Context context, List<?> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pingjia_group, parent, false);
        }
        if (list.get(position) instanceof PingJia) {
            PingJia pingJia = (PingJia) list.get(position);
            ((TextView) convertView.findViewById(R.id.tv_pingjia_shop)).setText(pingJia.ProductName);
            ((TextView) convertView.findViewById(R.id.tv_pingjia_products)).setText(pingJia.Content);
            ((TextView) convertView.findViewById(R.id.tv_pingjia_bill)).setText(pingJia.ProductScore + "星    " + pingJia.OperateTime);
            return convertView;
        }
        DingDan_DianPu item = (DingDan_DianPu) list.get(position);
        StringBuilder names = new StringBuilder();
        if (item.BillDetailList != null) {
            for (DingDan_ShangPin sp : item.BillDetailList) {
                names.append(names.length() > 0 ? "、" : "").append(sp.ProductName);
            }
        }
        ((TextView) convertView.findViewById(R.id.tv_pingjia_shop)).setText(item.ShopName);
        ((TextView) convertView.findViewById(R.id.tv_pingjia_products)).setText(names);
        ((TextView) convertView.findViewById(R.id.tv_pingjia_bill)).setText("订单号：" + item.BillNo + "    实付" + item.TotalPrice);
        return convertView;
    }
}
