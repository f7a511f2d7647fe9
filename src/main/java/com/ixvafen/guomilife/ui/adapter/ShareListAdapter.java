/*
 * Shows commission income entries from a list of Order records, one adapter_sharelist row each,
 * reusing row views through a ViewHolder kept in the row's tag. Each row shows the order's name or
 * a placeholder, a fixed income label, the operate time and the amount followed by 元.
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

public class ShareListAdapter extends BaseAdapter {

	private Context context;
	private List<Order> list;

	public ShareListAdapter(Context context,List<Order> recomendList) {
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
		// A recycled row already carries its holder in the tag. Only a fresh row is inflated and
		// has its views looked up.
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
		// TextUtils.isEmpty treats null and "" alike, so both show the "(未设置)" placeholder.
		if(!TextUtils.isEmpty(item.getName()))
			holder.txtState.setText(item.getName());
		else
			holder.txtState.setText("(未设置)");
    	// The label is the same for every row; only the name, time and amount vary.
    	holder.txtTag.setText("佣金收益");
		
		holder.txtTime.setText(item.getOperateTime());
		// The amount is appended as it is, so 12.5 shows as "12.5元".
		holder.txtMoney.setText(item.getAmount()+"元");
		return convertView;
	}
	class ViewHolder{
		TextView txtState,txtTag,txtTime,txtMoney;
	}

}
