/*
 * Binds one row per order in the in-store payment list, showing the order number, shop name,
 * amount, pay time, shop image and a nested list of the order's goods. Rows whose BillState is 1
 * show an evaluation area. Tapping it stores the order in the static group_daipingjia_DianPu and
 * then opens the evaluation screen. The delete button asks for confirmation, then calls
 * DeleteBillByBillId, which removes the row and redraws the list only after the server call
 * succeeds.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CityInfo;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.DingDan_ShangPin;
import com.ixvafen.guomilife.ui.activity.D2_Group_DingDan_XiangQingActivity;
import com.ixvafen.guomilife.ui.activity.D3_Group_PingJia_DingDanActivity;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.AutoListView;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.HashMap;
import java.util.List;

public class GroupDaoDianZhiFuShopAdapter extends BaseAdapter {

	/**
	 * Reassigned on every getView call to the goods of the row being bound, so it holds the goods
	 * of the last bound row.
	 */
	private List<DingDan_ShangPin> dingDan_ShangPins;
	private List<DingDan_DianPu> list;
	/**
	 * Public and static, so it is shared beyond this adapter. It is written only in the evaluation
	 * click handler, just before that screen starts, so it holds the last tapped order.
	 */
	public static  DingDan_DianPu group_daipingjia_DianPu;//待评价订单店铺
	private Context context;
	/**
	 * Keeps the caller's list object itself, so a removal done here also changes the caller's
	 * list.
	 */
	public  GroupDaoDianZhiFuShopAdapter(Context context,List<DingDan_DianPu> list) {
		this.context=context;
		this.list=list;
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
		 // Recycled rows reuse the holder stored in the tag, while new rows inflate the layout
		 // once and cache their child views. Every value and listener below must therefore be set
		 // again on each binding.
		 if (convertView != null) {
			 holder = (ViewHolder) convertView.getTag();
	        } else {
	            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_daodianzhifu_shoplistview, null);
	            holder=new ViewHolder();
	            holder.shopName=(TextView) convertView.findViewById(R.id.group_daifukuan_shopName);
	            holder.tv_ddjine=(TextView) convertView.findViewById(R.id.tv_ddjine);
	            holder.tv_ddriqi=(TextView) convertView.findViewById(R.id.tv_ddriqi);
	            holder.textView1=(TextView) convertView.findViewById(R.id.textView1);
	            holder.btn_group_quxiao=(Button) convertView.findViewById(R.id.btn_group_quxiao);
	            holder.commoditylistview=(AutoListView) convertView.findViewById(R.id.group_daifukuan_shop_commoditylistview);
	            holder.im_dptouxiang=(ImageView) convertView.findViewById(R.id.im_dptouxiang);
	            holder.rlPingJia=(RelativeLayout)convertView.findViewById(R.id.rlPingjia);
	            convertView.setTag(holder);
	        }
		 holder.textView1.setText("订单号："+list.get(position).BillNo);
		 holder.shopName.setText(list.get(position).ShopName);
		 holder.tv_ddjine.setText("金额 "+list.get(position).TotalPrice+"￥");	
		 try {
			holder.tv_ddriqi.setText(list.get(position).PayTime);
			Glide.with(context).load("http://203.0.113.10/" + list.get(position).PhotoPath).placeholder(R.drawable.ic_launcher)
				.error(R.drawable.ic_launcher).into(holder.im_dptouxiang);
		} catch (Exception e) {
		}
			// Both branches are needed because the view may be recycled from a row in another
			// state. State 1 shows the area and installs a click handler, and any other value
			// hides it so an older handler cannot be reached.
			if(list.get(position).BillState==1){//可评价
				holder.rlPingJia.setVisibility(View.VISIBLE);
				holder.rlPingJia.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//取值到公共的对象中，以供下个页面使用
						group_daipingjia_DianPu = list.get(position);
						Intent intentToPingJia = new Intent(context,D3_Group_PingJia_DingDanActivity.class);
						intentToPingJia.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intentToPingJia);	
					}
				});
			}else{
				holder.rlPingJia.setVisibility(View.GONE);
			}
		 
		dingDan_ShangPins = list.get(position).BillDetailList;
		// A new goods adapter is built on each binding, so a recycled row's nested list shows this
		// order's goods.
		DaoDianZhiFuAdapter adapter = new DaoDianZhiFuAdapter(dingDan_ShangPins, context);
		holder.commoditylistview.setAdapter(adapter);
		 // Tapping any goods row opens the order detail screen with no extras attached.
		 holder.commoditylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent=new Intent(context, D2_Group_DingDan_XiangQingActivity.class);
				context.startActivity(intent);
				}
			});
		holder.btn_group_quxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {//删除订单
				  CustomDialog.Builder builder=new CustomDialog.Builder(context);
					builder.setMessage("确定删除订单？");
					// position is captured at bind time. The confirm handler reads that row's Id
					// and passes the same position on to DeleteBillByBillId.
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
	}//删除订单
	/**
	 * Removes the row only after the server reports success; on failure the list stays unchanged.
	 * The order at the captured position is taken first, so an earlier removal does not shift
	 * which row goes.
	 */
	public void DeleteBillByBillId( int BillId, final int position){
		// list.get(position) runs when the request is sent, so position must still be in range at
		// that moment. The later remove(order) matches by equals, which is identity unless the
		// model overrides it.
		final DingDan_DianPu order = list.get(position);
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("billid", BillId);
		System.out.println("billid--->>"+BillId);
		// The request is built from the method name and a map holding only billid. Only the
		// success callback is handled here.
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
	 * Caches the child views of one inflated row and is stored as that row view's tag.
	 */
	class ViewHolder {
		TextView shopName,textView1,tv_ddriqi,tv_ddjine;
		RelativeLayout rlPingJia;
		AutoListView commoditylistview;
		Button btn_group_quxiao;
		ImageView im_dptouxiang;
	}
	
}
