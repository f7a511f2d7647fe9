/*
 * Shows MyFavProduct items as ListView rows with a name, a monthly sale count and a checkbox, and
 * reuses rows through a ViewHolder tag. When the static isVisible flag is set, tapping a row's
 * checkbox flips that item's check flag in the adapter's own list. The tap then calls
 * notifyDataSetChanged, so the rows are rebound and each checkbox again mirrors the model.
 * isVisible is shared by all instances and is read at each bind.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyFavProduct;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

import java.util.List;

public class CollectionJiFenShangPinAdapter extends BaseAdapter {
	private Context context;
	private List<MyFavProduct> list;
	public static boolean isVisible = false;
	/**
	 * Position of the last tapped row, written only by the click listener.
	 */
	private int curPosition;


	public CollectionJiFenShangPinAdapter(Context context, List<MyFavProduct> list) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_collection_jifenshangpin, null);
			holder = new ViewHolder();
			holder.shoucang_shangpinName = (TextView) convertView.findViewById(R.id.shoucang_shangpinName);
			holder.shoucang_jifen = (TextView) convertView.findViewById(R.id.shoucang_jifen);
			holder.shoucang_jifen_xiaoliang = (TextView) convertView.findViewById(R.id.shoucang_jifen_xiaoliang);
			holder.shoucang_jifen_checkBox = (CheckBox) convertView.findViewById(R.id.shoucang_jifen_checkBox);
			convertView.setTag(holder);
		}
		holder.shoucang_shangpinName.setText(list.get(position).Name);
		holder.shoucang_jifen_xiaoliang.setText("销量：" + list.get(position).MonthSaleNum);
		// Set on every bind, because a recycled row still shows the previous item's state.
		holder.shoucang_jifen_checkBox.setChecked(list.get(position).isIschecked());
		if (isVisible) {
			holder.shoucang_jifen_checkBox.setVisibility(View.VISIBLE);
			// A fresh listener is attached on each visible bind and replaces the one from the
			// view's previous position, so a tap always acts on the item now shown.
			holder.shoucang_jifen_checkBox.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					curPosition = position;
					// For example, when an unchecked item is tapped its flag becomes true, and the
					// rebind then calls setChecked(true) on that row.
					if (list.get(curPosition).isIschecked()) {
						list.get(curPosition).setIschecked(false);
					} else {
						list.get(curPosition).setIschecked(true);
					}
					notifyDataSetChanged();

				}
			});

		} else {
			holder.shoucang_jifen_checkBox.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView shoucang_shangpinName;
		TextView shoucang_jifen;
		TextView shoucang_jifen_xiaoliang;
		CheckBox shoucang_jifen_checkBox;
		RoundCornerImageView shoucang_jifen_img;
	}

}
