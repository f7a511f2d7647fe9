/*
 * Shows the current user's merchant appraisals in a pull-to-refresh XListView, five rows at a
 * time. onResume and onRefresh clear the rows and request offset 0, while onLoadMore moves the
 * offset forward by the page size before requesting again. Each response replaces or extends
 * pingJias, depending on the static isFrist flag. It then builds a new adapter over pingJias and
 * writes the row count into D1_PingJiaActivity.count_shangjia.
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
import com.ixvafen.guomilife.model.PingJia;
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

/**
 * 我的评价 -->> 商家评价 Fragment
 * 
 */
@SuppressLint("NewApi")
public class D1_PingJia_ShangJiaFragment extends Fragment implements
		XListView.IXListViewListener {
	private String TAG = D1_PingJia_ShangJiaFragment.class.getSimpleName();
	private XListView xlistView;
	private List<PingJiaGroupBean> list;
	private PingJiaGroupAdapter adapter;
	private PingJiaGroupBean bean;
	/**
	 * Rows currently shown. On the first response this field becomes the response list itself, and
	 * later responses are appended to it.
	 */
	List<PingJia> pingJias = new ArrayList<PingJia>();
	private int startRowIndex = 0;
	private int maximumRows = 5;
	private Handler mHandler = new Handler();
	/**
	 * Static, so every instance shares it. It starts true and turns false after the first
	 * response, and nothing in this class sets it back.
	 */
	public static boolean isFrist = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.ui_d1_fragment_pingjia_group,
				container, false);
		xlistView = (XListView) view
				.findViewById(R.id.collection_group_listview);

		setPullDownLayout();

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Clearing and notifying empties the visible list until the new page arrives.
		pingJias.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		// Paging restarts at offset 0 with five rows, so each resume shows the first page again.
		startRowIndex = 0;
		maximumRows = 5;
		SelectAppraiseForBuyer();
		
	}

	@Override
	public void onStop() {
		super.onStop();
		pingJias.clear();
	}

	public void SelectAppraiseForBuyer() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("startRowIndex", startRowIndex);
		map.put("maximumRows", maximumRows);
		map.put("userid", BaseApp.getModel().getUserid());
		map.put("istuangou", 1);

		HttpUtils.SelectAppraiseForBuyer(HttpUtils.getJSONParam(
				"SelectAppraiseForBuyer", map),
				new AsyncSubscriber<ArrayList<PingJia>>(getActivity()) {

					@Override
					public void onRecevieSuccess(ArrayList<PingJia> list) {

						for(PingJia bean : list){
							System.out.println(bean.toString());
						}
						// The first response becomes the backing list; after that, pages are
						// appended. For example, offsets 0, 5 and 10 give up to 15 rows.
						if (isFrist) {
							pingJias = list;
						} else {
							pingJias.addAll(list);
						}

						isFrist = false;

						// A new adapter is set on every response, which also redraws the list with
						// the merged rows.
						adapter = new PingJiaGroupAdapter(getActivity(), pingJias);
						xlistView.setAdapter(adapter);

						// 回传评价数量
						D1_PingJiaActivity.count_shangjia = pingJias.size();

						
						
						xlistView
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(
											AdapterView<?> parent, View view,
											int position, long id) {

									}
								});
					}
				});

	}

	private void setPullDownLayout() {
		xlistView.setDividerHeight(0);
		// 设置可以上拉加载更多
		xlistView.setPullLoadEnable(true);
		xlistView.setXListViewListener(this);
	}

	@Override
	public void onRefresh() {
		// After a 1000 ms delay the rows are cleared and the first page is requested again.
		// stopRefresh runs right after the request is issued, not when its answer arrives.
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
				// The offset grows by maximumRows, for example from 0 to 5 on the first load-more
				// and from 5 to 10 on the next.
				startRowIndex = startRowIndex + maximumRows;
				SelectAppraiseForBuyer();
				xlistView.stopLoadMore();
			}
		}, 1000);

	}
}
