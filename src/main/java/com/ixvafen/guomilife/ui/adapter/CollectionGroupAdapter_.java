/*
 * Binds CollectionGroupBean items to ListView rows, inflating one row layout per new view and
 * keeping its child views in a ViewHolder tag so recycled rows skip the lookups. Every bind copies
 * shop name, price, commodity, distance and check flag into the row, and the adapter never changes
 * the beans. The static isVisible flag is shared by every instance and shows or hides all row
 * checkboxes. It is read only while a row is bound, so callers must rebind the list after changing
 * it.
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
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CollectionGroupBean;

import java.util.List;

public class CollectionGroupAdapter_ extends BaseAdapter {
	private Context context;
	private List<CollectionGroupBean> list;
	public static boolean isVisible = false;

	public CollectionGroupAdapter_(Context context, List<CollectionGroupBean> list) {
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
		// The id is just the position, so it does not stay with an item when the list is reordered
		// or shrinks.
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// A recycled row was built by this method earlier, so its tag is always the ViewHolder set
		// below.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_collection_group_listview, null);
			holder = new ViewHolder();
			holder.shoucang_shopName = (TextView) convertView.findViewById(R.id.shoucang_shangpinName);
			holder.shoucang_jiaqian = (TextView) convertView.findViewById(R.id.shoucang_jiaqian);
			holder.shoucang_commodity = (TextView) convertView.findViewById(R.id.shoucang_commodity);
			holder.shoucang_juli = (TextView) convertView.findViewById(R.id.shoucang_juli);
			holder.shoucang_checkBox = (CheckBox) convertView.findViewById(R.id.shoucang_checkBox);
			convertView.setTag(holder);
		}
		holder.shoucang_shopName.setText(list.get(position).getShopName());
		// Price and distance are built by string concatenation; for example, getJuli() returning
		// 350 gives 350m.
		holder.shoucang_jiaqian.setText("¥" + list.get(position).getFuMoney());
		holder.shoucang_commodity.setText(list.get(position).getCommodity());
		holder.shoucang_juli.setText(list.get(position).getJuli() + "m");
		holder.shoucang_checkBox.setChecked(list.get(position).isIschecked());
		if (isVisible) {
			holder.shoucang_checkBox.setVisibility(View.VISIBLE);
		} else {
			holder.shoucang_checkBox.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView shoucang_shopName;
		TextView shoucang_jiaqian;
		TextView shoucang_commodity;
		TextView shoucang_juli;
		CheckBox shoucang_checkBox;
		ImageView shoucang_img;
	}

}
