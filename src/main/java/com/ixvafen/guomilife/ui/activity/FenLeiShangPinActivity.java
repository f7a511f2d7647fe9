/*
 * Shows the products of one category in a two-column staggered grid, with a search box and three
 * sort tabs. The category id and name arrive as intent extras; initThings reads them, asks for the
 * first page and attaches the text and search-key listeners. Each keyword or sort change updates
 * content, ordertype and the paging counters, then calls SelectAllProductAndCategoryByAreaId,
 * which asks the presenter for data. getContent, getCategoryId and getOrderType expose those
 * values through ShopCategoryProductView, and results return through getDataSuccess or
 * getDataError. Tapping a product opens its detail screen when a user id is set, else the login
 * screen.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.ixvafen.guomilife.presenter.ShopCategoryProductPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.SwipeRecycleViewActivity2;
import com.ixvafen.guomilife.ui.adapter.ShopCategoryProductAdapter;
import com.ixvafen.guomilife.ui.view.ShopCategoryProductView;

import java.util.ArrayList;
import java.util.List;

public class FenLeiShangPinActivity extends SwipeRecycleViewActivity2<ShopCategoryProductPresenter, ShopCategoryProductAdapter, CaiDanList> implements ShopCategoryProductView {


    @Bind(R.id.fanhui)
    ImageView fanhui;
    @Bind(R.id.tv_xiaofenlei)
    TextView tvXiaofenlei;
    @Bind(R.id.imgSearch)
    ImageView imgSearch;
    @Bind(R.id.editText_search)
    EditText editTextSearch;
    @Bind(R.id.llSearch)
    LinearLayout llSearch;
    @Bind(R.id.txtAll)
    TextView txtAll;
    @Bind(R.id.txtSale)
    TextView txtSale;
    @Bind(R.id.txtPrice)
    TextView txtPrice;
    @Bind(R.id.imgGoToTop)
    ImageView imgGoToTop;

    private ArrayList<CaiDanList> caidanlist = new ArrayList<>();

    /**
     * Found in initThings by the same id as tvXiaofenlei, so both fields point to one view.
     */
    private TextView tv_xiaofenlei;
    /**
     * Found by the same id as editTextSearch; all reads of the search text in this class go
     * through this field.
     */
    private EditText etSearch;
    private Handler mHandler = new Handler();

    private String category_id;

    /**
     * Row offset passed to the presenter with every request; this class only ever sets it back to
     * 0.
     */
    int startRowIndex = 0;
    /**
     * Page size: each request asks for at most 10 rows.
     */
    private int maximumRows = 10;


    /**
     * Starts at 0, so the first load uses the price ordering; only the three sort tabs change it.
     */
    int ordertype = 0;


    /**
     * Empty until the user types, so the first request goes out with no keyword.
     */
    private String content = ""; // 搜索关键字


    @Override
    protected int provideContentViewId() {
        return R.layout.allfenleishangpinlist;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public ShopCategoryProductPresenter createPresenter() {
        return new ShopCategoryProductPresenter();
    }

    /**
     * The order matters: super first, then binding, then category_id must be read before the first
     * request because getCategoryId returns it.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ButterKnife.bind(this);
        category_id = getIntent().getStringExtra("category_id");
        // Sent before the listeners below are attached, so it uses the empty keyword and ordertype
        // 0.
        SelectAllProductAndCategoryByAreaId();

        fanhui = (ImageView) findViewById(R.id.fanhui);
        tv_xiaofenlei = (TextView) findViewById(R.id.tv_xiaofenlei);
        // The same category_name extra is used below as the search box hint.
        tv_xiaofenlei.setText(getIntent().getStringExtra("category_name"));

        txtAll = (TextView) findViewById(R.id.txtAll);
        txtSale = (TextView) findViewById(R.id.txtSale);
        txtPrice = (TextView) findViewById(R.id.txtPrice);

        imgSearch = (ImageView) findViewById(R.id.imgSearch);
        llSearch = (LinearLayout) findViewById(R.id.llSearch);

        etSearch = (EditText) findViewById(R.id.editText_search);
        etSearch.setHint(getIntent().getStringExtra("category_name"));

        caidanlist = new ArrayList<>();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Converts the CharSequence to a String without trimming, unlike the search key
                // and search button paths.
                content = s + "";
                // page comes from SwipeRecycleViewActivity2; it is reset on every keystroke, and
                // each keystroke sends a new request.
                page = 0;
                SelectAllProductAndCategoryByAreaId();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the keyboard's search action is consumed; any other action returns false so the
        // default handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean bRet = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 判断是否按下搜索键
                    // 搜索

                    content = etSearch.getText().toString().trim();
                    page = 0;
                    SelectAllProductAndCategoryByAreaId();
                    //搜索时隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard once the search is sent, using the search box's window
                    // token.
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    bRet = true; // 消耗掉事件
                }

                return bRet;
            }

        });

    }

    /**
     * Every request goes through here; only the paging values are passed, while keyword, category
     * and order are read through the getters.
     */
    private void SelectAllProductAndCategoryByAreaId() {
        presenter.getData(startRowIndex, maximumRows);
    }

    @Override
    public void onItemClick(View view, int pos, CaiDanList item) {
        // A user counts as logged in only when the model's user id is above 0; otherwise the login
        // screen opens and the product is not shown.
        if (isLogin()) {
            Intent intent = new Intent();
            intent.setClass(FenLeiShangPinActivity.this, OnLineMarketProductActivity.class);
            int productid = item.Id;
            // The product id is sent as an int under the key "productid".
            intent.putExtra("productid", productid);
            startActivity(intent);


        } else {
            //没有登录的时候，进行跳转页面执行登录操作
            Intent intent_login = new Intent();
            intent_login.setClass(FenLeiShangPinActivity.this, D1_LoginActivity.class);
            startActivity(intent_login);
        }
    }


    @Override
    protected CharSequence provideTitle() {
        return "商品列表";
    }

    @Override
    protected ShopCategoryProductAdapter provideAdapter() {
        return new ShopCategoryProductAdapter(this);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two columns laid out top to bottom; item heights may differ per column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        return layoutManager;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getCategoryId() {
        return category_id;
    }

    @Override
    public int getOrderType() {
        // 0：价格；1：销量；2：综合；
        return ordertype;
    }

    @Override
    public void getDataSuccess(List<CaiDanList> data, int index) {
        // refresh(false) is called before the new rows are handed to bd.
        refresh(false);
        bd(data);
    }

    @Override
    public void getDataError(String msg) {
        // The error text from the presenter is shown as is.
        toast(msg);
    }

    public boolean isLogin() {
        if (BaseApp.getModel().getUserid() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @OnClick({R.id.fanhui, R.id.imgSearch, R.id.txtPrice, R.id.txtAll, R.id.txtSale, R.id.imgGoToTop})
    public void onViewClicked(View view) {
        // Each case matches one of the six ids bound with a click listener.
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.imgSearch:
                // This path trims the keyword; the sort tabs below take the text untrimmed.
                content = etSearch.getText().toString().trim();
                startRowIndex = 0;
                // Both the row offset and the inherited page counter go back to 0 so the new
                // search is requested from its first row.
                page = 0;

                SelectAllProductAndCategoryByAreaId();

                //搜索时隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                break;
            case R.id.txtPrice:
                // Price tab; for example after tapping it with "apple" typed, the next request
                // carries content "apple" and ordertype 0 with startRowIndex 0.
                ordertype = 0;
                startRowIndex = 0;
                page = 0;

                content = etSearch.getText().toString();
                SelectAllProductAndCategoryByAreaId();
                break;
            case R.id.txtAll:
                ordertype = 2;
                startRowIndex = 0;
                page = 0;

                content = etSearch.getText().toString();
                SelectAllProductAndCategoryByAreaId();
                break;
            case R.id.txtSale:
                ordertype = 1;
                startRowIndex = 0;
                page = 0;

                content = etSearch.getText().toString();
                SelectAllProductAndCategoryByAreaId();
                break;
            case R.id.imgGoToTop:
                // Jumps to the first item without a smooth scroll.
                recyclerView.scrollToPosition(0);
                break;
        }
    }
}
