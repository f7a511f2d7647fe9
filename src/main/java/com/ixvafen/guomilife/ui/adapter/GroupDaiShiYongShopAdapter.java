/*
 * Binds shop orders to rows showing the shop name, item count and paid total, each with a nested
 * item list from GroupDaiFuKuanShop_ShangPinAdapter. Tapping a nested item opens
 * D2_Group_DingDan_XiangQingActivity with dingdanType 1, the bill Id and the order's fields. The
 * single button hands the row and its order to the host's OnBtnClickListener. This adapter issues
 * no network calls and never changes its list.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.DingDan_ShangPin;
import com.ixvafen.guomilife.ui.activity.D2_Group_DingDan_XiangQingActivity;
import com.ixvafen.guomilife.utils.AutoListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupDaiShiYongShopAdapter extends BaseAdapter{
	private Context context;
	private List<DingDan_DianPu> list;
    
	public GroupDaiShiYongShopAdapter(Context context,
			List<DingDan_DianPu> list) {
		super();
		this.context = context;
		// The caller's list is kept by reference; the host must call notifyDataSetChanged after
		// changing it.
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
		ViewHolder holder ;
		if (convertView != null) {
			// A recycled row carries its ViewHolder as its tag, so the id lookups run only on
			// first inflation.
			holder = (ViewHolder) convertView.getTag();
		}else {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_group_daishiyong_shoplistview, null);
			holder = new ViewHolder();
			// This layout reuses view ids named for the payment list, so both layouts must keep
			// these ids.
			holder.shopName = (TextView) convertView.findViewById(R.id.group_daifukuan_shopName);
			holder.commodityNumber = (TextView) convertView.findViewById(R.id.group_daifukuan_shopshangpinshu);
			holder.shifuMoney = (TextView) convertView.findViewById(R.id.group_daifukuan_shifu);
			holder.commoditylistview = (AutoListView) convertView.findViewById(R.id.group_daifukuan_shop_commoditylistview);
			holder.btn_group_fukuan = (Button) convertView.findViewById(R.id.btn_group_fukuan);
			convertView.setTag(holder);
		}
		holder.shopName.setText(list.get(position).ShopName);
		// The count is the detail list size, so BillDetailList must be non-null. For example, 2
		// entries give 共2件商品.
		holder.commodityNumber.setText("共" + list.get(position).BillDetailList.size() + "件商品");
		holder.shifuMoney.setText("实付¥" + list.get(position).TotalPrice );
		
		List<DingDan_ShangPin> dingDan_ShangPins = new ArrayList<DingDan_ShangPin>();
		dingDan_ShangPins = list.get(position).BillDetailList;
		GroupDaiFuKuanShop_ShangPinAdapter adapter = new GroupDaiFuKuanShop_ShangPinAdapter(dingDan_ShangPins, context);
		// A fresh nested adapter on each bind keeps a recycled row from showing a previous order's
		// items.
		holder.commoditylistview.setAdapter(adapter);
		set_OnClick(dingDan_ShangPins, position, holder.commoditylistview);
		holder.btn_group_fukuan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The host must register a listener before any tap, because it is invoked without
				// a null check.
				onBtnClickListener.onBtnClickListener(position,list.get(position));
			}
		});
		return convertView;
	}
	class ViewHolder{
		TextView shopName; 
		TextView commodityNumber ;
		TextView shifuMoney;
		AutoListView commoditylistview;
		Button btn_group_fukuan;
	}
	
	/**
	 * 设置Btn监听事件
	 */
	private OnBtnClickListener onBtnClickListener;
	public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
		this.onBtnClickListener =onBtnClickListener;
	}
	//回调接口
	public interface OnBtnClickListener {
		void onBtnClickListener(int position,DingDan_DianPu dingDan_ShangPin);
	}
	
	
	//listview的点击事件
		public void set_OnClick(final List<DingDan_ShangPin> dingDan_ShangPins, final int position, ListView commoditylistview){
			// position is the shop row captured at bind time, and position2 is the item inside it.
			// Tapping the first item of the fourth order sends list.get(3) and
			// dingDan_ShangPins.get(0).
			commoditylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position2, long id) {
					Intent intent = new Intent(context, D2_Group_DingDan_XiangQingActivity.class);
					// dingdanType 1 marks launches from this adapter. Unlike the review list, it
					// also passes BillId.
					intent.putExtra("dingdanType", 1);
					intent.putExtra("BillId", list.get(position).Id);
					intent.putExtra("BuyCode", list.get(position).BuyCode);
					intent.putExtra("BuildTime", list.get(position).BuildTime);
					intent.putExtra("BillNo", list.get(position).BillNo);
					// Both models are cast to Serializable, so they must implement it or the cast
					// throws.
					intent.putExtra("dingDan_DianPu", (Serializable)list.get(position));
					intent.putExtra("dingDan_ShangPin", (Serializable)dingDan_ShangPins.get(position2));
					intent.putExtra("isItem", true);
					
					context.startActivity(intent);
				}
			});
		}
}
