/*
 * Binds a list of CollectionShangJiaBean entries to rows of a shop-style layout, writing name,
 * review count, other text, place, distance, per-person price and star rating into each row. Rows
 * are reused through a ViewHolder stored in the view's tag, and the adapter does no image loading
 * or click handling.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CollectionShangJiaBean;

import java.util.List;

//热销产品适配器
public class ReXiaoAdapter_ extends BaseAdapter{

	private Context context;
	private List<CollectionShangJiaBean> list;
	public static boolean isVisible = false;
	public ReXiaoAdapter_(Context context, List<CollectionShangJiaBean> list) {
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
		
		// The row id is just the position, so it changes whenever items are inserted or removed
		// ahead of a row.
		return position;
	}

	@SuppressLint("NewApi") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused convertView keeps its holder in the tag, so view lookups happen only when a row
		// is first inflated.
		ViewHolder holder;
		if (convertView != null) {
			holder = (ViewHolder)convertView.getTag();
		}else{
			convertView = LayoutInflater.from(context).inflate(R.layout.item_shouye_fenlei2_listview, null);
			holder = new ViewHolder();
			holder.shangpinName = (TextView) convertView.findViewById(R.id.shangpinName);
			holder.pingjia = (TextView) convertView.findViewById(R.id.shangjia_pingjia);
			holder.qita = (TextView) convertView.findViewById(R.id.shangjia_qita);
			holder.didian = (TextView) convertView.findViewById(R.id.shangjia_didian);
			holder.ratingBar =  (RatingBar)convertView.findViewById(R.id.shangjia_star);
			holder.juli = (TextView) convertView.findViewById(R.id.shangjia_juli);
			holder.jiaqian = (TextView) convertView.findViewById(R.id.shangjia_jiaqian);
			convertView.setTag(holder);
		}
		
		// Each bean value is turned into text by string concatenation. For example, a distance of
		// 2.5 shows as 2.5km and a review count gets the review suffix after the number.
		holder.shangpinName.setText(list.get(position).getShangpinName());		
		holder.pingjia.setText(list.get(position).getPingjia()+"评价");
		holder.qita.setText(""+list.get(position).getQita());
		holder.didian.setText(""+list.get(position).getDidian());
		holder.juli.setText(list.get(position).getJuli()+"km");
		holder.jiaqian.setText("人均¥"+list.get(position).getJiaqian());
		// The star value is written on every bind, so a recycled row never keeps the previous
		// row's stars.
		holder.ratingBar.setRating(list.get(position).getStar());
		
		return convertView;
	}
	
	/**
	 * shoucang_jifen_img is declared but never looked up or written in getView.
	 */
	class ViewHolder{
		//商店名称
		TextView shangpinName;
		//评价
		TextView pingjia;
		//其他
		TextView qita;
		//地点
		TextView didian;
		//评价星
		RatingBar ratingBar;
		//距离
		TextView juli;
		//价钱
		TextView jiaqian;
		//是否已收藏
		ImageView shoucang_jifen_img;
	}
}
