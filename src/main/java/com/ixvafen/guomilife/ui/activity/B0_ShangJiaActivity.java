/*
 * Shows a paged, filterable list of shops for the city held in A0_ShouYeActivity.cityInfo, with a
 * search box, a category, area and sort bar whose choices appear in one shared PopupWindow, and a
 * pull-to-refresh list. Every filter change writes one of the search_* fields, empties products,
 * resets startRowIndex to 0 and calls SelectShopIndexNew. That call sends all those fields plus
 * the search text and the home screen's lat and lng, then appends the returned page to products.
 * Category and district lists are fetched separately into categories1, categories2 and areaShis,
 * which the popup's list views read when rows are tapped. initView must run before any query
 * because SelectShopIndexNew reads etSearch.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.AreaShi;
import com.ixvafen.guomilife.model.ChildrenCategory;
import com.ixvafen.guomilife.model.CollectionShangJiaBean;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.model.FuJinLengthBean;
import com.ixvafen.guomilife.model.ShouYe_ProductCategory;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.ShangJia_FuJin1_Adapter;
import com.ixvafen.guomilife.ui.adapter.ShangJia_FuJin1_Adapter_;
import com.ixvafen.guomilife.ui.adapter.ShangJia_FuJin2_Adapter;
import com.ixvafen.guomilife.ui.adapter.ShangJia_QuanBuFenLei1_Adapter;
import com.ixvafen.guomilife.ui.adapter.ShangJia_QuanBuFenLei2_Adapter;
import com.ixvafen.guomilife.ui.adapter.ShangJia_SearchJieGuoAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the XListView listener so pull-down and pull-up gestures reach onRefresh and
 * onLoadMore; onClick branches on the ids of the views passed to setListener in initView.
 */
public class B0_ShangJiaActivity extends BaseActivity2 implements XListView.IXListViewListener {
    private final String TAG = "B0_ShangJiaActivity";

    private ImageView shangjia_Map;//地图模式
    private TextView near_weizhi; //位置
    private TextView near_txt_order; //排序
    private TextView near_fenlei_txt; //分类
    private LinearLayout layout_search; //搜索栏
    private EditText etSearch; //搜索条
    private XListView xlistView; //列表

    private LinearLayout shangjia_ll_fenlei;  //全部分类布局
    private LinearLayout shangjia_ll_fujin;   //附近布局
    private LinearLayout shangjia_ll_paixu;   //排序布局
    private FrameLayout framelayout;
    private ImageView shangjia_paixu_img; //排序图片
    private ImageView shangjia_fujin_img; //附近图片
    private ImageView shangjai_fenlei_img;//分类图片
    private ImageView sjfanhui; //返回键

    private LinearLayout pop_ll_fenlei;
    private ListView pw_lv_fenlei1;
    private ListView pw_lv_fenlei2;

    private LinearLayout pop_ll_fujin;
    private ListView pw_lv_fujin1;
    private ListView pw_lv_fujin2;

    private LinearLayout pop_ll_paixu;
    private TextView pw_btn_paixu;
    private TextView pw_btn_liwozuijin;
    private TextView pw_btn_price_desc;
    private TextView pw_btn_ribat;

    private CollectionShangJiaBean bean; //收藏商家实体类
    private List<CollectionShangJiaBean> list;
    private ShangJia_SearchJieGuoAdapter searchJieGuoadapter;//搜索商家结果显示适配器
    /**
     * Stays true until the first non-empty page arrives, and only then is the result adapter
     * created and attached, so searchJieGuoadapter can still be null before that and every caller
     * checks it before notifying.
     */
    private boolean isfristJiaZai = true;//判断是否是第一次加载列表
    private int search_categoryid = 0;//分类编号,0就不过滤分类
    /**
     * Set to 0 when a district or distance is picked and back to 1 when a subcategory is picked.
     */
    private  int search_isallcity=1;//是否全城搜索
    private  int search_ordertype=1;//排序方式1.离我最近2.按评价优先，3.按人气最高，0智能
    /**
     * Read when the field initializes, so A0_ShouYeActivity.cityInfo must already be set before
     * this activity is created. onResume compares the city id against last_cityid to detect a city change.
     */
    private  int search_areaid= A0_ShouYeActivity.cityInfo.Id;//城市id
    private  int last_cityid= A0_ShouYeActivity.cityInfo.Id;//上次城市id
    /**
     * Distance filter sent as length; it starts at -1 and is replaced by the chosen distance row's
     * value, e.g. 5.0 for the 5千米 row.
     */
    private double search_length=-1;

