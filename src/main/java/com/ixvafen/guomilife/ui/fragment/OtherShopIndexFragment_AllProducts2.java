/*
 * Lists a shop's products in a two-column staggered grid, like the AllProducts fragment, but binds
 * them through OtherShopIndexAdapter2. initThings takes the shop id and an optional minimum price
 * from the arguments, adds item spacing and asks OtherShopIndexPresenter for data with arguments 0
 * and 10. The id is exposed through getShopId. getDataSuccess calls refresh(false), stamps the
 * minimum price onto each item's MinPrice when one was given and passes the new list to bd. A tap
 * opens OnLineMarketProductActivity for that product, or the login screen when no user id above
 * zero is stored.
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
import com.ixvafen.guomilife.ui.adapter.OtherShopIndexAdapter2;
import com.ixvafen.guomilife.ui.view.OtherShopIndexView;
import com.ixvafen.guomilife.ui.widget.SpacesItemDecoration2;

import java.util.ArrayList;
import java.util.List;

/**
 * 网上超市-店铺首页  所有商品列表
 *
 */
public class OtherShopIndexFragment_AllProducts2 extends SwipeRecycleViewFragment2<OtherShopIndexPresenter, OtherShopIndexAdapter2, CaiDanList> implements OtherShopIndexView {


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
        // Arguments are required here, since a null Bundle makes getString throw. When "minPrice"
        // is absent, the field becomes null and the price override is skipped.
        Bundle mBundle = this.getArguments();
        id1 = mBundle.getString("id");
        minPrice = mBundle.getString("minPrice");

        recyclerView.addItemDecoration(new SpacesItemDecoration2(4));
        presenter.getData(0,10);

    }

    @Override
    protected OtherShopIndexAdapter2 provideAdapter() {
        // Only this adapter type differs from the AllProducts fragment. The layout, presenter and
        // item handling are the same.
        return new OtherShopIndexAdapter2(getActivity());
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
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
     * A stored user id greater than zero means someone is logged in.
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
            // The string goes through Double.parseDouble and an int cast, so "8.99" becomes 8 and
            // "0.5" becomes 0. Text that does not parse throws NumberFormatException for the whole
            // list. The items from data are changed in place.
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
        // Without a login the product id is not passed on, and only the login screen opens.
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
