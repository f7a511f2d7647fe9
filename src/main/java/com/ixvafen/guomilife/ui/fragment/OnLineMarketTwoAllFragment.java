/*
 * Shows every shop in a vertical list using the Two presenter and adapter on the swipe-list base
 * fragment. initThings requests the base class's page and count. Results arrive through the
 * OnLineMarketShopView callbacks, which end the refresh state and bind the rows or toast the
 * error. Tapping an item opens OtherShopIndexActivity with the shop id when signed in, and the
 * login screen otherwise.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.presenter.OnLineMarketTwoSearchPresenter;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.OtherShopIndexActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.SwipeRecycleViewFragment;
import com.ixvafen.guomilife.ui.adapter.OnLineMarketTwoAdapter;
import com.ixvafen.guomilife.ui.view.OnLineMarketShopView;

import java.util.ArrayList;

/**
 * 在线市场商家 - 全部分类
 */

public class OnLineMarketTwoAllFragment extends SwipeRecycleViewFragment<OnLineMarketTwoSearchPresenter,OnLineMarketTwoAdapter, Shop> implements OnLineMarketShopView{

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
    public OnLineMarketTwoSearchPresenter createPresenter() {
        return new OnLineMarketTwoSearchPresenter();
    }

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        // page and count come from the base class, whose initThings has already run.
        presenter.getData(page,count);
    }

    @Override
    public void onItemClick(View view, int pos, Shop item) {
        // The user id is 0 when nobody is signed in, so that case opens the login screen.
        if (BaseApp.getModel().getUserid() != 0) {
            Intent it = new Intent();
            it.setClass(getActivity(), OtherShopIndexActivity.class);
            it.putExtra("id",item.getId());
            startActivity(it);
        }else {
            startActivity(D1_LoginActivity.class);
        }
    }

    @Override
    protected OnLineMarketTwoAdapter provideAdapter() {
        return new OnLineMarketTwoAdapter(getActivity());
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
        // On failure the message is shown as a toast and the rows stay as they were.
        toast(s);
    }

    @Override
    public String getContent() {
        // Reports the empty content value through the shared view interface.
        return content;
    }
}
