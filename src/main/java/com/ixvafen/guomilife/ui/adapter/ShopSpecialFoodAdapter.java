/*
 * Adapter for a shop's featured dishes, built on the likeornot library's BaseAdapter, whose
 * getView takes the position last. Each card shows the shop name, dish name, current price, an old
 * price from MinPrice with strikethrough, remaining stock, the recommendation's end time and a
 * description, plus an image in a Fresco SimpleDraweeView. Rows are recycled, and their child
 * views are cached in a ViewHolder tag.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linyuzai.likeornot.BaseAdapter;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Product;

import java.util.ArrayList;

/**
 * 本店特色，带显示时间
 */

public class ShopSpecialFoodAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Product> list;
	/**
	 * Holds the list by reference; getCount and getView read it directly, so it must not be null.
	 */
	public ShopSpecialFoodAdapter(Context context,ArrayList<Product> list){
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {
		return list.size();
	}


	@Override
	public View getView(View convertView, ViewGroup parent, int position) {
		View view;
		ViewHolder holder;
		if (convertView != null) {
			view = convertView;
		} else {
			view = LayoutInflater.from(context).inflate(R.layout.item_shopspecialfood, parent, false);
		}
		holder = (ViewHolder) view.getTag();
		if (holder == null) {
			holder = new ViewHolder();
			holder.txtName = (TextView) view.findViewById(R.id.txtName);
			holder.txtShopName = (TextView) view.findViewById(R.id.txtShopName);
			holder.txtRealPrice = (TextView) view.findViewById(R.id.txtRealPrice);
			holder.txtOldPrice = (TextView) view.findViewById(R.id.txtOldPrice);
			holder.txtRemainNum = (TextView) view.findViewById(R.id.txtRemainNum);
			holder.txtTime = (TextView) view.findViewById(R.id.txtTime);
			holder.txtDescription = (TextView) view.findViewById(R.id.txtDescription);
			holder.txtBuy = (TextView) view.findViewById(R.id.txtBuy);
			holder.imgBig = (SimpleDraweeView) view.findViewById(R.id.imgBig);
			
			view.setTag(holder);
		}
		Product item = list.get(position);
		
		holder.txtShopName.setText(item.getShopName());
		// Appending "" turns a null Name into the text "null" instead of passing null to setText.
		holder.txtName.setText(item.Name+"");
		holder.txtRealPrice.setText("￥"+item.Price);
		// The old price always comes from MinPrice and is always shown here. The shop-detail list
		// instead hides it when it is zero.
		holder.txtOldPrice.setText("￥"+item.getMinPrice());
		holder.txtOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
		holder.txtRemainNum.setText("剩余数量："+item.getMaxStockNum());
		holder.txtTime.setText("到期时间："+item.getTodayRecommendEnd());
		holder.txtDescription.setText(item.Description+"");
		
		String imgUrl = item.ImagePath;
		// Relative paths get the server prefix and full http or https URLs are used as they are. A
		// null ImagePath (the blank cards of ShopSpecialFoodActivity) stays null: no picture.
		if(imgUrl != null && !imgUrl.startsWith("http")){
			imgUrl = "http://203.0.113.1/"+imgUrl;
		}
		// The string is handed to Fresco, which parses it into a Uri and loads the image into the
		// view.
		holder.imgBig.setImageURI((imgUrl));
		
		return view;
	}
	


	class ViewHolder {
		TextView txtName,txtShopName;
		TextView txtRealPrice;
		TextView txtOldPrice;
		TextView txtRemainNum;
		TextView txtTime;
		TextView txtDescription,txtBuy;
		SimpleDraweeView imgBig;
	}
}
