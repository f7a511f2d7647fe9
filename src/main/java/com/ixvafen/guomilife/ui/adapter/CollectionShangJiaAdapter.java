/*
 * Lists MyFavProduct entries as ListView rows with a name, an address, an average-score rating, a
 * Glide-loaded image and a checkbox, and reuses inflated rows through a ViewHolder tag. Checkbox
 * state is read from the adapter's list. A user's check change, however, is written to the static
 * favProducts list of D1_Collection_ShangJiaFragment at the same position. Both lists must
 * therefore hold the same items in the same order for the row and the stored flag to agree. The
 * static isVisible flag is shared by all instances and shows or hides every checkbox from the next
 * bind on.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyFavProduct;
import com.ixvafen.guomilife.ui.fragment.D1_Collection_ShangJiaFragment;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

import java.util.List;

public class CollectionShangJiaAdapter extends BaseAdapter {
	private Context context;
	private List<MyFavProduct> list;
	public static boolean isVisible = false;

	public CollectionShangJiaAdapter(Context context,
			List<MyFavProduct> list) {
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
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_collection_shangjia_listview, null);
			holder = new ViewHolder();
			holder.shangpinName = (TextView) convertView
					.findViewById(R.id.shangpinName);
			holder.pingjia = (TextView)convertView.findViewById(R.id.shangjia_pingjia);
			holder.qita = (TextView)convertView.findViewById(R.id.shangjia_qita);
			holder.didian = (TextView)convertView.findViewById(R.id.shangjia_didian);
			holder.shangjia_img = (RoundCornerImageView)convertView.findViewById(R.id.shangjia_img);
			holder.shoucang_jifen_checkBox = (CheckBox) convertView
					.findViewById(R.id.shangjia_checkBox);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.shangjia_star);
			convertView.setTag(holder);
		}
		holder.shangpinName.setText(list.get(position).Name);
		holder.didian.setText(list.get(position).AddressDetail);
		holder.ratingBar.setRating(list.get(position).AvgScore);
		// The listener left from the view's previous bind is cleared before the checkbox state is
		// set, so this call reaches no listener.
		holder.shoucang_jifen_checkBox.setOnCheckedChangeListener(null);
		holder.shoucang_jifen_checkBox.setChecked(list.get(position)
				.isIschecked());
		
		// The item's image path is appended to a fixed base address. The launcher icon shows while
		// the image loads and if the load fails, and Glide drops any earlier load aimed at the
		// same recycled ImageView.
		Glide.with(context).load("http://203.0.113.10/"+list.get(position).ProductImage)
	    .placeholder(R.drawable.ic_launcher)
	    .error(R.drawable.ic_launcher)

	    .into(holder.shangjia_img);
		
		
		
		if (isVisible) {
			holder.shoucang_jifen_checkBox.setVisibility(View.VISIBLE);
		} else {
			holder.shoucang_jifen_checkBox.setVisibility(View.GONE);
		}
		// The listener is attached only after setChecked, so binding never runs it. It ignores the
		// new checked value and simply flips the stored flag, so true becomes false and false
		// becomes true.
		holder.shoucang_jifen_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            	// position is the final parameter captured at bind time, and each bind installs a
            	// new listener, so it always matches the item the row now shows.
            	if(D1_Collection_ShangJiaFragment.favProducts.get(position).isIschecked()) {
            		D1_Collection_ShangJiaFragment.favProducts.get(position).setIschecked(false);
            	}else {
            		D1_Collection_ShangJiaFragment.favProducts.get(position).setIschecked(true);
            	}
            }
        });
		return convertView;
	}

	class ViewHolder {
		TextView shangpinName;
		TextView pingjia;
		TextView qita;
		TextView didian;
		CheckBox shoucang_jifen_checkBox;
		RatingBar ratingBar;
		RoundCornerImageView shangjia_img;

	}

}