    /**
     * Offset of the next page: onLoadMore advances it by maximumRows (0, 6, 12, ...), and every
     * filter change or refresh resets it to 0 so paging restarts.
     */
    private int startRowIndex = 0;
    private int maximumRows = 6;

    /**
     * Backing list handed to the result adapter; it is cleared and appended in place rather than
     * reassigned, and notifyDataSetChanged is called on the adapter built from it.
     */
    private List<DianPuNew> products = new ArrayList<DianPuNew>();
    /**
     * Districts of the current city from SelectAreaByParentId; null until that call succeeds, and
     * indexed by the tapped row of the first area list.
     */
    private List<AreaShi> areaShis;

    private ShangJia_QuanBuFenLei1_Adapter fenlei1_adapter;
    /**
     * Replaced wholesale by SelectProductCategory's result; the category adapter is rebuilt from
     * it each time the category tab is clicked, so a reload shows up on the next open.
     */
    private List<ShouYe_ProductCategory> categories1 = new ArrayList<ShouYe_ProductCategory>();//大分类
    private ShangJia_QuanBuFenLei2_Adapter fenlei2_adapter;
    private List<ChildrenCategory> categories2 = new ArrayList<ChildrenCategory>();//子分类
    private ShangJia_FuJin1_Adapter_ fujin1_adapter_;
    private ShangJia_FuJin1_Adapter fujin1_adapter;
    private ShangJia_FuJin2_Adapter fujin2_adapter;
    private List<String> fujin1_list;
    private List<FuJinLengthBean> fujin2_list;
    /**
     * One popup serves all three filter tabs; its content popView holds three panels, and each tab
     * makes only its own panel visible before showing it.
     */
    private PopupWindow pw = null;
    private View popView = null;
    /**
     * Id of the top-level category tapped last; SelectChildrenCategory sends it, and its callback
     * compares it with 0 when the reply arrives.
     */
    private int parent_id;
    /**
     * Created during field initialization, so it posts the delayed refresh and load-more work to
     * the UI thread's looper.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and the popup are set up first because the three requests below, and their
        // callbacks, use etSearch and the popup's list views.
        initView(R.layout.ui_b0_shoplist);
        //分类
        SelectProductCategory();
        //按默认搜索,加载列表
        SelectShopIndexNew();
        //分类-附近
        SelectAreaByParentId();
    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);
        near_weizhi = (TextView) findViewById(R.id.near_weizhi);
        near_txt_order = (TextView) findViewById(R.id.near_txt_order);
        near_fenlei_txt = (TextView) findViewById(R.id.near_fenlei_txt);
        layout_search = (LinearLayout) findViewById(R.id.layout_search);
        etSearch = (EditText) findViewById(R.id.etSearch);

        shangjia_Map = (ImageView) findViewById(R.id.shangjia_Map);
        sjfanhui = (ImageView) findViewById(R.id.sjfanhui);

        // Inflated without a parent because it becomes the popup's content view instead of part of
        // the activity layout.
        popView = LayoutInflater.from(this).inflate(R.layout.popupwindow_view, null);

        xlistView = (XListView) findViewById(R.id.shangjia_listview);
        // Must come after xlistView is looked up, since it configures that view.
        setPullDownLayout();

        shangjia_ll_fenlei = (LinearLayout) findViewById(R.id.shangjia_ll_fenlei);
        shangjia_ll_fujin = (LinearLayout) findViewById(R.id.shangjia_ll_fujin);
        shangjia_ll_paixu = (LinearLayout) findViewById(R.id.shangjia_ll_paixu);
        framelayout = (FrameLayout) findViewById(R.id.framelayout);

        shangjia_paixu_img = (ImageView) findViewById(R.id.shangjia_paixu_img);
        shangjia_fujin_img = (ImageView) findViewById(R.id.shangjia_fujin_img);
        shangjai_fenlei_img = (ImageView) findViewById(R.id.shangjai_fenlei_img);

        pop_ll_fenlei = (LinearLayout) popView.findViewById(R.id.pop_ll_fenlei);
        pw_lv_fenlei1 = (ListView) popView.findViewById(R.id.pw_lv_fenlei1);
        pw_lv_fenlei2 = (ListView) popView.findViewById(R.id.pw_lv_fenlei2);

        pop_ll_fujin = (LinearLayout) popView.findViewById(R.id.pop_ll_fujin);
        pw_lv_fujin1 = (ListView) popView.findViewById(R.id.pw_lv_fujin1);
        pw_lv_fujin2 = (ListView) popView.findViewById(R.id.pw_lv_fujin2);

        pop_ll_paixu = (LinearLayout) popView.findViewById(R.id.pop_ll_paixu);
        pw_btn_paixu = (TextView) popView.findViewById(R.id.pw_btn_paixu);
        pw_btn_liwozuijin = (TextView) popView.findViewById(R.id.pw_btn_liwozuijin);
        pw_btn_price_desc = (TextView) popView.findViewById(R.id.pw_btn_price_desc);
        pw_btn_ribat = (TextView) popView.findViewById(R.id.pw_btn_ribat);

        setListener(shangjia_ll_fenlei, shangjia_ll_paixu, shangjia_ll_fujin, pw_btn_paixu, pw_btn_liwozuijin, pw_btn_price_desc, pw_btn_ribat, shangjia_Map,sjfanhui);

        // Only the keyboard's search action starts a new query; returning false for any other
        // action leaves that action unconsumed.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean  flag=false;
                if (actionId==EditorInfo.IME_ACTION_SEARCH) {
                    // The list is emptied and the offset reset before querying so the results
                    // replace the old rows instead of being appended after them; every filter
                    // change below repeats this sequence.
                    products.clear();
                    if (searchJieGuoadapter != null) {
                        searchJieGuoadapter.notifyDataSetChanged();
                    }
                    startRowIndex = 0;
                    SelectShopIndexNew();
                    //隐藏输入键盘
                    InputMethodManager imm=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    flag=true;
                }
                return flag;
            }

        });
        // Created with framelayout but immediately given popView as its content; a background
        // drawable together with focusability lets a touch outside the popup or the back key
        // dismiss it.
        pw = new PopupWindow(framelayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setContentView(popView);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new BitmapDrawable());

        pw_lv_fenlei1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped top-level category and requests its children; no shop
                // search runs until a child row is chosen.
                fenlei1_adapter.setSelectedPosition(position);
                fenlei1_adapter.notifyDataSetChanged();
                parent_id = categories1.get(position).Id;
                SelectChildrenCategory();
            }
        });
        pw_lv_fujin1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a district switches off whole-city search and narrows areaid to that
                // district, but nothing is queried until a distance row in the second list is
                // chosen.
                search_isallcity=0;
                search_areaid=areaShis.get(position).Id;
                fujin1_adapter.setSelectedPosition(position);
                fujin1_adapter.notifyDataSetChanged();

                // The distance list and its click listener are rebuilt on every district tap. The
                // 全城 row uses 1E07, far larger than the other values, and 附近 uses the same 3.0 as
                // 3千米.
                fujin2_list = new ArrayList<FuJinLengthBean>();
                FuJinLengthBean bean1 = new FuJinLengthBean("附近",3.0);
                fujin2_list.add(bean1);
                FuJinLengthBean bean2 = new FuJinLengthBean("1千米",1.0);
                fujin2_list.add(bean2);
                FuJinLengthBean bean3 = new FuJinLengthBean("3千米",3.0);
                fujin2_list.add(bean3);
                FuJinLengthBean bean4 = new FuJinLengthBean("5千米",5.0);
                fujin2_list.add(bean4);
                FuJinLengthBean bean5 = new FuJinLengthBean("10千米",10.0);
                fujin2_list.add(bean5);
                FuJinLengthBean bean6 = new FuJinLengthBean("全城",1E07);
                fujin2_list.add(bean6);

                fujin2_adapter = new ShangJia_FuJin2_Adapter(B0_ShangJiaActivity.this, fujin2_list);
                pw_lv_fujin2.setAdapter(fujin2_adapter);

                pw_lv_fujin2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The chosen row supplies both the area tab's label and the length filter,
                        // e.g. tapping 10千米 shows that text and sends length 10.0 with isallcity
                        // 0.
                        near_weizhi.setText(fujin2_list.get(position).getStrLength());
                        pw.dismiss();
                        search_isallcity=0;
                        search_length=fujin2_list.get(position).getIntLength();
                        products.clear();
                        if (searchJieGuoadapter != null) {
                            searchJieGuoadapter.notifyDataSetChanged();
                        }
                        startRowIndex = 0;
                        SelectShopIndexNew();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sjfanhui:
                finish();
                break;
            // Each sort button closes the popup, relabels the sort tab, sets search_ordertype to
            // its code (smart 0, nearest 1, good reviews 2, popularity 3) and restarts paging from
            // row 0.
            case R.id.pw_btn_paixu:
                pw.dismiss();
                Toast.makeText(this, "智能排序", Toast.LENGTH_SHORT).show();
                near_txt_order.setText("智能排序");
                search_ordertype=0;
                products.clear();
                if (searchJieGuoadapter != null) {
                    searchJieGuoadapter.notifyDataSetChanged();
                }
                startRowIndex = 0;
                SelectShopIndexNew();
                break;
            case R.id.pw_btn_liwozuijin:
                pw.dismiss();
                Toast.makeText(this, "离我最近", Toast.LENGTH_SHORT).show();
                near_txt_order.setText("离我最近");
                search_ordertype=1;
                products.clear();
                if (searchJieGuoadapter != null) {
                    searchJieGuoadapter.notifyDataSetChanged();
                }
                startRowIndex = 0;
                SelectShopIndexNew();
                break;
            case R.id.pw_btn_price_desc:
                pw.dismiss();
                Toast.makeText(this, "好评优先", Toast.LENGTH_SHORT).show();
                near_txt_order.setText("好评优先");
                search_ordertype=2;
                products.clear();
                if (searchJieGuoadapter != null) {
                    searchJieGuoadapter.notifyDataSetChanged();
                }
                startRowIndex = 0;
                SelectShopIndexNew();
                break;
            case R.id.pw_btn_ribat:
                pw.dismiss();
                Toast.makeText(this, "人气最高", Toast.LENGTH_SHORT).show();
                near_txt_order.setText("人气最高");
                search_ordertype=3;
                products.clear();
                if (searchJieGuoadapter != null) {
                    searchJieGuoadapter.notifyDataSetChanged();
                }
                startRowIndex = 0;
                SelectShopIndexNew();
                break;
            // Tab clicks toggle the shared popup, so clicking any tab while it is showing only
            // closes it. The clicked tab's arrow switches to fenleisanjiao and the other two to
            // fenleisanjiaohui.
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
                // Runs on every click, including a closing one, so the list reflects whatever
                // SelectProductCategory last stored; before that request succeeds the list is
                // built from the empty initial list.
                fenlei1_adapter = new ShangJia_QuanBuFenLei1_Adapter(B0_ShangJiaActivity.this, categories1);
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
                // The districts are fetched again on each click, replacing areaShis and the first
                // area adapter when the reply arrives.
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
            case R.id.shangjia_Map:
                // 跳转到地图模式
                if (isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(this, B1_ShangJiaMapActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(this, D1_LoginActivity.class);
                    startActivity(intent_login);
                }

                break;

            default:
                break;
        }
    }

    /**
     * 获取产品大分类
     */
    public void SelectProductCategory() {
        // Sends an empty parameter map. On success a made-up 全部 entry with Id 0 is inserted at
        // index 0, so the first row of the category list leads to an unfiltered search.
        HashMap<String, Object> map = new HashMap<String, Object>();
        String param = HttpUtils.getJSONParam("SelectProductCategory", map);
        HttpUtils.SelectProductCategory(param, new AsyncSubscriber<ArrayList<ShouYe_ProductCategory>>(B0_ShangJiaActivity.this) {

            @Override
            public void onRecevieSuccess(ArrayList<ShouYe_ProductCategory> list) {
                Log.i(TAG, "--->>选择产品分类");
                ShouYe_ProductCategory sypmodel = new ShouYe_ProductCategory();
                sypmodel.Id = 0;
                sypmodel.Name = "全部";
                sypmodel.ImagePath = "";
                list.add(0, sypmodel);
                categories1 = list;
            }
        });
    }

