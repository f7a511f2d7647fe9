/*
 * Adapter for a home-page list of merchants held as CollectionShangJiaBean, reusing the
 * hot-selling list's row layout. Each row shows the name, a review count with "评价", category,
 * location, distance in km, an average spend with "人均¥" and a star rating. No image is loaded.
 * Rows are recycled, and their child views are cached in a ViewHolder tag.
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

/**
 * fragregment 中ListView(首页)  --切图
 */
public class ShouYe_FenLeiAdapter extends BaseAdapter{
	
	private Context context;
	private List<CollectionShangJiaBean> list;
	public static boolean isVisible = false;
	public ShouYe_FenLeiAdapter(Context context,List<CollectionShangJiaBean> list){
		this.context =context;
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
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView != null){
			holder = (ViewHolder) convertView.getTag();
		}else{
			// With a null parent, the XML root's layout parameters are dropped and the ListView's
			// defaults apply.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_shouye_fenlei2_listview, null);	
			holder = new ViewHolder();	
			holder.shangpinName = (TextView) convertView.findViewById(R.id.shangpinName);
			holder.pingjia = (TextView) convertView.findViewById(R.id.shangjia_pingjia);
			holder.qita = (TextView) convertView.findViewById(R.id.shangjia_qita);
			holder.didian = (TextView) convertView.findViewById(R.id.shangjia_didian);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.shangjia_star);
			holder.juli = (TextView) convertView.findViewById(R.id.shangjia_juli);
			holder.jiaqian = (TextView) convertView.findViewById(R.id.shangjia_jiaqian);
			convertView.setTag(holder);
		}
		holder.shangpinName.setText(list.get(position).getShangpinName());
		// The review count is joined to its label, e.g. 25 gives "25评价".
		holder.pingjia.setText(list.get(position).getPingjia()+"评价");
		// The leading "" makes a null value show as "null" rather than blank; the same holds for
		// the location below.
		holder.qita.setText(""+list.get(position).getQita());
		holder.didian.setText(""+list.get(position).getDidian());
		// Distance gets a "km" suffix with no conversion, e.g. 2.5 gives "2.5km".
		holder.juli.setText(list.get(position).getJuli()+"km");
		// Average spend per person, e.g. 38 gives "人均¥38".
		holder.jiaqian.setText("人均¥"+list.get(position).getJiaqian());
		// getStar's value goes straight into RatingBar.setRating.
		holder.ratingBar.setRating(list.get(position).getStar());
		return convertView;
	}
	class ViewHolder{
		TextView shangpinName;
		TextView pingjia;
		TextView qita;
		TextView didian;
		RatingBar ratingBar;
		TextView juli;
		TextView jiaqian;
		ImageView shoucang_jifen_img;
	}

}
