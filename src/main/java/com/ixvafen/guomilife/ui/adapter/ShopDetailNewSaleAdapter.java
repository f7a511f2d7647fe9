package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Product;

import java.util.ArrayList;

/**
 * 商家详情“最近销售”：商品图、名称、价格、已售；fandian（消费100送的积分）有值时显示买该商品送的积分
 */
public class ShopDetailNewSaleAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Product> list;
    private String fandian;

    public ShopDetailNewSaleAdapter(Context context, ArrayList<Product> list, String fandian) {
        this.context = context;
        this.list = list;
        this.fandian = fandian;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Product getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopdetail_newsale, parent, false);
        }
        Product item = list.get(position);
        ImageView imgHead = (ImageView) convertView.findViewById(R.id.imgHead);
        Glide.with(context).load("http://203.0.113.10/" + item.ImagePath)
                .placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imgHead);
        ((TextView) convertView.findViewById(R.id.txtName)).setText(item.Name);
        ((TextView) convertView.findViewById(R.id.txtPrice)).setText("¥" + item.Price);
        ((TextView) convertView.findViewById(R.id.txtNum)).setText("已售" + item.SaleNum);
        TextView txtFan = (TextView) convertView.findViewById(R.id.txtFan);
        try {
            txtFan.setText("送" + (int) (item.Price * Double.parseDouble(fandian) / 100) + "积分");
            txtFan.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // 还没有返点
            txtFan.setVisibility(View.GONE);
        }
        return convertView;
    }
}
