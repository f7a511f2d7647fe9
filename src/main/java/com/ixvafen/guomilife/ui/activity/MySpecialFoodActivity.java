/*
 * Lists the user's special-price products in a vertical RecyclerView, with
 * SwipeRecycleViewActivity supplying the screen frame and the page and count state.
 * createPresenter builds MySpecialFoodPresenter, which is asked for data on every resume. It
 * answers through success, which calls refresh(false) and hands the rows to bd, or through error,
 * which shows a toast. Tapping a product passes it as a Serializable under "product" to
 * MySpecialFoodDetailActivity.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Product;
import com.ixvafen.guomilife.presenter.MySpecialFoodPresenter;
import com.ixvafen.guomilife.ui.activity.base.SwipeRecycleViewActivity;
import com.ixvafen.guomilife.ui.adapter.MySpecialFoodAdapter;
import com.ixvafen.guomilife.ui.view.MySpecialFoodView;
import com.ixvafen.guomilife.utils.Bun;

import java.util.ArrayList;

public class MySpecialFoodActivity extends SwipeRecycleViewActivity<MySpecialFoodPresenter, MySpecialFoodAdapter, Product>
        implements MySpecialFoodView {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_special_food;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public MySpecialFoodPresenter createPresenter() {
        return new MySpecialFoodPresenter();
    }

    @Override
    public void onItemClick(View view, int pos, Product item) {
        // The whole Product travels as a Serializable, so the detail screen reads it back under
        // the same "product" key.
        startActivity(MySpecialFoodDetailActivity.class, new Bun().putSerializable("product",item).ok());
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume instead of initThings reloads the list after returning from the
        // detail screen, using the page and count held by the base class.
        presenter.getData(page, count);
    }

    @Override
    protected CharSequence provideTitle() {
        return "我的特价";
    }

    @Override
    protected MySpecialFoodAdapter provideAdapter() {
        return new MySpecialFoodAdapter(getContext());
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void success(ArrayList<Product> data) {
        // refresh(false) runs before the rows are bound with bd.
        refresh(false);
        bd(data);
    }

    @Override
    public void error(String message) {
        toast(message);
    }
}
