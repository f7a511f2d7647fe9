/*
 * Binds MyWalletDetail entries into rows. The three TextViews it fills are chosen by id at
 * construction, so the same binding serves more than one layout. The public constructor uses
 * item_healthymoney_listview and its ids. Subclasses such as MyMoneyAdapter pass their own layout
 * and ids through the protected constructor.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyWalletDetail;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;

import java.util.List;

/**
 * 米币（积分）明细：每行显示说明、时间和变动的米币（获得带+号）
 */
public class HealthyMoneyAdapter extends ListRowAdapter<MyWalletDetail> {
    /**
     * These are the ids of the description, time and amount views inside the chosen layout.
     * bindRow looks them up in every row, so each layout passed in must contain all three.
     */
    private int typeId;
    private int dateId;
    private int amountId;

    public HealthyMoneyAdapter(Context context, List<MyWalletDetail> list) {
        this(context, list, R.layout.item_healthymoney_listview,
                R.id.healthy_chongzhi_type, R.id.healthy_date, R.id.healthy_jifen);
    }

    /**
     * 同样的明细行用另一个布局：typeId、dateId、amountId 是其中说明、时间、数额的控件
     */
    protected HealthyMoneyAdapter(Context context, List<MyWalletDetail> list, int layoutId,
                                  int typeId, int dateId, int amountId) {
        super(context, list, layoutId);
        this.typeId = typeId;
        this.dateId = dateId;
        this.amountId = amountId;
    }

    @Override
    protected void bindRow(View row, MyWalletDetail item) {
        ((TextView) row.findViewById(typeId)).setText(item.Description);
        ((TextView) row.findViewById(dateId)).setText(item.OperateTime);
        ((TextView) row.findViewById(amountId)).setText((item.Amount > 0 ? "+" : "") + item.Amount);
    }
}
