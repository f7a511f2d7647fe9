/*
 * Shows a paged, sortable list of shops for the category id passed in the intent, with a header
 * image, a search box and the user's current street address. initThings starts location, loads the
 * header image and requests the first page. The presenter reads the query back through getId,
 * getSearch, getCountryId and getOrderType, and answers through getDataSuccess or getDataError.
 * Typing, the keyboard search action and the two sort buttons all reset page to 0 and refetch. The
 * location client is rebuilt on each refresh and released in onDestroy.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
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
import com.ixvafen.guomilife.ui.adapter.IndexOtherCategoryListAdapter;
import com.ixvafen.guomilife.ui.view.IndexOtherCategoryListView;
import com.ixvafen.guomilife.ui.widget.SpacesItemDecoration2;
import com.ixvafen.guomilife.utils.CustomDialog;

import java.util.ArrayList;

public class IndexOtherCategoryListActivity extends SwipeRecycleViewActivity<IndexOtherCategoryListPresenter, IndexOtherCategoryListAdapter, DianPuNew>
        implements IndexOtherCategoryListView {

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

    /**
     * Category id from the "id" extra, 0 when the extra is absent, handed to the presenter by
     * getId.
     */
    private int id;
    /**
     * Header image path or full URL from the "img" extra; null when absent.
     */
    private String img;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_index_other_category_list;
    }

    private int orderType = 1; // 1 为距离排序, 0 为销量排序

    @Override
    public IndexOtherCategoryListPresenter createPresenter() {
        return new IndexOtherCategoryListPresenter();
    }
    @Bind(R.id.my_image_view)
    SimpleDraweeView imgHead;
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        GaoDe_DingWei();

        id = getIntent().getIntExtra("id", 0);
        img = getIntent().getStringExtra("img");
        // 配置栏目图片
        if (!TextUtils.isEmpty(img)) {
            // Paths ending in ".jpg" go through Glide; anything else goes through a Fresco
            // controller with autoplay, so animated images play. Paths not starting with "http"
            // get the fixed server prefix, e.g. "shop/a.jpg" loads from prefix + "shop/a.jpg"
            // through Glide.
            if (img.endsWith(".jpg")) {
                if (img.startsWith("http"))
                    Glide.with(this).load(img).into(imgHead);
                else
                    Glide.with(this).load("http://203.0.113.10/" + img).into(imgHead);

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
            // With no image extra, a fixed remote animated image fills the header.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri("http://s1.dwstatic.com/group1/M00/0D/50/60159577281f647e7ec918bccd716569.gif")
                    .setAutoPlayAnimations(true)
                    .build();
            imgHead.setController(controller);
        }
        recyclerView.addItemDecoration(new SpacesItemDecoration2(4));

        // First request: page and count come from the base class, with distance ordering and an
        // empty search text.
        presenter.getData(page, count);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke restarts from page 0, so one request is sent per character typed
                // or deleted.
                page = 0;
                // Qualified with the activity because the callback's own count parameter shadows
                // the field.
                presenter.getData(page, IndexOtherCategoryListActivity.this.count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action after refetching and hiding the
                // keyboard; other actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 0;
                    presenter.getData(page, count);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onItemClick(View view, int pos, DianPuNew data) {

    }

    @Override
    protected CharSequence provideTitle() {
        return getIntent().getStringExtra("name");
    }

    @Override
    protected IndexOtherCategoryListAdapter provideAdapter() {
        return new IndexOtherCategoryListAdapter(this);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Captured once when the activity is constructed, so A0_ShouYeActivity.cityInfo must already
     * be set at that point, and later city changes are not seen.
     */
    private String countryId = A0_ShouYeActivity.cityInfo.Id + "";
    /**
     * Counts successful non-empty loads and the one empty-result retry. While it is 0, an empty
     * result triggers a refetch instead of binding.
     */
    int i = 0;

    @Override
    public void getDataSuccess(ArrayList<DianPuNew> data) {
        // Runs on every response, before the branch, including the response to the retry.
        refresh(false);
        // The empty-result retry reassigns the same city id and refetches once. If that page stays
        // empty, the next response is bound as it is.
        if (i == 0) {
            // Example: a first response with 3 shops is bound and i becomes 1; a first response
            // with 0 shops refetches and the next response is bound whatever its size. Since i is
            // never reset, empty results from later searches or sort changes are bound directly.
            if (data.size() > 0) {
                bd(data);
                i++;
            } else {
                countryId = A0_ShouYeActivity.cityInfo.Id + "";
                i++;
                presenter.getData(page, count);
            }
        } else {
            bd(data);
        }
    }

    @Override
    public void getDataError(String msg) {
        // Errors only show a toast; the list keeps what it last showed.
        toast(msg);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getSearchOrder() {
        // Always 0, independent of the orderType chosen by the sort buttons.
        return 0;
    }

    @Override
    public String getSearch() {
        // Read fresh on each request, so the presenter sees the current search text.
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

    public boolean isLogin() {
        return BaseApp.getModel().getUserid() > 0;
    }


    /**
     * Replaced with a new instance on every GaoDe_DingWei call.
     */
    public AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mlocationClient;

    /**
     * Each call builds a new client and starts it, including refreshes from imgRefresh. The
     * earlier client is stopped and destroyed before it is replaced.
     */
    public void GaoDe_DingWei() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption =  new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // On error code 0 the address becomes district and street joined with no
                // separator. Location then stops, so only the first successful fix is shown.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        aMapLocation.getLocationType();//获取当前定位结果来源
                        aMapLocation.getAccuracy();//获取精度信息
                        txtAddress.setText(aMapLocation.getDistrict() + aMapLocation.getStreet());
                        mlocationClient.stopLocation();
                    } else if(aMapLocation != null && aMapLocation.getErrorCode() == 12){
                        mlocationClient.stopLocation();
                        CustomDialog.Builder builder = new CustomDialog.Builder(
                                IndexOtherCategoryListActivity.this);
                        builder.setMessage("您未开启定位权限，请自行到设置");
                        builder.setPositiveButton("确定",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.setNegativeButton("取消",
                                new android.content.DialogInterface.OnClickListener() {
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
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }
    @OnClick({R.id.fanhui, R.id.txtNear, R.id.txtSaleNum, R.id.imgRefresh})
    public void onViewClicked(View view) {
        // The list, back and refresh views all arrive here and are told apart by id.
        switch (view.getId()) {
            case R.id.fanhui:
                //返回
                finish();
                break;
            case R.id.txtNear://按照距离远近排序
                //设置背景图片
                orderType = 1;
                // Orange marks the active sort and the other gets the dark border. Page resets to
                // 0 so the new order starts from the first page.
                txtNear.setBackgroundResource(R.drawable.border_circle_orange);
                txtSaleNum.setBackgroundResource(R.drawable.border_circle_ablack);
                page = 0;
                presenter.getData(page, count);
                break;
            case R.id.txtSaleNum://按照销量多少排序
                orderType = 0;
                txtNear.setBackgroundResource(R.drawable.border_circle_ablack);
                txtSaleNum.setBackgroundResource(R.drawable.border_circle_orange);
                page = 0;
                presenter.getData(page, count);
                break;
            case R.id.imgRefresh:
                //重新获取位置
                txtAddress.setText("定位中...");
                // "定位中..." stays until a successful fix overwrites it; on an error it stays. The
                // refresh button restarts location only and does not reload the list.
                GaoDe_DingWei();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stopped and released before super.onDestroy so no location callback touches the views
        // afterwards; nulling the field lets a later GaoDe_DingWei skip the teardown.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }
}
