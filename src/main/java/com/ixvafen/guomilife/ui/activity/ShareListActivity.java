/*
 * Shows a paged list of Order records for the current user id, fetched with the
 * "GetCommissionList" request, in a pull-to-refresh XListView. Each resume and pull-down refresh
 * clears the list, resets startRowIndex to 0 and fetches again. Load-more moves startRowIndex
 * forward by one page and appends the next rows. Every fetch goes through getShareList, whose
 * success callback appends to mingDianQiangGous and creates the adapter once or notifies it.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Order;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.ShareListAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareListActivity extends BaseActivity2 implements
		XListView.IXListViewListener {
	private ImageView fanhui;
	private XListView xlistView;
	private ShareListAdapter adapter;
	private Handler mHandler = new Handler();
	List<Order> mingDianQiangGous = new ArrayList<>();
	/**
	 * Offset of the first row requested; reset to 0 on resume and refresh, advanced by maximumRows
	 * on load more, e.g. 0, 10, 20.
	 */
	private int startRowIndex = 0;
	/**是不是第一次加载*/
	private boolean isfristJiaZai = true;
	/**
	 * Page size sent with every request.
	 */
	private int maximumRows = 10;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.activity_sharelist);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Clearing before the refetch keeps resume from showing old rows twice, and the adapter is
		// told so the view drops them.
		mingDianQiangGous.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		startRowIndex = 0;
		setPullDownLayout();
		getShareList();
	}

	@Override
	public void initView(int viewId) {
		super.initView(viewId);
		xlistView = (XListView) findViewById(R.id.listview);//ListView的绑定
		fanhui = (ImageView) findViewById(R.id.fanhui);
		setListener(fanhui);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.fanhui:
			finish();
			break;
		}
	}
	public void getShareList() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("shopid", BaseApp.getModel().getUserid()+"");
		map.put("startRowIndex", startRowIndex);
		map.put("maximumRows", maximumRows);

		HttpUtils.getShareList(HttpUtils.getJSONParam("GetCommissionList", map),
				new AsyncSubscriber<ArrayList<Order>>(this) {
					@Override
					public void onRecevieSuccess(ArrayList<Order> data) {
						mingDianQiangGous.addAll(data);
						// The adapter wraps this same list object, so after the first success
						// later pages only need notifyDataSetChanged.
						if (isfristJiaZai) {
							adapter = new ShareListAdapter(ShareListActivity.this, mingDianQiangGous);
							xlistView.setAdapter(adapter);
							isfristJiaZai = false;
						} else {
							adapter.notifyDataSetChanged();
						}

						xlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
							}
						});

					}
				});
	}
	/**
	 * 设置下拉刷新
	 */
	private void setPullDownLayout() {
		xlistView.setDividerHeight(0);
		xlistView.setPullLoadEnable(true);
		xlistView.setXListViewListener(this);
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// Runs after 1000 ms on the main-thread Handler, then starts again from row 0.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mingDianQiangGous.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				startRowIndex = 0;
				getShareList();
				xlistView.stopRefresh();
			}
		}, 1000);
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Moves one page forward, e.g. from 0 to 10 with maximumRows 10.
				startRowIndex = startRowIndex + maximumRows;
				getShareList();
				xlistView.stopLoadMore();
			}
		}, 1000);

	}
}
