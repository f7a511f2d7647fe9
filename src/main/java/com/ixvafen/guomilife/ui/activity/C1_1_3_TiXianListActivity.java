/*
 * Shows the user's withdrawal history in a paged pull-to-refresh list, seven rows per request.
 * onResume, onRefresh and onLoadMore each set startRowIndex and call SelectWidthDrawRecord, which
 * appends each page to the shared tiXianJiLus list. The adapter is built once over that same list
 * and is notified afterwards. Refresh clears the list and restarts at row 0, while load-more
 * advances the offset.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.TiXianJiLu;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.C1_1_3_TiXianListAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class C1_1_3_TiXianListActivity extends BaseActivity2 implements XListView.IXListViewListener  {
    private TiXianJiLu tiXianJiLu;
    private XListView xlistView;
    /**
     * Offset of the next page. With maximumRows at 7 it goes 0, 7, 14 as pages load.
     */
    int startRowIndex = 0;
    private int maximumRows = 7;
    /**
     * True until the first successful load creates the adapter. It is not reset in onResume.
     */
    private boolean isfristJiaZai = true;
    private List<TiXianJiLu> tiXianJiLus = new ArrayList<TiXianJiLu>();
    private C1_1_3_TiXianListAdapter adapter;
    private ImageView im_txlistfanhui;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.c1_1_3_tixianlist);
    }

    @Override
    public void initView(int layoutID) {
        super.initView(layoutID);
        im_txlistfanhui = (ImageView) findViewById(R.id.im_txlistfanhui);
        xlistView = (XListView) findViewById(R.id.av_tixianlist);
        setListener(im_txlistfanhui);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_txlistfanhui://提现记录返回
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen starts from an empty list and row 0, so pages are not appended
        // twice.
        tiXianJiLus.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        startRowIndex=0;
        setPullDownLayout();
        SelectWidthDrawRecord();
    }
    /**
     * 提现记录
     */
    public void SelectWidthDrawRecord() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startRowIndex", startRowIndex);
        map.put("maximumRows", maximumRows);
        map.put("userid", BaseApp.getModel().getUserid());
        HttpUtils.SelectWidthDrawRecord(HttpUtils.getJSONParam("SelectWidthDrawRecord", map), new AsyncSubscriber<ArrayList<TiXianJiLu>>(this) {
            @Override
            public void onRecevieSuccess(final ArrayList<TiXianJiLu> list) {
                // Appends rather than replaces, so callers clear the list first when they want to
                // start over.
                tiXianJiLus.addAll(list);
                if (isfristJiaZai) {
                    // The adapter holds the same list object, so later notifyDataSetChanged calls
                    // show the appended rows.
                    adapter = new C1_1_3_TiXianListAdapter(C1_1_3_TiXianListActivity.this, tiXianJiLus);
                    xlistView.setAdapter(adapter);
                    isfristJiaZai = false;
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setPullDownLayout(){
        xlistView.setDividerHeight(0);
        xlistView.setPullLoadEnable(true);
        xlistView.setXListViewListener(this);
    }
    @Override
    public void onRefresh() {
        // Runs after a one-second delay. stopRefresh is called right after the request is issued,
        // not in the success callback.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tiXianJiLus.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                startRowIndex = 0;
                SelectWidthDrawRecord();
                xlistView.stopRefresh();
            }
        }, 1000);
    }
    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Advances one page, for example from 0 to 7 on the first load-more.
                startRowIndex = startRowIndex + maximumRows;
                SelectWidthDrawRecord();
                xlistView.stopLoadMore();
            }
        }, 1000);
    }
    /**
     * Field initialisers run before onCreate, so the handler exists before any refresh or
     * load-more posts to it.
     */
    private Handler mHandler = new Handler();
}