    /**
     * 根据大分类获取子分类
     */
    public void SelectChildrenCategory() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("parentid", parent_id);
        String param = HttpUtils.getJSONParam("SelectChildrenCategory", map);
        HttpUtils.SelectChildrenCategory(param, new AsyncSubscriber<ArrayList<ChildrenCategory>>(B0_ShangJiaActivity.this) {
            @Override
            public void onRecevieSuccess(ArrayList<ChildrenCategory> t) {
                Log.i(TAG, "--->>根据大分类获取子分类");
                // For parent 0, the 全部 row, the server's children are discarded and replaced by a
                // single 全部 child with Id 0, so choosing it sets categoryid 0 and clears the
                // category filter; any other parent uses the returned children as they are.
                if(parent_id==0) {
                    t.clear();
                    ChildrenCategory sypmodel2 = new ChildrenCategory();
                    sypmodel2.Id = 0;
                    sypmodel2.Name = "全部";
                    sypmodel2.ImagePath = "";
                    t.add(0, sypmodel2);
                    categories2 = t;
                }else{
                    categories2=t;
                }
                // The child adapter and its click listener are rebuilt on every reply.
                fenlei2_adapter = new ShangJia_QuanBuFenLei2_Adapter(B0_ShangJiaActivity.this, categories2);
                pw_lv_fenlei2.setAdapter(fenlei2_adapter);

                pw_lv_fenlei2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        near_fenlei_txt.setText(categories2.get(position).Name);
                        pw.dismiss();
                        // Choosing a subcategory resets the location filter to whole-city search
                        // over the current city, while search_length keeps its last value.
                        search_isallcity=1;
                        search_areaid=A0_ShouYeActivity.cityInfo.Id;
                        search_categoryid=categories2.get(position).Id;
                        products.clear();
                        if (searchJieGuoadapter != null) {
                            searchJieGuoadapter.notifyDataSetChanged();
                        }
                        startRowIndex = 0;
                        SelectShopIndexNew();
                    }
                });
            }
        });
    }

    /**
     * 根据筛选条件查询店铺列表
     */
    public void SelectShopIndexNew() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Every call sends the full current filter state, so callers only set fields and the
        // offset; e.g. after two load-more calls the request carries startRowIndex 12 and
        // maximumRows 6.
        map.put("startRowIndex", startRowIndex);
        map.put("maximumRows", maximumRows);

        map.put("search",etSearch.getText().toString());

        map.put("categoryid", search_categoryid);
        map.put("length", search_length);
        map.put("areaid", search_areaid);
        map.put("isallcity", search_isallcity);
        map.put("ordertype", search_ordertype);
        map.put("lat",A0_ShouYeActivity.lat);
        map.put("lng",A0_ShouYeActivity.lng);
        System.out.println("map--->>"+map.toString());
        String param = HttpUtils.getJSONParam("SelectShopIndexNew", map);
        HttpUtils.SelectShopIndexNew(param, new AsyncSubscriber<ArrayList<DianPuNew>>(B0_ShangJiaActivity.this){
            @Override
            public void onRecevieSuccess(ArrayList<DianPuNew> t) {
                Log.i(TAG, "--->>分页查询店铺列表");
                // A non-empty page is appended, and the first such page also creates and attaches
                // the adapter. An empty page leaves products unchanged and only refreshes an
                // existing adapter, which after a reset shows the now-empty list.
                if(t.size()>0){
                    products.addAll(t);
                    if (isfristJiaZai) {
                        searchJieGuoadapter = new ShangJia_SearchJieGuoAdapter(B0_ShangJiaActivity.this, products);
                        xlistView.setAdapter(searchJieGuoadapter);
                        isfristJiaZai = false;
                    } else {
                        searchJieGuoadapter.notifyDataSetChanged();
                    }
                    // Reattached on every non-empty page; it reads products at tap time, so it
                    // sees all pages appended so far.
                    xlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if(isLogin()){
                                Intent intent = new Intent();
                                intent.setClass(B0_ShangJiaActivity.this, ShopDetailFoodActivity.class);
                                // 列表带有头部,位置需减一
                                intent.putExtra("shopid", products.get(position - 1).Id);
                                startActivity(intent);
                            }else{
                                Intent intent_login = new Intent();
                                intent_login.setClass(B0_ShangJiaActivity.this, D1_LoginActivity.class);
                                startActivity(intent_login);
                            }
                        }
                    });
                }else if (searchJieGuoadapter != null) {
                    searchJieGuoadapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 选择片区
     */
    public void SelectAreaByParentId() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Districts are requested with the current city id as parent, so they follow a city change
        // picked up in onResume.
        map.put("parentid", A0_ShouYeActivity.cityInfo.Id);
        String param = HttpUtils.getJSONParam("SelectAreaByParentId", map);
        HttpUtils.SelectAreaByParentId(param, new AsyncSubscriber<ArrayList<AreaShi>>(B0_ShangJiaActivity.this) {

            @Override
            public void onRecevieSuccess(ArrayList<AreaShi> t) {
                Log.i(TAG, "--->>B0_ShangJiaActivity");
                areaShis = t;
                fujin1_adapter = new ShangJia_FuJin1_Adapter(B0_ShangJiaActivity.this, areaShis);
                pw_lv_fujin1.setAdapter(fujin1_adapter);
            }
        });
    }

    /**
     * 店铺列表下拉刷新以及下滑加载更多
     */
    private void setPullDownLayout() {
        xlistView.setDividerHeight(0);
        // 允许上拉加载更多
        xlistView.setPullLoadEnable(true);
        xlistView.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        // After a one-second delay the list is emptied and page 0 requested; stopRefresh runs as
        // soon as SelectShopIndexNew returns.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                products.clear();
                if (searchJieGuoadapter != null) {
                    searchJieGuoadapter.notifyDataSetChanged();
                }
                startRowIndex = 0;
                SelectShopIndexNew();
                xlistView.stopRefresh();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Moves the offset one page forward (0 to 6, then 12) and keeps products, so the
                // next page is appended after the rows already shown.
                startRowIndex = startRowIndex + maximumRows;
                SelectShopIndexNew();
                xlistView.stopLoadMore();
            }
        }, 1000);
    }

    /**
     * 判断用户是否登陆
     */
    public boolean isLogin() {
        // A user id above 0 counts as logged in; any other value sends the map button and shop
        // taps to the login screen.
        return BaseApp.getModel().getUserid() > 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing reloads while the shared city id equals last_cityid. After a city switch
        // elsewhere, areaid is reset to the new city and the categories, page 0 of shops and
        // districts are all fetched again, while search_isallcity and the category and distance
        // filters keep their values.
        if (last_cityid == A0_ShouYeActivity.cityInfo.Id) {
            last_cityid = A0_ShouYeActivity.cityInfo.Id;
        } else {
            last_cityid = A0_ShouYeActivity.cityInfo.Id;
            search_areaid = A0_ShouYeActivity.cityInfo.Id;
            startRowIndex = 0;
            products.clear();
            SelectProductCategory();
            SelectShopIndexNew();
            SelectAreaByParentId();
        }
    }
}
