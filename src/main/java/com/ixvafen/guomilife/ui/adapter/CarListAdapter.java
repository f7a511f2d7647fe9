/*
 * Lists cart entries of ASDF items, each row showing the product name with its price name in
 * brackets, the line total in 米币, the quantity as xN, and a product image. Rows are recycled
 * through a ViewHolder stored as the view tag.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.ASDF;

import java.util.List;

public class CarListAdapter extends BaseAdapter {
    private Context context;
    private List<ASDF> list;


    public final class ViewHolder {
        public TextView tv_car_spname;
        public ImageView im_car_spname;
        public TextView c1_2_1_fragment_diancan_price;
        public TextView item_menu_content_number;
        
    }

    public CarListAdapter(Context contex, List<ASDF> list2) {
        this.context = contex;
        this.list = list2;
        
    }

    @Override
    public int getCount() {
        // Returns the list size, or 0 when empty; list must not be null.
        int i = 0;
        if (list.size() > 0) {
            i = list.size();
        }
        return i;
    }
  
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0, so position is the only way to identify a row.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LinearLayout.inflate(context, R.layout.ui_carlist_item, null);
            
            holder.tv_car_spname = (TextView) convertView.findViewById(R.id.tv_car_spname);
            holder.im_car_spname = (ImageView) convertView.findViewById(R.id.im_car_spname);
            holder.c1_2_1_fragment_diancan_price = (TextView) convertView.findViewById(R.id.c1_2_1_fragment_diancan_price);
            holder.item_menu_content_number = (TextView)convertView.findViewById(R.id.item_menu_content_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // The title joins two fields, so name Apple and price name 1kg give Apple(1kg).
        holder.tv_car_spname.setText(list.get(position).getProductName()+"("+list.get(position).getProductPriceName() +")");
        float  jiage = list.get(position).getProductPrice();
        // The shown price is quantity times unit price in float arithmetic, so 3 × 2.5 gives 7.5
        // 米币.
        holder.c1_2_1_fragment_diancan_price.setText((list.get(position).getProductNum()*jiage)+" 米币");
        holder.item_menu_content_number.setText("x"+list.get(position).getProductNum());
        
        // ImagePath is always appended to the server host, so it is treated as a relative path;
        // the launcher icon shows while loading and on failure.
        Glide.with(context).load("http://203.0.113.10/" + list.get(position).getImagePath()).
    	placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.im_car_spname);
        
        return convertView;
    }
}
