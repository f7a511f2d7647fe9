/*
 * Binds a list of shop orders to rows that show the shop name, an item count and the paid total,
 * each with a nested item list from GroupDaiFuKuanShop_ShangPinAdapter. Tapping a nested item
 * opens D2_Group_DingDan_XiangQingActivity with dingdanType 0 and the order's fields as extras.
 * The cancel button opens a dialog of four reasons. Choosing one sends it through CancelBillNew,
 * which removes that order by Id on success and redraws the list. The pay button only hands the
 * row to the OnBtnClickListener that the host registers.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CityInfo;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.DingDan_ShangPin;
import com.ixvafen.guomilife.ui.activity.D2_Group_DingDan_XiangQingActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupDaiFuKuanShopAdapter extends BaseAdapter{
	private Context context;
	private List<DingDan_DianPu> list;
    
	public GroupDaiFuKuanShopAdapter(Context context,
			List<DingDan_DianPu> list) {
		super();
		this.context = context;
		// The caller's list is kept by reference. Rows removed in the cancel callbacks therefore
		// disappear from the host's list as well.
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
		// A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
		// run only when a row is first inflated.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		}else {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_group_daifukuan_shoplistview, null);
			holder = new ViewHolder();
			holder.shopName = (TextView) convertView.findViewById(R.id.group_daifukuan_shopName);
			holder.commodityNumber = (TextView) convertView.findViewById(R.id.group_daifukuan_shopshangpinshu);
			holder.shifuMoney = (TextView) convertView.findViewById(R.id.group_daifukuan_shifu);
			holder.commoditylistview = (ListView) convertView.findViewById(R.id.group_daifukuan_shop_commoditylistview);
			holder.btn_group_quxiao = (Button) convertView.findViewById(R.id.btn_group_quxiao);
			holder.btn_group_fukuan = (Button) convertView.findViewById(R.id.btn_group_fukuan);
			convertView.setTag(holder);
		}
		holder.shopName.setText(list.get(position).ShopName);
		// The count is the size of the detail list, so an order with 3 detail entries shows 共3件商品.
		// BillDetailList must therefore be non-null for every order.
		holder.commodityNumber.setText("共" + list.get(position).BillDetailList.size() + "件商品");
		holder.shifuMoney.setText("实付¥" + list.get(position).TotalPrice );
		
		List<DingDan_ShangPin> dingDan_ShangPins = new ArrayList<DingDan_ShangPin>();
		dingDan_ShangPins = list.get(position).BillDetailList;
		// A new nested adapter is built on every bind, so a recycled row never keeps the previous
		// order's items.
		GroupDaiFuKuanShop_ShangPinAdapter adapter = new GroupDaiFuKuanShop_ShangPinAdapter(dingDan_ShangPins, context);
		holder.commoditylistview.setAdapter(adapter);
		holder.btn_group_quxiao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(final View v) {
				// Reason 0 is preselected. Tapping any reason acts at once, with no separate
				// confirm step, and the negative button only closes the dialog.
				AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext()).setTitle("请选择取消原因").setSingleChoiceItems(province, 0, new  DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Toast.makeText(context,province[which], Toast.LENGTH_SHORT).show();
							// The Id is read when the reason is tapped, from the order at the
							// bound position at that moment.
							int BillId = list.get(position).Id;
							System.out.println("BillId: " + BillId);
							dialog.dismiss();
							CancelBillNew(BillId,position,province[which]);
						} 
						}
					);
				builder.setNegativeButton("取消", null).show();
			}
		});
		// The item-click listener is rebound each time the row is bound, so the captured position
		// always matches the order shown.
		set_OnClick(dingDan_ShangPins, position, holder.commoditylistview, holder.btn_group_fukuan);
		holder.btn_group_fukuan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The host must call setOnBtnClickListener before any pay tap, because the
				// listener is invoked without a null check.
				onBtnClickListener.onBtnClickListener(position,list.get(position));
			}
		});
		return convertView;
	}
	class ViewHolder{
		TextView shopName; 
		TextView commodityNumber ;
		TextView shifuMoney;
		ListView commoditylistview;
		Button btn_group_quxiao;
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
		/**
		 * Despite the parameter name, the callback receives the whole shop order.
		 */
		void onBtnClickListener(int position,DingDan_DianPu dingDan_ShangPin);
	}
	
	/**
	 * 取消订单
	 * @param BillId
	 * @param position 
	 */
	public void CancelBill(final int BillId, final int position){
		// Sends billid and the logged-in user's id under the CancelBill action. The success
		// callback removes the order by bill Id rather than by position.
		HashMap<String, Object> addrmodifyentityMap = new HashMap<String, Object>();
		addrmodifyentityMap.put("billid", BillId);
		addrmodifyentityMap.put("userid", BaseApp.getModel().getUserid());
		HttpUtils.CancelBill(HttpUtils
				.getJSONParam("CancelBill", addrmodifyentityMap), new AsyncSubscriber<CityInfo>(context) {
			@Override
			public void onRecevieSuccess(CityInfo s) {
				Toast.makeText(context, "取消订单", Toast.LENGTH_SHORT).show();
				// Removes the row whose Id matches the cancelled bill.
				DingDan_DianPu.removeById(list, BillId);
				// Makes the ListView rebind, so the removed order leaves the screen.
				notifyDataSetChanged();
			}
		});
	}
	/**
	 * 取消订单
	 * @param BillId
	 * @param position 
	 */
	public void CancelBillNew(final int BillId, final int position,String reason){
		HashMap<String, Object> addrmodifyentityMap = new HashMap<String, Object>();
		addrmodifyentityMap.put("billid", BillId);
		addrmodifyentityMap.put("userid", BaseApp.getModel().getUserid());
		// reason is the label picked from province; choosing index 1, for example, sends 买多了/买错了.
		addrmodifyentityMap.put("reason", reason);
		HttpUtils.CancelBillNew(HttpUtils
				.getJSONParam("CancelBillNew", addrmodifyentityMap), new AsyncSubscriber<CityInfo>(context) {
			@Override
			public void onRecevieSuccess(CityInfo s) {
				Toast.makeText(context, "退款申请提交成功", Toast.LENGTH_SHORT).show();
				DingDan_DianPu.removeById(list, BillId);
				notifyDataSetChanged();
			}
		});
	}
	//listview的点击事件
		public void set_OnClick(final List<DingDan_ShangPin> dingDan_ShangPins, final int position, ListView commoditylistview, final Button btn_group_fukuan){
			// position is the shop row captured at bind time, and position2 is the item tapped
			// inside that row's nested list. Tapping the second item of the third order sends
			// list.get(2) and dingDan_ShangPins.get(1).
			commoditylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position2, long id) {
					Intent intent = new Intent(context, D2_Group_DingDan_XiangQingActivity.class);
					// dingdanType 0 marks launches from this adapter; the two other adapters here
					// send 2 and 1.
					intent.putExtra("dingdanType", 0);
					intent.putExtra("BillId", list.get(position).Id);
					System.out.println("dingDan_DianPus.get(position).Id: "+list.get(position).Id);
					intent.putExtra("BuyCode", list.get(position).BuyCode);
					intent.putExtra("BuildTime", list.get(position).BuildTime);
					intent.putExtra("BillNo", list.get(position).BillNo);
					// Both models are cast to Serializable for the extras, so they must implement
					// it or the cast throws.
					intent.putExtra("dingDan_DianPu", (Serializable)list.get(position));
					intent.putExtra("dingDan_ShangPin", (Serializable)dingDan_ShangPins.get(position2));
					intent.putExtra("isItem", true);
					context.startActivity(intent);
				}
			});
		}
		/**
		 * These are the cancel-dialog choices. The chosen string itself is what CancelBillNew
		 * sends to the server.
		 */
		private String [] province = {"商家停业/装修/转让","买多了/买错了", "后悔了，不想要了", "联系不上商家"};
}
