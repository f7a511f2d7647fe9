/*
 * Requests up to 100 shops for the current city once, on create. The reply fills two parallel
 * lists, and the list view shows one text row per shop; tapping a row opens the shop at the same
 * index.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商家地图模式（B0_ShangJiaActivity 右上角进入）：不画地图，按离我最近列出当前城市的商家及距离，点一项进入该店详情
 */
public class B1_ShangJiaMapActivity extends BaseActivity2 {

    private ImageView fanhui;
    private ListView listView;
    /**
     * Index-aligned with rows: position i in the list view is shops.get(i), so the two lists must
     * always be cleared and filled together.
     */
    private List<DianPuNew> shops = new ArrayList<DianPuNew>();
    private List<String> rows = new ArrayList<String>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.ui_b1_shangjiamap);
        SelectShopIndexNew();
    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);
        fanhui = (ImageView) findViewById(R.id.fanhui);
        listView = (ListView) findViewById(R.id.map_listview);
        // The adapter is backed by rows itself, so changing rows and calling notifyDataSetChanged
        // refreshes the list without building a new adapter.
        adapter = new ArrayAdapter<String>(this, R.layout.item_popup_text, R.id.tv_name, rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(B1_ShangJiaMapActivity.this, ShopDetailFoodActivity.class);
                // This works only while shops and rows have the same size, which onRecevieSuccess
                // keeps by adding to both in one loop.
                intent.putExtra("shopid", shops.get(position).Id);
                startActivity(intent);
            }
        });
        setListener(fanhui);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.fanhui) {
            finish();
        }
    }

    /**
     * 当前城市全部商家，离我最近排序
     */
    public void SelectShopIndexNew() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("startRowIndex", 0);
        map.put("maximumRows", 100);
        map.put("search", "");
        map.put("categoryid", 0);
        map.put("length", -1);
        // Reads the city and position stored statically by the home page; if cityInfo is still
        // null, this throws NullPointerException before any request is sent.
        map.put("areaid", A0_ShouYeActivity.cityInfo.Id);
        map.put("isallcity", 1);
        map.put("ordertype", 1);
        map.put("lat", A0_ShouYeActivity.lat);
        map.put("lng", A0_ShouYeActivity.lng);
        HttpUtils.SelectShopIndexNew(HttpUtils.getJSONParam("SelectShopIndexNew", map), new AsyncSubscriber<ArrayList<DianPuNew>>(this) {
            @Override
            public void onRecevieSuccess(ArrayList<DianPuNew> t) {
                // Both lists are emptied first, so a repeated reply replaces the rows instead of
                // appending to them.
                shops.clear();
                rows.clear();
                for (DianPuNew shop : t) {
                    shops.add(shop);
                    // A shop named X with Length 2.5 shows as "X    2.5km", with four spaces
                    // between the name and the distance.
                    rows.add(shop.Name + "    " + shop.Length + "km");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
