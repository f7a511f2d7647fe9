/*
 * Lets the user rate and review each product of an order, one row each with the product name, an
 * editable review text, a star bar and three picture slots. Typed text goes out through
 * OnPriceFillListener with the row position. Star changes are written straight into the row's bean
 * as a string. Taps on any picture slot go to OnBtnClickListener. When the owner sets isImgUpload,
 * rows also load up to three PicturePath images into the slots.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.ProAppraise;
import com.ixvafen.guomilife.model.ProAppraise_adapterBean;

import java.util.List;

//商城评价适配器
public class ShangChen_PingJia_DingDanAdapter extends BaseAdapter{

	private List<ProAppraise_adapterBean> list;
	private Context context;
	
	public ShangChen_PingJia_DingDanAdapter(List<ProAppraise_adapterBean> list,Context context) {
		this.list = list;
		this.context = context;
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
	public View getView(final int position,  View convertView, ViewGroup parent) {
		// A freshly inflated view has no tag yet, so the holder null check below covers both new
		// and reused views.
		View view;
		if (convertView != null) {
			view = convertView;
		}else{
			view = LayoutInflater.from(context).inflate(R.layout.item_pingjia_dingdan_shangpin_listview, parent, false);
		}
		ViewHolder holder = (ViewHolder) view.getTag();
		if(holder == null){
			holder = new ViewHolder();
			holder.tv_shangpin_name = (TextView) view.findViewById(R.id.tv_shangpin_name);
			holder.ratingBar1_Score = (RatingBar) view.findViewById(R.id.ratingBar1_Score);
			holder.pingjia_Content = (EditText) view.findViewById(R.id.pingjia_Content);
			holder.img_product_pic = (ImageView) view.findViewById(R.id.img_product_pic);
			holder.img_product_pic2 = (ImageView) view.findViewById(R.id.img_product_pic2);
			holder.img_product_pic3 = (ImageView) view.findViewById(R.id.img_product_pic3);
			holder.txtNum = (TextView)view.findViewById(R.id.txtNum);
			view.setTag(holder);
		}
		// holder2 is a final copy so the anonymous watcher can read the same holder.
		final ViewHolder holder2 = holder;
		holder.tv_shangpin_name.setText(list.get(position).ProductName);
		
		//初始化评价
		proAppraise = new ProAppraise();
		
		holder.txtNum.setVisibility(View.GONE);
		
		
		// The EditText's tag records which position the view shows now, and every watcher compares
		// its own captured position against it.
		holder.pingjia_Content.setTag(position);
		holder.pingjia_Content.setText(list.get(position).Content);
		// A new watcher is added on each bind while earlier ones stay attached. For example, a
		// view bound at 0 and recycled to 3 gets tag 3 first, so the setText above fires the old
		// watcher, which sees 3, not 0, and stays silent; only the watcher for 3 forwards later
		// edits.
		holder.pingjia_Content.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}
 
			@Override
			public void afterTextChanged(Editable arg0) {
				//只处理当前位置的输入框
				if((Integer)holder2.pingjia_Content.getTag() == position){
					// onPriceFillListener must be set before any edit. A rebind of the same
					// position also reaches here through setText, passing the stored Content back
					// out.
					onPriceFillListener.onPriceFill(position,arg0.toString());
				}
			}
		});
		
		// The listener is cleared first so that restoring the stored score with setRating does not
		// fire onRatingChanged and write it back.
		holder.ratingBar1_Score.setOnRatingBarChangeListener(null);
		String score = list.get(position).Score;
		// A null or empty Score shows 0 stars. Otherwise it is parsed, so "4.0" gives 4 stars, and
		// non-numeric text throws NumberFormatException.
		holder.ratingBar1_Score.setRating(score == null || score.length() == 0 ? 0 : Float.parseFloat(score));
		holder.ratingBar1_Score.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			
			@Override
			public void onRatingChanged(RatingBar arg0, float arg1, boolean arg2) {
				// A rating of 3.5 is stored as "3.5". notifyDataSetChanged then rebinds the
				// visible rows so each bar is redrawn from its bean.
				list.get(position).Score = ""+arg1;
				notifyDataSetChanged();
				
			}
		});
		
		
		//点击添加图片
		holder.img_product_pic.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// All three slots pass the same position and the adapter's context, and
				// onBtnClickListener must be set before any tap.
				onBtnClickListener.onBtnClickListener(position,context);
			}
		});
		holder.img_product_pic2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBtnClickListener.onBtnClickListener(position,context);
			}
		});
		holder.img_product_pic3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBtnClickListener.onBtnClickListener(position,context);
			}
		});
		
		// Pictures are drawn only while isImgUpload is true, and PicturePath must then be
		// non-null. Lists with 0 or more than 3 paths leave all three slots unchanged.
		if(isImgUpload){
			List<String> pic_path_list = list.get(position).PicturePath;
			// Every picture fills its own slot; with 1 or 2 pictures the next slot's plus is shown.
			if(pic_path_list.size() == 1){
				Glide.with(context).load(pic_path_list.get(0)).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.img_product_pic);//显示评价图片
				holder.img_product_pic2.setVisibility(View.VISIBLE);//设置添加照片的加号显示
			}else if(pic_path_list.size() == 2){
				Glide.with(context).load(pic_path_list.get(0)).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.img_product_pic);
				holder.img_product_pic2.setVisibility(View.VISIBLE);
				Glide.with(context).load(pic_path_list.get(1)).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.img_product_pic2);//显示评价图片
				holder.img_product_pic3.setVisibility(View.VISIBLE);//设置添加照片的加号显示
			}else if(pic_path_list.size() == 3) {//如果上传3张图片，则显示第3张图片
				Glide.with(context).load(pic_path_list.get(0)).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.img_product_pic);
				holder.img_product_pic2.setVisibility(View.VISIBLE);
				Glide.with(context).load(pic_path_list.get(1)).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.img_product_pic2);
				holder.img_product_pic3.setVisibility(View.VISIBLE);
				Glide.with(context).load(pic_path_list.get(2)).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.img_product_pic3);//显示评价图片
			}
		}
		
		return view;
	}
	
	private OnPriceFillListener onPriceFillListener;
	public void setOnPriceFillListener(OnPriceFillListener onPriceFillListener) {
		this.onPriceFillListener = onPriceFillListener;
	}

	/**
	 * Receives the row position and the full text of that row's review box after each change.
	 */
	public interface OnPriceFillListener {
		public void onPriceFill(int position,String ReturnPrice);
	}
	
	private OnBtnClickListener onBtnClickListener;
	public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
		this.onBtnClickListener = onBtnClickListener;
	}

	public interface OnBtnClickListener {
		public void onBtnClickListener(int position,Context context) ;
	}
	
	int curPosition;
	ProAppraise proAppraise;//评价
	ViewHolder holder = null; 
	/**
	 * Set by the owner and read on every bind, so changing it takes effect once rows are redrawn.
	 */
	public boolean isImgUpload = false;
	class ViewHolder{
		TextView tv_shangpin_name; 	//商品名
		RatingBar ratingBar1_Score;	//商品评价星星个数	
		EditText pingjia_Content;	//评价文字
		ImageView img_product_pic;	//评价图片
		ImageView img_product_pic2;	//评价图片2
		ImageView img_product_pic3;	//评价图片3
		TextView txtNum;//几张以上
	}
}
