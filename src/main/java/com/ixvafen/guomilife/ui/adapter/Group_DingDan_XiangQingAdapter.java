/*
 * Shows the goods of one order, one row per item, with the name, the unit price after ¥, the
 * quantity after x, and a product image loaded with Glide. Rows are recycled through a ViewHolder
 * kept in the view tag.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DingDan_ShangPin;

import java.util.List;

public class Group_DingDan_XiangQingAdapter extends BaseAdapter {

	private Context context;
	private List<DingDan_ShangPin> list;
	public  Group_DingDan_XiangQingAdapter(Context context, List<DingDan_ShangPin> list) {

		this.context=context;
		// Keeps the given list itself, so later changes to it appear after notifyDataSetChanged.
		this.list=list;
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

	@SuppressLint("NewApi") @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		 // Recycled views reuse the cached holder. Only new views inflate the layout and look up
		 // their children.
		 if (convertView != null) {
			 holder = (ViewHolder) convertView.getTag();
	        } else {
	            convertView = LayoutInflater.from(context).inflate(R.layout.item_dingdanxiangqing_listview, null);
	            holder=new ViewHolder();
	            holder.tv_shangpinName=(TextView) convertView.findViewById(R.id.tv_shangpinName);
	            holder.tv_shangpin_BuyCode=(TextView) convertView.findViewById(R.id.tv_shangpin_BuyCode);
	            holder.tv_shangpinMoney=(TextView) convertView.findViewById(R.id.tv_shangpinMoney);
	            holder.tv_shangpinNum=(TextView) convertView.findViewById(R.id.tv_shangpinNum);
	            holder.shangpin_img=(ImageView) convertView.findViewById(R.id.shangpin_img);
	            convertView.setTag(holder);
	        }
		 
		 holder.tv_shangpinName.setText(list.get(position).ProductName);
		 holder.tv_shangpinMoney.setText("¥"+list.get(position).ProductPrice);
		 holder.tv_shangpinNum.setText("x"+list.get(position).ProductNum);
		 // The image path is appended to a fixed server prefix. The launcher icon is shown while
		 // the image loads and also when loading fails.
		 Glide.with(context).load("http://203.0.113.10/" + list.get(position).ProductImage)
					.placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.shangpin_img);
		
		return convertView;
	}     
	/**
	 * Caches one row's child views so that getView skips repeated lookups.
	 */
	class ViewHolder {
		TextView tv_shangpinName,tv_shangpin_BuyCode,tv_shangpinMoney,tv_shangpinNum;
		ImageView shangpin_img;
	}
}
