/*
 * Binds each team member, carried in an Order, into the adapter_sharelist row with name, level,
 * join time and commission.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Order;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;

import java.util.List;

/**
 * 我的团队（下级会员）：每行显示会员名、级别（State "1" 一级，"2" 二级）、加入时间和带来的佣金，
 * 与佣金明细同用 adapter_sharelist
 */
public class ShareMemberAdapter extends ListRowAdapter<Order> {

    public ShareMemberAdapter(Context context, List<Order> list) {
        super(context, list, R.layout.adapter_sharelist);
    }

    /**
     * An empty or null name shows (未设置). Only State "2" yields the second-level tag; "1", null or
     * any other value falls to first-level. The amount is concatenated before 元, so 12.5 shows as
     * 12.5元.
     */
    @Override
    protected void bindRow(View row, Order item) {
        ((TextView) row.findViewById(R.id.txtState)).setText(TextUtils.isEmpty(item.getName()) ? "(未设置)" : item.getName());
        ((TextView) row.findViewById(R.id.txtTag)).setText("2".equals(item.getState()) ? "二级会员" : "一级会员");
        ((TextView) row.findViewById(R.id.txtTime)).setText(item.getOperateTime());
        ((TextView) row.findViewById(R.id.txtMoney)).setText(item.getAmount() + "元");
    }
}
