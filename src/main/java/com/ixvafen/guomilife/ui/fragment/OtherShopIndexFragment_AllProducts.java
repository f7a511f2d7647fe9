/*
 * Shows one shop's products in a two-column staggered grid, loading them through
 * OtherShopIndexPresenter and exposing the shop id through getShopId. initThings reads the shop id
 * and an optional minimum price from the arguments, adds item spacing and sends the first request
 * with arguments 0 and 10. When data arrives, getDataSuccess calls refresh(false) and gathers the
 * items into a new list, first overwriting each item's MinPrice with the argument value when one
 * was given, then hands the list to bd. Tapping a product opens OnLineMarketProductActivity with
 * its id if a user is logged in, and the login screen otherwise.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.presenter.OtherShopIndexPresenter;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketProductActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.SwipeRecycleViewFragment2;
import com.ixvafen.guomilife.ui.adapter.OtherShopIndexAdapter;
import com.ixvafen.guomilife.ui.view.OtherShopIndexView;
import com.ixvafen.guomilife.ui.widget.SpacesItemDecoration2;

import java.util.ArrayList;
import java.util.List;

/**
 * 网上超市-店铺首页  所有商品列表
 *
 */
public class OtherShopIndexFragment_AllProducts extends SwipeRecycleViewFragment2<OtherShopIndexPresenter, OtherShopIndexAdapter, CaiDanList> implements OtherShopIndexView {


    private OtherShopIndexAdapter adapter2;

    private String id1 = "";
    public String minPrice = "";
    int recordcount;
    List<CaiDanList> list;
    int pageIndex = 0;
    int pageSize = 0;

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        // The arguments must be set before this runs, or getString on a null Bundle throws. A
        // missing "minPrice" key leaves minPrice null, which getDataSuccess treats the same as
        // empty.
        Bundle mBundle = this.getArguments();
        id1 = mBundle.getString("id");
        minPrice = mBundle.getString("minPrice");

        recyclerView.addItemDecoration(new SpacesItemDecoration2(4));
        presenter.getData(0,10);

    }

    @Override
    protected OtherShopIndexAdapter provideAdapter() {
        return new OtherShopIndexAdapter(getActivity());
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two columns scrolling vertically, where items of different heights may stagger.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_othershopindex_allproducts;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public OtherShopIndexPresenter createPresenter() {
        return new OtherShopIndexPresenter();
    }

    /**
     * Logged in means a user id above zero.
     */
    public boolean isLogin() {
        return BaseApp.getModel().getUserid() > 0;
    }


    @Override
    public String getShopId() {
        return id1;
    }

    @Override
    public void getDataSuccess(List<CaiDanList> data) {
        refresh(false);
        list = new ArrayList<>();
        for (CaiDanList item: data) {
            // For example, minPrice "12.9" parses to 12.9 and the cast truncates it to 12, and
            // "-3.7" becomes -3. A non-numeric string throws NumberFormatException and stops the
            // binding. The same value goes into every item, and the items in data are changed in
            // place, not copied.
            if(!TextUtils.isEmpty(minPrice))
                item.MinPrice = (int)Double.parseDouble(minPrice);
            list.add(item);
        }
        bd(list);
    }

    @Override
    public void getDataError(String message) {
        toast(message);
    }

    @Override
    public void onItemClick(View view, int pos, CaiDanList item) {
        if (isLogin()) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), OnLineMarketProductActivity.class);
            int productid = item.Id;
            intent.putExtra("productid", productid);
            startActivity(intent);
        } else {
            Intent intent_login = new Intent();
            intent_login.setClass(getActivity(), D1_LoginActivity.class);
            startActivity(intent_login);
        }
    }
}
