/*
 * Fills one product line of a shop order on the confirm-order screen. It sets the product name,
 * the detail price followed by "米币" and the quantity as "x N" in three TextViews. It then loads
 * the product image with Glide, with the launcher icon as placeholder and error image.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.OrderDetailDoubleNew;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;
import com.ixvafen.guomilife.utils.Const;

import java.util.ArrayList;

/**
 * 确认订单里一个店铺订单的商品行：图片、名称、小计与数量。
 */
public class D2_QueRenDingDanShouCartAdapter extends ListRowAdapter<OrderDetailDoubleNew> {

    public D2_QueRenDingDanShouCartAdapter(Context mContext, ArrayList<OrderDetailDoubleNew> list) {
        super(mContext, list, R.layout.d2_activity_querendingdan_listview_item_listview_item);
    }

    @Override
    protected void bindRow(View row, OrderDetailDoubleNew item) {
        ((TextView) row.findViewById(R.id.d2_activity_querendingdan_listview_item_listview_item_txtgoodsname)).setText(item.getProductName());
        ((TextView) row.findViewById(R.id.d2_activity_querendingdan_listview_item_listview_item_txtsingleprice)).setText(item.getDetailPrice() + "米币");
        ((TextView) row.findViewById(R.id.d2_activity_querendingdan_listview_item_listview_item_txtnum)).setText("x " + item.getProductNum());
        String img = item.getProductImage();
        // A relative image path gets Const.BASE_IMG in front, a full http or https URL is kept as
        // is, and null stays null rather than becoming the text "null".
        if (img != null && !img.startsWith("http")) {
            img = Const.BASE_IMG + img;
        }
        Glide.with(context).load(img).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher)
                .into((ImageView) row.findViewById(R.id.d2_activity_querendingdan_listview_item_listview_item_img));
    }
}
