/*
 * Adapter for the home page's hot-selling product list: each row shows the product name, distance,
 * price, sold count, category, a rating from AvgScore and a Glide image. Rows are recycled, and
 * their child views are cached in a ViewHolder tag. The location field of the shared row layout is
 * hidden on every bind.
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
import com.ixvafen.guomilife.model.ShouYe_RecomendProduct;

import java.util.List;

public class ShouYeReXiaoAdapter extends BaseAdapter{
	
	private Context context;
	private List<ShouYe_RecomendProduct> list;
	public static boolean isVisible = false;
	public ShouYeReXiaoAdapter(Context context,List<ShouYe_RecomendProduct> recomendList){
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
			// Inflating with a null parent means the inflater does not apply the XML root's layout
			// parameters; the ListView supplies its defaults.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_shouye_fenlei2_listview, null);	
			holder = new ViewHolder();	
			holder.shangpinName = (TextView) convertView.findViewById(R.id.shangpinName);
			holder.pingjia = (TextView) convertView.findViewById(R.id.shangjia_pingjia);
			holder.qita = (TextView) convertView.findViewById(R.id.shangjia_qita);
			holder.didian = (TextView) convertView.findViewById(R.id.shangjia_didian);
			holder.shangjia_yishou = (TextView) convertView.findViewById(R.id.shangjia_yishou);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.shangjia_star);
			holder.juli = (TextView) convertView.findViewById(R.id.shangjia_juli);
			holder.jiaqian = (TextView) convertView.findViewById(R.id.shangjia_jiaqian);
			holder.shangjia_img = (ImageView) convertView.findViewById(R.id.shangjia_img);
			convertView.setTag(holder);
		}
		holder.shangpinName.setText(list.get(position).Name);
		// Length is shown as it is with a "km" suffix, e.g. 1.2 gives "1.2km"; no unit conversion
		// happens.
		holder.juli.setText(list.get(position).Length+"km");
		holder.jiaqian.setText("¥"+list.get(position).Price);
		holder.shangjia_yishou.setText("已售："+list.get(position).SeleNum);
		Glide.with(context)
        .load(list.get(position).ImagePath)
        .placeholder(R.drawable.ic_launcher)
        .error(R.drawable.ic_launcher)
        .into(holder.shangjia_img); 
		// Prepending "" turns a null CategoryName into the text "null" instead of passing null.
		holder.qita.setText(""+list.get(position).CategoryName);

		// 隐藏地点
		holder.didian.setVisibility(View.GONE);
		// AvgScore is passed straight to the RatingBar as a float star value.
		holder.ratingBar.setRating(list.get(position).AvgScore);
		return convertView;
	}
	class ViewHolder{
		TextView shangjia_yishou;
		TextView shangpinName;
		TextView pingjia;
		TextView qita;
		TextView didian;
		RatingBar ratingBar;
		TextView juli;
		TextView jiaqian;
		ImageView shangjia_img;
	}

}
