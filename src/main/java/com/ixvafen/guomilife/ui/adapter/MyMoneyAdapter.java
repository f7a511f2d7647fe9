/*
 * Reuses HealthyMoneyAdapter's binding with the c1_1_qianbaoitem layout. The description goes to
 * tv_type, the time to tv_yueriqi and the amount, signed as in the parent, to tv_yuenum.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyWalletDetail;

import java.util.List;

/**
 * 收支明细：每行显示说明、金额（收入带+号）和时间
 */
public class MyMoneyAdapter extends HealthyMoneyAdapter {

    public MyMoneyAdapter(Context context, List<MyWalletDetail> list) {
        super(context, list, R.layout.c1_1_qianbaoitem, R.id.tv_type, R.id.tv_yueriqi, R.id.tv_yuenum);
    }
}
