/*
 * Binds each DingDan_ShangPin of an order into a row. It sets the product name, spec, price with a
 * "¥" prefix and quantity with an "x" prefix, then loads the product image with Glide into
 * img_shangpin.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DingDan_ShangPin;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;
import com.ixvafen.guomilife.utils.Const;

import java.util.List;

/**
 * 订单里的商品列表（嵌在各订单列表的每一行里）：图片、名称、规格、单价、数量。
 */
public class GroupDaiFuKuanShop_ShangPinAdapter extends ListRowAdapter<DingDan_ShangPin> {

    public GroupDaiFuKuanShop_ShangPinAdapter(List<DingDan_ShangPin> list, Context context) {
        // This constructor takes the list before the context, the reverse of ListRowAdapter's
        // order, and subclasses such as DaoDianZhiFuAdapter follow it.
        super(context, list, R.layout.item_group_daifukuan_shop_shangpin);
    }

    @Override
    protected void bindRow(View row, DingDan_ShangPin item) {
        ((TextView) row.findViewById(R.id.tv_shangpin_title)).setText(item.ProductName);
        ((TextView) row.findViewById(R.id.tv_shangpin_spec)).setText(item.ProductPriceName);
        ((TextView) row.findViewById(R.id.tv_shangpin_price)).setText("¥" + item.ProductPrice);
        ((TextView) row.findViewById(R.id.tv_shangpin_count)).setText("x" + item.ProductNum);
        // ProductImage is always treated as a relative path and prefixed with Const.BASE_IMG, with
        // no http check as the other adapters make.
        Glide.with(context).load(Const.BASE_IMG + item.ProductImage).placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher).into((ImageView) row.findViewById(R.id.img_shangpin));
    }
}
