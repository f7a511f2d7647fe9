/*
 * A single-row ListView adapter that summarizes an order from a CreateOrder. getCount is always 1
 * and getItem returns a constant, so the row's content comes only from listcreateorder. It shows
 * the first product of the first bill, so the order must contain at least one bill with at least
 * one detail, or the get(0) calls throw. The quantity is fixed at "x 1", and the total shown
 * equals that one detail's price.
 */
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
import com.ixvafen.guomilife.model.CreateOrder;

public class D999_1_CommitOrderSingleAdapter extends BaseAdapter {
    private Context mContext;
    private CreateOrder listcreateorder;
    private String[] items = {"物流配送", "到店自提", "同城配送"};
    private int singleSelectedId;
    private String str = null;

    public D999_1_CommitOrderSingleAdapter(Context mContext, CreateOrder listcreateorder) {
        this.mContext = mContext;
        this.listcreateorder = listcreateorder;
    }

    @Override
    public int getCount() {
        int count = 1;
        return count;
    }

    @Override
    public Object getItem(int position) {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView != null) {
            view = convertView;
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.d2_singlequerendingdan_listview_item, parent, false);
        }
        // The holder is stored in the view's tag, so a recycled view reuses it instead of looking
        // its views up again.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.txt_shopname = (TextView) view.findViewById(R.id.d2_activity_querendingdan_listview_item_txtshopname);
            holder.txt_productionname = (TextView) view.findViewById(R.id.d2_activity_querendingdan_listview_item_listview_item_txtgoodsname);
            holder.txt_sell_price = (TextView) view.findViewById(R.id.d2_activity_querendingdan_listview_item_listview_item_txtsingleprice);
            holder.txt_count = (TextView) view.findViewById(R.id.d2_activity_querendingdan_listview_item_listview_item_txtnum);
            holder.img_head = (ImageView) view.findViewById(R.id.d2_activity_querendingdan_listview_item_listview_item_img);
            holder.txt_totalprice = (TextView) view.findViewById(R.id.d2_activity_querendingdan_listview_item_txtsummoney);
            view.setTag(holder);
        }

        //传值
        holder.txt_productionname.setText(listcreateorder.BillList.get(0).BillDetailList.get(0).getProductName());
        holder.txt_sell_price.setText( "￥" + listcreateorder.BillList.get(0).BillDetailList.get(0).getDetailPrice());
        holder.txt_count.setText("x 1");
        holder.txt_shopname.setText(listcreateorder.BillList.get(0).ShopName);

        // The photo path is always prefixed with the host, with no check for a path that already
        // starts with "http". Any exception from the load is caught and ignored, and the image
        // view is left as it was.
        try {
            Glide.with(mContext).load("http://203.0.113.10/" + listcreateorder.BillList.get(0).PhotoPath)
                    .placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.img_head);
        } catch (Exception e) {
        }
        // The total is that one detail price, matching the fixed quantity of one shown above.
        holder.txt_totalprice.setText("￥" + listcreateorder.BillList.get(0).BillDetailList.get(0).getDetailPrice());
        return view;
    }

    class ViewHolder {
        TextView txt_shopname;
        TextView txt_productionname;
        TextView txt_sell_price;
        TextView txt_count;
        ImageView img_head;
        TextView txt_totalprice;
    }

}
