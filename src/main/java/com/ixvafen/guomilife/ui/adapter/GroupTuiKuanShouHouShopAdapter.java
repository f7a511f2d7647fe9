/*
 * Lists refund and after-sales orders, one row per order, with shop name, goods count, amount paid
 * and a nested goods list. The right-hand button shows the refund state and passes taps, together
 * with the row's order, to a listener the caller registers through setOnBtnClickListener. Tapping
 * a nested goods row opens the order detail screen, with the order and the tapped item as extras.
 * The delete button asks for confirmation and calls DeleteBillByBillId, which drops the row only
 * when the server call succeeds.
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
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.AutoListView;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupTuiKuanShouHouShopAdapter extends BaseAdapter {

	private List<DingDan_DianPu> list;
	private Context context;
	/**
	 * Must be set through setOnBtnClickListener before any state button is tapped, because the
	 * click handler calls it without a null check.
	 */
	private OnBtnClickListener onBtnClickListener;
	public  GroupTuiKuanShouHouShopAdapter(Context context,List<DingDan_DianPu> dingDan_DianPus) {
		this.context=context;
		this.list=dingDan_DianPus;
	}
	
	
	/**
	 * Receives the tapped row's index and its order. Any further action is left to the caller.
	 */
	public  interface  OnBtnClickListener{
		public void onBtnClickListener(int position,DingDan_DianPu dingDan_DianPu);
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
		ViewHolder holder;
		 if (convertView != null) {
			 holder = (ViewHolder) convertView.getTag();
	        } else {
	            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_tuikuanshouhou_shoplistview, null);
	            holder=new ViewHolder();
	            holder.shopName=(TextView) convertView.findViewById(R.id.group_daifukuan_shopName);
	            holder.commodityNumber=(TextView) convertView.findViewById(R.id.group_daifukuan_shopshangpinshu);
	            holder.shifuMoney=(TextView) convertView.findViewById(R.id.group_daifukuan_shifu);
	            holder.commoditylistview=(AutoListView) convertView.findViewById(R.id.group_daifukuan_shop_commoditylistview);
	            holder.btn_group_quxiao=(Button) convertView.findViewById(R.id.btn_group_quxiao);
	            holder.btn_group_fukuan=(Button) convertView.findViewById(R.id.btn_group_fukuan);
	            convertView.setTag(holder);
	        }
		 holder.shopName.setText(list.get(position).ShopName);
		 // The count is the size of BillDetailList, so an order with 3 goods reads 共3件商品. The list
		 // must not be null.
		 holder.commodityNumber.setText("共"+list.get(position).BillDetailList.size()+"件商品");
		 holder.shifuMoney.setText("实付¥"+list.get(position).TotalPrice);
		 // Set back to visible on every binding because a recycled row may have hidden it for
		 // state 1.
		 holder.btn_group_quxiao.setVisibility(View.VISIBLE);
		 // CancleState picks the button text: 0 means not applied, 1 waiting, 2 refunded and 3
		 // refused. State 1 also hides the delete button, so a pending refund cannot be deleted
		 // from this row.
		 if (list.get(position).CancleState ==0) {
			holder.btn_group_fukuan.setText("未申请退款");
		} else if (list.get(position).CancleState ==1) {
			holder.btn_group_fukuan.setText("等待退款");
			holder.btn_group_quxiao.setVisibility(View.GONE);
		} else if (list.get(position).CancleState ==2) {
			holder.btn_group_fukuan.setText("退款成功");
		} else if (list.get(position).CancleState ==3) {
			holder.btn_group_fukuan.setText("退款被拒绝");
		}
		List<DingDan_ShangPin> dingDan_ShangPins=new ArrayList<>();
		dingDan_ShangPins = list.get(position).BillDetailList;
		// A new nested adapter is created on each binding, so a recycled row never shows another
		// order's goods.
		GroupDaiFuKuanShop_ShangPinAdapter adapter = new GroupDaiFuKuanShop_ShangPinAdapter(dingDan_ShangPins, context);
		holder.commoditylistview.setAdapter(adapter);
			// Runs on every binding so the nested list's tap handler refers to this row's position
			// and goods.
			set_OnClick( dingDan_ShangPins, position,holder.commoditylistview);
		holder.btn_group_fukuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBtnClickListener.onBtnClickListener(position,list.get(position));
			}
			});
		holder.btn_group_quxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				  CustomDialog.Builder builder=new CustomDialog.Builder(context);
					builder.setMessage("确定删除订单？");
					builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							int BillId=list.get(position).Id;
							DeleteBillByBillId( BillId,position);
						}
					});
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

	/**
	 * position is the outer order row and pos is the tapped goods row inside it. The extras carry
	 * data from both.
	 */
	public void set_OnClick(final List<DingDan_ShangPin> dingDan_ShangPins, final int position,ListView commoditylistview){
		commoditylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
			Intent intent=new Intent(context, D2_Group_DingDan_XiangQingActivity.class);
			// The fixed values dingdanType 3 and isItem true are sent with every tap from this
			// list.
			intent.putExtra("dingdanType", 3);
			intent.putExtra("BuyCode", list.get(position).BuyCode);
			intent.putExtra("BuildTime", list.get(position).BuildTime);
			intent.putExtra("BillNo", list.get(position).BillNo);
			intent.putExtra("CancleState", list.get(position).CancleState);
			// Both Serializable casts require DingDan_DianPu and DingDan_ShangPin to implement
			// Serializable. Otherwise a ClassCastException is thrown at tap time.
			intent.putExtra("dingDan_DianPu",(Serializable) list.get(position));
			intent.putExtra("dingDan_ShangPin",(Serializable) dingDan_ShangPins.get(pos));
			intent.putExtra("isItem",true);
			context.startActivity(intent);
			}
		});
	}
	public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
		this.onBtnClickListener = onBtnClickListener;
	}
	/**
	 * On success, removes the order that was at the captured position and refreshes the list; on failure,
	 * nothing changes.
	 */
	public void DeleteBillByBillId( int BillId, final int position){
		// Read when the request is sent, so position must still be valid at that point. The
		// callback later removes this object, not whatever then sits at position.
		final DingDan_DianPu order = list.get(position);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("billid", BillId);
		HttpUtils.DeleteBillByBillId(HttpUtils.getJSONParam("DeleteBillByBillId", map), 
				new AsyncSubscriber<CityInfo>(context) {
					@Override
					public void onRecevieSuccess(CityInfo s) {	
						Toast.makeText(context, "删除订单成功", Toast.LENGTH_SHORT).show();
						list.remove(order);
						notifyDataSetChanged();
					}
		});
	}
	     
	/**
	 * Holds the child views of one row and is kept in the row view's tag.
	 */
	class ViewHolder {
		TextView shopName,commodityNumber,shifuMoney;
		AutoListView commoditylistview;
		Button btn_group_quxiao,btn_group_fukuan;
	}
}
