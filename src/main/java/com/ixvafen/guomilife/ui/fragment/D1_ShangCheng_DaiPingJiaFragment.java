/*
 * Shows the user's shop orders with jifenstate 3 in a plain ListView, with no paging or
 * pull-to-refresh. Each onResume clears the rows and sends one request from offset 0 for up to
 * 1000 rows. The first response builds the adapter, and later ones only notify it. Tapping a row's
 * button stores that order in a static field of ShangChengDaiPingJiaShopAdapter and opens the
 * order detail screen with both type extras set to 3.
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
import android.widget.ListView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.GroupDaiFuKuanShopBean;
import com.ixvafen.guomilife.ui.activity.D2_ShangCheng_DingDan_XiangQingActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.ShangChengDaiPingJiaShopAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商城 --> 待评价
 * 
 */
public class D1_ShangCheng_DaiPingJiaFragment extends Fragment {
	private final String TAG = "D1_ShangCheng_DaiFuKuanFragment";

	private ListView shoplistview;

	private List<GroupDaiFuKuanShopBean> list;
	private ShangChengDaiPingJiaShopAdapter adapter;
	private GroupDaiFuKuanShopBean bean;

	/**
	 * The adapter keeps this list, so it is only cleared and appended to.
	 */
	private List<DingDan_DianPu> dingDan_DianPus = new ArrayList<DingDan_DianPu>();
	private Handler mHandler = new Handler();
	private int startRowIndex = 0;// 从第几条开始查询
	private int maximumRows = 10;// 每页最多显示（或查询）多少条

	/**
	 * Set only at field initialization. Once an adapter exists, each later response, including
	 * those after a resume, only notifies it.
	 */
	private boolean isfristJiaZai = true;//判断第一次加载

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ui_d1_fragment_group_daifukuan2,
				container, false);
		shoplistview = (ListView) view
				.findViewById(R.id.group_daifukuan_shoplistview);
		shoplistview.setCacheColorHint(0);// 解决拖动ListView时背景变黑的问题
		return view;
	}

	@Override
	public void onResume() {
		// Clearing before the request means the single response fills an empty list, so rows are
		// not doubled across resumes.
		dingDan_DianPus.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		// startRowIndex is never advanced in this class, so every request starts at 0.
		startRowIndex = 0;
		maximumRows = 10;
		SelectPageBillByUserId();

		super.onResume();
	}

	public void SelectPageBillByUserId() {
		final HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("startRowIndex", startRowIndex);
		// The page size is fixed at 1000 here, so the maximumRows field does not affect the
		// request.
		map.put("maximumRows", 1000);
		map.put("userid", BaseApp.getModel().getUserid());
		map.put("jifenstate", 3);
		map.put("tuangoustate", 0);
		map.put("tuikuanstate", 0);
		map.put("isjifen", 2);
		map.put("isdaodian", 0);

		HttpUtils.SelectPageBillByUserId(HttpUtils.getJSONParam(
				"SelectPageBillByUserId", map),
				new AsyncSubscriber<ArrayList<DingDan_DianPu>>(getActivity()) {

					@Override
					public void onRecevieSuccess(ArrayList<DingDan_DianPu> t) {

						// With one request per resume, this list holds at most 1000 orders.
						dingDan_DianPus.addAll(t);
						if (isfristJiaZai == true) {
							adapter = new ShangChengDaiPingJiaShopAdapter(getActivity(), dingDan_DianPus);
							shoplistview.setAdapter(adapter);
							isfristJiaZai = false;
						} else {
							adapter.notifyDataSetChanged();
						}

						
						// The listener is replaced after every response and reads rows from
						// dingDan_DianPus by position.
						adapter.setOnBtnClickListener(new ShangChengDaiPingJiaShopAdapter.OnBtnClickListener() {

							@Override
							public void onBtnClickListener(int position,
									DingDan_DianPu dingDan_DianPu) {

								// 进入订单详情
								Intent intent = new Intent(context,
										D2_ShangCheng_DingDan_XiangQingActivity.class);
								// Both type extras are 3 for this tab.
								intent.putExtra("dingdanType1", 3);
								intent.putExtra("dingdanType2", 3);

								intent.putExtra("BuyCode",
										dingDan_DianPus.get(position).BuyCode);
								intent.putExtra("BuildTime",
										dingDan_DianPus.get(position).BuildTime);
								intent.putExtra("BillNo",
										dingDan_DianPus.get(position).BillNo);
								intent.putExtra("dingDan_DianPu", dingDan_DianPu);
								intent.putExtra("isItem", false);

								
								// The chosen row is written to the static field before
								// startActivity, so the field already holds this order when the
								// detail screen starts.
								ShangChengDaiPingJiaShopAdapter.shangcheng_daipingjia_DianPu
										 = dingDan_DianPus.get(position);
								System.out
										.println("D1_ShangCheng_DaiPingJiaFragment-->>"
												+ ShangChengDaiPingJiaShopAdapter.shangcheng_daipingjia_DianPu
														.toString());
								context.startActivity(intent);
							}
						});
					}
				});

	}
}
