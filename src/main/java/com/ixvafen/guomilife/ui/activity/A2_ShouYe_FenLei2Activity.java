/*
 * Shows a paged, pull-to-refresh list of shops for the category id passed in the launching intent.
 * initView finds the back button and list, and setPullDownLayout then starts the first request.
 * Refresh and load-more adjust startRowIndex and call SelectShopIndexNew again, which appends each
 * response to the shared products list. The adapter is built on the first successful response and
 * only notified after that, and tapping a row opens ShopDetailActivity for that shop.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CollectionShangJiaBean;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.model.ShouYe_RecomendProduct;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.adapter.ShangJia_SearchJieGuoAdapter;
import com.ixvafen.guomilife.ui.adapter.ShouYeReXiaoAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class A2_ShouYe_FenLei2Activity extends BaseActivity2 implements XListView.IXListViewListener
{
	private ImageView fanhui;
	private XListView xlistView;
	private List<CollectionShangJiaBean> list;
	private CollectionShangJiaBean bean;
	/**
	 * Offset of the first requested row: it grows by maximumRows on each load-more (0, 5, 10…) and
	 * goes back to 0 on refresh.
	 */
	private int startRowIndex = 0;
	private int maximumRows = 5; 
	private int search_categoryid = 0;
	private int search_isallcity = 1;
	private int search_length = -1;
	private int search_ordertype = 1;
	/**
	 * Read when the activity object is constructed, so A0_ShouYeActivity.cityInfo must already be
	 * set by then.
	 */
	private int search_areaid = A0_ShouYeActivity.cityInfo.Id;
	/**
	 * Stays true until the first successful response creates the adapter; later responses only
	 * notify it.
	 */
	private boolean isfristJiaZai = true;
	private ShouYeReXiaoAdapter reXiaoAdapter;
	private List<ShouYe_RecomendProduct> recomendList;
	private List<DianPuNew> products = new ArrayList<DianPuNew>();
	private ShangJia_SearchJieGuoAdapter searchJieGuoadapter;
	private Handler mHandler = new Handler();
	int fenlei_id;
	int cityInfo_id;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Defaults to 0 when the extra is absent, and is sent to the server as categoryid.
		fenlei_id = getIntent().getIntExtra("fenlei_id", 0);
		System.out.println("fenlei_id: "+fenlei_id);
		initView(R.layout.ui_a2_fenlei2);
	}
	
	@Override
	public void initView(int i)
	{
		super.initView(i);
		fanhui = (ImageView)findViewById(R.id.fanhui);
		xlistView = (XListView)findViewById(R.id.rexiao_listview);
		
		setListener(fanhui);
		
		// Must run after xlistView is found, because it sets up the list and fires the first
		// request.
		setPullDownLayout();
		
	}
	
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
		case R.id.fanhui:
			finish();
			break;

		default:
			break;
		}
	}
	/**
	 * Sends the current paging and filter fields plus the home screen's lat/lng. Results are
	 * appended, never replaced, so a caller that wants a fresh list must clear products first, as
	 * onRefresh does.
	 */
	public void SelectShopIndexNew()
	{
		HashMap<String, Object> param = new HashMap<>();
		param.put("startRowIndex", startRowIndex);
		param.put("maximumRows", maximumRows);
		param.put("search", "");
		param.put("categoryid", fenlei_id);
		param.put("length", search_length);
		//区域ID
		param.put("areaid", search_areaid);
		//是否为整个城市0否1是
		param.put("isallcity", search_isallcity);
		//是否是智能排序0否1是
		param.put("ordertype", search_ordertype);
		param.put("lat", A0_ShouYeActivity.lat);
		param.put("lng", A0_ShouYeActivity.lng);
		HttpUtils.SelectShopIndexNew(
				HttpUtils.getJSONParam("SelectShopIndexNew", param),
				new AsyncSubscriber<ArrayList<DianPuNew>>(this) {
					@Override
					public void onRecevieSuccess(ArrayList<DianPuNew> t) {
						products.addAll(t);
						if (isfristJiaZai) {
							searchJieGuoadapter = new ShangJia_SearchJieGuoAdapter(
									A2_ShouYe_FenLei2Activity.this, products);
							xlistView.setAdapter(searchJieGuoadapter);
							isfristJiaZai = false;
						} else {
							searchJieGuoadapter.notifyDataSetChanged();
						}
						// Set again on every response; each call replaces the previous listener.
						xlistView
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										Intent intent = new Intent();
										intent.setClass(
												A2_ShouYe_FenLei2Activity.this,
												ShopDetailActivity.class);
										intent.putExtra("name",
												products.get((int) (position - 1)).Name);
										intent.putExtra("shopid",
												products.get((int) (position - 1)).Id);
										startActivity(intent);
									}
								});
					}
				});
	}
	private void setPullDownLayout(){
		xlistView.setDividerHeight(0);//取消分割线以修改分割线
		xlistView.setPullLoadEnable(true);
		xlistView.setXListViewListener(this);
		SelectShopIndexNew();
	}

	/**
	 * 下拉刷新时重新请求数据
	 */

	@Override
	public void onRefresh() {
		// Runs 1000 ms later on the main-thread handler. It clears the data and notifies the
		// adapter if one exists, then refetches from row 0. stopRefresh is called right after the
		// request is sent, not when the response arrives.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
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
				// For example, with maximumRows 5 an offset of 5 becomes 10, so the server returns
				// the next five shops.
				startRowIndex = startRowIndex + maximumRows;
				SelectShopIndexNew();
				xlistView.stopLoadMore();
			}
		}, 1000);
		
	}
}
