/*
 * Shows mall search results from a list of Product, one row per product. Each row gets the name,
 * distance, per-person price, category, sold count and an image loaded with Glide from a fixed
 * server prefix plus ImagePath. Rows reuse a ViewHolder kept in the view's tag, and the place
 * field is hidden on every bind.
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

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Product;

import java.util.List;

//商城搜索结果适配器
public class Search_JieGuoAdapter extends BaseAdapter{

	private Context context;
	private List<Product> list;
	public static boolean isVisible = false;
	public Search_JieGuoAdapter(Context context, List<Product> listNew) {
		this.context = context;
		this.list = listNew;
	}

	@Override
	public int getCount() {
		// Whatever the size, the value returned equals list.size(), so an empty list gives 0 rows.
		int count = 0;
		if(list.size() > 0){
			count = list.size();
		}
		
		return count;
	}

	@Override
	public Object getItem(int position) {
		
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// Every row reports id 0, so callers must identify a row by position or getItem rather
		// than by id.
		return 0;
	}

	@SuppressLint("NewApi") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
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
			holder.shangjia_img = (ImageView) convertView.findViewById(R.id.shangjia_img);
			holder.shangjia_yishou = (TextView) convertView.findViewById(R.id.shangjia_yishou);
			convertView.setTag(holder);
		}
		
		
		holder.shangpinName.setText(list.get(position).Name);		
		// Concatenation formats the numeric fields: a Length of 1.2 shows as 1.2km and the price
		// gets a per-person prefix.
		holder.juli.setText(list.get(position).Length+"km");
		holder.jiaqian.setText("人均¥"+list.get(position).Price);
		// didian is set GONE on each bind and never made visible, so it stays hidden on recycled
		// rows too.
		holder.didian.setVisibility(View.GONE);
		
		
		String img_url = "http://203.0.113.10/"+list.get(position).ImagePath;//image 路径
		Glide.with(context).load(img_url).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.shangjia_img);//显示商品图片
		
		// Any exception from this line is discarded, so the sold-count text keeps its previous
		// value and the category below is still written.
		try {
			holder.shangjia_yishou.setText("已售"+list.get(position).SeleNum);
		} catch (Exception e) {
		}
		
		//商品类别
		holder.qita.setText(""+list.get(position).CategoryName);
		
		return convertView;
	}
	
	/**
	 * pingjia and ratingBar are looked up but never written, so they show whatever the layout
	 * defines.
	 */
	class ViewHolder{
		//商品名称
		TextView shangpinName;
		//评价
		TextView pingjia;
		//商品类别
		TextView qita;
		//地点（隐藏）
		TextView didian;
		//评价星
		RatingBar ratingBar;
		//距离
		TextView juli;
		//价钱
		TextView jiaqian;
		//商品图片
		ImageView shangjia_img;
		//已售
		TextView shangjia_yishou;
	}
}
