/*
 * Shows the user's favourited group-buy products (request type 0) in a pull-to-refresh list, with
 * an edit mode for checking and deleting entries. Results from SelectMyFavProduct go into the
 * static favProducts list. SetMyFavProductInfo then rebuilds the adapter over that list, reports
 * its size to the hosting D1_MyCollectionActivity and wires the row and button clicks. onResume,
 * onRefresh and onLoadMore drive paging by setting startRowIndex before each request. Edit mode is
 * the static CollectionGroupAdapter.isVisible flag, toggled by changeCheckBoxVisiblity and cleared
 * in onStop; the delete button drops checked entries locally and asks the server to delete each
 * one.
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
import com.ixvafen.guomilife.model.CollectionGroupBean;
import com.ixvafen.guomilife.model.MyFavProduct;
import com.ixvafen.guomilife.ui.activity.D1_MyCollectionActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketProductActivity;
import com.ixvafen.guomilife.ui.activity.ShangPin_ShangPinXiangQingActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.CollectionGroupAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏->团购界面的实现类
 * 
 */
@SuppressLint("NewApi")
public class D1_Collection_GroupFragment extends Fragment implements
		XListView.IXListViewListener {
	private String TAG = "D1_Collection_GroupFragment";
	private XListView xlistView;
	private List<CollectionGroupBean> list;
	private CollectionGroupAdapter adapter;
	private Button btn_delete;// 删除按钮
	private LinearLayout layout_delete;// 删除按钮所在布局
	private CollectionGroupBean bean;
	private Handler mHandler = new Handler();
	// 请求数据时用到的
	private int startRowIndex = 0;
	private int maximumRows = 5;
	/**
	 * Static, so the list outlives this fragment instance and is the same object handed to each
	 * new adapter; onResume, onStop and onRefresh empty it.
	 */
	public static List<MyFavProduct> favProducts = new ArrayList<MyFavProduct>();
	/**
	 * Static and only ever set to false in the shown code, so once the first response arrives
	 * every later response is appended rather than replacing the list.
	 */
	public static boolean isFrist = true;// 判断是否为第一次进来

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ui_d1_fragment_collection_group,
				container, false);
		xlistView = (XListView) view
				.findViewById(R.id.collection_group1_listview);
		btn_delete = (Button) view.findViewById(R.id.btn_delete);
		layout_delete = (LinearLayout) view.findViewById(R.id.layout_delete);
		// Paging is reset here and again in onResume, which runs after onCreateView and issues the
		// first request.
		startRowIndex = 0;
		maximumRows = 5;
		setPullDownLayout();
		btn_delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Walks the list while removing from it: after remove(i) the next element shifts
				// down to i, so --i makes the loop check that index again. Each checked entry gets
				// its own server delete request, sent before its local removal.
				for (int i = 0; i < favProducts.size(); i++) {
					if (favProducts.get(i).isIschecked()) {
						DelFavProduct(favProducts.get(i).Id);
						favProducts.remove(i);
						--i;
					}
				}
				// adapter is created only in SetMyFavProductInfo, so this click relies on a
				// response having already arrived.
				adapter.notifyDataSetChanged();
			}
		});
		return view;
	}

	/**
	 * 页面进来请求服务器数据
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The list is emptied and redrawn before the new request so the first page is not appended
		// onto stale rows.
		favProducts.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		startRowIndex = 0;
		maximumRows = 5;
		SelectMyFavProduct();
	}

	/**
	 * 切换CheckBox和删除布局的显示状态
	 * 
	 * @param visibility
	 */
	public void changeCheckBoxVisiblity(boolean visibility) {
		// isVisible is static on the adapter class, so it affects every CollectionGroupAdapter,
		// and rows only redraw their checkboxes on the notify below.
		CollectionGroupAdapter.isVisible = visibility;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		if (visibility) {
			layout_delete.setVisibility(View.VISIBLE);
		} else {
			layout_delete.setVisibility(View.GONE);
		}
	}

	// 返回列表的总数
	public int getCount() {
		// Throws if called before the first response has built the adapter.
		return adapter.getCount();
	}

	/**
	 * 页面停止时重置编辑状态
	 */
	@Override
	public void onStop() {
		super.onStop();
		// Leaving the screen drops the loaded rows and their check state and tells the host to
		// reset its edit toggle; the cast requires the host to be D1_MyCollectionActivity.
		favProducts.clear();
		CollectionGroupAdapter.isVisible = false;
		((D1_MyCollectionActivity) getActivity()).changeTextViewbianji();
	}

	/**
	 * 显示收藏商品团购数据
	 */
	public void SelectMyFavProduct() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Example: the request after two load-mores sends startRowIndex 10 and maximumRows 5.
		map.put("startRowIndex", startRowIndex);
		map.put("maximumRows", maximumRows);
		map.put("userid", BaseApp.getModel().getUserid());
		map.put("type", 0);
		String jsonParam = HttpUtils.getJSONParam("SelectMyFavProduct", map);
		HttpUtils.SelectMyFavProduct(jsonParam,
				new AsyncSubscriber<ArrayList<MyFavProduct>>(getActivity()) {

					@Override
					public void onRecevieSuccess(
							ArrayList<MyFavProduct> myFavProducts) {
						// Because onResume and onRefresh clear the list before requesting,
						// replacing and appending give the same result for a first page.
						if (isFrist) {
							favProducts.clear();
							favProducts.addAll(myFavProducts);
						} else {
							favProducts.addAll(myFavProducts);
						}
						isFrist = false;
						try {
							SetMyFavProductInfo();
						} catch (Exception e) {
						}
					}
				});
	}

	public void SetMyFavProductInfo() {
		// A new adapter is built on every response, load-more pages included, and the host's title
		// count is taken from the size of the whole accumulated list.
		adapter = new CollectionGroupAdapter(getActivity(), favProducts);
		xlistView.setAdapter(adapter);
		D1_MyCollectionActivity.collection_group_tuangou = favProducts.size();
		((D1_MyCollectionActivity) getActivity()).changeTextViewTitleCount();
		xlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (CollectionGroupAdapter.isVisible) {// 判断是否可显示
					// position counts the XListView header as row 0, so the data index is position
					// - 1; tapping the first item gives position 1 and index 0.
					if (favProducts.get(position - 1).isIschecked()) {// 判断是否为选中状态
						favProducts.get(position - 1).setIschecked(false);
					} else {
						favProducts.get(position - 1).setIschecked(true);
					}
					adapter.notifyDataSetChanged();
				} else {
					Intent intent = new Intent();
					intent.setClass(getActivity(),
							OnLineMarketProductActivity.class);
					int productid = favProducts.get(position - 1).ProductId;
					intent.putExtra("productid", productid);
					startActivity(intent);
				}
			}
		});
		adapter.setOnBtnClickListener(new CollectionGroupAdapter.OnBtnClickListener() {

			@Override
			public void onBtnClickListener(int i) {
				Intent intent = new Intent();
				intent.setClass(getActivity(),
						ShangPin_ShangPinXiangQingActivity.class);
				// This button passes a 0-based adapter index (no header offset) and sends the
				// ProductId, as a row click does.
				int productid = favProducts.get(i).ProductId;
				intent.putExtra("productid", productid);
				startActivity(intent);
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
		// The server delete is keyed by the favourite record's Id, not by its ProductId.
		map.put("id", Id);
		String jsonParam = HttpUtils.getJSONParam("DelFavProduct", map);
		HttpUtils.DelFavProduct(jsonParam, new AsyncSubscriber<CityInfo>(
				getActivity()) {

			@Override
			public void onRecevieSuccess(CityInfo cityInfo) {
				Toast.makeText(getActivity(), "删除收藏商品", Toast.LENGTH_SHORT)
						.show();
				// The click handler removes the entry locally right after starting this request,
				// so the size read here normally already excludes it.
				D1_MyCollectionActivity.collection_group_tuangou = favProducts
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
		// Enables the load-more footer; both pull callbacks reach this fragment through
		// IXListViewListener.
		xlistView.setPullLoadEnable(true);
		xlistView.setXListViewListener(this);
	}

	@Override
	public void onRefresh() {
		// The work runs after a 1000 ms delay on the main thread; stopRefresh is called right
		// after the request is sent, not when its response arrives.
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
				// Moves to the next page: with maximumRows 5 the offsets go 0, 5, 10, and the new
				// rows are appended because isFrist is already false.
				startRowIndex = startRowIndex + maximumRows;
				SelectMyFavProduct();
				xlistView.stopLoadMore();
			}
		}, 1000);

	}
}
