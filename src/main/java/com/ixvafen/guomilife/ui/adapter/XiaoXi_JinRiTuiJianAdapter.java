/*
 * Adapter for the messages page's list of today's recommended ShouYe_RecomendProduct items. Each
 * row shows the product name, price with "¥", distance in metres and a Glide image loaded from the
 * server prefix plus ImagePath. Rows are recycled, and their child views are cached in a
 * ViewHolder tag.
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
import com.ixvafen.guomilife.model.ShouYe_RecomendProduct;

import java.util.List;

public class XiaoXi_JinRiTuiJianAdapter extends BaseAdapter{
	
	private Context context;
	private List<ShouYe_RecomendProduct> list;
	
	public XiaoXi_JinRiTuiJianAdapter(Context context,List<ShouYe_RecomendProduct> recomendList){
		this.context =context;
		list = recomendList;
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
	@SuppressLint("NewApi")
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView != null){
			holder = (ViewHolder) convertView.getTag();
		}else{
			// Freshly inflated rows look up their children once; recycled rows reuse the holder
			// from their tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_jijnrituijian, null);	
			holder = new ViewHolder();	
			holder.shoucang_shopName = (TextView) convertView.findViewById(R.id.shoucang_shangpinName);	
			holder.shoucang_jiaqian = (TextView) convertView.findViewById(R.id.shoucang_jiaqian);
			holder.shoucang_commodity = (TextView) convertView.findViewById(R.id.shoucang_commodity);
			holder.shoucang_juli = (TextView) convertView.findViewById(R.id.shoucang_juli);
			holder.shoucang_img = (ImageView) convertView.findViewById(R.id.shoucang_img);
			convertView.setTag(holder);
		}
		holder.shoucang_shopName.setText(list.get(position).Name);
		
		// Price is appended to the currency sign as it is, e.g. 9.9 gives "¥9.9".
		holder.shoucang_jiaqian.setText("¥"+list.get(position).Price);
		// This uses the same Length field as the hot-selling list but with an "m" suffix, e.g. 350
		// gives "350m"; neither list converts the value.
		holder.shoucang_juli.setText(list.get(position).Length+"m");
		// Unlike the hot-selling list, ImagePath is joined to the server prefix here, so it must
		// be a path on that server. The launcher icon shows while the image loads and if the load
		// fails.
		Glide.with(context)
        .load("http://203.0.113.1/"+list.get(position).ImagePath)
        .placeholder(R.drawable.ic_launcher)
        .error(R.drawable.ic_launcher)
        .into(holder.shoucang_img);
		return convertView;
	}
	class ViewHolder{
		TextView shoucang_shopName;
		TextView shoucang_commodity;
		TextView shoucang_jiaqian;
		TextView shoucang_juli;
		ImageView shoucang_img;
	}
}
