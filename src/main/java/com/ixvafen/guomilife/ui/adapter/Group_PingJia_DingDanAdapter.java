/*
 * Builds the per-product rows of the order evaluation form: a name, a star rating, a comment box
 * and a product image whose taps go to a registered listener. Ratings and text are written into
 * the current ProAppraise, which is also placed in the evaluation activity's static
 * list_ProAppraise. The public isImgUpload flag switches between two modes. While it is false,
 * bindings create new ProAppraise records; once true, they keep the records and show each
 * product's most recent picture path.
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
import com.ixvafen.guomilife.ui.activity.D3_Group_PingJia_DingDanActivity;
import com.ixvafen.guomilife.utils.MyListView;

import java.util.List;

public class Group_PingJia_DingDanAdapter extends BaseAdapter {
    ViewHolder holder = null;
	private Context context;
	private List<ProAppraise_adapterBean> list;
	/**
	 * The current evaluation record. The listeners below write into whichever object this field
	 * holds at the moment they fire.
	 */
	ProAppraise proAppraise;
	private OnBtnClickListener onBtnClickListener;
	/**
	 * False until the caller sets it. While false, each binding creates a new record; while true,
	 * bindings load the last picked picture.
	 */
	public boolean isImgUpload = false;
	public  Group_PingJia_DingDanAdapter(List<ProAppraise_adapterBean> list,Context context) {
		this.list=list;
		this.context=context;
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
		// During a MyListView measuring pass, an existing view is returned unchanged. Measuring
		// therefore neither rebuilds the record nor adds listeners.
		if (convertView != null && parent instanceof MyListView && ((MyListView) parent).isOnMeasure()){
            return convertView;
        }else{
    		 if (convertView != null) {
   			 holder = (ViewHolder) convertView.getTag();
   	        } else {
   	            convertView = LayoutInflater.from(context).inflate(R.layout.item_pingjia_dingdan_shangpin_listview, null);
   	         holder=new ViewHolder();
   	         holder.tv_shangpin_name=(TextView) convertView.findViewById(R.id.tv_shangpin_name);
   	         holder.ratingBar1_Score=(RatingBar) convertView.findViewById(R.id.ratingBar1_Score);
   	         holder.pingjia_Content=(EditText) convertView.findViewById(R.id.pingjia_Content);
   	         holder.img_product_pic=(ImageView)convertView.findViewById(R.id.img_product_pic);
   	         convertView.setTag(holder);
   	        }
   		
   		 holder.tv_shangpin_name.setText(list.get(position).ProductName);
   		 // The new record starts with score 0 and empty text. The static list is cleared before
   		 // the add, so it ends with a single entry, for the row bound last.
   		 if (!isImgUpload) {
   			proAppraise =new ProAppraise();
   			proAppraise.ProductId=list.get(position).ProductId;
   			proAppraise.Score="0";
   			proAppraise.Content="";
   			D3_Group_PingJia_DingDanActivity.list_ProAppraise.clear();
   			D3_Group_PingJia_DingDanActivity.list_ProAppraise.add(proAppraise);
		}

   		holder.pingjia_Content.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Copies the whole text into the record on each change, not just the changed part.
				proAppraise.Content =holder.pingjia_Content.getText().toString();
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		});	
   		holder.ratingBar1_Score.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {//评分改变事件
   			@Override
   			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
           		// The rating is truncated to an int, so 3.5 stars is stored as "3".
           		proAppraise.Score=Integer.toString((int) holder.ratingBar1_Score.getRating());
   			}});
   		holder.img_product_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setOnBtnClickListener must have been called before the image is tapped.
				onBtnClickListener.onBtnClickListener(position,context);
			}
		});
   		if(isImgUpload){
   			List<String> pic_path_list=list.get(position).PicturePath; 
			// Only the last path is shown; with 3 paths that is index 2. An empty list leaves the
			// image as it was.
			if(pic_path_list.size()>0){
				Glide.with(context).load(pic_path_list.get(pic_path_list.size()-1)).placeholder(R.drawable.ic_launcher)
				.error(R.drawable.ic_launcher).into(holder.img_product_pic);	
			}
		}
        }
		return convertView;
	}
	
	
	
	 /**
	  * Receives the tapped row's index and this adapter's context.
	  */
	 public  interface  OnBtnClickListener{
			public void onBtnClickListener(int position,Context context);
		}
	public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
		this.onBtnClickListener = onBtnClickListener;
	}
	
	
	/**
	 * Caches one row's child views and is stored as the row view's tag.
	 */
	class ViewHolder {
		TextView tv_shangpin_name;
          ImageView img_product_pic; 
          RatingBar ratingBar1_Score;
          EditText pingjia_Content;
	}
}
