/*
 * Binds CollectionShangJiaBean items into the same row layout that CollectionShangJiaAdapter
 * inflates. It fills the name, a labelled pingjia count, qita, didian, the star rating and the
 * checkbox, and loads no image. Rows are reused through a ViewHolder tag. The adapter never
 * changes the beans, so check changes made elsewhere appear only after notifyDataSetChanged. The
 * static isVisible flag is shared by all instances.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CollectionShangJiaBean;

import java.util.List;

public class CollectionShangJiaAdapter_ extends BaseAdapter {
	private Context context;
	private List<CollectionShangJiaBean> list;
	public static boolean isVisible = false;

	public CollectionShangJiaAdapter_(Context context,
			List<CollectionShangJiaBean> list) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_collection_shangjia_listview, null);
			holder = new ViewHolder();
			holder.shangpinName = (TextView) convertView
					.findViewById(R.id.shangpinName);
			holder.pingjia = (TextView)convertView.findViewById(R.id.shangjia_pingjia);
			holder.qita = (TextView)convertView.findViewById(R.id.shangjia_qita);
			holder.didian = (TextView)convertView.findViewById(R.id.shangjia_didian);
			holder.shoucang_jifen_checkBox = (CheckBox) convertView
					.findViewById(R.id.shangjia_checkBox);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.shangjia_star);
			convertView.setTag(holder);
		}
		holder.shangpinName.setText(list.get(position).getShangpinName());
		holder.pingjia.setText(list.get(position).getPingjia()+"评价");
		// Prefixing with an empty string turns the value into text, so setText takes the String
		// overload and a null value shows as null.
		holder.qita.setText(""+list.get(position).getQita());
		holder.didian.setText(""+list.get(position).getDidian());
		holder.ratingBar.setRating(list.get(position).getStar());
		// Reset on each bind, since a recycled row carries the previous item's checked state.
		holder.shoucang_jifen_checkBox.setChecked(list.get(position)
				.isIschecked());
		// Both branches set visibility so that a recycled row never keeps a stale setting.
		if (isVisible) {
			holder.shoucang_jifen_checkBox.setVisibility(View.VISIBLE);
		} else {
			holder.shoucang_jifen_checkBox.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ViewHolder {
		TextView shangpinName;
		TextView pingjia;
		TextView qita;
		TextView didian;
		CheckBox shoucang_jifen_checkBox;
		ImageView shoucang_jifen_img;
		RatingBar ratingBar;

	}

}
