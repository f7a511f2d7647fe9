/*
 * Adapter for the shipping address list: the radio button marks the default address, and the edit
 * button opens D2_DiZhi_BianJiActivity with that MyAddress as a serializable extra.
 * mCheckedPosition is the default's index; the owner sets it through setmCheckedPosition. Changing
 * the default takes two server calls in sequence. SaveAddress(int) saves the old default with
 * isdefault false, and its success callback moves mCheckedPosition and calls SaveAddress(). That
 * call saves the new default with isdefault true, refreshes the list and stores the address in
 * Parame.MOREN_MYADDRESS.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyAddress;
import com.ixvafen.guomilife.ui.activity.D2_DiZhi_BianJiActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.Parame;

import java.util.HashMap;
import java.util.List;

public class ShouHuoDiZhiAdapter extends BaseAdapter {
	private List<MyAddress> list;
	private Context context;
	/**
	 * Defaults to 0, so the first address counts as the default until the owner sets it. Both
	 * SaveAddress methods read the list at this index, so it must be a valid index into a
	 * non-empty list.
	 */
	private int mCheckedPosition;

	public ShouHuoDiZhiAdapter(Context context,List<MyAddress> list) {
		super();
		this.context=context;
		this.list=list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	public int getmCheckedPosition() {
		return mCheckedPosition;
	}

	public void setmCheckedPosition(int mCheckedPosition) {
		this.mCheckedPosition = mCheckedPosition;
	}

	@Override
	public Object getItem(final int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled row already carries its holder as its tag; only freshly inflated rows look up
		// their children.
		if(convertView != null){
			holder = (ViewHolder) convertView.getTag();
		}else{
			convertView = LayoutInflater.from(context).inflate(R.layout.item_shouhuodizhi_listview, null);
			holder = new ViewHolder();
			holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
			holder.text_phone = (TextView) convertView.findViewById(R.id.text_phone);
			holder.text_dizhi = (TextView) convertView.findViewById(R.id.text_dizhi);
			holder.radioButton = (RadioButton) convertView.findViewById(R.id.radioButton);
			holder.btn_bianji = (Button) convertView.findViewById(R.id.btn_bianji);
			convertView.setTag(holder);
		}
		holder.text_name.setText(list.get(position).Name);
		holder.text_phone.setText(list.get(position).Phone);
		holder.text_dizhi.setText(list.get(position).AddressDetail);
		// The checked state is rebuilt from mCheckedPosition on every bind, so after SaveAddress()
		// calls notifyDataSetChanged, only the new default row shows checked.
		holder.radioButton.setChecked(position==mCheckedPosition);
		// Listeners are reset on every bind, so a recycled row acts on its current position,
		// captured through the final parameter.
		holder.radioButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SaveAddress(position);
			}
		});
		holder.btn_bianji.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,D2_DiZhi_BianJiActivity.class);
				MyAddress myAddress = list.get(position);
				Bundle bundle = new Bundle();
				bundle.putSerializable("myAddress", myAddress);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	/**
	 * Clears the current default first, while position is the newly tapped row. For example, with
	 * the default at 0, tapping row 2 saves row 0 with isdefault false. Only in the success
	 * callback does mCheckedPosition become 2, and row 2 is then saved as default.
	 */
	public void SaveAddress(final int position){
		// 右边RadioButton的点击事件：先取消原默认地址
		HashMap<String,Object> map = new HashMap<String, Object>();
		map.put("id", list.get(mCheckedPosition).Id);
		map.put("addressdetail", list.get(mCheckedPosition).AddressDetail);
		map.put("areaid", list.get(mCheckedPosition).AreaId);
		map.put("isdefault", false);
		map.put("lat", list.get(mCheckedPosition).Lat);
		map.put("lng", list.get(mCheckedPosition).Lng);
		// The shopid key carries the logged-in user's id from BaseApp's model.
		map.put("shopid", BaseApp.getModel().getUserid());
		map.put("phone", list.get(mCheckedPosition).Phone);
		map.put("postcode", list.get(mCheckedPosition).PostCode);
		map.put("name", list.get(mCheckedPosition).Name);
		HttpUtils.SaveAddress(HttpUtils.getJSONParam("SaveAddress", map), new AsyncSubscriber<MyAddress>(context) {

			@Override
			public void onRecevieSuccess(MyAddress t) {
				mCheckedPosition=position;
				SaveAddress();
				
			}
		});
	}
	/**
	 * Saves the address at mCheckedPosition with isdefault true. It is public, so calling it alone
	 * re-saves the current default without unsetting any other address.
	 */
	public void SaveAddress(){
		// 将当前选中的地址设为默认地址
		HashMap<String,Object> map = new HashMap<String, Object>();
		map.put("id", list.get(mCheckedPosition).Id);
		map.put("addressdetail", list.get(mCheckedPosition).AddressDetail);
		map.put("areaid", list.get(mCheckedPosition).AreaId);
		map.put("isdefault", true);
		map.put("lat", list.get(mCheckedPosition).Lat);
		map.put("lng", list.get(mCheckedPosition).Lng);
		map.put("shopid", BaseApp.getModel().getUserid());
		map.put("phone", list.get(mCheckedPosition).Phone);
		map.put("postcode", list.get(mCheckedPosition).PostCode);
		map.put("name", list.get(mCheckedPosition).Name);
		HttpUtils.SaveAddress(HttpUtils.getJSONParam("SaveAddress", map), new AsyncSubscriber<MyAddress>(context) {

			@Override
			public void onRecevieSuccess(MyAddress t) {
				// The global default is the list's own MyAddress object, so setting IsDefault also
				// changes the entry in the list.
				notifyDataSetChanged();
				Parame.MOREN_MYADDRESS = list.get(mCheckedPosition);
				Parame.MOREN_MYADDRESS.IsDefault=true;
			}
		});
	}
	class ViewHolder{
		TextView text_name;
		TextView text_phone;
		TextView text_dizhi;
		RadioButton radioButton;
		Button btn_bianji;
	}
}
