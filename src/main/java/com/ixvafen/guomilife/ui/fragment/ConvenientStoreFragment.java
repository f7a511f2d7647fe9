/*
 * Shows a paged, vertical list of shops filtered by a category type and the device location.
 * provideAdapter inflates a header with a banner image, three category tabs and a no-data panel
 * that scrolls with the list, while a bound second row of tabs (llCategory) is shown only after
 * the list has scrolled past the banner's height. A tab tap or a successful location fix stores
 * type or lat/lng, resets page to 0 and asks the presenter for data. Results come back through
 * success or error, and the getters expose the current filter state. The location client is
 * rebuilt on every location request and torn down in onDestroyView.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.presenter.ConvenientStorePresenter;
import com.ixvafen.guomilife.ui.activity.ConvenientStoreActivity;
import com.ixvafen.guomilife.ui.activity.ConvenientStoreSearchActivity;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.SwipeRecycleViewFragment;
import com.ixvafen.guomilife.ui.adapter.ConvenientStoreAdapter;
import com.ixvafen.guomilife.ui.view.ConvenientStoreView;
import com.ixvafen.guomilife.utils.CustomDialog;

import java.util.ArrayList;

public class ConvenientStoreFragment extends SwipeRecycleViewFragment<ConvenientStorePresenter,ConvenientStoreAdapter,Shop> implements ConvenientStoreView{

    @Bind(R.id.imgSearch)
    ImageView imgSearch;
    @Bind(R.id.llTitle)
    LinearLayout llTitle;
    /**
     * llCategory is the second tab row: the scroll listener shows or hides it, and an empty first
     * page hides it.
     */
    @Bind(R.id.llCategory2)
    LinearLayout llCategory;
    @Bind(R.id.txtAddress)
    TextView txtAddress;
    @Bind(R.id.imgRefresh)
    ImageView imgRefresh;
    /**
     * The header is inflated by hand in provideAdapter, so its child views in the fields below are
     * looked up with findViewById instead of being bound.
     */
    View header;
    @Bind(R.id.txtCategoryAll2)
    TextView txtCategoryAll2;
    @Bind(R.id.txtCategoryNormal2)
    TextView txtCategoryNormal2;
    @Bind(R.id.txtCategoryFruit2)
    TextView txtCategoryFruit2;
    ImageView imageCycleView2;
    TextView txtCategoryAll;
    TextView txtCategoryNormal;
    TextView txtCategoryFruit;
    LinearLayout llNoData;
    /**
     * Running sum of vertical scroll deltas since the last reset, used as the distance scrolled
     * from the top.
     */
    int totalY;

    public AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mlocationClient;
    /**
     * type is "0", "1" or "2" as set by the All, Normal and Fruit tabs; search starts empty and is
     * never changed in this class.
     */
    private String type = "0",search ="";
    /**
     * Both stay empty until the first successful location fix.
     */
    private String lat = "", lng = "";

    @Override
    public void onItemClick(View view, int pos, Shop data) {
        // A userid above 0 opens the store screen with the shop's id, name and photo path;
        // otherwise the login screen opens with no extras.
        if(BaseApp.getModel().getUserid() > 0) {
            Intent it = new Intent();
            it.setClass(getContext(), ConvenientStoreActivity.class);
            it.putExtra("id", data.getId());
            it.putExtra("name", data.Name);
            it.putExtra("img", data.PhotoPath);
            startActivity(it);
        } else {
            Intent it = new Intent();
            it.setClass(getContext(), D1_LoginActivity.class);
            startActivity(it);
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        // imageCycleView2 is assigned only in provideAdapter, so that method must have run before
        // initThings.
        Glide.with(getContext()).load("http://203.0.113.10/image/convenientStore_topimg.jpg").into(imageCycleView2);
        // Starts a location request; a successful fix is what triggers a page-0 data request from
        // this class.
        GaoDe_DingWei();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with a 300 px banner, scrolls of dy 200 then 150 give totalY 350, so
                // the second tab row appears; scrolling back by 100 gives 250 and hides it.
                totalY += dy;
                if(totalY > imageCycleView2.getHeight()) {
                    llCategory.setVisibility(View.VISIBLE);
                } else {
                    llCategory.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_convenientstore;
    }

    @Override
    public ConvenientStorePresenter createPresenter() {
        return new ConvenientStorePresenter();
    }

    @Override
    protected ConvenientStoreAdapter provideAdapter() {
        // Inflated with a null parent; the adapter receives it below as its header.
        header = LayoutInflater.from(getContext()).inflate(R.layout.fragment_convenient_header, null);
        imageCycleView2 = (ImageView) header.findViewById(R.id.imageCyclerView);
        txtCategoryAll = (TextView) header.findViewById(R.id.txtCategoryAll);
        txtCategoryNormal = (TextView) header.findViewById(R.id.txtCategoryNormal);
        txtCategoryFruit = (TextView) header.findViewById(R.id.txtCategoryFruit);
        llNoData = (LinearLayout) header.findViewById(R.id.llNoData);
        // Each header tab sets type, colours itself and its twin in the second row with the theme
        // colour and the other four grey, then reloads from page 0. The twins are bound fields, so
        // binding must be done before a tab can be tapped.
        txtCategoryAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "0";
                txtCategoryAll.setTextColor(getResources().getColor(R.color.theme_color));
                txtCategoryNormal.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryFruit.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryAll2.setTextColor(getResources().getColor(R.color.theme_color));
                txtCategoryNormal2.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryFruit2.setTextColor(getResources().getColor(R.color.gray_font_2));
                page = 0;
                presenter.getData(page,count);
            }
        });
        txtCategoryNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "1";
                txtCategoryAll.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryNormal.setTextColor(getResources().getColor(R.color.theme_color));
                txtCategoryFruit.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryAll2.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryNormal2.setTextColor(getResources().getColor(R.color.theme_color));
                txtCategoryFruit2.setTextColor(getResources().getColor(R.color.gray_font_2));
                page = 0;
                presenter.getData(page,count);
            }
        });
        txtCategoryFruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "2";
                txtCategoryAll.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryNormal.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryFruit.setTextColor(getResources().getColor(R.color.theme_color));
                txtCategoryAll2.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryNormal2.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryFruit2.setTextColor(getResources().getColor(R.color.theme_color));
                page = 0;
                presenter.getData(page,count);
            }
        });
        return new ConvenientStoreAdapter(getContext(),header);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false);
    }

    @OnClick({R.id.imgSearch, R.id.imgRefresh, R.id.txtCategoryAll2, R.id.txtCategoryNormal2, R.id.txtCategoryFruit2})
    public void onViewClicked(View view) {
        Intent it = new Intent();
        switch (view.getId()) {
            case R.id.imgSearch:
                startActivity(ConvenientStoreSearchActivity.class);
                break;
            case R.id.imgRefresh:
                // Shows a placeholder in the address label, then rebuilds the location client,
                // which later replaces the label text on success.
                txtAddress.setText("定位中...");
                GaoDe_DingWei();
                break;
            case R.id.txtCategoryAll2:
                // The three second-row cases repeat the header tab handlers, so both tab rows
                // always show the same selection.
                type = "0";
                txtCategoryAll.setTextColor(getResources().getColor(R.color.theme_color));
                txtCategoryNormal.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryFruit.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryAll2.setTextColor(getResources().getColor(R.color.theme_color));
                txtCategoryNormal2.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryFruit2.setTextColor(getResources().getColor(R.color.gray_font_2));
                page = 0;
                presenter.getData(page,count);
                break;
            case R.id.txtCategoryNormal2:
                type = "1";
                txtCategoryAll.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryNormal.setTextColor(getResources().getColor(R.color.theme_color));
                txtCategoryFruit.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryAll2.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryNormal2.setTextColor(getResources().getColor(R.color.theme_color));
                txtCategoryFruit2.setTextColor(getResources().getColor(R.color.gray_font_2));
                page = 0;
                presenter.getData(page,count);
                break;
            case R.id.txtCategoryFruit2:
                type = "2";
                txtCategoryAll.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryNormal.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryFruit.setTextColor(getResources().getColor(R.color.theme_color));
                txtCategoryAll2.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryNormal2.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryFruit2.setTextColor(getResources().getColor(R.color.theme_color));
                page = 0;
                presenter.getData(page,count);
                break;
        }
    }

    /**
     * 高德定位
     */
    public void GaoDe_DingWei() {
        // Stops and destroys any earlier client first, so repeated refresh taps leave only one
        // listener writing the address and coordinates.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        //初始化client
        mlocationClient = new AMapLocationClient(getActivity());
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // Error code 0 is success; any nonzero code other than 12 is ignored, leaving
                    // the address label unchanged.
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        amapLocation.getAccuracy();//获取精度信息
                        txtAddress.setText(amapLocation.getDistrict()+amapLocation.getStreet());
                        // Location stops after the first fix, so the 30 s interval below never
                        // yields a second update; each call produces at most one data reload.
                        mlocationClient.stopLocation();
                        // The doubles become strings by concatenation, for example latitude 31.2
                        // gives "31.2".
                        lat = amapLocation.getLatitude() + "";
                        lng = amapLocation.getLongitude() + "";
                        // The coordinates are also stored on the shared app model, so code outside
                        // this fragment can read them.
                        BaseApp.getModel().setLat(lat);
                        BaseApp.getModel().setLng(lng);
                        page = 0;
                        presenter.getData(page,count);
                    } else if (amapLocation != null && amapLocation.getErrorCode() == 12) {
                        mlocationClient.stopLocation();
                        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                        builder.setMessage("您未开启定位权限，请自行到设置");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
            }
        });
        // High-accuracy mode with a 30 000 ms interval, applied to the client before
        // startLocation.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(30 * 1000);
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();

    }

    @Override
    public void onDestroyView() {
        // The client is stopped and destroyed before the base teardown and set to null, so a later
        // GaoDe_DingWei call skips its release step.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroyView();
    }

    @Override
    public void success(ArrayList<Shop> data) {
        // Only a first-page result decides whether the no-data panel is shown; later pages always
        // hide it.
        if (page == 0){
            if (data.size()>0){
                llNoData.setVisibility(View.GONE);
            }else {
                llNoData.setVisibility(View.VISIBLE);
                llCategory.setVisibility(View.GONE);
                // With an empty list the view is back at the top, so the scroll sum restarts at 0
                // to keep the second tab row's threshold test correct.
                totalY = 0;
            }
        } else {
            llNoData.setVisibility(View.GONE);
        }
        // refresh(false) and bd are inherited and run for every page, empty or not.
        refresh(false);
        bd(data);
    }

    @Override
    public void error(String str) {
        // Errors from the presenter are only shown as a toast; page, type and the list are left as
        // they were.
        toast(str);
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getSearch() {
        return search;
    }

    @Override
    public String getLat() {
        return lat;
    }

    @Override
    public String getLng() {
        return lng;
    }

}
