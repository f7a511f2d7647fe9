/*
 * Shows the logged-in user's withdrawal records in a list that refreshes on pull-down and loads
 * more on pull-up. getRecord sends the current user id, the start row and the page size. onRefresh
 * and onLoadMore only set the start row before calling it. records is the list handed to the
 * adapter at creation, and each change to it is followed by notifyDataSetChanged.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Order;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.ShareWithDrawAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 佣金提现记录：分页列出提现申请及审核状态（"GetWithDrawCashList"），下拉刷新、上拉加载
 */
public class ShareWithDrawRecordActivity extends BaseActivity2 implements XListView.IXListViewListener {
    private XListView xlistView;
    private ShareWithDrawAdapter adapter;
    private List<Order> records = new ArrayList<>();
    /**
     * Start row of the next request; 0 means the first page.
     */
    private int startRowIndex = 0;
    /**
     * Number of rows asked for per request.
     */
    private int maximumRows = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_share_with_draw_record);
        xlistView = (XListView) findViewById(R.id.listview);
        setListener(findViewById(R.id.fanhui));
        adapter = new ShareWithDrawAdapter(this, records);
        xlistView.setAdapter(adapter);
        xlistView.setDividerHeight(0);
        xlistView.setPullLoadEnable(true);
        xlistView.setXListViewListener(this);
        getRecord();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fanhui) {
            finish();
        }
    }

    public void getRecord() {
        HashMap<String, Object> map = new HashMap<>();
        // The user id is sent under the shopid key, as a string.
        map.put("shopid", BaseApp.getModel().getUserid() + "");
        map.put("startRowIndex", startRowIndex);
        map.put("maximumRows", maximumRows);
        HttpUtils.getShareList3(HttpUtils.getJSONParam("GetWithDrawCashList", map), new AsyncSubscriber<ArrayList<Order>>(this) {
            @Override
            public void onRecevieSuccess(ArrayList<Order> data) {
                // Only a request from row 0 clears the old rows, so a refresh replaces the list
                // and a load-more appends to it.
                if (startRowIndex == 0) {
                    records.clear();
                }
                records.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        startRowIndex = 0;
        getRecord();
        xlistView.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // The next page starts after the rows already held; e.g. 10 records gives startRowIndex
        // 10, which asks for rows 10 to 19.
        startRowIndex = records.size();
        getRecord();
        xlistView.stopLoadMore();
    }
}
