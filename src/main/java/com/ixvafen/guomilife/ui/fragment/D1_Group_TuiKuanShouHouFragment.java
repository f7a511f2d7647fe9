/*
 * Lists the user's group orders in the category sent as tuikuanstate 1 with the other flags at 0,
 * in a pull-to-refresh XListView, three rows per request. onResume and onRefresh clear
 * dingDan_DianPus and restart at row 0, and onLoadMore moves startRowIndex forward by maximumRows.
 * Each successful response appends to the shared list, then either creates the adapter on the
 * first call or notifies it on later calls. It also sets a button listener that opens
 * D2_Group_DingDan_XiangQingActivity with dingdanType 3 and the row's order fields, including
 * CancleState.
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
import com.ixvafen.guomilife.ui.adapter.GroupTuiKuanShouHouShopAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class D1_Group_TuiKuanShouHouFragment extends Fragment implements XListView.IXListViewListener {
	private final String TAG = "D1_Group_DaiFuiKuanFragment";
	private GroupTuiKuanShouHouShopAdapter adapter;
	private XListView shoplistview;
	private GroupDaiFuKuanShopBean bean;
	private List<GroupDaiFuKuanShopBean> list;
	private List<DingDan_DianPu> dingDan_DianPus = new ArrayList<DingDan_DianPu>();
	private Handler mHandler = new Handler();
	/**
	 * Offset of the next page. With the default size it goes 0, 3, 6 across successive load-more
	 * calls.
	 */
	private int startRowIndex = 0;
	private int maximumRows = 3;
	/**
	 * Stays true until the first response builds the adapter, so any code that runs before then
	 * must treat adapter as possibly null.
	 */
	private boolean isfristJiaZai = true;

	public D1_Group_TuiKuanShouHouFragment() {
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
		dingDan_DianPus.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		// Both paging values are reset together, so a resumed screen starts again at the first
		// page of three rows.
		startRowIndex = 0;
		maximumRows = 3;
		SelectPageBillByUserId();
		super.onResume();
	}

	/** 加载数据 */
	public void SelectPageBillByUserId() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("startRowIndex", startRowIndex);
		map.put("maximumRows", maximumRows);
		map.put("userid", BaseApp.getModel().getUserid());
		// 退款/售后
		map.put("jifenstate", 0);
		map.put("tuangoustate", 0);
		map.put("tuikuanstate", 1);
		map.put("isjifen", 0);
		map.put("isdaodian", 0);
		HttpUtils.SelectPageBillByUserId(HttpUtils.getJSONParam("SelectPageBillByUserId", map),
				new AsyncSubscriber<ArrayList<DingDan_DianPu>>(getActivity()) {
					@Override
					public void onRecevieSuccess(ArrayList<DingDan_DianPu> t) {
						// Rows are appended; only onResume and onRefresh empty the list.
						dingDan_DianPus.addAll(t);
						System.out.println(dingDan_DianPus);
						if (isfristJiaZai) {
							adapter = new GroupTuiKuanShouHouShopAdapter(getActivity(), dingDan_DianPus);
							shoplistview.setAdapter(adapter);
							isfristJiaZai = false;
						} else {
							adapter.notifyDataSetChanged();
						}
						// The listener is attached only after this point, because the adapter is
						// created by the first response.
						adapter.setOnBtnClickListener(new GroupTuiKuanShouHouShopAdapter.OnBtnClickListener() {
							
							@Override
							public void onBtnClickListener(int position, DingDan_DianPu dingDan_DianPu) {
								// Unlike the to-use list, this passes CancleState and no BillId.
								// The detail activity receives the individual fields and also the
								// whole DingDan_DianPu row.
								Intent intent = new Intent(context,
										D2_Group_DingDan_XiangQingActivity.class);
								intent.putExtra("dingdanType", 3);
								intent.putExtra("BuyCode", dingDan_DianPus.get(position).BuyCode);
								intent.putExtra("BuildTime", dingDan_DianPus.get(position).BuildTime);
								intent.putExtra("BillNo", dingDan_DianPus.get(position).BillNo);
								intent.putExtra("CancleState", dingDan_DianPus.get(position).CancleState);
								intent.putExtra("dingDan_DianPu", dingDan_DianPu);
								intent.putExtra("isItem", false);
								context.startActivity(intent);
							}
						});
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
				// One second after the pull, the list is emptied and page 0 is requested.
				// stopRefresh runs as soon as the request has been sent.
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
				// For example, 3 becomes 6, so rows 6 to 8 are requested and appended.
				startRowIndex += maximumRows;
				SelectPageBillByUserId();

				shoplistview.stopLoadMore();
			}
		}, 1000);
	}

}
