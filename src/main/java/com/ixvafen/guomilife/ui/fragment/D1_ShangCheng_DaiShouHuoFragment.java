/*
 * Lists the signed-in user's bills that awaiting-receipt filters select, in a pull-to-refresh
 * XListView, fetched ten rows at a time through SelectPageBillByUserId. onResume and the delayed
 * onRefresh clear the shared dingDan_DianPus list and restart at row 0. The delayed onLoadMore
 * moves startRowIndex forward one page and appends the rows that come back. The first successful
 * response builds the adapter over that list, and later responses only notify it. A button in each
 * row calls ReceiveBill, which confirms receipt on the server and then removes that row locally.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CityInfo;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.GroupDaiFuKuanShopBean;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.ShangChengDaiShouHuoShopAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class D1_ShangCheng_DaiShouHuoFragment extends Fragment implements XListView.IXListViewListener {

	private final String TAG = "D1_ShangCheng_DaiFuKuanFragment";

	private ShangChengDaiShouHuoShopAdapter adapter;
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
	 * startRowIndex is the offset of the first row requested and maximumRows is the page size, so
	 * with 10 rows the third page starts at 20.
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

		// Must run after shoplistview is found, because it configures that view and registers this
		// fragment as its listener.
		setPullDownLayout();

		return view;
	}

	@Override
	public void onResume() {
		// Every return to the screen reloads from the first page, so old rows are dropped and the
		// adapter told before the new request goes out.
		dingDan_DianPus.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		startRowIndex = 0;
		maximumRows = 10;
		SelectPageBillByUserId();
		super.onResume();
	}

	// 分页加载待收货订单网络数据
	public void SelectPageBillByUserId() {
		// Built from the current paging fields; the remaining flags are fixed values that choose
		// which of the user's bills come back.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("startRowIndex", startRowIndex);
		map.put("maximumRows", maximumRows);
		map.put("userid", BaseApp.getModel().getUserid());
		map.put("jifenstate", 2);
		map.put("tuangoustate", 0);// 非团购订单
		map.put("tuikuanstate", 0);// 非退货订单
		map.put("isjifen", 2);// 所有订单
		map.put("isdaodian", 0);
		HttpUtils.SelectPageBillByUserId(HttpUtils.getJSONParam("SelectPageBillByUserId", map),
				new AsyncSubscriber<ArrayList<DingDan_DianPu>>(getActivity()) {
					// 接受返回的json数据
					@Override
					public void onRecevieSuccess(ArrayList<DingDan_DianPu> bills) {
						// Appends rather than replaces, so load-more pages accumulate; callers
						// that want a fresh list clear it first.
						dingDan_DianPus.addAll(bills);
						if (isfristJiaZai) {
							// Created once with dingDan_DianPus; later responses change that list
							// and only call notifyDataSetChanged.
							adapter = new ShangChengDaiShouHuoShopAdapter(getActivity(), dingDan_DianPus);
							shoplistview.setAdapter(adapter);
							isfristJiaZai = false;
						} else {
							adapter.notifyDataSetChanged();
						}
						adapter.setOnBtnClickListener(new ShangChengDaiShouHuoShopAdapter.OnBtnClickListener() {

							@Override
							public void onBtnClickListener(int position, DingDan_DianPu dingDan_DianPu) {
								// Looks the bill up by row position and passes the same position
								// on, so that row can be removed after success.
								ReceiveBill(dingDan_DianPus.get(position).Id, position);
							}
						});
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
		// Waits one second before clearing and reloading; stopRefresh is called right after the
		// request is started, in the same runnable.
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
				// Advances one page: from 0 with maximumRows 10 the next request starts at row 10,
				// then 20.
				startRowIndex = startRowIndex + maximumRows;
				SelectPageBillByUserId();
				shoplistview.stopLoadMore();
			}
		}, 1000);
	}

	/**
	 * Confirms receipt of BillId for the current user; on success it removes the row at position,
	 * so position must still index the same bill when the response arrives.
	 */
	public void ReceiveBill(int BillId, final int position) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("billid", BillId);// 订单id
		map.put("userid", BaseApp.getModel().getUserid());// 用户id
		HttpUtils.ReceiveBill(HttpUtils.getJSONParam("ReceiveBill", map), new AsyncSubscriber<CityInfo>(getActivity()) {
			// 接受返回的json数据
			@Override
			public void onRecevieSuccess(CityInfo result) {
				Toast.makeText(context, "确认收货成功", Toast.LENGTH_SHORT).show();
				// Removing by index shifts later rows up by one, and the notify afterwards redraws
				// the list.
				dingDan_DianPus.remove(position);
				adapter.notifyDataSetChanged();
			}
		});
	}
}
