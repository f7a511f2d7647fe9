/*
 * Lists the user's group orders in the category sent as jifenstate 4 and isjifen 2, in a
 * pull-to-refresh XListView, five rows per request. It also reports the running row count to
 * D1_PingJiaActivity.count_group. Unlike the other order lists, the adapter is created in
 * onCreateView on the pingJias list, so it exists before any request is made. onResume and
 * onRefresh clear pingJias and request from row 0, and onLoadMore advances startRowIndex by
 * maximumRows. Every response appends to pingJias and notifies the adapter.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.PingJiaGroupBean;
import com.ixvafen.guomilife.ui.activity.D1_PingJiaActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.PingJiaGroupAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class D1_PingJia_GroupFragment extends Fragment implements XListView.IXListViewListener {

	private PingJiaGroupAdapter adapter;
	private XListView xlistView;
	private PingJiaGroupBean bean;
	private List<PingJiaGroupBean> list;
	private String TAG = D1_PingJia_GroupFragment.class.getSimpleName();

	public static boolean isFrist = true;

	public D1_PingJia_GroupFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ui_d1_fragment_pingjia_group,
				container, false);
		xlistView = (XListView) view.findViewById(R.id.collection_group_listview);
		
		setPullDownLayout();
		// The adapter is built on pingJias, so later clears and appends on that list appear after
		// notifyDataSetChanged.
		adapter = new PingJiaGroupAdapter(getActivity(), pingJias);
		xlistView.setAdapter(adapter);
		return view;
	}
	@Override
	public void onResume() {
		// Runs after the view is created, so xlistView and adapter are already set when the first
		// request goes out.
		super.onResume();
		//点击返回时刷新界面
		pingJias.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		startRowIndex = 0;
		maximumRows = 5;
		SelectAppraiseForBuyer();
	}

	/**
	 * Shared by the adapter and every request callback. Field initialisers run at construction, so
	 * the list exists before onCreateView uses it.
	 */
	List<DingDan_DianPu> pingJias = new ArrayList<>();

	public void SelectAppraiseForBuyer() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("startRowIndex", startRowIndex);
		// Asks for up to maximumRows rows per request.
		map.put("maximumRows", maximumRows);
		map.put("userid", BaseApp.getModel().getUserid());
		map.put("jifenstate", 4);
		map.put("tuangoustate", 0);
		map.put("tuikuanstate", 0);
		map.put("isjifen", 2);
		map.put("isdaodian", 0);
		HttpUtils.SelectPageBillByUserId(HttpUtils.getJSONParam("SelectPageBillByUserId", map),
				new AsyncSubscriber<ArrayList<DingDan_DianPu>>(getActivity()) {
					@Override
					public void onRecevieSuccess(ArrayList<DingDan_DianPu> t) {
						pingJias.addAll(t);
						// Holds the total number of rows loaded so far, not the size of this page:
						// five rows followed by three more gives 8.
						D1_PingJiaActivity.count_group = pingJias.size();
						xlistView.setOnItemClickListener(
								new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
									}
								});
						// Notified after appending so the newly added rows are drawn.
						adapter.notifyDataSetChanged();
					}
				});
	}

	private int startRowIndex = 0;
	private int maximumRows = 5;
	private void setPullDownLayout() {
		xlistView.setDividerHeight(0);
		xlistView.setPullLoadEnable(true); 
		xlistView.setXListViewListener(this);
		
	}
	private Handler mHandler = new Handler();

	@Override
	public void onRefresh() {
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {

				pingJias.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				startRowIndex = 0;
				SelectAppraiseForBuyer();
				xlistView.stopRefresh();
			}
		}, 1000);
	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {

				// For example, 0 becomes 5, which asks for rows 5 to 9.
				startRowIndex += maximumRows;
				SelectAppraiseForBuyer();
				xlistView.stopLoadMore();
			}
		}, 1000);
	}
}
