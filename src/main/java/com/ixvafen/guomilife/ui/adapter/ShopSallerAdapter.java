/*
 * Adapter for picking a shop clerk: each row shows the clerk's photo (Glide, server prefix plus
 * photo path), name, user name and a follower count. A checked clerk gets an orange border and a
 * check mark. Selection lives in each Saller's isChecked flag, so the owner changes the flags and
 * refreshes the adapter; nothing here changes them. Rows are recycled, and their child views are
 * cached in a ViewHolder tag.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Saller;
import com.ixvafen.guomilife.utils.CustomImageView;

import java.util.ArrayList;
import java.util.Random;

/**
 * 网点推荐-店铺详情，店员选择
 */

public class ShopSallerAdapter extends BaseAdapter {
	ArrayList<Saller> list;
	private Context mContext;
	Random random=new Random();
	/**
	 * nextInt(50) gives 0 to 49, so this is 1 to 50. It is drawn once per adapter instance, so
	 * every row shows the same text, e.g. "17人关注".
	 */
	int followNum=random.nextInt(50)%50+1;

	public ShopSallerAdapter(Context context, ArrayList<Saller> list) {
		super();
		this.mContext = context;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder holder;
		if (convertView != null) {
			view = convertView;
		} else {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_shopsaller, parent, false);
			
		}
		
		holder = (ViewHolder) view.getTag();
		if(holder==null){
			holder = new ViewHolder();
			holder.imgHead = (CustomImageView) view.findViewById(R.id.imgHead);
			holder.txtName = (TextView) view.findViewById(R.id.txtName);
			holder.txtIntro = (TextView) view.findViewById(R.id.txtIntro);
			holder.txtNum = (TextView) view.findViewById(R.id.txtNum);
			holder.rlBack = (RelativeLayout) view.findViewById(R.id.rlBack);
			holder.imgChecked = (ImageView) view.findViewById(R.id.imgChecked);
			view.setTag(holder);
		}
		
		Saller item = list.get(position);
		Glide.with(mContext)
		.load("http://203.0.113.1/"+item.getPhotoPath())
		.placeholder(R.drawable.myback3)
		.error(R.drawable.myback3)
		.into(holder.imgHead);
				
		// The intro line is filled with the user name.
		holder.txtIntro.setText(item.getUserName());
		
		holder.txtName.setText(item.getName());
		// Both branches set the visibility and the background, so a recycled row never keeps the
		// previous clerk's highlight.
		if(item.isChecked()){
			holder.imgChecked.setVisibility(View.VISIBLE);
			holder.rlBack.setBackgroundResource(R.drawable.border_trans_strokeorange);
		}else{
			holder.imgChecked.setVisibility(View.GONE);
			holder.rlBack.setBackgroundResource(R.drawable.border_trans_strokegray);
		}
		
		
		holder.txtNum.setText(followNum+"人关注");
		
		return view;
	}

	class ViewHolder {
		CustomImageView imgHead;
		TextView txtName;
		TextView txtIntro,txtNum;
		ImageView imgChecked;
		RelativeLayout rlBack;
		
	}
}
