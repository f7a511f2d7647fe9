/*
 * Shows paged product search results for the term passed in "search_content", with pull-to-refresh
 * and load-more. SelectProductByCategoryIdNew sends the current startRowIndex and page size, plus
 * the term and location fields read from A0_ShouYeActivity, and appends each successful reply to
 * products. The first reply creates the adapter over products, and later replies only notify it.
 * Refresh clears products and resets the offset to 0, while load-more advances the offset by
 * maximumRows; both run after a one-second delay.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Product;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.adapter.Search_JieGuoAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Search_Product_JieGuoActivity extends BaseActivity2 implements XListView.IXListViewListener {
    private ImageView fanhui;

    private Search_JieGuoAdapter adapter;
    private XListView xlistView;
    private String TAG = "Search_JieGuoActivity";

    private List<Product> products = new ArrayList<Product>();
    String search_content = "";

    private Handler mHandler = new Handler();
    private int startRowIndex = 0;// 起始行
    private int search_categoryid = 0;// 搜索分类
    /**
     * Page size. Example: after two load-mores startRowIndex is 0 + 8 + 8 = 16.
     */
    private int maximumRows = 8;// 每页数
    /**
     * The adapter is created on the first reply, so it stays null until then, which is why
     * onRefresh checks it.
     */
    private boolean isfristJiaZai = true;// 判断第一次加载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView(R.layout.ui_search_jieguo);


        // Replaces the "" default. getStringExtra returns null when the extra is absent.
        search_content = getIntent().getStringExtra("search_content");


        SelectProductByCategoryIdNew();
    }


    /**
     * 分页搜索产品
     */
    public void SelectProductByCategoryIdNew() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startRowIndex", startRowIndex);
        map.put("maximumRows", maximumRows);
        map.put("search", search_content);
        map.put("categoryid", 0);
        map.put("length", 10000000);
        map.put("areaid", A0_ShouYeActivity.cityInfo.Id);
        map.put("isallcity", 1);
        map.put("ordertype", 1);
        map.put("lat", A0_ShouYeActivity.lat);
        map.put("lng", A0_ShouYeActivity.lng);
        HttpUtils.SelectProductByCategoryIdNew(HttpUtils.getJSONParam("SelectProductByCategoryIdNew", map), new AsyncSubscriber<ArrayList<Product>>(Search_Product_JieGuoActivity.this) {
            @Override
            public void onRecevieSuccess(final ArrayList<Product> list) {
                Log.i(TAG, "--->>分页搜索产品");
                for (Product bean : list) {
                    System.out.println(bean.toString());
                }
                // Pages accumulate: each reply is appended, never replaces what is already shown.
                products.addAll(list);
                if (isfristJiaZai) {
                    adapter = new Search_JieGuoAdapter(Search_Product_JieGuoActivity.this, products);
                    xlistView.setAdapter(adapter);
                    isfristJiaZai = false;
                } else {
                    adapter.notifyDataSetChanged();
                }
                // The listener is set again on every reply. It reads products at click time, so it
                // sees all loaded pages.
                xlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Intent intent = new Intent();
                        intent.setClass(Search_Product_JieGuoActivity.this, ShangPin_ShangPinXiangQingActivity.class);
                        // Position is reduced by one, so the code treats list position 1 as the
                        // first product.
                        int productid = products.get(position - 1).Id;
                        intent.putExtra("productid", productid);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);
        fanhui = (ImageView) findViewById(R.id.fanhui);
        setListener(fanhui);

        xlistView = (XListView) findViewById(R.id.search_jieguo_listview);
        setPullDownLayout();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fanhui:
                finish();
                break;
            default:
                break;
        }
    }

    private void setPullDownLayout() {
        xlistView.setDividerHeight(0);
        xlistView.setPullLoadEnable(true);
        xlistView.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing before the request means the reply rebuilds the list from the first
                // page instead of appending to old rows.
                products.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                startRowIndex = 0;
                SelectProductByCategoryIdNew();
                // stopRefresh is called right after the request is issued, not from the reply
                // handler.
                xlistView.stopRefresh();
            }

        }, 1000);

    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The offset advances before the request, so the next call asks for the following
                // page of maximumRows rows.
                startRowIndex = startRowIndex + maximumRows;

                SelectProductByCategoryIdNew();
                xlistView.stopLoadMore();
            }
        }, 1000);
    }
}
