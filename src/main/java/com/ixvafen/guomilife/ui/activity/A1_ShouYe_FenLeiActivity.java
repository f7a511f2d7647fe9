/*
 * Shows a paged list of shops for one parent category, with a search box and three filter tabs:
 * category, area with distance, and sort order. The presenter builds each query by calling the
 * getters of IndexOtherCategoryListView2, which return the search_* fields. Every filter change
 * sets those fields, resets page to 0 and calls presenter.getData. One PopupWindow holds all three
 * filter panels and shows only the panel for the tapped tab. Child categories and districts are
 * fetched from the server into the popup lists. The AMap location client writes the current
 * district and street into the address bar.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.AreaShi;
import com.ixvafen.guomilife.model.ChildrenCategory;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.model.FuJinLengthBean;
import com.ixvafen.guomilife.presenter.IndexOtherCategoryListPresenter2;
import com.ixvafen.guomilife.ui.activity.base.SwipeRecycleViewActivity;
import com.ixvafen.guomilife.ui.adapter.IndexOtherCategoryListAdapter2;
import com.ixvafen.guomilife.ui.adapter.MyViewPagerAdapter;
import com.ixvafen.guomilife.ui.adapter.ShangJia_FuJin1_Adapter;
import com.ixvafen.guomilife.ui.adapter.ShangJia_FuJin2_Adapter;
import com.ixvafen.guomilife.ui.adapter.ShangJia_SearchJieGuoAdapter;
import com.ixvafen.guomilife.ui.adapter.ShouYe_ChildrenCategoryGridAdapter;
import com.ixvafen.guomilife.ui.adapter.ShouYe_FenLei_QuanBuAdapter;
import com.ixvafen.guomilife.ui.view.IndexOtherCategoryListView2;
import com.ixvafen.guomilife.ui.widget.SpacesItemDecoration2;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class A1_ShouYe_FenLeiActivity extends SwipeRecycleViewActivity<IndexOtherCategoryListPresenter2, IndexOtherCategoryListAdapter2, DianPuNew> implements IndexOtherCategoryListView2 {
    /**
     * Districts of the current city, filled by SelectAreaByParentId; a row position in
     * pw_lv_fujin1 indexes straight into this list.
     */
    private List<AreaShi> areaShis;
    @Bind(R.id.imgRefresh)
    ImageView imgRefresh;
    @Bind(R.id.llNoData)
    LinearLayout llNoData;
    @Bind(R.id.txtAddress)
    TextView txtAddress;
    /**
     * Panels inside popView; onViewClicked makes exactly one of the three visible before showing
     * the popup.
     */
    private LinearLayout pop_ll_fenlei, pop_ll_paixu, pop_ll_fujin;
    private LinearLayout shangjia_ll_fenlei, shangjia_ll_paixu, shangjia_ll_fujin;
    private ImageView fanhui;
    private TextView near_fenlei_txt, near_txt_order;
    private ViewPager mViewPagerGrid;
    private List<View> mViewPagerGridList;
    private ListView pw_lv_fujin1, pw_lv_fujin2, pw_lv_fenlei1;
    private FrameLayout framelayout;
    private PopupWindow pw;
    private TextView pw_btn_paixu, pw_btn_liwozuijin, pw_btn_price_desc, pw_btn_ribat;
    private ImageView shangjia_paixu_img, shangjia_fujin_img, shangjai_fenlei_img;
    RelativeLayout layout_fenlei;
    private ShangJia_FuJin1_Adapter fujin1_adapter;
    private ShangJia_FuJin2_Adapter fujin2_adapter;
    private ShouYe_FenLei_QuanBuAdapter fenlei1_adapter;
    private int currentIndex;
    private ImageView[] points;
    /**
     * Category id from the launching intent's "parentid" extra, 0 when it is absent; it is both
     * the query category and the id of the "全部" popup entry.
     */
    private int parentid;
    private List<FuJinLengthBean> fujin2_list;
    private LinearLayout layout_search;

    /**
     * Query state read by the presenter through the getters below. initThings replaces this 0 with
     * parentid before the first query.
     */
    private int search_categoryid = 0;
    /**
     * 1 while the query covers the whole city; a district pick sets it to 0 and a category pick
     * sets it back to 1.
     */
    private int search_isallcity = 1;
    /**
     * Sort code set by the four sort buttons, 0 to 3 in button order.
     */
    private int search_ordertype = 1;
    /**
     * Read from the static city info when the activity object is created; a district pick replaces
     * it, and a category pick or an empty first page restores it.
     */
    private int search_areaid = A0_ShouYeActivity.cityInfo.Id;
    /**
     * -1 until a distance is picked in the second area list.
     */
    private double search_length = -1;

    /**
     * categories holds the server's child categories for the grid pager; categories1 is the popup
     * copy with a "全部" entry at position 0, rebuilt on each category-tab tap.
     */
    private ArrayList<ChildrenCategory> categories = new ArrayList<>();
    private ArrayList<ChildrenCategory> categories1 = new ArrayList<>();
    private final String TAG = "A1_ShouYe_FenLeiActivity";
    private Handler mHandler = new Handler();

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_a1_fenlei;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base setup runs first because recyclerView, presenter, page and count, used below,
        // belong to the base class.
        super.initThings(savedInstanceState);
        parentid = getIntent().getIntExtra("parentid", 0);
        // Matching the query category to the parent means the first load lists shops of the whole
        // parent category.
        search_categoryid = parentid;
        //取得SwipeRecycleViewActivity提供的RecycleView，添加自定义的分割线
        recyclerView.addItemDecoration(new SpacesItemDecoration2(4));
        // initView must come before SelectChildrenCategory, because that request's callback shows
        // or hides layout_fenlei and shangjia_ll_fenlei, which initView looks up.
        initView();
        SelectChildrenCategory();
        presenter.getData(page, count);
        GaoDe_DingWei();

    }

    @Override
    public IndexOtherCategoryListPresenter2 createPresenter() {
        return new IndexOtherCategoryListPresenter2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Bind(R.id.etSearch)
    EditText etSearch;

    /**
     * Looks up the views, inflates the popup with its three panels and attaches the search, sort,
     * category and area listeners; the popup lists are still empty at this point.
     */
    public void initView() {
        fanhui = (ImageView) findViewById(R.id.fanhui);
        layout_search = (LinearLayout) findViewById(R.id.layout_search);

        etSearch.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; it returns true to consume the
                // action, while any other action returns false and is handled normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Page 0 marks a new query, which getDataSuccess handles as a first page. The
                    // search text itself reaches the presenter through getSearch.
                    page = 0;
                    presenter.getData(page, count);
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });


        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The popup content is inflated without a parent, so the PopupWindow's own width and
        // height govern it; every popView lookup below depends on this being done first.
        popView = LayoutInflater.from(this).inflate(R.layout.popupwindow_shouye_fenlei_view, null);

        layout_fenlei = (RelativeLayout) findViewById(R.id.layout_fenlei);
        shangjia_ll_fenlei = (LinearLayout) findViewById(R.id.shangjia_ll_fenlei);
        near_fenlei_txt = (TextView) findViewById(R.id.near_fenlei_txt);
        near_txt_order = (TextView) findViewById(R.id.near_txt_order);

        shangjia_ll_fujin = (LinearLayout) findViewById(R.id.shangjia_ll_fujin);
        shangjia_ll_paixu = (LinearLayout) findViewById(R.id.shangjia_ll_paixu);

        framelayout = (FrameLayout) findViewById(R.id.framelayout);
        shangjia_paixu_img = (ImageView) findViewById(R.id.shangjia_paixu_img);
        shangjia_fujin_img = (ImageView) findViewById(R.id.shangjia_fujin_img);
        shangjai_fenlei_img = (ImageView) findViewById(R.id.shangjai_fenlei_img);

        pop_ll_fenlei = (LinearLayout) popView.findViewById(R.id.pop_ll_fenlei);
        pw_lv_fenlei1 = (ListView) popView.findViewById(R.id.pw_lv_fenlei1);

        pop_ll_fujin = (LinearLayout) popView.findViewById(R.id.pop_ll_fujin);
        pw_lv_fujin1 = (ListView) popView.findViewById(R.id.pw_lv_fujin1);
        pw_lv_fujin2 = (ListView) popView.findViewById(R.id.pw_lv_fujin2);

        pop_ll_paixu = (LinearLayout) popView.findViewById(R.id.pop_ll_paixu);
        pw_btn_paixu = (TextView) popView.findViewById(R.id.pw_btn_paixu);
        pw_btn_liwozuijin = (TextView) popView.findViewById(R.id.pw_btn_liwozuijin);
        pw_btn_price_desc = (TextView) popView.findViewById(R.id.pw_btn_price_desc);
        pw_btn_ribat = (TextView) popView.findViewById(R.id.pw_btn_ribat);


        // Each sort button does the same four steps with its own code and label: close the popup,
        // store the code, show the label, reload from page 0. Tapping "好评优先" sets search_ordertype
        // to 2.
        pw_btn_paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
                search_ordertype = 0;
                near_txt_order.setText("智能排序");
                page = 0;
                presenter.getData(page, count);
            }
        });
        pw_btn_liwozuijin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
                search_ordertype = 1;
                near_txt_order.setText("离我最近");
                page = 0;
                presenter.getData(page, count);
            }
        });
        pw_btn_price_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
                search_ordertype = 2;
                near_txt_order.setText("好评优先");
                page = 0;
                presenter.getData(page, count);
            }
        });
        pw_btn_ribat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
                search_ordertype = 3;
                near_txt_order.setText("人气最高");
                page = 0;
                presenter.getData(page, count);
            }
        });

        // The window is created around framelayout, and its content is then replaced by popView.
        // It spans the full width and wraps its height.
        pw = new PopupWindow(framelayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setContentView(popView);
        // Focus plus a background drawable let a touch outside the popup or the back key dismiss
        // it.
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new BitmapDrawable());

        pw_lv_fenlei1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes categories1, where position 0 is the "全部" entry carrying
                // parentid, so picking it returns the query to the parent category.
                search_categoryid = categories1.get(position).Id;
                search_isallcity = 1;
                pw.dismiss();
                // A category pick drops any district choice and goes back to the whole city,
                // matching search_isallcity = 1 above.
                search_areaid = A0_ShouYeActivity.cityInfo.Id;
                near_fenlei_txt.setText(categories1.get(position).Name);
                page = 0;
                presenter.getData(page, count);
            }
        });

        // Picking a district narrows the query to it and highlights the row. It fills the distance
        // list beside it but leaves the popup open and starts no query yet.
        pw_lv_fujin1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                search_isallcity = 0;
                search_areaid = areaShis.get(position).Id;
                fujin1_adapter.setSelectedPosition(position);
                fujin1_adapter.notifyDataSetChanged();
                // A fresh six-entry distance list is built on every district pick, and the adapter
                // and item listener are replaced with it.
                fujin2_list = new ArrayList<>();
                FuJinLengthBean gongli = new FuJinLengthBean("附近", 3.00);
                fujin2_list.add(gongli);
                FuJinLengthBean gongli1 = new FuJinLengthBean("1千米", 1.00);
                fujin2_list.add(gongli1);
                FuJinLengthBean gongli2 = new FuJinLengthBean("3千米", 3.00);
                fujin2_list.add(gongli2);
                FuJinLengthBean gongli3 = new FuJinLengthBean("5千米", 5.00);
                fujin2_list.add(gongli3);
                FuJinLengthBean gongli4 = new FuJinLengthBean("10千米", 10.00);
                fujin2_list.add(gongli4);
                FuJinLengthBean quancheng = new FuJinLengthBean("全城", 10.00);
                fujin2_list.add(quancheng);
                fujin2_adapter = new ShangJia_FuJin2_Adapter(A1_ShouYe_FenLeiActivity.this, fujin2_list);
                pw_lv_fujin2.setAdapter(fujin2_adapter);

                pw_lv_fujin2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        search_isallcity = 0;
                        // The query distance is the chosen entry's getIntLength value. The
                        // district set by the outer pick stays in search_areaid, so the query
                        // combines district and distance.
                        search_length = fujin2_list.get(position).getIntLength();
                        pw.dismiss();
                        page = 0;
                        presenter.getData(page, count);
                    }
                });
            }
        });

    }

    /**
     * Fills the category grid pager. The page count comes from two rows per page: with 4 columns,
     * pageSize is 8, and 10 categories give ceil(10 / 8.0) = 2 pages.
     */
    public void FenLei() {
        mViewPagerGrid = (ViewPager) findViewById(R.id.vp);
        LayoutInflater inflater = LayoutInflater.from(this);

        // 计算页数  2行*每行个数
        int columns = getResources().getInteger(R.integer.HomePageHeaderColumn);
        int pageSize = 2 * columns;
        // The size * 1.0 forces floating-point division so Math.ceil can round a partial page up;
        // with no categories pageCount is 0 and the pager gets no pages.
        int pageCount = (int) Math.ceil(categories.size() * 1.0 / pageSize);

        // GridView作为一个View对象添加到ViewPager集合中
        mViewPagerGridList = new ArrayList<>();
        // One Intent is shared by every page's listener; each tap sets its class and the
        // "fenlei_id" extra again before starting A2_ShouYe_FenLei2Activity.
        Intent intent = new Intent();
        for (int i = 0; i < pageCount; i++) {
            // 每个页面都是inflate出一个新实例(避免同一个view在不同的viewpage中切换而导致问题)
            GridView gridView = (GridView) inflater.inflate(R.layout.item_viewpager, mViewPagerGrid, false);
            // Every page's adapter receives the whole category list together with its page index
            // i.
            ShouYe_ChildrenCategoryGridAdapter adapter = new ShouYe_ChildrenCategoryGridAdapter(this, categories, i);
            gridView.setAdapter(adapter);
            mViewPagerGridList.add(gridView);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    intent.setClass(A1_ShouYe_FenLeiActivity.this, A2_ShouYe_FenLei2Activity.class);
                    // The id comes from adapter.getItem(position), so the tapped cell's category
                    // is resolved through that page's adapter.
                    intent.putExtra("fenlei_id", adapter.getItem(position).Id);
                    startActivity(intent);
                }
            });

        }
        mViewPagerGrid.setAdapter(new MyViewPagerAdapter(mViewPagerGridList));
        // Setting the query category back to parentid keeps the list showing the parent category
        // after the grid is rebuilt.
        search_categoryid = parentid;
    }

    /**
     * Requests the child categories of parentid; the success callback decides whether the category
     * bar and grid pager appear.
     */
    public void SelectChildrenCategory() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentid", parentid);
        HttpUtils.SelectChildrenCategory(HttpUtils.getJSONParam("SelectChildrenCategory", map), new AsyncSubscriber<ArrayList<ChildrenCategory>>(this) {
            @Override
            public void onRecevieSuccess(ArrayList<ChildrenCategory> categories) {

                // The category bar and its grid pager are shown only when there is more than one
                // child. With one child or none, the field keeps its earlier list, which is empty at
                // start, so the "全部" popup offers only "全部".
                if (categories.size() > 1) {
                    layout_fenlei.setVisibility(View.VISIBLE);
                    shangjia_ll_fenlei.setVisibility(View.VISIBLE);
                    A1_ShouYe_FenLeiActivity.this.categories = categories;
                    FenLei();
                } else {
                    layout_fenlei.setVisibility(View.GONE);
                    shangjia_ll_fenlei.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Requests the districts under the current city and installs a new adapter on pw_lv_fujin1. It
     * runs on every area-tab tap, so the highlighted row resets each time.
     */
    public void SelectAreaByParentId() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentid", A0_ShouYeActivity.cityInfo.Id);
        HttpUtils.SelectAreaByParentId(HttpUtils.getJSONParam("SelectAreaByParentId", map), new AsyncSubscriber<ArrayList<AreaShi>>(this) {
            @Override
            public void onRecevieSuccess(ArrayList<AreaShi> areas) {

                areaShis = areas;
                fujin1_adapter = new ShangJia_FuJin1_Adapter(A1_ShouYe_FenLeiActivity.this, areaShis);
                pw_lv_fujin1.setAdapter(fujin1_adapter);

            }
        });
    }


    private ShangJia_SearchJieGuoAdapter searchJieGuoadapter;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption;

    /**
     * On page 0 with no results while a district is set, the area falls back to the whole city and
     * the query runs once more. Trace: a district gives 0 shops, so search_areaid becomes the city
     * id and getData repeats; if that also returns 0, the ids match and bd shows the empty list,
     * so the fallback cannot repeat.
     */
    @Override
    public void getDataSuccess(ArrayList<DianPuNew> maFu) {
        refresh(false);
        if (page == 0) {
            if (maFu.size() > 0) {
                bd(maFu);
            } else if (search_areaid != A0_ShouYeActivity.cityInfo.Id) {
                // 当前区域无结果时退回到整个城市重新查询
                search_areaid = A0_ShouYeActivity.cityInfo.Id;
                presenter.getData(page, count);
            } else {
                bd(maFu);
            }
        } else {
            // Later pages are always handed to bd, even when empty.
            bd(maFu);
        }
    }

    @Override
    public void getDataError(String msg) {
        toast(msg);
    }

    /**
     * The presenter reads the query parameters through these getters at request time, so every
     * field change made before getData takes effect.
     */
    @Override
    public int getId() {
        return search_categoryid;
    }

    @Override
    public int getSearchOrder() {
        // getSearchOrder and getOrderType both return search_ordertype.
        return search_ordertype;
    }

    @Override
    public String getSearch() {
        // The text is read live at each query, so a sort or filter reload also applies whatever is
        // typed in the box.
        return etSearch.getText().toString();
    }

    @Override
    public Double getLength() {
        // Boxed from the double field, so the presenter receives -1.0 when no distance has been
        // picked.
        return search_length;
    }

    @Override
    public int getAreaId() {
        return search_areaid;
    }

    @Override
    public int getIsAllCity() {
        return search_isallcity;
    }

    @Override
    public int getOrderType() {
        return search_ordertype;
    }

    /**
     * Opens the tapped shop's detail screen, passing its Id as the "shopid" extra.
     */
    @Override
    public void onItemClick(View view, int pos, DianPuNew item) {
        Intent intent = new Intent();
        intent.setClass(this, ShopDetailFoodActivity.class);
        intent.putExtra( "shopid", item.Id );
        startActivity( intent );
    }

    @Override
    protected CharSequence provideTitle() {
        return "";
    }

    /**
     * 启动高德定位，定位成功后在地址栏显示所在区和街道
     */
    public void GaoDe_DingWei() {
        // A new client is created on every call, and imgRefresh calls this again. The earlier
        // client is stopped and destroyed before it is replaced.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Error code 0 means a fix: the address bar gets district plus street and the
                // client stops after that first fix, despite the 30-second interval. Code 12 stops
                // the client and shows a dialog about the location permission. Any other code is
                // ignored, so the client keeps retrying at the interval.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容
                        int addid = amapLocation.getLocationType();
                        float jingdu_accuracy = amapLocation.getAccuracy();
                        txtAddress.setText(amapLocation.getDistrict() + amapLocation.getStreet());
                        mlocationClient.stopLocation();
                    } else if (amapLocation != null && amapLocation.getErrorCode() == 12) {
                        mlocationClient.stopLocation();
                        //定位权限未开启提示
                        CustomDialog.Builder builder = new CustomDialog.Builder(A1_ShouYe_FenLeiActivity.this);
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
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(30000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //开启定位
        mlocationClient.startLocation();
    }

    private View popView = null;

    /**
     * Each filter tab shows its own arrow in the active drawable and the other two in the grey
     * one. If the popup is already open, tapping any tab, even a different one, closes it; the
     * next tap opens that tab's panel.
     */
    @OnClick({R.id.fanhui, R.id.shangjia_ll_fenlei, R.id.shangjia_ll_fujin, R.id.shangjia_ll_paixu, R.id.imgRefresh})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.shangjia_ll_fenlei:
                shangjai_fenlei_img.setImageResource(R.drawable.fenleisanjiao);
                shangjia_fujin_img.setImageResource(R.drawable.fenleisanjiaohui);
                shangjia_paixu_img.setImageResource(R.drawable.fenleisanjiaohui);

                if (pw.isShowing()) {
                    pw.dismiss();
                } else {
                    pop_ll_fenlei.setVisibility(View.VISIBLE);
                    pop_ll_paixu.setVisibility(View.GONE);
                    pop_ll_fujin.setVisibility(View.GONE);
                    pw.showAsDropDown(shangjia_ll_fenlei);
                }
                //在分类列表前加上“全部”一项
                categories1.clear();
                categories1.add(0, new ChildrenCategory(parentid, "全部"));
                categories1.addAll(categories);
                fenlei1_adapter = new ShouYe_FenLei_QuanBuAdapter(A1_ShouYe_FenLeiActivity.this, categories1);
                pw_lv_fenlei1.setAdapter(fenlei1_adapter);
                break;


            case R.id.shangjia_ll_fujin:
                shangjai_fenlei_img.setImageResource(R.drawable.fenleisanjiaohui);
                shangjia_fujin_img.setImageResource(R.drawable.fenleisanjiao);
                shangjia_paixu_img.setImageResource(R.drawable.fenleisanjiaohui);
                if (pw.isShowing()) {
                    pw.dismiss();
                } else {
                    pop_ll_fenlei.setVisibility(View.GONE);
                    pop_ll_fujin.setVisibility(View.VISIBLE);
                    pop_ll_paixu.setVisibility(View.GONE);
                    pw.showAsDropDown(shangjia_ll_fenlei);
                }
                // The districts are fetched again on every area-tab tap, including the tap that
                // closes the popup.
                SelectAreaByParentId();
                break;
            case R.id.shangjia_ll_paixu:
                shangjia_paixu_img.setImageResource(R.drawable.fenleisanjiao);
                shangjai_fenlei_img.setImageResource(R.drawable.fenleisanjiaohui);
                shangjia_fujin_img.setImageResource(R.drawable.fenleisanjiaohui);
                if (pw.isShowing()) {
                    pw.dismiss();
                } else {
                    pop_ll_fenlei.setVisibility(View.GONE);
                    pop_ll_paixu.setVisibility(View.VISIBLE);
                    pop_ll_fujin.setVisibility(View.GONE);
                    pw.showAsDropDown(shangjia_ll_paixu);
                }
                break;
            case R.id.imgRefresh:
                // The placeholder stays until the location listener writes a district and street;
                // after a failed fix it is not replaced.
                txtAddress.setText("定位中...");
                GaoDe_DingWei();
                break;
        }
    }

    @Override
    protected IndexOtherCategoryListAdapter2 provideAdapter() {
        return new IndexOtherCategoryListAdapter2(this);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * The location client is stopped and released before the base teardown, and the field is
     * nulled so it is not released a second time.
     */
    @Override
    protected void onDestroy() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }
}
