/*
 * Binds a shop's recently sold products into rows with a Glide-loaded picture, name, price and
 * sold count. Each row also gets a points line worked out from the fandian rate given to the
 * constructor and shared by every row.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Product;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;

import java.util.ArrayList;

/**
 * 商家详情“最近销售”：商品图、名称、价格、已售；fandian（消费100送的积分）有值时显示买该商品送的积分
 */
public class ShopDetailNewSaleAdapter extends ListRowAdapter<Product> {

    /**
     * Points per 100 spent, kept as text and parsed again in each bindRow call; null or
     * non-numeric text means no points line.
     */
    private String fandian;

    public ShopDetailNewSaleAdapter(Context context, ArrayList<Product> list, String fandian) {
        super(context, list, R.layout.item_shopdetail_newsale);
        this.fandian = fandian;
    }

    @Override
    protected void bindRow(View row, Product item) {
        ImageView imgHead = (ImageView) row.findViewById(R.id.imgHead);
        // The ImagePath is appended to a fixed server base; the launcher icon shows while loading
        // and on failure.
        Glide.with(context).load("http://203.0.113.10/" + item.ImagePath)
                .placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imgHead);
        ((TextView) row.findViewById(R.id.txtName)).setText(item.Name);
        ((TextView) row.findViewById(R.id.txtPrice)).setText("¥" + item.Price);
        ((TextView) row.findViewById(R.id.txtNum)).setText("已售" + item.SaleNum);
        TextView txtFan = (TextView) row.findViewById(R.id.txtFan);
        try {
            // Points are price times rate over 100, cut to an int: price 99 with fandian "5" gives
            // 4.95, shown as 送4积分. A parse failure jumps to the catch, which hides the line.
            // Visibility is set both ways because rows are recycled.
            txtFan.setText("送" + (int) (item.Price * Double.parseDouble(fandian) / 100) + "积分");
            txtFan.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // 还没有返点
            txtFan.setVisibility(View.GONE);
        }
    }
}
