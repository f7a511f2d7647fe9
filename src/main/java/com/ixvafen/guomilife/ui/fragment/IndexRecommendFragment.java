/*
 * Shows a two-column staggered grid of shops for one category, where the category comes in through
 * the fragment arguments. The base RecycleViewFragment drives the lifecycle: initThings reads the
 * arguments and calls presenter.getData(0, 30), and the presenter answers through getDataSuccess
 * or getDataError. getCategoryId exposes the category's Id through IndexRecommendView. Each
 * successful result gets a header item built from the category's BackImage placed in front of it.
 * Tapping an item opens the shop detail screen when a user id is present, otherwise the login
 * screen.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.model.ShouYe_ProductCategory;
import com.ixvafen.guomilife.presenter.IndexRecommendPresenter;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.ShopDetailFoodActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.RecycleViewFragment;
import com.ixvafen.guomilife.ui.adapter.IndexRecommendAdapter;
import com.ixvafen.guomilife.ui.view.IndexRecommendView;

import java.util.ArrayList;
import java.util.List;

public class IndexRecommendFragment extends RecycleViewFragment<IndexRecommendPresenter,IndexRecommendAdapter,DianPuNew> implements IndexRecommendView {
    private String id1="";
    /**
     * Category read from the arguments; getCategoryId and getDataSuccess both read it, so it must
     * be set in initThings before either runs.
     */
    private ShouYe_ProductCategory list;
    private ArrayList<DianPuNew> list2;

    @Override
    protected String provideTitle() {
        return "";
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        // Expects the arguments to hold keys "id" and "list"; without arguments getArguments
        // returns null and the next line throws.
        Bundle mBundle = getArguments();
        id1 = mBundle.getString("id");
        list = (ShouYe_ProductCategory) mBundle.getSerializable("list");
        presenter.getData(0,30);
    }

    @Override
    protected IndexRecommendAdapter provideAdapter() {
        return new IndexRecommendAdapter(getActivity());
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two columns that scroll vertically.
        return new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_indexrecommend;
    }

    @Override
    public IndexRecommendPresenter createPresenter() {
        return new IndexRecommendPresenter();
    }

    @Override
    public int getCategoryId() {
        return list.Id;
    }

    @Override
    public void getDataSuccess(List<DianPuNew> data) {
        // A new list every time, with a header entry of id "0" first and then the received items,
        // so data item p shows at position p + 1.
        list2 = new ArrayList<>();
        list2.add(new DianPuNew("0", "http://203.0.113.10/" + list.BackImage));
        list2.addAll(data);
        bd(list2);
    }

    @Override
    public void getDataError(String message) {
        toast(message);
    }

    @Override
    public void onItemClick(View view, int pos, DianPuNew item) {
        if (isLogin()) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ShopDetailFoodActivity.class);
            // The item's Id goes to the detail screen as the "shopid" extra.
            int productid = item.Id;
            intent.putExtra("shopid", productid);
            startActivity(intent);
        } else {
            // 跳转登录
            Intent intent_login = new Intent();
            intent_login.setClass(getActivity(), D1_LoginActivity.class);
            startActivity(intent_login);
        }
    }

    public boolean isLogin() {
        // Any user id above zero counts as signed in; zero or a negative id sends the tap to the
        // login screen.
        return BaseApp.getModel().getUserid() > 0;
    }
}
