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
import com.ixvafen.guomilife.model.OrderDetailDoubleNew;
import com.ixvafen.guomilife.utils.Const;

import java.util.ArrayList;

/**
 * 确认订单里一个店铺订单的商品行：图片、名称、小计与数量。
 */
public class D2_QueRenDingDanShouCartAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<OrderDetailDoubleNew> list;

    public D2_QueRenDingDanShouCartAdapter(Context mContext, ArrayList<OrderDetailDoubleNew> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.d2_activity_querendingdan_listview_item_listview_item, parent, false);
        }
        OrderDetailDoubleNew item = list.get(position);
        ((TextView) convertView.findViewById(R.id.d2_activity_querendingdan_listview_item_listview_item_txtgoodsname)).setText(item.getProductName());
        ((TextView) convertView.findViewById(R.id.d2_activity_querendingdan_listview_item_listview_item_txtsingleprice)).setText(item.getDetailPrice() + "米币");
        ((TextView) convertView.findViewById(R.id.d2_activity_querendingdan_listview_item_listview_item_txtnum)).setText("x " + item.getProductNum());
        String img = item.getProductImage();
        if (img != null && !img.startsWith("http")) {
            img = Const.BASE_IMG + img;
        }
        Glide.with(mContext).load(img).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher)
                .into((ImageView) convertView.findViewById(R.id.d2_activity_querendingdan_listview_item_listview_item_img));
        return convertView;
    }
}
