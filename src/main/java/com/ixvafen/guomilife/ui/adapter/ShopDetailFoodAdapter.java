/*
 * Adapter for a shop's food list: each row shows a product image loaded by Glide from the server
 * prefix plus ImagePath, the product name, a number taken from ShowOrder, and an optional
 * struck-through old price. getView reuses a recycled row when the list supplies one and caches
 * its child views in a ViewHolder kept as the view's tag. The backing list is held by reference,
 * so changes to it appear after the owner calls notifyDataSetChanged.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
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
 * 店铺美食
 */

public class ShopDetailFoodAdapter extends BaseAdapter {
	/**
	 * Backing products; getCount and getView index into it directly, so it must not be null.
	 */
	private ArrayList<Product> list;
	private Context mContext;

	public ShopDetailFoodAdapter(Context context, ArrayList<Product> list) {
		super();
		this.mContext = context;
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder holder;
		if (convertView != null) {
			view = convertView;
		} else {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_shopdetailfood, parent, false);
			
		}
		
		// Checking the tag, not whether the row was just inflated, gives any view without a holder
		// a new one; findViewById then runs once per row view.
		holder = (ViewHolder) view.getTag();
		if(holder==null){
			holder = new ViewHolder();
			holder.imgHead = (ImageView) view.findViewById(R.id.imgHead);
			holder.txtName = (TextView) view.findViewById(R.id.txtName);
			holder.txtPrice = (TextView) view.findViewById(R.id.txtPrice);
			holder.txtOldPrice = (TextView) view.findViewById(R.id.txtOldPrice);
			view.setTag(holder);
		}
		
		Product item = list.get(position);
		Glide.with(mContext)
		.load("http://203.0.113.1/"+item.ImagePath)
		.placeholder(R.drawable.ic_launcher)
		.error(R.drawable.ic_launcher)
		.into(holder.imgHead);
		holder.txtName.setText(item.Name);
		// ShowOrder goes through Integer.parseInt, so "3" shows "3", a non-integer string such as
		// "3.5" throws NumberFormatException, and an empty or null value shows "0".
		if(!TextUtils.isEmpty(item.ShowOrder)){
			holder.txtPrice.setText(Integer.parseInt(item.ShowOrder)+"");
		}else{
			holder.txtPrice.setText("0");
		}
		// MinPrice takes priority: with MinPrice "12.5" the old price shows "12.5元" struck
		// through, and with MinPrice "0" it is hidden even when Description is set.
		if(!TextUtils.isEmpty(item.getMinPrice())){
			if(Double.parseDouble(item.getMinPrice())>0){
				holder.txtOldPrice.setVisibility(View.VISIBLE);
				holder.txtOldPrice.setText(item.getMinPrice()+"元");
				holder.txtOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
			}else{
				holder.txtOldPrice.setVisibility(View.GONE);
			}
		}else if(!TextUtils.isEmpty(item.Description)){
			if(Double.parseDouble(item.Description)>1){
				holder.txtOldPrice.setVisibility(View.VISIBLE);
				holder.txtOldPrice.setText(item.Description+"元");
				holder.txtOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
			}else{
				holder.txtOldPrice.setVisibility(View.GONE);
			}
		}else{
			holder.txtOldPrice.setVisibility(View.GONE);
		}
		
		return view;
	}

	class ViewHolder {
		ImageView imgHead;
		TextView txtName,txtPrice;
		TextView txtOldPrice;
	}
}
