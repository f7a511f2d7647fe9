/*
 * Lists the user's shop orders with jifenstate 0, ten at a time, in a pull-to-refresh XListView.
 * onResume and onRefresh empty dingDan_DianPus and request offset 0, and onLoadMore advances the
 * offset by maximumRows. Responses are appended to the same list. The first response after view
 * creation builds the adapter, and later ones notify it. After each response the adapter's button
 * listener is set so that a tap opens the order detail screen with that row's fields.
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
import com.ixvafen.guomilife.ui.activity.D2_ShangCheng_DingDan_XiangQingActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.ShangChengDaiFuKuanShopAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商城 --> 待付款
 * 
 */
public class D1_ShangCheng_DaiFuKuanFragment extends Fragment implements XListView.IXListViewListener{
	private final String TAG = D1_ShangCheng_DaiFuKuanFragment.class
			.getSimpleName();

	private XListView shoplistview;

	private List<GroupDaiFuKuanShopBean> list;
	private ShangChengDaiFuKuanShopAdapter adapter;
	private GroupDaiFuKuanShopBean bean;

	/**
	 * The adapter is built on this same instance, so clearing or appending here changes what it
	 * shows after a notify.
	 */
	private List<DingDan_DianPu> dingDan_DianPus = new ArrayList<DingDan_DianPu>();
	private Handler mHandler = new Handler();
	private int startRowIndex = 0;// 从第几条开始查询
	private int maximumRows = 10;// 每页最多显示（或查询）多少条

	private boolean isfristJiaZai = true;//判断第一次加载

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ui_d1_fragment_group_daifukuan,
				container, false);
		shoplistview = (XListView) view
				.findViewById(R.id.group_daifukuan_shoplistview);

		setPullDownLayout();
		// Reset for each new view so the first response creates an adapter for the freshly
		// inflated list.
		isfristJiaZai = true;

		return view;
	}

	@Override
	public void onResume() {
		// The rows are cleared before the request, so a resume shows only the page that comes back
		// for offset 0.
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
		// jifenstate 0 is the only filter value that differs from the awaiting-shipment tab's
		// request.
		map.put("jifenstate", 0);
		map.put("tuangoustate", 0);//不是团购
		map.put("tuikuanstate", 0);//未退款
		map.put("isjifen", 2);
		map.put("isdaodian", 0);
		
		HttpUtils.SelectPageBillByUserId(HttpUtils.getJSONParam(
				"SelectPageBillByUserId", map),
				new AsyncSubscriber<ArrayList<DingDan_DianPu>>(getActivity()) {

					@Override
					public void onRecevieSuccess(ArrayList<DingDan_DianPu> t) {

						// Pages accumulate here, for example offsets 0 and 10 give up to 20 rows.
						dingDan_DianPus.addAll(t);
						if (isfristJiaZai == true) {
							adapter = new ShangChengDaiFuKuanShopAdapter(getActivity(), dingDan_DianPus);
							shoplistview.setAdapter(adapter);
							isfristJiaZai = false;
						} else {
							adapter.notifyDataSetChanged();
						}

						// The listener is set again after every response, replacing the previous
						// one, so it is never attached before the first answer arrives.
						adapter.setOnBtnClickListener(new ShangChengDaiFuKuanShopAdapter.OnBtnClickListener() {
							@Override
							public void onBtnClickListener(int position,
									DingDan_DianPu dingDan_DianPu) {

								// 进入订单详情
								Intent intent = new Intent(context,
										D2_ShangCheng_DingDan_XiangQingActivity.class);
								// Both type extras are 0 for this tab.
								intent.putExtra("dingdanType1", 0);
								intent.putExtra("dingdanType2", 0);
								// position indexes dingDan_DianPus, the list the adapter was built
								// on, so it must be within that list's size.
								intent.putExtra("BillId",
										dingDan_DianPus.get(position).Id);
								intent.putExtra("BuyCode",
										dingDan_DianPus.get(position).BuyCode);
								intent.putExtra("BuildTime",
										dingDan_DianPus.get(position).BuildTime);
								intent.putExtra("BillNo",
										dingDan_DianPus.get(position).BillNo);
								// The row object passed by the adapter is sent whole, next to its
								// separate id, code, time and number extras.
								intent.putExtra("dingDan_DianPu", dingDan_DianPu);
								intent.putExtra("isItem", false);
								context.startActivity(intent);
							}
						});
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
		// After 1000 ms the rows are cleared and offset 0 requested. stopRefresh runs as soon as
		// the request is issued.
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
				// The offset advances by the page size, for example from 0 to 10, and the new rows
				// are appended after the existing ones.
				startRowIndex = startRowIndex + maximumRows;
				SelectPageBillByUserId();
				shoplistview.stopLoadMore();
			}
		}, 1000);

	}

}
