/*
 * Shows exactly one row, the product being bought at once, read from a HashMap of product fields
 * instead of a list. The row reuses the cart item layout and the ViewHolder pattern. Every bind
 * reads the same map whatever the position.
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

import java.util.HashMap;

public class CarListLiJiGouMaiAdapter extends BaseAdapter {
    private Context context;
    HashMap<String, Object> maplist = new HashMap<>();


    public final class ViewHolder {
        public TextView tv_car_spname;
        public ImageView im_car_spname;
        public TextView c1_2_1_fragment_diancan_price;
        public TextView item_menu_content_number;
        
    }

    public CarListLiJiGouMaiAdapter(Context contex, HashMap<String, Object> mapl) {
        this.context = contex;
        this.maplist = mapl;
        
        
    }

    @Override
    public int getCount() {
        // Always one row; getItem and getItemId return the constants 1 and 0.
        return 1;
    }
  
    @Override
    public Object getItem(int position) {
    	return 1;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LinearLayout.inflate(this.context, R.layout.ui_carlist_item, null);
            
            holder.tv_car_spname = (TextView) convertView.findViewById(R.id.tv_car_spname);
            holder.im_car_spname = (ImageView) convertView.findViewById(R.id.im_car_spname);
            holder.c1_2_1_fragment_diancan_price = (TextView) convertView.findViewById(R.id.c1_2_1_fragment_diancan_price);
            holder.item_menu_content_number = (TextView)convertView.findViewById(R.id.item_menu_content_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // ProductPriceName, ProductPrice, ProductNum and ProductPicture must be present, since
        // toString on a missing value throws a NullPointerException; a missing ProductName prints
        // as null.
        maplist.get("ProductPriceName").toString();
        holder.tv_car_spname.setText(maplist.get("ProductName")+"("+maplist.get("ProductPriceName").toString() +")");
        // ProductPrice may be stored as a number or a numeric string, since it passes through
        // toString and Double.parseDouble; non-numeric text throws NumberFormatException.
        double  jiage = Double.parseDouble(maplist.get("ProductPrice").toString());
        
        double num =Double.parseDouble(maplist.get("ProductNum").toString());
        // Only the unit price is shown, formatted as a double, so a ProductPrice of "12" prints
        // 12.0 米币.
        holder.c1_2_1_fragment_diancan_price.setText(jiage+" 米币");
        holder.item_menu_content_number.setText("x"+maplist.get("ProductNum"));
        
        Glide.with(this.context).load("http://203.0.113.10/" + maplist.get("ProductPicture").toString()).
    	placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.im_car_spname);
        
        return convertView;
    }
}
