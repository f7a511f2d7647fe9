/*
 * Shows a vertically scrolling, paged list of shops for the category whose id arrives in the
 * launching intent. The screen also has a header image, a search box, two sort toggles and an
 * address line filled from an AMap location lookup. It implements the list view contract: getters
 * expose the category id, search text, order type and city id, and results come back through
 * getDataSuccess or getDataError. Search edits, the search key and each sort toggle set the
 * inherited page to 0 before fetching again. The location client lives in a field that the refresh
 * icon rebuilds and onDestroy releases.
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

public class IndexOtherMoreCategoryListActivity extends SwipeRecycleViewActivity<IndexOtherCategoryListPresenter, IndexOtherMoreCategoryListAdapter, DianPuNew>
implements IndexOtherCategoryListView{
    /**
     * start and pageCount are read only by the first fetch in initThings; every later fetch uses
     * the inherited page and count.
     */
    private int start=0;
    private int pageCount=10;

    @Bind(R.id.fanhui)
    ImageView fanhui;
    @Bind(R.id.txtAddress)
    TextView txtAddress;//当前位置
    @Bind(R.id.imgRefresh)
    ImageView imgRefresh;//刷新
    @Bind(R.id.etSearch)
    EditText etSearch;//搜索编辑框
    @Bind(R.id.txtNear)
    TextView txtNear;//离我最近
    @Bind(R.id.txtSaleNum)
    TextView txtSaleNum;//销量
    @Bind(R.id.my_image_view)
    SimpleDraweeView imgHead;//顶部图片

    /**
     * The txtNear toggle sets this to 1 and the txtSaleNum toggle sets it to 0; it starts at 1,
     * and getOrderType hands out the current value.
     */
    private int orderType=1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_index_other_category_list;
    }

    @Override
    public IndexOtherCategoryListPresenter createPresenter() {
        return new IndexOtherCategoryListPresenter();
    }

    /**
     * Category id from the intent's "id" extra, 0 when the extra is missing; getId returns it.
     */
    private int id;
    private String img;
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Location lookup starts before the extras are read and runs independently of the list
        // fetch below.
        GaoDe_DingWei();
        id = getIntent().getIntExtra("id",0);
        img = getIntent().getStringExtra("img");
        // An empty or missing img uses a fixed animated image. A value ending in .jpg loads with
        // Glide, and anything else loads through a Fresco controller that autoplays animations. In
        // both branches a value not starting with http gets the fixed host prefixed, e.g.
        // "a/b.jpg" becomes that host followed by "a/b.jpg".
        if(!TextUtils.isEmpty(img)){
            if(img.endsWith(".jpg")){
                if(img.startsWith("http")){
                    Glide.with(this).load(img).into(imgHead);
                } else {
                    Glide.with(this).load("http://203.0.113.10/"+img).into(imgHead);
                }
            } else {
                if(img.startsWith("http")){
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(img)//设置uri
                            .setAutoPlayAnimations(true)
                            .build();
                    imgHead.setController(controller);
                } else {
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri("http://203.0.113.10/"+img)//设置uri
                            .setAutoPlayAnimations(true)
                            .build();
                    imgHead.setController(controller);
                }
            }
        } else {
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri("http://s1.dwstatic.com/group1/M00/0D/50/60159577281f647e7ec918bccd716569.gif")//设置uri
                    .setAutoPlayAnimations(true)
                    .build();
            imgHead.setController(controller);
        }

        recyclerView.addItemDecoration(new SpacesItemDecoration2(4));//添加间隔
        // The first fetch passes start and pageCount (0 and 10) rather than page and count.
        presenter.getData(start,pageCount);//加载数据
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, including each typed character, restarts from page 0 and
                // fetches again with the inherited count.
                page = 0;
                presenter.getData(page, IndexOtherMoreCategoryListActivity.this.count);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed: it refetches from page 0 and hides the
                // keyboard. Other actions return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page=0;
                    presenter.getData(page,count);
                    InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onItemClick(View view, int pos, DianPuNew entity) {
        if (isLogin()){
            Intent intent=new Intent();
            intent.setClass(this,ShopDetailNewActivity.class);
            intent.putExtra("shopid",entity.Id);
            startActivity(intent);
        }else {
            Intent intent_login=new Intent();
            intent_login.setClass(this,D1_LoginActivity.class);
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
        return new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void getDataSuccess(ArrayList<DianPuNew> data) {
        // Calls the inherited refresh(false) first, then hands the fetched page to the inherited
        // bd.
        refresh(false);
        bd(data);
    }

    @Override
    public void getDataError(String message) {
        // Only a toast is shown; this method leaves the list as it was.
        toast(message);
    }
    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getSearchOrder() {
        return 0;
    }

    @Override
    public String getSearch() {
        return etSearch.getText().toString();
    }

    @Override
    public String getCountryId() {
        // Reads the city id from A0_ShouYeActivity's static cityInfo, so that screen must have
        // filled it before this getter runs. Appending "" turns the id into a string.
        return A0_ShouYeActivity.cityInfo.Id+"";
    }

    @Override
    public int getOrderType() {
        return orderType;
    }


    //判断用登录
    public boolean isLogin(){
        // A user id above 0 counts as logged in; 0 or below means no user.
        if(BaseApp.getModel().getUserid()>0){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Kept in a field so GaoDe_DingWei and onDestroy can stop and destroy the running client.
     */
    private AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Each call destroys the previous client and builds a new one, so the refresh button creates
     * another client rather than reusing the one already running.
     */
    public void GaoDe_DingWei(){
        // The old client is stopped and destroyed before the new one is made, so only the newest
        // listener keeps receiving results.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        amapLocation.getAccuracy();//获取精度信息
                            // On success the address line shows district followed by street with
                            // no separator, e.g. "A" and "B" give "AB". Updates then stop, so the
                            // 2000 ms interval delivers no further results.
                            txtAddress.setText(amapLocation.getDistrict() + amapLocation.getStreet());
                        mlocationClient.stopLocation();
                    } else if(amapLocation!=null && amapLocation.getErrorCode()==12){
                        //定位失败
                        mlocationClient.stopLocation();
                        // Error code 12 stops updates and shows a dialog whose two buttons both
                        // only dismiss it. Other nonzero codes change nothing here, and updates
                        // continue.
                        CustomDialog.Builder builder = new CustomDialog.Builder(IndexOtherMoreCategoryListActivity.this);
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
        // High-accuracy mode with a 2000 ms interval; the options are applied to the client before
        // startLocation.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Stops, destroys and nulls the client before super.onDestroy; GaoDe_DingWei checks the
        // same field for null.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }
    @OnClick({R.id.fanhui, R.id.txtNear, R.id.txtSaleNum, R.id.imgRefresh})
    public void onViewClicked(View view) {
        // Both sort toggles set orderType, move the orange border to the tapped label and refetch
        // from page 0 with the current count.
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.txtNear:
                orderType=1;
                txtNear.setBackgroundResource(R.drawable.border_circle_orange);
                txtSaleNum.setBackgroundResource(R.drawable.border_circle_ablack);
                page = 0;
                presenter.getData(page, count);
                break;
            case R.id.txtSaleNum:
                orderType=0;
                txtNear.setBackgroundResource(R.drawable.border_circle_ablack);
                txtSaleNum.setBackgroundResource(R.drawable.border_circle_orange);
                page = 0;
                presenter.getData(page, count);
            break;
            case R.id.imgRefresh:
                // The placeholder text stays until a successful result from the rebuilt client
                // replaces it.
                txtAddress.setText("定位中...");
                GaoDe_DingWei();
                break;
        }
    }
}
