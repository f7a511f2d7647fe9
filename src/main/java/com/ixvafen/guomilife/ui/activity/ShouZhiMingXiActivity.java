/*
 * Shows the user's wallet income and expense records in a pull-to-refresh XListView, fetched page
 * by page. onResume and onRefresh clear the list, reset startRowIndex to 0 and fetch again.
 * onLoadMore advances the offset by maximumRows before fetching. SelectAllWalletDetail appends
 * each response to walletDetails, creating the adapter on the first success and only notifying it
 * afterwards. Both refresh and load-more wait 1000 ms on mHandler before running.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.model.MyWalletDetail;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.MyMoneyAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShouZhiMingXiActivity extends BaseActivity2 implements XListView.IXListViewListener {
    private XListView xlistView;
    private ImageView fanhui;
    /**
     * Row offset of the next page requested; with maximumRows 15 it goes 0, 15, 30, …
     */
    private int startRowIndex = 0;
    private int maximumRows = 15;
    private List<MyWalletDetail> walletDetails = new ArrayList<MyWalletDetail>();
    private MyWallet myWallet;
    /**
     * True until the first successful response builds the adapter; after that, responses only
     * trigger notifyDataSetChanged.
     */
    private boolean isfristJiaZai = true;
    private MyMoneyAdapter adapter;
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.ui_shouzhimingxi);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);
        fanhui = (ImageView) findViewById(R.id.fanhui);
        xlistView = (XListView) findViewById(R.id.listview_myMonney);
        setListener(fanhui);
        setPullDownLayout();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.fanhui:
                finish();
                break;
        }
    }

    /**
     * Sends the current offset, page size, the logged-in user's id and type 9 as the
     * SelectAllWalletDetail JSON call.
     */
    public void SelectAllWalletDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("startRowIndex", startRowIndex);
        params.put("maximumRows", maximumRows);
        params.put("userid", BaseApp.getModel().getUserid());
        params.put("type", 9);
        HttpUtils.SelectAllWalletDetail(HttpUtils.getJSONParam("SelectAllWalletDetail", params), new AsyncSubscriber<MyWallet>(this) {
            @Override
            public void onRecevieSuccess(MyWallet myMonney) {
                myWallet = myMonney;
                // Results are appended, never replaced, so callers must clear walletDetails before
                // refetching page 0 or rows would appear twice.
                walletDetails.addAll(myWallet.List);
                if (isfristJiaZai) {
                    adapter = new MyMoneyAdapter(ShouZhiMingXiActivity.this, walletDetails);
                    xlistView.setAdapter(adapter);
                    isfristJiaZai = false;
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setPullDownLayout() {
        xlistView.setDividerHeight(0);
        // Enables the pull-up footer, which reports to onLoadMore through the listener set next.
        xlistView.setPullLoadEnable(true);
        xlistView.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                walletDetails.clear();
                // The adapter is still null if no response has arrived yet, so notifying is
                // skipped.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                startRowIndex = 0;
                SelectAllWalletDetail();
                // stopRefresh runs once the request has been issued, not from the response
                // callback.
                xlistView.stopRefresh();
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, starting again from the first
        // page.
        walletDetails.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        startRowIndex = 0;
        SelectAllWalletDetail();
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // From offset 0 this asks for rows starting at 15, and each response is appended
                // below the rows already shown.
                startRowIndex += maximumRows;
                SelectAllWalletDetail();
                xlistView.stopLoadMore();
            }
        }, 1000);
    }
}
