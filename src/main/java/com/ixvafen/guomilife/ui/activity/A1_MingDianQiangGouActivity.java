/*
 * Shows a vertical list of MingDianQiangGou items on top of the swipe-refresh list base class.
 * initThings asks MingDianQiangGouPresenter for rows, and the outcome comes back through the view
 * callbacks getDataSuccess and getDataError. Successful data passes false to refresh and is handed
 * to bd. Tapping an item opens ShopDetailActivity for that item's Id.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MingDianQiangGou;
import com.ixvafen.guomilife.presenter.MingDianQiangGouPresenter;
import com.ixvafen.guomilife.ui.activity.base.SwipeRecycleViewActivity;
import com.ixvafen.guomilife.ui.adapter.MingDianQiangGouAdapter;
import com.ixvafen.guomilife.ui.view.MingDianQiangGouView;

import java.util.ArrayList;

public class A1_MingDianQiangGouActivity
        extends SwipeRecycleViewActivity<MingDianQiangGouPresenter, MingDianQiangGouAdapter, MingDianQiangGou>
        implements MingDianQiangGouView {

    /**
     * Paging window for the request. Neither value changes in this class, so every
     * SelectRecomendShopNew call asks for the first 10 rows starting at row 0.
     */
    private int startRowIndex = 0;
    private int maximumRows = 10;

    /**
     * 绑定布局
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_a1_mingdianqianggou;
    }

    /**
     * 加载监听
     */
    @Override
    public void initListeners() {
    }

    /**
     * 初始化内容方法
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The first page is requested only after the base setup in super.initThings has run.
        SelectRecomendShopNew();
    }

    /**
     * 实例化适配器
     */
    @Override
    protected MingDianQiangGouAdapter provideAdapter() {
        return new MingDianQiangGouAdapter(this);
    }

    /**
     * 指定布局管理者
     */
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public MingDianQiangGouPresenter createPresenter() {
        return new MingDianQiangGouPresenter();
    }

    // 首页名店抢购
    public void SelectRecomendShopNew(){
        presenter.getData(startRowIndex, maximumRows);
    }

    @Override
    protected CharSequence provideTitle() {
        return "名店抢购";
    }


    @Override
    public void onItemClick(View view, int pos, final MingDianQiangGou data) {
        Intent intent = new Intent();
        intent.setClass(A1_MingDianQiangGouActivity.this, ShopDetailActivity.class);
        // The item's Id is sent as the int extra "shopid" for ShopDetailActivity.
        int shopid = data.Id;
        System.out.println("mingDianQiangGous.get(position-1).Id: " + data.Id);
        intent.putExtra("shopid", shopid);
        startActivity(intent);
    }

    @Override
    public void getDataSuccess(ArrayList<MingDianQiangGou> data) {
        refresh(false);
        bd(data);
    }

    @Override
    public void getDataError(String message) {
        toast(message);
    }
}
