/*
 * Shows the current user's favourited shops in a paged pull-to-refresh list, with an edit mode for
 * deleting several shops at once. Rows live in the static favProducts list. onResume, onRefresh
 * and onStop empty it, and each SelectMyFavProduct response appends one page to it; the adapter is
 * then rebuilt over that list. Paging is tracked by startRowIndex and maximumRows, and onLoadMore
 * advances the offset by one page. Edit mode is the static CollectionShangJiaAdapter.isVisible
 * flag, switched from outside through changeCheckBoxVisiblity; while it is on, row taps toggle a
 * checkbox and the delete button removes checked shops.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CityInfo;
import com.ixvafen.guomilife.model.CollectionShangJiaBean;
import com.ixvafen.guomilife.model.MyFavProduct;
import com.ixvafen.guomilife.ui.activity.D1_MyCollectionActivity;
import com.ixvafen.guomilife.ui.activity.ShopDetailFoodActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.CollectionShangJiaAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收藏夹fragment
 */
@SuppressLint("NewApi")
public class D1_Collection_ShangJiaFragment extends Fragment implements
		XListView.IXListViewListener {
	private String TAG = "D1_Collection_ShangJiaFragment";
	private XListView xlistView;
	private CollectionShangJiaAdapter adapter;
	private Handler mHandler = new Handler();
	private List<CollectionShangJiaBean> list;
	private CollectionShangJiaBean bean;
	private Button btn_delete;
	private LinearLayout layout_delete;
	/**
	 * Offset of the next page to request; with maximumRows at 7 it goes 0, 7, 14 as pages are
	 * loaded.
	 */
	private int startRowIndex = 0;
	private int maximumRows = 7;
	/**
	 * Static, so it outlives this fragment and is shared by every instance; the adapter reads this
	 * same list object, so it is changed in place rather than replaced.
	 */
	public static List<MyFavProduct> favProducts = new ArrayList<MyFavProduct>();
	/** 是否第一次加载(用来进行setAdapter) */
	public static boolean isFrist2 = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.ui_d1_fragment_collection_shangjia,
				container, false);
		xlistView = (XListView) view
				.findViewById(R.id.collection_shangjia_listview);
		btn_delete = (Button) view.findViewById(R.id.btn_delete2);
		layout_delete = (LinearLayout) view.findViewById(R.id.layout_delete);

		// Paging restarts at the first page whenever a new view is created.
		startRowIndex = 0;
		maximumRows = 7;
		setPullDownLayout();

		xlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (CollectionShangJiaAdapter.isVisible) {
					// List positions are one above list indexes here, so position 1 maps to
					// favProducts.get(0).
					if (favProducts.get(position - 1).isIschecked()) {
						favProducts.get(position - 1).setIschecked(false);

					} else {
						favProducts.get(position - 1).setIschecked(true);

					}
					adapter.notifyDataSetChanged();
				} else {
					System.out.println("跳转");

				}
			}
		});
		/**
		 * 删除选中的商铺
		 */
		btn_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				for (int i = 0; i < favProducts.size(); i++) {
					if (favProducts.get(i).isIschecked()) {
						// The server delete is sent for each checked shop, and the local row is
						// removed straight away without waiting for that request's result.
						DelFavProduct(favProducts.get(i).Id);
						favProducts.remove(i);
						// Removing element i shifts the next element into slot i, so stepping back
						// makes the loop re-check that slot; without it, the second of two
						// adjacent checked shops would be skipped.
						i--;
					}
				}
				adapter.notifyDataSetChanged();
				
			}

		});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Emptying the shared list before page 0 is requested keeps the previous visit's rows from
		// being shown twice once the response is appended.
		favProducts.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		startRowIndex = 0;
		maximumRows = 7;
		SelectMyFavProduct();

	}

	/**
	 * Called by the host activity to enter or leave edit mode; the adapter is only notified if a
	 * page has already loaded, and the delete bar is shown or hidden to match the mode.
	 */
	public void changeCheckBoxVisiblity(boolean isvisible) {
		CollectionShangJiaAdapter.isVisible = isvisible;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		if (isvisible) {
			layout_delete.setVisibility(View.VISIBLE);
		} else {
			layout_delete.setVisibility(View.GONE);
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		favProducts.clear();
		// Leaving the fragment drops edit mode, so the next visit starts in browse mode.
		CollectionShangJiaAdapter.isVisible = false;
		//使编辑按钮在fragment切换时消失
		((D1_MyCollectionActivity) getActivity()).changeTextViewbianji();
		
	}

	/**
	 * 功能 网络请求初始化商店收藏列表
	 */
	public void SelectMyFavProduct() {
		HashMap<String, Object> map = new HashMap<>();
		// One page is requested: rows from startRowIndex onward, at most maximumRows of them, for
		// the logged-in user, with type 1 on every request.
		map.put("startRowIndex", startRowIndex);
		map.put("maximumRows", maximumRows);
		map.put("userid", BaseApp.getModel().getUserid());
		map.put("type", 1);
		System.out.println("startRowIndex: " + startRowIndex);
		System.out.println("maximumRows: " + maximumRows);
		HttpUtils.SelectMyFavProduct(
				HttpUtils.getJSONParam("SelectMyFavProduct", map),
				new AsyncSubscriber<ArrayList<MyFavProduct>>(getActivity()) {

					@Override
					public void onRecevieSuccess(ArrayList<MyFavProduct> list) {
						// Each page is appended, so after pages at offsets 0 and 7 the list holds
						// up to 14 shops in the order the server returned them.
						favProducts.addAll(list);
						System.out.println(favProducts.toString());
						// Both branches build a fresh adapter over the whole list and set it, so
						// the view shows every page loaded so far.
						if (isFrist2) {
							adapter = new CollectionShangJiaAdapter(
									getActivity(), favProducts);

							xlistView.setAdapter(adapter);

							isFrist2 = false;
						} else {
							adapter = new CollectionShangJiaAdapter(
									getActivity(), favProducts);
							xlistView.setAdapter(adapter);

						}
						// Any exception from registering the listener is swallowed, so the loaded
						// list still shows.
						try {
							// This replaces the click listener set in onCreateView; the new one
							// still toggles the checkbox in edit mode and otherwise opens the
							// shop.
							SetMyFavProductInfo();
						} catch (Exception e) {

						}
					}
				});
	}

	/** 点击条目进入商铺详情 */
	public void SetMyFavProductInfo() {
		// Uses the same position-minus-one mapping as the listener in onCreateView, and returns
		// early in edit mode so that no shop screen opens.
		xlistView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (CollectionShangJiaAdapter.isVisible) {
							favProducts.get(position - 1).setIschecked(
									!favProducts.get(position - 1).isIschecked());
							adapter.notifyDataSetChanged();
							return;
						}
						Intent intent = new Intent();
						intent.setClass(getActivity(),
								ShopDetailFoodActivity.class);
						intent.putExtra("shopid",
								favProducts.get(position - 1).ShopId);
						startActivity(intent);
					}
				});
	}

	/**
	 * 删除单个收藏商铺
	 * 
	 * @param id
	 */
	public void DelFavProduct(int id) {
		// Deletes by the favourite record's Id rather than its ShopId; the toast appears only on
		// success.
		HashMap<String, Object> map = new HashMap<>();
		map.put("id", id);

		HttpUtils.DelFavProduct(HttpUtils.getJSONParam("DelFavProduct", map),
				new AsyncSubscriber<CityInfo>(getActivity()) {

					@Override
					public void onRecevieSuccess(CityInfo c) {
						Toast.makeText(getActivity(), "删除收藏商品", Toast.LENGTH_SHORT)
								.show();
					}
				});

	}

	/** 下拉刷新是界面设置 */
	private void setPullDownLayout() {
		// Pull-to-load-more is enabled, and this fragment receives both the refresh and the
		// load-more callbacks.
		xlistView.setDividerHeight(0);
		xlistView.setPullLoadEnable(true);
		xlistView.setXListViewListener(this);
	}

	@Override
	public void onRefresh() {
		// After one second the list is emptied and page 0 is requested again; stopRefresh runs as
		// soon as the request is sent, not when it returns.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				favProducts.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				startRowIndex = 0;
				SelectMyFavProduct();
				xlistView.stopRefresh();
			}
		}, 1000);

	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Advances one page: from 0 the next request starts at 7, with maximumRows kept at
				// 7.
				startRowIndex = startRowIndex + maximumRows;
				SelectMyFavProduct();
				xlistView.stopLoadMore();
			}
		}, 1000);
	}
}
