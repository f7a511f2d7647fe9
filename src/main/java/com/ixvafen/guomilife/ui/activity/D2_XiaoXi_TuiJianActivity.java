/*
 * Lists recommended products for the current city, with pull-to-refresh and load-more paging on an
 * XListView. SelectTodayRecommend posts the area id, the coordinates and the paging window,
 * reading the first three from static fields of A0_ShouYeActivity. It appends any non-empty result
 * to recomendList. The first non-empty page builds the adapter and the click listener, and later
 * pages only notify the adapter. onRefresh resets the offset to 0 and onLoadMore advances it; both
 * run one second later on mHandler. The adapter, the click handler and both paging paths share the
 * single recomendList.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CollectionGroupBean;
import com.ixvafen.guomilife.model.ShouYe_RecomendProduct;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.adapter.XiaoXi_JinRiTuiJianAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 推荐
 */
public class D2_XiaoXi_TuiJianActivity extends BaseActivity2 implements XListView.IXListViewListener{

    private final String TAG = "D2_XiaoXi_TuiJianActivity";
    private Button btn_didian;
    private ImageView fanhui;
    private List<CollectionGroupBean> list;
    private CollectionGroupBean bean;
    private XListView xlistView;
    private List<ShouYe_RecomendProduct> recomendList = new ArrayList<ShouYe_RecomendProduct>();
    private XiaoXi_JinRiTuiJianAdapter adapter;
    /**
     * startRowIndex is the offset of the next page and maximumRows is the page size, so pages
     * start at 0, 7, 14 and so on.
     */
    private int startRowIndex = 0;
    private int maximumRows = 7;

    private Handler mHandler = new Handler();
    /**
     * Stays true until a non-empty response creates the adapter, so an empty first response still
     * lets a later one build it.
     */
    private boolean isfristJiaZai = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.ui_d2_jinrituijian);
        // xlistView is looked up here, not in initView, and must be set before setPullDownLayout
        // and before any response arrives.
        xlistView = (XListView) findViewById(R.id.tuijian_lv);
        setPullDownLayout();
        SelectTodayRecommend();
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);


        fanhui = (ImageView) findViewById(R.id.fanhui);
        btn_didian = (Button) findViewById(R.id.btn_didian);
        // cityInfo is read from A0_ShouYeActivity's static field and must already be set when this
        // screen opens.
        btn_didian.setText(" 位于" + A0_ShouYeActivity.cityInfo.Name + " ");

        setListener(fanhui);

    }

    private void setPullDownLayout() {
        xlistView.setDividerHeight(0);
        // Enables the footer so that load-more can fire. This activity receives both the refresh
        // and the load-more callbacks.
        xlistView.setPullLoadEnable(true);
        xlistView.setXListViewListener(this);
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
    public void ReXiaoShangPin() {
         // The adapter wraps recomendList itself, so later addAll calls followed by
         // notifyDataSetChanged show up without building a new adapter.
         adapter = new XiaoXi_JinRiTuiJianAdapter(D2_XiaoXi_TuiJianActivity.this, recomendList);
        xlistView.setAdapter(adapter);
        xlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(D2_XiaoXi_TuiJianActivity.this, ShangPin_ShangPinXiangQingActivity.class);
                // position 0 is the list header
                int productid = recomendList.get(position - 1).Id;
                intent.putExtra("productid", productid);
                startActivity(intent);
            }
        });

    }

    public void SelectTodayRecommend() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("areaid", A0_ShouYeActivity.cityInfo.Id);
        map.put("startRowIndex", startRowIndex);
        map.put("maximumRows", maximumRows);
        map.put("lat", A0_ShouYeActivity.lat);
        map.put("lng", A0_ShouYeActivity.lng);

        HttpUtils.SelectTodayRecommend(HttpUtils.getJSONParam("SelectTodayRecommend",map),
                new AsyncSubscriber<ArrayList<ShouYe_RecomendProduct>>(this) {

                    @Override
                    public void onRecevieSuccess(ArrayList<ShouYe_RecomendProduct> t) {
                        // An empty page changes nothing, so loading past the end leaves the list
                        // as it is, even though startRowIndex has already advanced.
                        if (t.size() > 0) {
                            recomendList.addAll(t);
                            if(isfristJiaZai){
                                ReXiaoShangPin();
                                isfristJiaZai = false;
                            }else{
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list is cleared and the adapter notified before the refetch, so no stale
                // rows stay on screen. The new first page is then appended onto the empty list.
                recomendList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                startRowIndex = 0;
                SelectTodayRecommend();
                // stopRefresh is called as soon as the request is issued, without waiting for its
                // callback.
                xlistView.stopRefresh();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, after the first page at 0, one load-more asks for offset 7 and the
                // next one for offset 14.
                startRowIndex = startRowIndex + maximumRows;
                SelectTodayRecommend();
                xlistView.stopLoadMore();
            }
        }, 1000);
    }
}
