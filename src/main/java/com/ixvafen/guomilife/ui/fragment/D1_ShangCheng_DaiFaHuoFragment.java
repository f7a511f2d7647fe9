/*
 * Lists the user's shop orders selected by the filter flags in SelectPageBillByUserId, ten at a
 * time, in a pull-to-refresh XListView. onResume and onRefresh empty dingDan_DianPus and request
 * offset 0, and onLoadMore advances the offset by the page size. Every response is appended to the
 * same list instance. The first response after the view is created wraps that list in an adapter,
 * and later responses only notify it.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.GroupDaiFuKuanShopBean;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.ShangChengDaiFaHuoShopAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商城 --> 待发货
 * 
 */
public class D1_ShangCheng_DaiFaHuoFragment extends Fragment implements XListView.IXListViewListener{
	private final String TAG = D1_ShangCheng_DaiFaHuoFragment.class
			.getSimpleName();

	private XListView shoplistview;

	private List<GroupDaiFuKuanShopBean> list;
	private ShangChengDaiFaHuoShopAdapter adapter;
	private GroupDaiFuKuanShopBean bean;

	/**
	 * The adapter holds this exact list, so the list is only cleared and appended to, never
	 * reassigned.
	 */
	private List<DingDan_DianPu> dingDan_DianPus = new ArrayList<DingDan_DianPu>();
	private Handler mHandler = new Handler();
	private int startRowIndex = 0;// 从第几条开始查询
	private int maximumRows = 10;// 每页最多显示（或查询）多少条

	/**
	 * Decides whether a response creates the adapter or only notifies it; it is set again each
	 * time the view is created.
	 */
	private boolean isfristJiaZai = true;//判断第一次加载

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ui_d1_fragment_group_daifukuan,
				container, false);
		shoplistview = (XListView) view
				.findViewById(R.id.group_daifukuan_shoplistview);
		// Reset here so that the first response for a newly inflated list view attaches a new
		// adapter to it.
		isfristJiaZai = true;

		setPullDownLayout();

		return view;
	}

	@Override
	public void onResume() {
		// The list is emptied and the request sent before super.onResume. The answer is added
		// after the clear, so only the fresh first page remains.
		dingDan_DianPus.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		startRowIndex = 0;
		maximumRows = 10;
		SelectPageBillByUserId();

		super.onResume();
	}

	public void SelectPageBillByUserId() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("startRowIndex", startRowIndex);
		map.put("maximumRows", maximumRows);
		map.put("userid", BaseApp.getModel().getUserid());
		// Filter values are sent as given; this tab's request differs from the pending-payment
		// tab's only in jifenstate.
		map.put("jifenstate", 1);
		map.put("tuangoustate", 0);//不是团购
		map.put("tuikuanstate", 0);//未退款
		map.put("isjifen", 2);
		map.put("isdaodian", 0);
		
		HttpUtils.SelectPageBillByUserId(HttpUtils.getJSONParam(
				"SelectPageBillByUserId", map),
				new AsyncSubscriber<ArrayList<DingDan_DianPu>>(getActivity()) {

					@Override
					public void onRecevieSuccess(ArrayList<DingDan_DianPu> t) {

						dingDan_DianPus.addAll(t);
						if (isfristJiaZai == true) {
							adapter = new ShangChengDaiFaHuoShopAdapter(getActivity(), dingDan_DianPus);
							shoplistview.setAdapter(adapter);
							isfristJiaZai = false;
						} else {
							// This branch relies on adapter having been created by an earlier
							// response for this view.
							adapter.notifyDataSetChanged();
						}
					}
				});

	}
	private void setPullDownLayout() {
		shoplistview.setDividerHeight(0);
		// 设置可以上拉加载更多
		shoplistview.setPullLoadEnable(true);
		shoplistview.setXListViewListener(this);
	}

	@Override
	public void onRefresh() {
		// After 1000 ms the rows are cleared, the offset is reset and the first page is requested.
		// The refresh header is hidden as soon as the request is issued.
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

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// With ten rows per page the offsets go 0, 10, 20. Responses are appended, so
				// after three pages the list shows up to 30 rows.
				startRowIndex = startRowIndex + maximumRows;
				SelectPageBillByUserId();
				shoplistview.stopLoadMore();
			}
		}, 1000);

	}

}
