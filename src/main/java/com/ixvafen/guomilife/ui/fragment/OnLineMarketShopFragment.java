/*
 * Lists the shops for one category in a vertical list built on the swipe-list base fragment.
 * initThings reads the category keys from the arguments, picks the id that getContent will report,
 * and requests the first ten rows. The presenter's results come back through the
 * OnLineMarketShopView callbacks. Shop taps open the shop page with its id for signed-in users and
 * the login screen otherwise. Unlike the all-shops fragments, getContent here returns a category
 * id rather than search text.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.presenter.OnLineMarketShopPresenter;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.OtherShopIndexFamousActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.SwipeRecycleViewFragment;
import com.ixvafen.guomilife.ui.adapter.OnLineMarketShopAdapter;
import com.ixvafen.guomilife.ui.adapter.OtherShopIndexAdapter;
import com.ixvafen.guomilife.ui.view.OnLineMarketShopView;

import java.util.ArrayList;

/**
 * 在线市场 商家
 * */
public class OnLineMarketShopFragment extends SwipeRecycleViewFragment<OnLineMarketShopPresenter,OnLineMarketShopAdapter, Shop> implements OnLineMarketShopView {

    private OtherShopIndexAdapter adapter2;
    /**
     * Returned by getContent. It holds either the "id" argument or, when position is "0",
     * positonId.
     */
    private String id1 = "";
    private String positonId = "0";
    private String content = "";
    private String position = "";
    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view) {
        super.initThings(view);

        // The arguments must contain "position", because equals is called on it directly.
        Bundle mBundle = getArguments();
        positonId = mBundle.getString("positonId");
        position = mBundle.getString("position");
        id1 = mBundle.getString("id");
        content = mBundle.getString("content");
        // For example, position "0", positonId "12" and id "5" give id1 "12". With position "3",
        // id1 stays "5".
        if (position.equals("0")){
            id1 =positonId;
        }
        // The first request is fixed at start 0 and 10 rows, instead of using the base class's
        // page and count.
        presenter.getData(0,10);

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
    public int provideLayoutId() {
        return R.layout.fragment_othershopindex_allproducts;
    }

    @Override
    public OnLineMarketShopPresenter createPresenter() {
        return new OnLineMarketShopPresenter();
    }

    /**
     * Signed in means a user id above zero.
     */
    public boolean isLogin(){
        return BaseApp.getModel().getUserid()>0;
    }

    @Override
    public void getDataSuccess(ArrayList<Shop> data) {
        // Success callback: refresh(false) runs before bd receives the rows.
        refresh(false);
        bd(data);
    }

    @Override
    public void getDataError(String s) {
        // Errors only show a toast; the list keeps its current rows.
        toast(s);
    }

    @Override
    public String getContent() {
        return id1;
    }

    @Override
    public void onItemClick(View view, int pos, Shop item) {
        // Signed-in users open the shop page; others are sent to the login screen.
        if (isLogin()) {
            Intent it = new Intent();
            it.setClass(getActivity(), OtherShopIndexFamousActivity.class);
            it.putExtra("id",item.getId());
            startActivity(it);
        }else {
            startActivity(D1_LoginActivity.class);
        }
    }
}
