/*
 * Lists favourite products with name, price, address, an image, a selection checkbox and a buy
 * button. The static isVisible flag switches the checkboxes on for every instance at once. Each
 * bind sets the box from the row's ischecked flag, and user toggles flip the flag on
 * D1_Collection_GroupFragment.favProducts at the same position. The buy button hands the row
 * position to the OnBtnClickListener set through setOnBtnClickListener.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyFavProduct;
import com.ixvafen.guomilife.ui.fragment.D1_Collection_GroupFragment;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

import java.util.List;

public class CollectionGroupAdapter extends BaseAdapter {
    
     private Context context;
     private List<MyFavProduct> list;
     
     /**
      * Static, so all instances share it; after changing it the owner must refresh the adapter for
      * visible rows to pick it up.
      */
     public static boolean isVisible = false;
     
     public OnBtnClickListener onBtnClickListener;
   
    public CollectionGroupAdapter(Context context, List<MyFavProduct> list) {
		super();
		this.context = context;
		this.list = list;
	}
	

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
	@Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row carries its ViewHolder as tag; inflating a new row looks up its seven
        // child views once.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection_group_listview, null);
            holder = new ViewHolder();
            holder.shoucang_shopName =  (TextView) convertView.findViewById(R.id.shoucang_shangpinName);
            holder.shoucang_jiaqian = (TextView) convertView.findViewById(R.id.shoucang_jiaqian);
            holder.shoucang_commodity = (TextView) convertView.findViewById(R.id.shoucang_commodity);
            holder.shoucang_juli = (TextView) convertView.findViewById(R.id.shoucang_juli);
            holder.shoucang_img = (RoundCornerImageView) convertView.findViewById(R.id.shoucang_img);
            holder.shoucang_checkBox = (CheckBox) convertView.findViewById(R.id.shoucang_checkBox);
            holder.btn_buy = (Button) convertView.findViewById(R.id.btn_buy);
            convertView.setTag(holder);
        }
        
        holder.shoucang_shopName.setText(list.get(position).ProductName);
        holder.shoucang_jiaqian.setText("¥" + list.get(position).Price);
        holder.shoucang_commodity.setText(list.get(position).AddressDetail);
        // The distance text is filled in but the view is hidden; any exception thrown here is
        // ignored so the rest of the row still binds.
        try {
            //设置商家距离
            holder.shoucang_juli.setText(list.get(position).Length+"m");
            holder.shoucang_juli.setVisibility(View.GONE);
        }catch (Exception e){

        }
        // a recycled view still carries the previous row's listener
        holder.shoucang_checkBox.setOnCheckedChangeListener(null);
        //设置复选框是否选中
        holder.shoucang_checkBox.setChecked(list.get(position).isIschecked());
        // ProductImage is treated as a path relative to the server host.
        Glide.with(context).load("http://203.0.113.10/"+list.get(position).ProductImage).
	     placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.shoucang_img);

        // Chosen on every bind, so recycled rows follow the current isVisible value.
        if (isVisible){
            holder.shoucang_checkBox.setVisibility(View.VISIBLE);
        }else{
            holder.shoucang_checkBox.setVisibility(View.GONE);
        }

        // The listener ignores b and flips the flag instead, so the flag stays in step with the
        // box only while favProducts holds the same items in the same order as list; for example,
        // a false flag becomes true when the user ticks the box.
        holder.shoucang_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //判断当前checkBox状态，是选中，则转变为非选，否则转变为选中
                if (D1_Collection_GroupFragment.favProducts.get(position).isIschecked()){
                    D1_Collection_GroupFragment.favProducts.get(position).setIschecked(false);

                }else{
                    D1_Collection_GroupFragment.favProducts.get(position).setIschecked(true);

                }

            }
        });
     
        holder.btn_buy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// onBtnClickListener must be set before a buy click, since it is called without a
				// null check.
				onBtnClickListener.onBtnClickListener(position);
			}
		});
       
        
        return convertView;
    }
    
    class ViewHolder {
        TextView shoucang_shopName,shoucang_jiaqian,shoucang_commodity,shoucang_juli;
        RoundCornerImageView shoucang_img;
        CheckBox shoucang_checkBox;
        Button btn_buy;
    }
    
   

	/**
	 * Callback for the buy button, given the row position.
	 */
	public interface OnBtnClickListener{
		
		void onBtnClickListener(int position); 
	}
	
	
	public void setOnBtnClickListener(OnBtnClickListener onBtnclickListener){
		
		this.onBtnClickListener = onBtnclickListener;
	}
}
