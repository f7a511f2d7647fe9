/*
 * Shows paged shop search results for the search_content extra by calling SelectShopIndexNew with
 * a row offset, a page size of 8, fixed filter values and the home screen's area, latitude and
 * longitude. Each response is appended to products. The first non-empty response creates the
 * adapter and later ones only notify it. Pull-to-refresh clears the list and restarts at row 0,
 * while load-more moves the offset on by one page, each after a one-second delay.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.ShangJia_SearchJieGuoAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商家搜索结果界面
 * 
 */
public class Search_Shop_JieGuoActivity extends BaseActivity2 implements XListView.IXListViewListener {

	private String TAG = "Search_Shop_JieGuoActivity";

	private ShangJia_SearchJieGuoAdapter searchJieGuoadapter;

	/** 列表 */
	private XListView xlistView;

	/** 返回 */
	private ImageView fanhui;

	/** 延时任务 */
	private Handler mHandler = new Handler();

	/**
	 * Holds every page received; it is the list given to the adapter, so clearing or appending
	 * here is what the list shows after a notify.
	 */
	private List<DianPuNew> products = new ArrayList<DianPuNew>();

	/** 搜索条件 */
	String search_content = "";

	/** 搜索条件 */
	private int startRowIndex = 0;
	private int search_categoryid = 0;
	private int maximumRows = 8;
	private int search_isallcity = 1;
	private int search_length = 10000000;
	private int search_ordertype = 0;
	/**
	 * Read once, when the activity is created, from the home screen's current city.
	 */
	private int search_areaid = A0_ShouYeActivity.cityInfo.Id;
	/** 是否为第一次加载 */
	private boolean isfristJiaZai = true;
	/** 没有数据 */
	private LinearLayout llNoData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.ui_search_jieguo);
		// Must be read before the first request, which sends it as the search parameter.
		search_content = getIntent().getStringExtra("search_content");
		SelectShopIndexNew();
	}

	/** 接口获取数据 */
	public void SelectShopIndexNew() {
		// 获取数据
		HashMap<String, Object> map = new HashMap<>();
		map.put("startRowIndex", startRowIndex);
		map.put("maximumRows", maximumRows);
		map.put("search", search_content);
		map.put("categoryid", search_categoryid);
		map.put("length", search_length);
		map.put("areaid", search_areaid);
		map.put("isallcity", search_isallcity);
		map.put("ordertype", search_ordertype);
		map.put("lat", A0_ShouYeActivity.lat);
		map.put("lng", A0_ShouYeActivity.lng);
		 System.out.println(map.toString());
		HttpUtils.SelectShopIndexNew(HttpUtils.getJSONParam("SelectShopIndexNew", map),
				new AsyncSubscriber<ArrayList<DianPuNew>>(this) {

					@Override
					public void onRecevieSuccess(ArrayList<DianPuNew> shops) {
						// Appends rather than replaces, so pages build up until onRefresh clears
						// the list.
						products.addAll(shops);
						if (products.size() > 0) {
							llNoData.setVisibility(View.GONE);
							xlistView.setVisibility(View.VISIBLE);
							// 设置适配器
							if (isfristJiaZai) {
								searchJieGuoadapter = new ShangJia_SearchJieGuoAdapter(Search_Shop_JieGuoActivity.this, products);
								xlistView.setAdapter(searchJieGuoadapter);
								isfristJiaZai = false;
							} else {
								searchJieGuoadapter.notifyDataSetChanged();
							}
							// 点击条目事件
							xlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									if (isLogin()) {
										Intent intent = new Intent();
										// The tapped position is one more than the products index,
										// hence position - 1. Flg "0" opens the food detail screen
										// and any other value opens the seller detail screen,
										// passing the shop's Id as shopid.
										if (products.get(position - 1).getFlg().equals("0")) {
											intent.setClass(Search_Shop_JieGuoActivity.this, ShopDetailFoodActivity.class);
										} else {
											intent.setClass(Search_Shop_JieGuoActivity.this, ShopDetailHadSellerActivity.class);
										}
										intent.putExtra("shopid", products.get(position - 1).Id);
										startActivity(intent);
									} else {
										Intent intent_login = new Intent();
										intent_login.setClass(Search_Shop_JieGuoActivity.this, D1_LoginActivity.class);
										startActivity(intent_login);
									}
								}
							});
						} else {
							// Shown only when products is empty after a response, since products
							// holds every page so far.
							llNoData.setVisibility(View.VISIBLE);
							xlistView.setVisibility(View.GONE);
						}
					}
				});
	}

	public boolean isLogin() {
		// A user counts as signed in when the stored user id is above 0.
		return BaseApp.getModel().getUserid() > 0;
	}

	@Override
	public void initView(int resLayout) {
		super.initView(resLayout);
		// 返回
		fanhui = (ImageView) findViewById(R.id.fanhui);
		setListener(fanhui);
		// 获取搜索结果的xlistview
		xlistView = (XListView) findViewById(R.id.search_jieguo_listview);
		setPullDownLayout();
		llNoData = (LinearLayout) findViewById(R.id.llNoData);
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

	private void setPullDownLayout() {
		xlistView.setDividerHeight(0);
		// Enables pull-up loading, which calls onLoadMore on this activity.
		xlistView.setPullLoadEnable(true);
		xlistView.setXListViewListener(this);
	}

	@Override
	public void onRefresh() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Clears and notifies first so the old rows disappear before the first page is
				// requested again.
				products.clear();
				if (searchJieGuoadapter != null) {
					searchJieGuoadapter.notifyDataSetChanged();
				}
				startRowIndex = 0;
				SelectShopIndexNew();
				xlistView.stopRefresh();
			}
		}, 1000);
	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Advances by one page before requesting; for example, from 8 to 16.
				startRowIndex = startRowIndex + maximumRows;
				SelectShopIndexNew();
				xlistView.stopLoadMore();
			}
		}, 1000);
	}

}
