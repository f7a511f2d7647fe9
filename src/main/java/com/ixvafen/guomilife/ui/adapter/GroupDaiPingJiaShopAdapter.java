/*
 * Binds shop orders to rows showing the shop name, item count and paid total, each with a nested
 * item list from GroupDaiFuKuanShop_ShangPinAdapter. Tapping a nested item opens
 * D2_Group_DingDan_XiangQingActivity with dingdanType 2. It also stores the tapped order in the
 * static group_daipingjia_DianPu, where other code can read it. The review button hands the row to
 * the host's OnBtnClickListener. The second button asks for confirmation in a CustomDialog and
 * then calls DeleteBillByBillId, which removes the order by Id on success and redraws.
 */
package com.ixvafen.guomilife.ui.adapter;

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
import com.ixvafen.guomilife.utils.AutoListView;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupDaiPingJiaShopAdapter extends BaseAdapter{
	private Context context;
	private List<DingDan_DianPu> list;
	/**
	 * This field is static, so it outlives any adapter instance and is shared by all of them. It
	 * holds the last order whose item was tapped, and stays null until the first tap.
	 */
	public static DingDan_DianPu group_daipingjia_DianPu;
    
	public GroupDaiPingJiaShopAdapter(Context context,
			List<DingDan_DianPu> list) {
		super();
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		}else {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_group_daipingjia_shoplistview, null);
			holder = new ViewHolder();
			holder.shopName = (TextView) convertView.findViewById(R.id.group_daipingjia_shopName);
			holder.commodityNumber = (TextView) convertView.findViewById(R.id.group_daipingjia_shopshangpinshu);
			holder.shifuMoney = (TextView) convertView.findViewById(R.id.group_daipingjia_shifu);
			// AutoListView is handed to set_OnClick as a ListView, so it must be a ListView
			// subtype for this to compile.
			holder.commoditylistview = (AutoListView) convertView.findViewById(R.id.group_daipingjia_shop_commoditylistview);
			holder.btn_daipingjia_pingjia = (Button) convertView.findViewById(R.id.btn_daipingjia_pingjia);
			// The holder field named for cancel is bound to this layout's btn_daipingjia_quxiao,
			// which drives deletion below.
			holder.btn_group_quxiao = (Button) convertView.findViewById(R.id.btn_daipingjia_quxiao);
			convertView.setTag(holder);
		}
		holder.shopName.setText(list.get(position).ShopName);
		holder.commodityNumber.setText("共" + list.get(position).BillDetailList.size() + "件商品");
		holder.shifuMoney.setText("实付¥" + list.get(position).TotalPrice );
		
		List<DingDan_ShangPin> dingDan_ShangPins = new ArrayList<DingDan_ShangPin>();
		dingDan_ShangPins = list.get(position).BillDetailList;
		// Reuses the item adapter from the payment list. A new adapter is built on every bind, so
		// a recycled row shows only this order's BillDetailList.
		GroupDaiFuKuanShop_ShangPinAdapter adapter = new GroupDaiFuKuanShop_ShangPinAdapter(dingDan_ShangPins, context);
		holder.commoditylistview.setAdapter(adapter);
		set_OnClick(dingDan_ShangPins, position, holder.commoditylistview);
		holder.btn_daipingjia_pingjia.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// setOnBtnClickListener must be called before a tap, because the listener is
				// invoked without a null check.
				onBtnClickListener.onBtnClickListener(position,list.get(position));
			}
		});
		holder.btn_group_quxiao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CustomDialog.Builder builder = new CustomDialog.Builder(context);
				builder.setMessage("确定删除订单？");
				 
			    // Only the positive button deletes. It dismisses the dialog first and then starts
			    // the request.
			    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
			 
			      public void onClick(DialogInterface dialog, int which) {
			        dialog.dismiss();
			        // The Id is read at confirm time from the order at the bound position.
			        int BillId = list.get(position).Id;
					DeleteBillByBillId(BillId, position);
			      }
			    });
			 
			    // The negative button only closes the dialog, and the order stays in the list.
			    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog, int which) {
			        dialog.dismiss();
			      }
			    });
			    builder.create().show();
			}
		});
		return convertView;
	}
	class ViewHolder{
		TextView shopName; 
		TextView commodityNumber ;
		TextView shifuMoney;
		AutoListView commoditylistview;
		Button btn_group_quxiao;
		Button btn_daipingjia_pingjia;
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
			commoditylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position2, long id) {
					Intent intent = new Intent(context, D2_Group_DingDan_XiangQingActivity.class);
					// dingdanType 2 marks launches from this adapter. No separate BillId extra is
					// put here, so the bill is identified through BuyCode, BuildTime, BillNo and
					// the serialized order.
					intent.putExtra("dingdanType", 2);
					intent.putExtra("BuyCode", list.get(position).BuyCode);
					intent.putExtra("BuildTime", list.get(position).BuildTime);
					intent.putExtra("BillNo", list.get(position).BillNo);
					// Both models are cast to Serializable, so they must implement it or the cast
					// throws.
					intent.putExtra("dingDan_DianPu", (Serializable)list.get(position));
					intent.putExtra("dingDan_ShangPin", (Serializable)dingDan_ShangPins.get(position2));
					intent.putExtra("isItem", true);
					
					context.startActivity(intent);
					// Assigned right after startActivity is called, so it holds the order whose
					// item was tapped last.
					group_daipingjia_DianPu = list.get(position);
				}
			});
		}
		
		/**
		 * 删除订单
		 * @param BillId
		 * @param position 
		 */
		public void DeleteBill(final int BillId, final int position){
			// Sends billid together with the logged-in user's id under the DeleteBill action.
			HashMap<String, Object> addrmodifyentityMap = new HashMap<String, Object>();
			addrmodifyentityMap.put("billid", BillId);
			addrmodifyentityMap.put("userid", BaseApp.getModel().getUserid());
			HttpUtils.DeleteBill(HttpUtils
					.getJSONParam("DeleteBill", addrmodifyentityMap), new AsyncSubscriber<CityInfo>(context) {
				@Override
				public void onRecevieSuccess(CityInfo s) {
					// On success the order is removed by Id rather than by position.
					Toast.makeText(context, "删除订单", Toast.LENGTH_SHORT).show();
					// Removes the row whose Id matches the deleted bill.
					DingDan_DianPu.removeById(list, BillId);
					notifyDataSetChanged();
				}
			});
		}
		
		/**
		 * 删除订单
		 * @param BillId
		 * @param position 
		 */
		public void DeleteBillByBillId(final int BillId, final int position){
			// Unlike DeleteBill, this sends only billid, under the DeleteBillByBillId action.
			HashMap<String, Object> addrmodifyentityMap = new HashMap<String, Object>();
			addrmodifyentityMap.put("billid", BillId);
			System.out.println("billid--->>"+BillId);
			HttpUtils.DeleteBillByBillId(HttpUtils
					.getJSONParam("DeleteBillByBillId", addrmodifyentityMap), new AsyncSubscriber<CityInfo>(context) {
				@Override
				public void onRecevieSuccess(CityInfo s) {
					Toast.makeText(context, "删除订单成功", Toast.LENGTH_SHORT).show();
					// Removes the row whose Id matches the deleted bill.
					DingDan_DianPu.removeById(list, BillId);
					// Makes the ListView rebind, so the deleted order disappears.
					notifyDataSetChanged();
				}
			});
		}
}
