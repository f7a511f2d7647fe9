/*
 * Lists the user's group orders for the category sent as jifenstate 3 and isdaodian 1, in a
 * pull-to-refresh XListView, seven rows per request. onResume and onRefresh clear the shared
 * dingDan_DianPus list and request from row 0, while onLoadMore advances startRowIndex by
 * maximumRows and requests the next page. Every response is appended to that list. The first
 * response also creates the adapter on the list, and later ones only notify it. Rows in this list
 * get no button listener.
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
import com.ixvafen.guomilife.ui.adapter.GroupDaoDianZhiFuShopAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class D1_Group_DaoDianZhiFuFragment extends Fragment implements XListView.IXListViewListener {
	private final String TAG = "D1_ShangCheng_DaiFuKuanFragment";
	private GroupDaoDianZhiFuShopAdapter adapter;
	private XListView shoplistview;
	private GroupDaiFuKuanShopBean bean;
	private List<GroupDaiFuKuanShopBean> list;
	private List<DingDan_DianPu> dingDan_DianPus = new ArrayList<DingDan_DianPu>();
	private Handler mHandler = new Handler();
	private int startRowIndex = 0;
	/**
	 * Page size. onResume sets it back to 7, so offsets run 0, 7, 14 as more rows are loaded.
	 */
	private int maximumRows = 7;
	private boolean isfristJiaZai = true;

	public D1_Group_DaoDianZhiFuFragment() {
		// Required empty public constructor
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ui_d1_fragment_group_daifukuan, container, false);
		shoplistview = (XListView) view.findViewById(R.id.group_daifukuan_shoplistview);
		setPullDownLayout();
		return view;
	}
	
	@Override
	public void onResume() {
		// Clearing before the fetch stops a return to this screen from adding the first page again
		// after the old rows.
		dingDan_DianPus.clear();
		// The adapter is null until the first response arrives, hence the check.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		startRowIndex = 0;
		maximumRows = 7;
		SelectPageBillByUserId();
		super.onResume();
	}

	/** 加载数据 */
	public void SelectPageBillByUserId() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("startRowIndex", startRowIndex);
		map.put("maximumRows", maximumRows);
		map.put("userid", BaseApp.getModel().getUserid());
		// 到店支付
		map.put("jifenstate", 3);
		map.put("tuangoustate", 0);
		map.put("tuikuanstate", 0);
		map.put("isjifen", 1);
		map.put("isdaodian", 1);
		HttpUtils.SelectPageBillByUserId(HttpUtils.getJSONParam("SelectPageBillByUserId", map),
				new AsyncSubscriber<ArrayList<DingDan_DianPu>>(getActivity()) {
					@Override
					public void onRecevieSuccess(ArrayList<DingDan_DianPu> t) {
						dingDan_DianPus.addAll(t);
						// Set to false once the adapter exists, so later pages reuse the same
						// adapter.
						if (isfristJiaZai) {
							adapter = new GroupDaoDianZhiFuShopAdapter(getActivity(), dingDan_DianPus);
							shoplistview.setAdapter(adapter);
							isfristJiaZai = false;
						} else {
							adapter.notifyDataSetChanged();
						}
					}
				});
	}

	/** XListView */
	private void setPullDownLayout() {
		shoplistview.setDividerHeight(0);
		shoplistview.setPullLoadEnable(true);
		shoplistview.setXListViewListener(this);
	}

	@Override
	public void onRefresh() {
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
				// For example, 0 becomes 7 on the first load-more, which asks for rows 7 to 13.
				startRowIndex += maximumRows;
				SelectPageBillByUserId();
				shoplistview.stopLoadMore();
			}
		}, 1000);
	}

}
