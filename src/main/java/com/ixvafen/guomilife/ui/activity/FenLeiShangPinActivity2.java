/*
 * Lists the products under one category for the current city area in a GridView. onCreate builds
 * the views, reads category_id from the intent and sends one request with the area id and that
 * category as parent id. Each reply is appended to caidanlist and a new adapter over the whole
 * list is set on the grid. Only the back button is handled.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.adapter.AllJiFenShangChengCPAdapter2;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class FenLeiShangPinActivity2 extends BaseActivity2 {


    /**
     * Grows with every reply; nothing here clears it.
     */
    private ArrayList<CaiDanList> caidanlist = new ArrayList<>();

    private ImageView fanhui;
    private TextView tv_xiaofenlei;
    private GridView xlistView;
    private Handler mHandler = new Handler();

    private String category_id;

    int startRowIndex = 0;
    private int maximumRows = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views must exist before the request is sent, since the reply writes into xlistView.
        initView(R.layout.allfenleishangpinlist2);
        category_id = getIntent().getStringExtra("category_id");
        SelectAllProductAndCategoryByAreaId();
    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);
        fanhui = (ImageView) findViewById(R.id.fanhui);
        xlistView = (GridView) findViewById(R.id.allshangpin_listview);

        tv_xiaofenlei = (TextView) findViewById(R.id.tv_xiaofenlei);

        tv_xiaofenlei.setText(getIntent().getStringExtra("category_name"));

        // Passed to setListener so taps on it reach onClick below.
        setListener(fanhui);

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

    //区域一级商品的类目列表
    private void SelectAllProductAndCategoryByAreaId() {

        HashMap<String, Object> map = new HashMap<>();
        // The area id is read from the static cityInfo of A0_ShouYeActivity at the moment the
        // request is built.
        map.put("areaid", A0_ShouYeActivity.cityInfo.Id);
        map.put("parentid", category_id);

        HttpUtils.SelectAllProductAndCategoryByAreaId(
                HttpUtils.getJSONParam("SelectAllProductAndCategoryByAreaId", map), new AsyncSubscriber<ArrayList<CaiDanList>>(this) {
                    @Override
                    public void onRecevieSuccess(ArrayList<CaiDanList> list) {
                        // The new rows are appended, so a second reply would show the first rows
                        // again followed by the new ones.
                        caidanlist.addAll(list);
                        // A fresh adapter over the full list replaces the previous one on each
                        // reply.
                        AllJiFenShangChengCPAdapter2 reXiaoAdapter = new AllJiFenShangChengCPAdapter2(FenLeiShangPinActivity2.this, caidanlist);
                        xlistView.setAdapter(reXiaoAdapter);
                    }
                });
    }


}
