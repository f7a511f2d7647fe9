/*
 * Lists the user's group-buy orders awaiting a review, using the same paging, refresh and adapter
 * flow as the pending-payment screen but requesting tuangoustate 2. Orders build up in
 * dingDan_DianPus across pages, and onResume and onRefresh empty it and restart at offset 0. The
 * review button opens the order detail screen and stores the chosen order in the static
 * GroupDaiPingJiaShopAdapter.group_daipingjia_DianPu, where it stays readable after this fragment.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.GroupDaiFuKuanShopBean;
import com.ixvafen.guomilife.ui.activity.D2_Group_DingDan_XiangQingActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.GroupDaiPingJiaShopAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 团购订单 待评价页面
 */
@SuppressLint("NewApi")
public class D1_Group_DaiPingJiaFragment extends Fragment implements
		XListView.IXListViewListener {
	private final String TAG = "D1_Group_DaiFuiKuanFragment";
	private XListView shoplistview;
	private GroupDaiPingJiaShopAdapter adapter;
	private GroupDaiFuKuanShopBean bean;
	private List<GroupDaiFuKuanShopBean> list;
	private List<DingDan_DianPu> dingDan_DianPus = new ArrayList<DingDan_DianPu>();
	/**
	 * Set back to true in onCreateView, so each new view gets its own adapter on its first
	 * response.
	 */
	private boolean isfristJiaZai =true;//第一次加载
	private Handler mHandler = new Handler();
	private int startRowIndex  =  0;
	private int maximumRows = 3;
	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reuses the pending-payment layout and its list view id.
		View view = inflater.inflate(R.layout.ui_d1_fragment_group_daifukuan,
				container, false);
		shoplistview = (XListView) view
				.findViewById(R.id.group_daifukuan_shoplistview);
		setPullDownLayout();
		isfristJiaZai = true;
		return view;
	}

	@Override
	public void onResume() {
		// Cleared first so that page 0 is not appended after the rows from the previous visit.
		dingDan_DianPus.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		startRowIndex = 0;
		maximumRows = 3;
		SelectPageBillByUserId();
		super.onResume();
	}
	/**
	 * 初始化可评价列表，
	 * */
	public void SelectPageBillByUserId(){
		HashMap<String, Object> map = new HashMap<>();
		map.put("startRowIndex", startRowIndex);
		map.put("maximumRows", maximumRows);
		map.put("userid", BaseApp.getModel().getUserid());
		map.put("jifenstate", 0);
		// A value of 2 selects the orders awaiting review; the other filter fields stay at 0.
		map.put("tuangoustate", 2);
		map.put("tuikuanstate", 0);
		map.put("isjifen", 0);
		map.put("isdaodian", 0);
		HttpUtils.SelectPageBillByUserId(
				HttpUtils.getJSONParam("SelectPageBillByUserId", map),
				new AsyncSubscriber<ArrayList<DingDan_DianPu>>(getActivity()) {

					@Override
					public void onRecevieSuccess(ArrayList<DingDan_DianPu> dingDan_DianPus2) {
						// The page is appended, then either an adapter is built over the shared
						// list or the existing adapter is notified.
						dingDan_DianPus.addAll(dingDan_DianPus2);
						if (isfristJiaZai) {
							//第一次加载网络参数时，设置adapter。
							adapter = new GroupDaiPingJiaShopAdapter(getActivity(), dingDan_DianPus);
							shoplistview.setAdapter(adapter);
							isfristJiaZai = false;
						}else {
							adapter.notifyDataSetChanged();
						}
						//设置待评价页面监听事件--评价按钮
						adapter.setOnBtnClickListener(new GroupDaiPingJiaShopAdapter.OnBtnClickListener() {
							
							@Override
							public void onBtnClickListener(int position, DingDan_DianPu dingDan_DianPu) {
								Intent intent = new Intent(context, D2_Group_DingDan_XiangQingActivity.class);
								// Unlike the pending-payment screen, no BillId extra is sent, and
								// dingdanType is 2.
								intent.putExtra("dingdanType", 2);
								intent.putExtra("BuyCode", dingDan_DianPus.get(position).BuyCode);
								intent.putExtra("BuildTime", dingDan_DianPus.get(position).BuildTime);
								intent.putExtra("BillNo", dingDan_DianPus.get(position).BillNo);
								intent.putExtra("dingDan_DianPu", dingDan_DianPu);
								intent.putExtra("isItem", false);
								context.startActivity(intent);
								//点评按钮进入时记录当前订单
								GroupDaiPingJiaShopAdapter.group_daipingjia_DianPu = dingDan_DianPus.get(position);
								System.out.println("D1_Group_DaiPingJiaFragment-->>"+GroupDaiPingJiaShopAdapter.group_daipingjia_DianPu.toString());
							}
						});
					}
				});
	}
	
	
	/**下拉刷新是界面设置*/
	 private void setPullDownLayout() {
		 shoplistview.setDividerHeight(0);
		 shoplistview.setPullLoadEnable(true); // 使用上啦加载更多
		 shoplistview.setXListViewListener(this); // 上啦加载监听
	 }
	 
	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// After one second the list is emptied and page 0 is requested again; stopRefresh is
		// called right after the request is sent.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				dingDan_DianPus.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				startRowIndex = 0;
				SelectPageBillByUserId();
				shoplistview.stopRefresh();
			}
		}, 1000);
		
	}
	/**
	 * 上啦刷新
	 */
	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				//保证每次从上一次加载的条目开始，再加一组数值
				startRowIndex = startRowIndex + maximumRows;
				// With maximumRows at 3 this requests rows from 3, then from 6, and each page is
				// appended to the list.
				SelectPageBillByUserId();
				shoplistview.stopLoadMore();
				
			}
		}, 1000);	
	}
	
}
