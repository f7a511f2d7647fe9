/*
 * Shows every shop in a vertical list built on the swipe-list base fragment. initThings asks the
 * presenter for the page and count held by the base class. Results come back through the
 * OnLineMarketShopView callbacks, which end the refresh state and bind the rows or show the error.
 * Tapping a shop opens its page with the shop id when someone is signed in, and the login screen
 * otherwise.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.presenter.OnLineMarketShopSearchPresenter;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.OtherShopIndexFamousActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.SwipeRecycleViewFragment;
import com.ixvafen.guomilife.ui.adapter.OnLineMarketShopAdapter;
import com.ixvafen.guomilife.ui.view.OnLineMarketShopView;

import java.util.ArrayList;

/**
 * 在线市场商家 - 全部分类
 */

public class OnLineMarketShopAllFragment extends SwipeRecycleViewFragment<OnLineMarketShopSearchPresenter,OnLineMarketShopAdapter, Shop> implements OnLineMarketShopView{

    ArrayList<Shop> list = new ArrayList<>();

    /**
     * Never reassigned here, so getContent always returns an empty string.
     */
    private String content = "";
    @Override
    public void initListeners() {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_othershopindex_allproducts;
    }

    @Override
    public OnLineMarketShopSearchPresenter createPresenter() {
        return new OnLineMarketShopSearchPresenter();
    }

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        // page and count come from the base class; the presenter is ready because the base
        // initThings has already run.
        presenter.getData(page,count);
    }

    @Override
    public void onItemClick(View view, int pos, Shop item) {
        // The user id is 0 when nobody is signed in, so that case opens the login screen,
        // as isLogin-style checks do.
        if (BaseApp.getModel().getUserid() != 0) {
            Intent it = new Intent();
            it.setClass(getActivity(), OtherShopIndexFamousActivity.class);
            it.putExtra("id",item.getId());
            startActivity(it);
        }else {
            startActivity(D1_LoginActivity.class);
        }
    }

    @Override
    protected OnLineMarketShopAdapter provideAdapter() {
        return new OnLineMarketShopAdapter(getActivity());
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void getDataSuccess(ArrayList<Shop> data) {
        // Success callback: refresh(false) runs before bd receives the rows.
        refresh(false);
        bd(data);
    }

    @Override
    public void getDataError(String s) {
        // On failure the message is shown as a toast and the current rows are left as they are.
        toast(s);
    }

    @Override
    public String getContent() {
        return content;
    }
}
