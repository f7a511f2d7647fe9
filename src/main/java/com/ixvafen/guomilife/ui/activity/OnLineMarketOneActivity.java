/*
 * Specialises the parent market screen for the department-store market by swapping in its own
 * broadcast action, page fragment and presenter, and by loading categories through that presenter.
 * The parent class drives the rest of the screen.
 */
package com.ixvafen.guomilife.ui.activity;

import android.support.v4.app.Fragment;

import com.ixvafen.guomilife.presenter.OnLineMarketOnePresenter;
import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.fragment.OnLineMarketOneFragment_First;

/**
 * 超市百货（699）：与水果页相同，分类来自 "SelectPointCategory"，每页 OnLineMarketOneFragment_First，
 * 广播为 onLineMarketOneMessage
 */
public class OnLineMarketOneActivity extends OnLineMarketFruitActivity {

    @Override
    protected String provideAction() {
        return "onLineMarketOneMessage";
    }

    @Override
    protected Fragment provideFragment() {
        return new OnLineMarketOneFragment_First();
    }

    @Override
    public BasePresenterImp createPresenter() {
        return new OnLineMarketOnePresenter();
    }

    /**
     * The cast relies on createPresenter having returned an OnLineMarketOnePresenter, so changing
     * one without the other throws ClassCastException here.
     */
    @Override
    protected void loadCategory() {
        ((OnLineMarketOnePresenter) presenter).getCategory();
    }
}
