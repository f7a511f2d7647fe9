/*
 * Shows withdrawal requests from a list of Order records in adapter_sharelist rows. Row views are
 * reused through a ViewHolder stored as each row's tag. Each row shows the order's name or a
 * placeholder, a review-state label derived from getState(), the withdrawal time and the amount
 * followed by 元.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Order;

import java.util.List;

public class ShareWithDrawAdapter extends BaseAdapter {

	private Context context;
	private List<Order> list;

	public ShareWithDrawAdapter(Context context,List<Order> recomendList) {
		this.context=context;
		list=recomendList;
	}

	public int getCount() {

		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		// A recycled row brings its holder in the tag. Only a new row is inflated and has its four
		// text views looked up.
		if(convertView!=null){
			holder=(ViewHolder) convertView.getTag();
		}else{
			convertView=LayoutInflater.from(context).inflate(R.layout.adapter_sharelist, null);
			holder=new ViewHolder();
			holder.txtState=(TextView)convertView.findViewById(R.id.txtState);
			holder.txtTag=(TextView)convertView.findViewById(R.id.txtTag);
			holder.txtTime=(TextView)convertView.findViewById(R.id.txtTime);
			holder.txtMoney=(TextView)convertView.findViewById(R.id.txtMoney);
			convertView.setTag(holder);
		}

		Order item = list.get(position);
		// TextUtils.isEmpty is true for both null and "", and either case shows the "(未设置)"
		// placeholder.
		if(!TextUtils.isEmpty(item.getName()))
			holder.txtState.setText(item.getName());
		else
			holder.txtState.setText("(未设置)");
    	// getState() must return non-null text here, since equals is called on it directly.
    	String tag = item.getState();
		// "0" maps to 审核中, "1" to 已通过 and "2" to 未通过. Any other value leaves txtTag unchanged, so
		// a recycled row keeps the label from its previous item.
		if(tag.equals("0")){
			holder.txtTag.setText("审核中");
		}else if(tag.equals("1")){
			holder.txtTag.setText("已通过");
		}else if(tag.equals("2")){
			holder.txtTag.setText("未通过");
		}
        // The time comes from getWithDrawTime, not from the operate time used in the commission
        // list.
        holder.txtTime.setText(item.getWithDrawTime());
		// The amount is appended unchanged, e.g. 50.0 shows as "50.0元".
		holder.txtMoney.setText(item.getAmount()+"元");
		return convertView;
	}
	class ViewHolder{
		TextView txtState,txtTag,txtTime,txtMoney;
	}

}
