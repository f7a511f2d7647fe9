/*
 * Searches stores by text and lists them in the swipe-refresh recycler provided by
 * SwipeRecycleViewActivity. A tap on the search button stores the text, resets page to 0 and asks
 * the presenter for data; results arrive in success, which toggles between the list and a no-data
 * panel. The ConvenientStoreView getters supply a fixed type, the submitted text and the app
 * model's location, and tapping a store opens the payment screen for logged-in users or the login
 * screen otherwise.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.presenter.ConvenientStorePresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.SwipeRecycleViewActivity;
import com.ixvafen.guomilife.ui.adapter.ConvenientStoreAdapter;
import com.ixvafen.guomilife.ui.view.ConvenientStoreView;

import java.util.ArrayList;

public class ConvenientStoreSearchActivity extends SwipeRecycleViewActivity<ConvenientStorePresenter, ConvenientStoreAdapter, Shop> implements ConvenientStoreView {


    @Bind(R.id.imgBack)
    ImageView imgBack;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.txtSearch)
    TextView txtSearch;
    @Bind(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * type is never reassigned, so getType always returns "0"; search holds only the last
     * submitted text, not what is currently typed.
     */
    private String type = "0";
    private String search = "";
    private String lat = "";
    private String lng = "";


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_convenient_store_search;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public ConvenientStorePresenter createPresenter() {
        return new ConvenientStorePresenter();
    }

    @Override
    protected ConvenientStoreAdapter provideAdapter() {
        return new ConvenientStoreAdapter(getContext());
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * A userid above 0 counts as logged in; the extras id, name and img are the ones
     * ConvenientStoreActivity reads, so renaming one side requires renaming the other.
     */
    @Override
    public void onItemClick(View view, int pos, Shop item) {
        if (BaseApp.getModel().getUserid() > 0) {
            Intent it = new Intent();
            it.setClass(getContext(), ConvenientStoreActivity.class);
            it.putExtra("id", item.getId());
            it.putExtra("name", item.Name);
            it.putExtra("img", item.PhotoPath);
            startActivity(it);
        } else {
            Intent it = new Intent();
            it.setClass(getContext(), D1_LoginActivity.class);
            startActivity(it);
        }
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected CharSequence provideTitle() {
        return "";
    }

    @OnClick({R.id.imgBack, R.id.txtSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.txtSearch:
                // search is updated before getData is called, so getSearch returns the new text
                // from then on; empty input only shows a message and leaves the previous search
                // and page as they were.
                search = etContent.getText().toString();
                if (!TextUtils.isEmpty(search)) {
                    page = 0;
                    presenter.getData(page, count);
                } else {
                    toast("请输入搜索内容");
                }
                break;
        }
    }

    @Override
    public void success(ArrayList<Shop> data) {
        // Only the first page decides between the no-data panel and the list: an empty first page
        // hides the list, while any later page, even an empty one, shows it.
        if (page == 0) {
            if (data.size() > 0) {
                llNoData.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            llNoData.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        // refresh(false) runs and the data is passed to bd whatever its size.
        refresh(false);
        bd(data);
    }

    @Override
    public void error(String message) {
        toast(message);
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getSearch() {
        return search;
    }

    /**
     * Latitude and longitude are read from the app model on each call.
     */
    @Override
    public String getLat() {
        return BaseApp.getModel().getLat();
    }

    @Override
    public String getLng() {
        return BaseApp.getModel().getLng();
    }

}
