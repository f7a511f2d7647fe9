/*
 * Reuses GroupDaiFuKuanShop_ShangPinAdapter without changes. Only the constructor is passed
 * through, so the layout and row binding come from the parent.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;

import com.ixvafen.guomilife.model.DingDan_ShangPin;

import java.util.List;

/**
 * 到店支付订单里的商品列表，行与其他订单的商品行相同。
 */
public class DaoDianZhiFuAdapter extends GroupDaiFuKuanShop_ShangPinAdapter {

    public DaoDianZhiFuAdapter(List<DingDan_ShangPin> list, Context context) {
        super(list, context);
    }
}
