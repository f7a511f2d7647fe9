/*
 * Renders CollectionJiFenShangPinBean items into ListView rows with a name, a labelled jifen
 * value, a labelled sale count and a checkbox, and caches child views in a ViewHolder tag for
 * recycled rows. The adapter only reads the beans and never changes their check flags, so code
 * that toggles them must call notifyDataSetChanged to show the result. The static isVisible flag
 * is common to all instances and shows or hides every checkbox at the next bind.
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
import com.ixvafen.guomilife.model.CollectionJiFenShangPinBean;

import java.util.List;

public class CollectionJiFenShangPinAdapter_ extends BaseAdapter {
	private Context context;
	private List<CollectionJiFenShangPinBean> list;
	public static boolean isVisible = false;

	public CollectionJiFenShangPinAdapter_(Context context, List<CollectionJiFenShangPinBean> list) {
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
		// Ids equal positions, so they do not follow an item when the list changes.
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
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
		holder.shoucang_shangpinName.setText(list.get(position).getShangpinName());
		// Each value is prefixed with a fixed label by string concatenation, so a null value would
		// print as null.
		holder.shoucang_jifen.setText("购物券：" + list.get(position).getJifen());
		holder.shoucang_jifen_xiaoliang.setText("销量：" + list.get(position).getXiaoliang());
		holder.shoucang_jifen_checkBox.setChecked(list.get(position).isIschecked());
		// Visibility is set in both branches because a recycled row keeps whatever the last bind
		// left.
		if (isVisible) {
			holder.shoucang_jifen_checkBox.setVisibility(View.VISIBLE);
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
		ImageView shoucang_jifen_img;
	}

}
