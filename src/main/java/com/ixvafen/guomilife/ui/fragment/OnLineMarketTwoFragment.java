/*
 * Shows a vertical list of Shop items for the id passed in the fragment arguments. It loads them
 * through OnLineMarketTwoPresenter and gets the results back through the OnLineMarketShopView
 * callbacks. initThings reads the arguments and sends the first request. getDataSuccess calls
 * refresh(false) and passes the list to bd, while getDataError shows the message as a toast.
 * Tapping a shop opens OtherShopIndexTwoActivity with that shop's id, or the login screen when no
 * user is logged in.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.presenter.OnLineMarketTwoPresenter;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.OtherShopIndexTwoActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.SwipeRecycleViewFragment;
import com.ixvafen.guomilife.ui.adapter.OnLineMarketTwoAdapter;
import com.ixvafen.guomilife.ui.adapter.OtherShopIndexAdapter;
import com.ixvafen.guomilife.ui.view.OnLineMarketShopView;

import java.util.ArrayList;

public class OnLineMarketTwoFragment extends SwipeRecycleViewFragment<OnLineMarketTwoPresenter, OnLineMarketTwoAdapter, Shop> implements OnLineMarketShopView {

    private OtherShopIndexAdapter adapter2;

    private String id1 = "";
    private String content = "";

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        // The arguments must be set before this runs, because getString on a null Bundle would
        // throw. A missing key replaces the empty default with null.
        Bundle mBundle = getArguments();
        id1 = mBundle.getString("id");
        content = mBundle.getString("content");
        // The base setup runs first, then the arguments are read, and only then is the first
        // request sent, with arguments 0 and 10.
        presenter.getData(0,10);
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
    public int provideLayoutId() {
        return R.layout.fragment_othershopindex_allproducts;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public OnLineMarketTwoPresenter createPresenter() {
        return new OnLineMarketTwoPresenter();
    }

    /**
     * A user id above zero counts as logged in, while zero or any negative id does not.
     */
    public boolean isLogin() {
        return BaseApp.getModel().getUserid() > 0;
    }


    @Override
    public void getDataSuccess(ArrayList<Shop> data) {
        refresh(false);
        bd(data);
    }

    @Override
    public void getDataError(String message) {
        toast(message);
    }

    /**
     * Exposes the "id" argument, not the "content" argument, through the view interface.
     */
    @Override
    public String getContent() {
        return id1;
    }


    @Override
    public void onItemClick(View view, int pos, Shop item) {
        if (isLogin()) { //如果未登录，则进入登录页面
            Intent it = new Intent();
            it.setClass(getActivity(), OtherShopIndexTwoActivity.class);
            // Passes the tapped shop's id under the key "id", the same key this fragment reads its
            // own argument from.
            it.putExtra("id", item.getId());
            startActivity(it);
        } else {
            startActivity(D1_LoginActivity.class);
        }

    }
}
