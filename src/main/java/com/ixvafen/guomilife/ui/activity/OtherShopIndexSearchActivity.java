/*
 * Product search screen for a single shop, showing results in a two-column swipe-refresh list. On
 * start, and whenever the user submits through the keyboard's search key or the search text, the
 * activity stores the typed text, resets page to 0 and asks the presenter for one page of rows.
 * The presenter reads the query through the view-interface getters (content, shop id, empty
 * category, order type 1) and reports back through getDataSuccess or getDataError. A tapped item
 * opens the product page when a user id is set, otherwise the login screen.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.ixvafen.guomilife.presenter.OtherShopIndexSearchPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.SwipeRecycleViewActivity2;
import com.ixvafen.guomilife.ui.adapter.ShopCategoryProductAdapter;
import com.ixvafen.guomilife.ui.view.OtherShopIndexSearchView;

import java.util.List;

public class OtherShopIndexSearchActivity extends SwipeRecycleViewActivity2<OtherShopIndexSearchPresenter, ShopCategoryProductAdapter, CaiDanList> implements OtherShopIndexSearchView {
    @Bind(R.id.fanhuiscss)
    ImageView fanhuiscss;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.tv_searchjfsp)
    TextView tvSearchjfsp;
    /**
     * Paging arguments passed to presenter.getData on every search: start row 0 and a page size of
     * 10.
     */
    int startRowIndex = 0;
    private int maximumRows = 10;
    private String shopid;
    /**
     * Search text saved at submit time and returned by getContent; starts empty, so the first load
     * has no text filter from this field.
     */
    private String sousuoneirong = "";
    @Bind(R.id.llNoData)
    LinearLayout llNoData;

    @Override
    protected int provideContentViewId() {
        return R.layout.shangchengsousuolist;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public OtherShopIndexSearchPresenter createPresenter() {
        return new OtherShopIndexSearchPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The bound fields stay null until this runs, so any use of etSearch must come after it.
        ButterKnife.bind(this);
        // Shop id comes from the launching intent's extras; when it is null or empty,
        // SearchAllJfsp shows a toast instead of loading.
        shopid = getIntentData().getString("shopid");
        if (etSearch.isFocused()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInputFromInputMethod(etSearch.getWindowToken(), 0);
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                // 软键盘搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Resetting page to 0 makes getDataSuccess treat the result as a first page,
                    // so an empty result shows the no-data view.
                    page = 0;
                    sousuoneirong = etSearch.getText().toString();

                    SearchAllJfsp();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    isSearch = true;
                }
                return isSearch;
            }
        });
        // Initial load runs with sousuoneirong still empty.
        SearchAllJfsp();
    }

    public void SearchAllJfsp() {
        if (!TextUtils.isEmpty(shopid)) {
            presenter.getData(startRowIndex, maximumRows);
        } else
            toast("网路状态较差，请稍后再试");
    }

    @Override
    public void onItemClick(View view, int pos, CaiDanList item) {
        if (isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this, OnLineMarketProductActivity.class);
            // Item's Id is sent as an int extra under "productid".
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
        // Two columns, scrolling vertically.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public String getContent() {
        return sousuoneirong;
    }

    @Override
    public String getCategoryId() {
        return "";
    }

    @Override
    public int getOrderType() {
        return 1;
    }

    @Override
    public int getShopId() {
        // Integer.parseInt throws NumberFormatException when shopid is null or not a decimal
        // integer, such as "12a".
        return Integer.parseInt(shopid);
    }

    @Override
    public void getDataSuccess(List<CaiDanList> data, int rowIndex) {
        refresh(false);
        // Only a first page can switch the screen: an empty list shows llNoData and hides the
        // list, a non-empty one does the reverse and hands the rows to bd. Later pages go straight
        // to bd, even when empty.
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
        toast(message);
    }

    /**
     * 是否登录了
     */
    public boolean isLogin(){
        // Any user id above 0 counts as logged in; 0 or below sends item taps to the login screen.
        return BaseApp.getModel().getUserid() > 0;
    }


    @OnClick({R.id.fanhuiscss, R.id.tv_searchjfsp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhuiscss:
                finish();
                break;
            // Mirrors the keyboard search path: reset page, store the text, load, then hide the
            // soft keyboard.
            case R.id.tv_searchjfsp:
                page = 0;
                sousuoneirong = etSearch.getText().toString();
                SearchAllJfsp();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                break;
        }
    }
}
