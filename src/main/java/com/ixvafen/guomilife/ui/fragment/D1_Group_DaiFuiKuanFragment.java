/*
 * Lists the user's group-buy orders that are awaiting payment, three per page, with
 * pull-to-refresh and load-more. Orders collect in dingDan_DianPus, which onResume and onRefresh
 * empty and each SelectPageBillByUserId response extends. The adapter is created on the first
 * response after a new view and is only notified on later responses. Each response also
 * re-registers the adapter's pay-button listener, which opens the order detail screen with that
 * order's fields.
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
import com.ixvafen.guomilife.ui.adapter.GroupDaiFuKuanShopAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 团购订单 待付款页面
 */
@SuppressLint("NewApi")
public class D1_Group_DaiFuiKuanFragment extends Fragment implements
		XListView.IXListViewListener {
	private final String TAG = "D1_Group_DaiFuiKuanFragment";
	private XListView shoplistview;
	private GroupDaiFuKuanShopAdapter adapter;
	private GroupDaiFuKuanShopBean bean;
	private List<GroupDaiFuKuanShopBean> list;
	/**
	 * The adapter holds this same list object, so it is cleared and appended in place for
	 * notifyDataSetChanged to show the changes.
	 */
	private List<DingDan_DianPu> dingDan_DianPus = new ArrayList<DingDan_DianPu>();
	/**
	 * Reset to true in onCreateView, so a recreated view gets a new adapter instead of notifying
	 * one bound to the old view.
	 */
	private boolean isfristJiaZai =true;//第一次加载
	private Handler mHandler = new Handler();
	private int startRowIndex  =  0;
	/**
	 * Page size; onLoadMore moves startRowIndex by this amount, giving offsets 0, 3, 6.
	 */
	private int maximumRows = 3;
	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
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
		// Clearing before page 0 is requested avoids appending a second copy of the orders already
		// shown.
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
	 * 初始化待付款列表
	 * */
	public void SelectPageBillByUserId(){
		HashMap<String, Object> map = new HashMap<>();
		map.put("startRowIndex", startRowIndex);
		map.put("maximumRows", maximumRows);
		map.put("userid", BaseApp.getModel().getUserid());
		//订单状态 0 待付款 1 待使用 2 待评价 3 退款中......
		map.put("jifenstate", 0);
		// Only tuangoustate differs from the to-review screen, which sends 2 here.
		map.put("tuangoustate", 0);
		map.put("tuikuanstate", 0);
		map.put("isjifen", 0);
		map.put("isdaodian", 0);
		HttpUtils.SelectPageBillByUserId(
				HttpUtils.getJSONParam("SelectPageBillByUserId", map),
				new AsyncSubscriber<ArrayList<DingDan_DianPu>>(getActivity()) {

					@Override
					public void onRecevieSuccess(ArrayList<DingDan_DianPu> dingDan_DianPus2) {
						// Appending places load-more pages after the earlier ones; after pages at
						// 0 and 3 the list holds up to six orders.
						dingDan_DianPus.addAll(dingDan_DianPus2);
						if (isfristJiaZai) {
							//第一次加载网络参数时，设置adapter。
							adapter = new GroupDaiFuKuanShopAdapter(getActivity(), dingDan_DianPus);
							shoplistview.setAdapter(adapter);
							isfristJiaZai = false;
						}else {
							adapter.notifyDataSetChanged();
						}
						//设置待付款页面监听事件--去付款按钮
						adapter.setOnBtnClickListener(new GroupDaiFuKuanShopAdapter.OnBtnClickListener() {
							
							@Override
							public void onBtnClickListener(int position, DingDan_DianPu  dingDan_DianPu) {//传递参数bean
								// Order fields are read from dingDan_DianPus by position, so the
								// position must be an index into that list; dingdanType is 0 here
								// and 2 on the to-review screen.
								Intent intent = new Intent(getActivity(), D2_Group_DingDan_XiangQingActivity.class);
								intent.putExtra("dingdanType", 0);
								intent.putExtra("BillId", dingDan_DianPus.get(position).Id);
								System.out.println("dingDan_DianPus.get(position).Id: "+dingDan_DianPus.get(position).Id);
								intent.putExtra("BuyCode", dingDan_DianPus.get(position).BuyCode);
								intent.putExtra("BuildTime", dingDan_DianPus.get(position).BuildTime);
								intent.putExtra("BillNo", dingDan_DianPus.get(position).BillNo);
								intent.putExtra("dingDan_DianPu", dingDan_DianPu);
								intent.putExtra("isItem", false);
								getActivity().startActivity(intent);
							}
						});
						
						
					}
				});
	}
	
	/**下拉刷新是界面设置*/
	 private void setPullDownLayout() {
		 //listview设置每个item之间的分隔线高度,0代表不显示分隔线
		 shoplistview.setDividerHeight(0);
		 shoplistview.setPullLoadEnable(true); // 使用上啦加载更多
		 shoplistview.setXListViewListener(this); // 上啦加载监听
	 }
	 
	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// One second later the list is emptied and page 0 is requested; stopRefresh runs as soon
		// as the request is issued.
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
