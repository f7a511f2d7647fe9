/*
 * Lists the signed-in user's bills that isdaodian set to 1 selects, in a pull-to-refresh
 * XListView, fetched ten rows at a time through SelectPageBillByUserId. onResume and the delayed
 * onRefresh clear the shared dingDan_DianPus list and restart at row 0. The delayed onLoadMore
 * moves startRowIndex forward by maximumRows and appends the next page. The first successful
 * response builds a GroupDaoDianZhiFuShopAdapter over that list, and later responses only notify
 * it.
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

public class D1_ShangCheng_DaoDianZhiFuFragment extends Fragment implements XListView.IXListViewListener {

	private final String TAG = "D1_ShangCheng_DaiFuKuanFragment";

	private GroupDaoDianZhiFuShopAdapter adapter;
	private GroupDaiFuKuanShopBean bean;
	private List<GroupDaiFuKuanShopBean> list;
	private XListView shoplistview;
	// 网络请求返回数据
	private List<DingDan_DianPu> dingDan_DianPus = new ArrayList<DingDan_DianPu>();

	/**
	 * Posts the delayed refresh and load-more runnables on the looper of the thread that built the
	 * fragment.
	 */
	private Handler mHandler = new Handler();

	/**
	 * Offset of the first requested row and page size; the third page starts at 20 when
	 * maximumRows is 10.
	 */
	private int startRowIndex = 0;
	private int maximumRows = 10;
	/**
	 * Stays true until the first successful response creates the adapter.
	 */
	private boolean isfristJiaZai = true;// 首次加载数据

	@Override
	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ui_d1_fragment_group_daifukuan, container, false);
		shoplistview = (XListView) view.findViewById(R.id.group_daifukuan_shoplistview);

		setPullDownLayout();

		return view;
	}

	@Override
	public void onResume() {
		// Each resume starts over from the first page, so stale rows are cleared and the adapter
		// notified before the request is sent.
		dingDan_DianPus.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		startRowIndex = 0;
		maximumRows = 10;
		SelectPageBillByUserId();
		super.onResume();
	}

	// 分页加载到店支付订单网络数据
	public void SelectPageBillByUserId() {
		// Built from the current paging fields; the other flags are fixed values that pick which
		// bills come back.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("startRowIndex", startRowIndex);
		map.put("maximumRows", maximumRows);
		map.put("userid", BaseApp.getModel().getUserid());
		map.put("jifenstate", 0);
		map.put("tuangoustate", 0);// 非团购订单
		map.put("tuikuanstate", 0);// 非退货订单
		map.put("isjifen", 2);// 所有订单
		map.put("isdaodian", 1);// 到店支付
		HttpUtils.SelectPageBillByUserId(HttpUtils.getJSONParam("SelectPageBillByUserId", map),
				new AsyncSubscriber<ArrayList<DingDan_DianPu>>(getActivity()) {
					// 接受返回的json数据
					@Override
					public void onRecevieSuccess(ArrayList<DingDan_DianPu> bills) {
						// Appends, so pages loaded by onLoadMore accumulate after earlier ones.
						dingDan_DianPus.addAll(bills);
						if (isfristJiaZai) {
							// Created once with dingDan_DianPus; afterwards only
							// notifyDataSetChanged is called.
							adapter = new GroupDaoDianZhiFuShopAdapter(getActivity(), dingDan_DianPus);
							shoplistview.setAdapter(adapter);
							isfristJiaZai = false;
						} else {
							adapter.notifyDataSetChanged();
						}
					}
				});
	}

	private void setPullDownLayout() {
		shoplistview.setDividerHeight(0);
		shoplistview.setPullLoadEnable(true);
		shoplistview.setXListViewListener(this);
	}

	@Override
	public void onRefresh() {
		// After a one-second delay, clears the rows and reloads from row 0; stopRefresh runs right
		// after the request is started.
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
				// Moves one page forward, for example from 10 to 20, before fetching.
				startRowIndex = startRowIndex + maximumRows;
				SelectPageBillByUserId();
				shoplistview.stopLoadMore();
			}
		}, 1000);
	}
}
