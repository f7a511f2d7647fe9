/*
 * Pages through the health-coin wallet history in a swipe-refresh list. The base class takes the
 * layout, title, adapter and layout manager from the provide methods, the presenter fetches a
 * page, and the view callbacks feed the result back. Item clicks and extra listeners do nothing.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.model.MyWalletDetail;
import com.ixvafen.guomilife.presenter.HealthyMoneyListPresenter;
import com.ixvafen.guomilife.ui.activity.base.SwipeRecycleViewActivity;
import com.ixvafen.guomilife.ui.adapter.HealthyMoneyListAdapter;
import com.ixvafen.guomilife.ui.view.HealthyMoneyListView;

/**
 * 健康币明细：分页列出健康币的流水（SelectAllWalletDetail type 10），下拉刷新、上拉加载
 */
public class HealthyMoneyListActivity extends SwipeRecycleViewActivity<HealthyMoneyListPresenter, HealthyMoneyListAdapter, MyWalletDetail>
        implements HealthyMoneyListView {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_healthy_money_list;
    }

    @Override
    public HealthyMoneyListPresenter createPresenter() {
        return new HealthyMoneyListPresenter();
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The first page is requested right after the base setup, using the base class's page and
        // count.
        presenter.getData(page, count);
    }

    @Override
    protected CharSequence provideTitle() {
        return "健康币明细";
    }

    @Override
    protected HealthyMoneyListAdapter provideAdapter() {
        return new HealthyMoneyListAdapter(getContext());
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onItemClick(View view, int pos, MyWalletDetail item) {
    }

    @Override
    public void getDataSuccess(MyWallet item) {
        // Both callbacks call refresh(false) first, so success and error leave the refresh state
        // the same way. On success, the wallet's List of entries is handed to bd.
        refresh(false);
        bd(item.List);
    }

    @Override
    public void getDataError(String msg) {
        refresh(false);
        toast(msg);
    }
}
