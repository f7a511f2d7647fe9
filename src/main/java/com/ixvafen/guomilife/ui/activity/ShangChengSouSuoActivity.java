/*
 * Searches shop products and shows the results as a two-column staggered grid backed by a
 * ShopSearchPresenter. A search starts once at setup, on every text change, on the keyboard search
 * action and on the search label. The presenter reads the query, an empty category and order type
 * 1 back through the ShopCategoryProductView methods and replies through getDataSuccess or
 * getDataError. Tapping a result opens the product page for a logged-in user and the login screen
 * otherwise.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.presenter.ShopSearchPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.SwipeRecycleViewActivity2;
import com.ixvafen.guomilife.ui.adapter.ShopCategoryProductAdapter;
import com.ixvafen.guomilife.ui.view.ShopCategoryProductView;
import com.ixvafen.guomilife.ui.widget.SpacesItemDecoration2;

import java.util.List;

public class ShangChengSouSuoActivity extends SwipeRecycleViewActivity2<ShopSearchPresenter, ShopCategoryProductAdapter, CaiDanList> implements ShopCategoryProductView {

    @Bind(R.id.fanhuiscss)
    ImageView fanhuiscss;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.tv_searchjfsp)
    TextView tvSearchjfsp;
    @Bind(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * This class never changes these, so every request it makes asks for rows from index 0, up to
     * 10.
     */
    int startRowIndex = 0;
    private int maximumRows = 10;
    /**
     * The query the presenter reads through getContent; it starts empty, so the first search at
     * setup runs with "".
     */
    private String sousuoneirong = "";


    @Override
    protected int provideContentViewId() {
        return R.layout.shangchengsousuolist;
    }


    @Override
    public void initListeners() {

    }

    @Override
    public ShopSearchPresenter createPresenter() {
        return new ShopSearchPresenter();
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Binding must happen before etSearch is used just below, or the field is still null.
        ButterKnife.bind(this);
        //自动弹出软键盘
        if (etSearch.isFocused()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInputFromInputMethod(etSearch.getWindowToken(), 0);
        }
        recyclerView.addItemDecoration(new SpacesItemDecoration2(4));
        //关键词输入框变换事件
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Resetting page to 0 before each new search makes getDataSuccess take its
                // first-page branch.
                page = 0;
                sousuoneirong = s + "";
                SearchAllJfsp();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //点击键盘上的搜索按钮执行搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                // Action id 3 is the IME search action; returning true consumes it, and any other
                // action returns false so default handling still runs.
                if (actionId == 3) {
                    page = 0;
                    sousuoneirong = etSearch.getText().toString();
                    SearchAllJfsp();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        // Loads results for the empty query as soon as the screen opens.
        SearchAllJfsp();
    }

    public void SearchAllJfsp() {
        // The query is not an argument; the presenter pulls it through getContent, so
        // sousuoneirong must be set before this call.
        presenter.getData(startRowIndex, maximumRows);
    }

    @Override
    public void onItemClick(View view, int pos, CaiDanList item) {
        // A user id above 0 counts as logged in; zero or a negative id sends the user to the login
        // screen instead.
        if (isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this, OnLineMarketProductActivity.class);
            // The item's Id goes to the product page as an int extra under "productid".
            int productid = item.Id;
            intent.putExtra("productid", productid);
            startActivity(intent);
        } else {
            Intent intent_login = new Intent();
            intent_login.setClass(this, D1_LoginActivity.class);
            startActivity(intent_login);
        }

    }

    @Override
    protected CharSequence provideTitle() {
        return "商品搜索";
    }

    @Override
    protected ShopCategoryProductAdapter provideAdapter() {
        return new ShopCategoryProductAdapter(this);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public String getContent() {
        return sousuoneirong;
    }

    /**
     * Every search here uses an empty category id and order type 1.
     */
    @Override
    public String getCategoryId() {
        return "";
    }

    @Override
    public int getOrderType() {
        return 1;
    }

    @Override
    public void getDataSuccess(List<CaiDanList> data, int code) {
        // The refresh indicator is turned off before any branch, whether or not rows came back.
        refresh(false);
        // On the first page, a non-empty list shows the swipe layout and hides llNoData, and an
        // empty list does the reverse. Later pages pass data to bd without touching either view,
        // so an empty later page leaves visibility as it was.
        if (page == 0) {
            if (data.size() > 0) {
                llNoData.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                bd(data);
            } else {
                llNoData.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            bd(data);
        }
    }

    @Override
    public void getDataError(String message) {
        // Errors only show a toast; the refresh state and empty view are left unchanged.
        toast(message);
    }

    public boolean isLogin() {
        return BaseApp.getModel().getUserid() > 0;
    }

    @OnClick({R.id.fanhuiscss, R.id.tv_searchjfsp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhuiscss:
                finish();
                break;
            case R.id.tv_searchjfsp:
                // This repeats the keyboard search action: reset the page, read the box, search,
                // then hide the soft keyboard.
                page = 0;
                sousuoneirong = etSearch.getText().toString();
                SearchAllJfsp();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                break;
        }
    }
}
