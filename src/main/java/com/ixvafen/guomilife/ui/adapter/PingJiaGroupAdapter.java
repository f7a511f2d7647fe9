/*
 * One list adapter for two row shapes that share the same three TextViews. A PingJia row shows
 * product name, review content, and the star score with the time. Any other row is treated as a
 * DingDan_DianPu and shows the shop name, its product names joined with "、", the order number and
 * the paid total.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.DingDan_ShangPin;
import com.ixvafen.guomilife.model.PingJia;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;

import java.util.List;

/**
 * 我的评价：已评价的订单，每行一个订单（店名、评价过的商品、订单号与金额）；
 * 商家评价每行一条评价（商品、内容、星级与时间）。
 */
public class PingJiaGroupAdapter extends ListRowAdapter<Object> {

    @SuppressWarnings("unchecked")
    public PingJiaGroupAdapter(Context context, List<?> list) {
        // A list of any element type is viewed as List<Object>, so both row types can use this one
        // adapter, and bindRow tells them apart per row.
        super(context, (List<Object>) list, R.layout.item_pingjia_group);
    }

    @Override
    protected void bindRow(View row, Object rowItem) {
        if (rowItem instanceof PingJia) {
            PingJia pingJia = (PingJia) rowItem;
            ((TextView) row.findViewById(R.id.tv_pingjia_shop)).setText(pingJia.ProductName);
            ((TextView) row.findViewById(R.id.tv_pingjia_products)).setText(pingJia.Content);
            ((TextView) row.findViewById(R.id.tv_pingjia_bill)).setText(pingJia.ProductScore + "星    " + pingJia.OperateTime);
            return;
        }
        // Every row that is not a PingJia is cast here, so a list must hold only these two types
        // or binding throws ClassCastException.
        DingDan_DianPu item = (DingDan_DianPu) rowItem;
        StringBuilder names = new StringBuilder();
        if (item.BillDetailList != null) {
            for (DingDan_ShangPin sp : item.BillDetailList) {
                // The separator goes only between names, e.g. A, B and C become "A、B、C". A null or
                // empty BillDetailList leaves the products text empty.
                names.append(names.length() > 0 ? "、" : "").append(sp.ProductName);
            }
        }
        ((TextView) row.findViewById(R.id.tv_pingjia_shop)).setText(item.ShopName);
        ((TextView) row.findViewById(R.id.tv_pingjia_products)).setText(names);
        ((TextView) row.findViewById(R.id.tv_pingjia_bill)).setText("订单号：" + item.BillNo + "    实付" + item.TotalPrice);
    }
}
