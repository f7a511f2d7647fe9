/*
 * Shows a paged list of shops for one category, filtered by a search box, a sort order and a city
 * id, while a location client fills in the address line. initThings loads the header image, makes
 * the first request through the presenter and wires up the search field. The presenter reads the
 * query through getId, getSearch, getCountryId and getOrderType, then calls back getDataSuccess or
 * getDataError. The sort tabs and the search reset the page to 0 before reloading. Tapping a shop
 * opens its detail screen only when a user id above zero is stored, and otherwise opens the login
 * screen.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.presenter.IndexOtherCategoryListPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.SwipeRecycleViewActivity;
import com.ixvafen.guomilife.ui.adapter.IndexOtherMoreCategoryListAdapter;
import com.ixvafen.guomilife.ui.view.IndexOtherCategoryListView;
import com.ixvafen.guomilife.ui.widget.SpacesItemDecoration2;
import com.ixvafen.guomilife.utils.CustomDialog;

import java.util.ArrayList;

public class IndexHadSellerCategoryListActivity extends SwipeRecycleViewActivity<IndexOtherCategoryListPresenter, IndexOtherMoreCategoryListAdapter, DianPuNew>  implements IndexOtherCategoryListView{
    @Bind(R.id.fanhui)
    ImageView fanhui;
    @Bind(R.id.txtAddress)
    TextView txtAddress;
    @Bind(R.id.imgRefresh)
    ImageView imgRefresh;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.txtNear)
    TextView txtNear;
    @Bind(R.id.txtSaleNum)
    TextView txtSaleNum;
    @Bind(R.id.my_image_view)
    SimpleDraweeView imgHead;
    /**
     * Captured from the home screen's current city when the instance is created; getDataSuccess
     * compares it with the current city to decide whether to retry an empty first load.
     */
    private String countryId = A0_ShouYeActivity.cityInfo.Id + "";

    /**
     * start and pageCount are used only for the first request in initThings; later requests use
     * the inherited page and count fields.
     */
    private int start = 0;
    private int pageCount = 10;

    /**
     * The txtNear tab sets 1 and the txtSaleNum tab sets 0; the presenter reads the value through
     * getOrderType.
     */
    private int orderType = 1;

    /**
     * The category id comes from the "id" extra, 0 when absent, and reaches the presenter through
     * getId.
     */
    private int id;

    private String img;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_index_other_category_list;
    }
    @Override
    public IndexOtherCategoryListPresenter createPresenter() {
        return new IndexOtherCategoryListPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Location starts before the list loads, but its result only updates txtAddress and never
        // changes countryId.
        GaoDe_DingWei();

        id = getIntent().getIntExtra("id", 0);
        img = getIntent().getStringExtra("img");
        // A null or empty img shows a fixed animated image through Fresco. Names ending in ".jpg"
        // go through Glide, and anything else goes through Fresco with autoplay so animated images
        // run. Paths not starting with "http" get the server prefix, so "a/b.png" loads through
        // Fresco from the prefix plus "a/b.png".
        if (!TextUtils.isEmpty(img)) {
            if (img.endsWith(".jpg")) {
                if (img.startsWith("http")) {
                    Glide.with(this).load(img).into(imgHead);
                } else {
                    Glide.with(this).load("http://203.0.113.10/" + img).into(imgHead);

                }
            } else {
                if (img.startsWith("http")) {
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(img)
                            .setAutoPlayAnimations(true)
                            .build();
                    imgHead.setController(controller);
                } else {
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri("http://203.0.113.10/" + img)
                            .setAutoPlayAnimations(true)
                            .build();
                    imgHead.setController(controller);
                }
            }
        } else {
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri("http://s1.dwstatic.com/group1/M00/0D/50/60159577281f647e7ec918bccd716569.gif")
                    .setAutoPlayAnimations(true)
                    .build();
            imgHead.setController(controller);
        }
        recyclerView.addItemDecoration(new SpacesItemDecoration2(4));
        presenter.getData(start, pageCount);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke resets to page 0 and requests 10 items, so the list follows the
                // text as it is typed; getSearch reads the field when the request is built.
                page = 0;
                presenter.getData(page, 10);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action, while other editor actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 0;
                    presenter.getData(page, count);
                    //点击搜索的时候隐藏软键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            etSearch.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onItemClick(View view, int pos, DianPuNew item) {
        // Only the shop id is passed on; the detail screen must load everything else itself.
        if (isLogin()){
            Intent intent = new Intent();
            intent.setClass(this, ShopDetailHadSellerActivity.class);
            intent.putExtra("shopid",item.Id);
            startActivity(intent);
        }else {
            Intent intent_login = new Intent();
            intent_login.setClass(this, D1_LoginActivity.class);
            startActivity(intent_login);
        }

    }

    @Override
    protected CharSequence provideTitle() {
        // The title comes from the "name" extra and is null when that extra is missing.
        return getIntent().getStringExtra("name");
    }

    @Override
    protected IndexOtherMoreCategoryListAdapter provideAdapter() {
        return new IndexOtherMoreCategoryListAdapter(this);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void getDataSuccess(ArrayList<DianPuNew> data) {
        refresh(false);
        // Until one load has returned any shops, an empty result rereads the city id and asks
        // again for the same page, but only when the city id has changed since; otherwise the
        // empty result is bound. Once a load returns data, every later result is bound as it is,
        // even when empty.
        if (dataLoadCount == 0){
            if (data.size()>0){
                bd(data);
                dataLoadCount++;
            }else if (countryId.equals(A0_ShouYeActivity.cityInfo.Id + "")) {
                bd(data);
            }else {
                // The new id is stored before the retry, so a second empty result for the same
                // city is bound instead of retried again; for example, countryId "5" with the city
                // now "7" retries once with "7", and another empty result is bound.
                countryId = A0_ShouYeActivity.cityInfo.Id + "";
                presenter.getData(page, count);
            }
        }else {
            bd(data);
        }
    }
    /**
     * Counts loads that returned shops, but it only matters while it is 0 and never goes above 1.
     */
    int dataLoadCount = 0;
    @Override
    public void getDataError(String msg) {
        toast(msg);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getSearchOrder() {
        // Always returns 0, whatever tab is selected; the tab choice reaches the presenter through
        // getOrderType instead.
        return 0;
    }

    @Override
    public String getSearch() {
        return etSearch.getText().toString();
    }

    @Override
    public String getCountryId() {
        return countryId;
    }

    @Override
    public int getOrderType() {
        return orderType;
    }

    /**
     * 判断是否登陆
     */
    public boolean isLogin() {
        boolean is_success_login = false;
        // A stored user id of zero or below counts as logged out.
        if (BaseApp.getModel().getUserid() <= 0) {
            is_success_login = false;
        } else {
            is_success_login = true;
        }
        return is_success_login;
    }
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Builds a new location client on each call, and the refresh icon calls it again; the earlier
     * client is stopped and destroyed first. The client stops after its first good fix. Until then
     * it keeps reporting every 2000 ms.
     */
    public void GaoDe_DingWei() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // On success the address line shows district and street joined with no separator,
                // and the client is stopped so later fixes do not overwrite it.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        amapLocation.getAccuracy();//获取精度信息
                        txtAddress.setText(amapLocation.getDistrict() + amapLocation.getStreet());
                        //停止定位
                        mlocationClient.stopLocation();

                    } else if (amapLocation != null && amapLocation.getErrorCode() == 12){
                        mlocationClient.stopLocation();
                        CustomDialog.Builder builder = new CustomDialog.Builder(IndexHadSellerCategoryListActivity.this);
                        builder.setMessage("您未开启定位权限，请自行到设置");
                        builder.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();

                                    }
                                });

                        builder.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    }
                }
            }
        });
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        // Results arrive on the listener above, which writes to txtAddress, so it must run after
        // the views are bound.
        mlocationClient.startLocation();
    }

    @OnClick({R.id.fanhui, R.id.txtNear, R.id.txtSaleNum,R.id.imgRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                // Back closes the activity; onDestroy then releases the location client.
                finish();
                break;
            case R.id.txtNear:
                // Each sort tab turns itself orange and the other grey, then reloads from page 0
                // so results in the new order start from the top.
                orderType = 1;
                txtNear.setBackgroundResource(R.drawable.border_circle_orange);
                txtSaleNum.setBackgroundResource(R.drawable.border_circle_ablack);

                page = 0;
                presenter.getData(page, count);

                break;
            case R.id.txtSaleNum:
                orderType = 0;
                txtNear.setBackgroundResource(R.drawable.border_circle_ablack);
                txtSaleNum.setBackgroundResource(R.drawable.border_circle_orange);

                page = 0;
                presenter.getData(page, count);

                break;
            case R.id.imgRefresh:
                // The loading text stays until the new client's first successful fix replaces it;
                // on a failure it stays.
                txtAddress.setText("定位中...");
                GaoDe_DingWei();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The client is released before the superclass teardown, and the field is nulled so
        // nothing refers to the destroyed client.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }
}
