/*
 * Shows the user's favourited mall products (request type 2) in a pull-to-refresh list, three per
 * page, with an edit mode for checking and deleting entries. onCreateView wires the list and the
 * delete button and issues the first request. Each SelectMyFavProduct response fills the instance
 * list favProducts, rebuilds the adapter, reports the count to the hosting D1_MyCollectionActivity
 * and installs the row click listener. Edit mode is the static
 * CollectionJiFenShangPinAdapter.isVisible flag, set by changeCheckBoxVisiblity and cleared in
 * onStop, while onRefresh and onLoadMore move startRowIndex and request again.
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
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CityInfo;
import com.ixvafen.guomilife.model.CollectionJiFenShangPinBean;
import com.ixvafen.guomilife.model.MyFavProduct;
import com.ixvafen.guomilife.ui.activity.D1_MyCollectionActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketProductActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.CollectionJiFenShangPinAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏->商城界面实现类
 * 
 */
@SuppressLint("NewApi")
public class D1_Collection_JiFenShangPinFragment extends Fragment implements
		XListView.IXListViewListener {
	private String TAG = "D1_Collection_JiFenShangPinFragment";
	private XListView xlistView;
	private List<CollectionJiFenShangPinBean> list;
	private CollectionJiFenShangPinAdapter adapter;
	private Button btn_delete;
	/**
	 * Per-instance list, unlike the group fragment's static one; on the first response it is
	 * replaced by the returned list object itself.
	 */
	private List<MyFavProduct> favProducts = new ArrayList<MyFavProduct>();
	private CollectionJiFenShangPinBean bean;
	private Handler mHandler = new Handler();
	private int startRowIndex = 0;
	/**
	 * Page size; load-more steps startRowIndex by 3, giving offsets 0, 3, 6.
	 */
	private int maximumRows = 3;
	/**
	 * Static, so it stays false for later instances of this fragment too, and their first response
	 * is then appended to the empty initial list.
	 */
	public static boolean isFrist = true;// 判断是否为第一次进来

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ui_d1_fragment_jifenshangpin,
				container, false);
		xlistView = (XListView) view.findViewById(R.id.jifenshangpin_listview);
		btn_delete = (Button) view.findViewById(R.id.btn_jifen_delete);
		setPullDownLayout();// 设置下拉刷新
		// The first load starts here rather than in onResume, so returning to a fragment whose
		// view still exists does not reload it.
		SelectMyFavProduct();
		xlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (CollectionJiFenShangPinAdapter.isVisible) {// 判断是否可显示
					// position - 1 skips the XListView header row. This listener only lasts until
					// the first response, which installs its own.
					if (favProducts.get(position - 1).isIschecked()) {// 判断是否为选中状态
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
		btn_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Removing at i shifts the next entry into i, so --i rechecks that slot; each
				// checked entry is deleted on the server by its favourite Id.
				for (int i = 0; i < favProducts.size(); i++) {
					if (favProducts.get(i).isIschecked()) {
						DelFavProduct(favProducts.get(i).Id);
						favProducts.remove(i);
						--i;
					}
				}
				adapter.notifyDataSetChanged();
			}
		});
		return view;
	}

	/**
	 * 点击编辑后，显示CheckBox的值通过点击编辑来回调这个方法
	 * 
	 * @param visibility
	 */
	public void changeCheckBoxVisiblity(boolean visibility) {
		// Shared static flag read by every CollectionJiFenShangPinAdapter; here the delete button
		// itself is shown or hidden, not a wrapping layout.
		CollectionJiFenShangPinAdapter.isVisible = visibility;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		if (visibility) {
			btn_delete.setVisibility(View.VISIBLE);
		} else {
			btn_delete.setVisibility(View.GONE);
		}
	}

	/**
	 * 页面停止时重置编辑状态
	 */
	@Override
	public void onStop() {
		super.onStop();
		// Unlike the group fragment, the loaded rows are kept here; the cast requires the host to
		// be D1_MyCollectionActivity.
		CollectionJiFenShangPinAdapter.isVisible = false;
		((D1_MyCollectionActivity) getActivity()).changeTextViewbianji();
	}

	/**
	 * 显示收藏商品数据
	 */
	public void SelectMyFavProduct() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("startRowIndex", startRowIndex);
		map.put("maximumRows", maximumRows);
		map.put("userid", BaseApp.getModel().getUserid());
		// Type 2 selects mall favourites; the group-buy fragment sends 0.
		map.put("type", 2);
		String jsonParam = HttpUtils.getJSONParam("SelectMyFavProduct", map);
		HttpUtils.SelectMyFavProduct(jsonParam,
				new AsyncSubscriber<ArrayList<MyFavProduct>>(getActivity()) {

					@Override
					public void onRecevieSuccess(
							ArrayList<MyFavProduct> myFavProducts) {
						if (isFrist) {
							// Assigning the response list means later appends and clears act on
							// that same object.
							favProducts = myFavProducts;
						} else {
							favProducts.addAll(myFavProducts);
						}
						isFrist = false;
						// Rebuilding the adapter here replaces the click listener set in
						// onCreateView. The new listener toggles selection in edit mode and
						// otherwise opens the product page.
						adapter = new CollectionJiFenShangPinAdapter(
								getActivity(), favProducts);
						xlistView.setAdapter(adapter);
						D1_MyCollectionActivity.collection_group_shangcheng = favProducts
								.size();
						((D1_MyCollectionActivity) getActivity())
								.changeTextViewTitleCount();
						xlistView
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(
											AdapterView<?> parent, View itemView,
											int position, long itemId) {
										if (CollectionJiFenShangPinAdapter.isVisible) {// 判断是否可显示
											MyFavProduct item = favProducts
													.get(position - 1);
											item.setIschecked(!item.isIschecked());
											adapter.notifyDataSetChanged();
											return;
										}
										Intent intent = new Intent();
										intent.setClass(getActivity(),
												OnLineMarketProductActivity.class);
										// The favourite record's Id is sent under the extra key
										// favProducts.
										int productid = favProducts
												.get(position - 1).Id;
										intent.putExtra("favProducts",
												productid);
										startActivity(intent);
									}
								});
					}
				});
	}

	/**
	 * 删除服务器的相应ID的数据
	 * 
	 * @param Id
	 */
	public void DelFavProduct(int Id) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Deletion is keyed by the favourite record's Id.
		map.put("id", Id);
		String jsonParam = HttpUtils.getJSONParam("DelFavProduct", map);
		HttpUtils.DelFavProduct(jsonParam, new AsyncSubscriber<CityInfo>(
				getActivity()) {

			@Override
			public void onRecevieSuccess(CityInfo cityInfo) {
				Toast.makeText(getActivity(), "删除收藏商品", Toast.LENGTH_SHORT)
						.show();
				// Checked entries are removed locally right after their requests start, so this
				// size normally already excludes the deleted item.
				D1_MyCollectionActivity.collection_group_shangcheng = favProducts
						.size();
				((D1_MyCollectionActivity) getActivity())
						.changeTextViewTitleCount();
			}
		});
	}

	/**
	 * 设置下拉刷新的布局
	 */
	private void setPullDownLayout() {
		xlistView.setDividerHeight(0);
		xlistView.setPullLoadEnable(true);
		xlistView.setXListViewListener(this);
	}

	@Override
	public void onRefresh() {
		// After 1000 ms the list is cleared and the offset reset; since isFrist is false, the
		// fresh page is appended to the emptied list. stopRefresh runs right after the request is
		// sent.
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
				// Next page offset: rows are appended to favProducts and the adapter is rebuilt
				// over the whole list.
				startRowIndex = startRowIndex + maximumRows;
				SelectMyFavProduct();
				xlistView.stopLoadMore();
			}
		}, 1000);

	}
}
