/*
 * Shows the products of one shop category in a two-column staggered list whose header holds an ad
 * carousel and a horizontal grid of the category's sub-categories. initThings reads the category
 * and ads from the arguments, fills the header grid and a second strip over the same
 * sub-categories, and asks the presenter for the first page of the first sub-category, whose id
 * the presenter reads back through getCategoryId. Tapping a sub-category in either view resets
 * paging and reloads. The scroll listener shows or hides the strip, moves its highlight,
 * broadcasts a "message" intent and loads more near the bottom. Product taps open the product
 * screen when logged in and the login screen otherwise.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.AllFenLei;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.model.SecondCate;
import com.ixvafen.guomilife.model.ShouYe_ADLunBoInfo;
import com.ixvafen.guomilife.presenter.ShopCategoryProductPresenter;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketProductActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.SwipeRecycleViewFragment2;
import com.ixvafen.guomilife.ui.adapter.C0_FenLeiAdapter;
import com.ixvafen.guomilife.ui.adapter.C0_FenLeiAdapterText;
import com.ixvafen.guomilife.ui.adapter.FenLeiAdapter;
import com.ixvafen.guomilife.ui.adapter.ShopCategoryProductAdapter2;
import com.ixvafen.guomilife.ui.view.ShopCategoryProductView;
import com.ixvafen.guomilife.ui.widget.SpacesItemDecoration2;
import com.ixvafen.guomilife.utils.HorizontalListView;
import com.ixvafen.guomilife.utils.ImageCycleView2;

import java.util.ArrayList;
import java.util.List;

public class ShopCenterFragment_First extends SwipeRecycleViewFragment2<ShopCategoryProductPresenter,
        ShopCategoryProductAdapter2, CaiDanList> implements ShopCategoryProductView {
    ImageCycleView2 adView;
    GridView auFenleilist;
    @Bind(R.id.server_details_content_view_product_gv2) HorizontalListView auFenleilist2;
    @Bind(R.id.textView3) LinearLayout textView3;
    @Bind(R.id.layout_gengduo_chanpin) RelativeLayout layoutGengduoChanpin;
    @Bind(R.id.imgGoToTop) ImageView imgGoToTop;
    View header;
    private FenLeiAdapter reXiaoAdapter;
    private ArrayList<AllFenLei> listfenlei;
    ArrayList<AllFenLei> recommendForJifens;
    private AllFenLei fenlei;
    C0_FenLeiAdapter fladapter;
    C0_FenLeiAdapterText fladapter2;
    ArrayList<SecondCate> listNew;
    ArrayList<SecondCate> listMain;
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Passes the low-memory signal on to Glide's request manager for this fragment.
        Glide.with(this).onLowMemory();
    }

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        page = 0;
        // header is created in provideAdapter, so that method must have run before these lookups
        // or header is null here.
        adView = (ImageCycleView2) header.findViewById(R.id.ad_view);
        auFenleilist = (GridView) header.findViewById(R.id.server_details_content_view_product_gv);
        Glide.get(getActivity()).clearMemory();
        Bundle mBundle = getArguments();
        // The arguments must carry a category under "list" with a non-null SecondCate list;
        // "adver" replaces the empty default ad list.
        fenlei = (AllFenLei) mBundle.getSerializable("list");
        adLunBoInfos = (ArrayList<ShouYe_ADLunBoInfo>) mBundle.getSerializable("adver");
        listfenlei = new ArrayList<>();
        // With no sub-categories nothing below runs: no adapters, no click or scroll listeners and
        // no first load, which is why onDestroy checks fladapter for null.
        if (fenlei.SecondCate.size() > 0) {
        listfenlei.add(fenlei);
            listNew = new ArrayList<>();
            listMain = new ArrayList<>();
            heights = new ArrayList<>();
            recyclerView.addItemDecoration(new SpacesItemDecoration2(4));
            int num = 0;
            // Only the first sub-category starts highlighted; with three entries the flags become
            // true, false, false.
            for (SecondCate item:listfenlei.get(0).SecondCate) {
                if (num == 0) {
                    item.setShow(true);
                } else {
                    item.setShow(false);
                }
                num = num +1;
                listNew.add(item);
            }
            listMain.addAll(listfenlei.get(0).SecondCate);
            // Sizes the header grid to one column per sub-category, 80 dp wide each.
            setGridView(auFenleilist, 80, listfenlei.get(0).SecondCate.size());
            fladapter = new C0_FenLeiAdapter(getActivity(), listMain);
            auFenleilist.setAdapter(fladapter);
            fladapter2 = new C0_FenLeiAdapterText(getActivity(), listNew);
            auFenleilist2.setAdapter(fladapter2);
            // The first load always targets the first sub-category, fetching rows 0 to 9 as
            // maximumRows is 10.
            selectedCategoryId = listfenlei.get(0).SecondCate.get(0).Id;
            presenter.getData(startRowIndex, maximumRows);
            // 选中分类后重新加载该分类的商品
            auFenleilist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    // curPosition remembers the choice so the scroll listener can restore this
                    // highlight when the strip reappears.
                    curPosition = position;
                    final int size = listNew.size();
                    for (int i =0;i<size;i++) {
                        listNew.get(i).setShow(false);
                        if (i == position) {
                            listNew.get(position).setShow(true);
                        }
                    }
                    fladapter2.notifyDataSetChanged();
                    // Clearing heights drops the scroll thresholds of the previous category before
                    // the new data arrives.
                    heightIndex = 0;
                    heights.clear();
                    selectedCategoryId = listfenlei.get(0).SecondCate.get(position).Id;
                    startRowIndex = 0;
                    page = 0;
                    presenter.getData(startRowIndex, maximumRows);
                }

            });
            // 选中分类后重新加载该分类的商品
            auFenleilist2.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> p1, View p2, int position, long p4) {
                    // Unlike the header grid, a tap in the strip hides the strip itself; scrolling
                    // shows it again once the header is far enough up.
                    auFenleilist2.setVisibility(View.GONE);
                    curPosition = position;
                    heightIndex = 0;
                    heights.clear();
                    final int size = listNew.size();
                    for (int i =0;i<size;i++) {
                        listNew.get(i).setShow(false);
                        if (i == position) {
                            listNew.get(position).setShow(true);
                        }
                    }
                    fladapter2.notifyDataSetChanged();
                    selectedCategoryId = listfenlei.get(0).SecondCate.get(position).Id;
                    startRowIndex = 0;
                    page = 0;
                    presenter.getData(startRowIndex, maximumRows);
                }

            });

            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

                // Holds the latest measured offset rather than a running sum.
                private int totalDy = 0;

                @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
                // y is the vertical scroll delta of this one event, positive when scrolling down.
                @Override public void onScrolled(RecyclerView recyclerView, int dx, int y) {
                    super.onScrolled(recyclerView, dx, y);
                    // 只有表头（还没有商品）时没有第二个子项
                    if (recyclerView.getChildCount() < 2) {
                        return;
                    }
                    // This is the top of the second child, not an accumulated dy. It becomes
                    // negative as the header leaves the screen.
                    totalDy = recyclerView.getChildAt(1).getTop();

                    // The strip appears once the second child's top rises above the header grid
                    // height minus 150 px; with a 300 px grid, a top of 120 shows it and a top of
                    // 200 hides it.
                    if (totalDy < auFenleilist.getMeasuredHeight() - 150) {
                        if (auFenleilist2.getVisibility() == View.GONE) {
                            auFenleilist2.setVisibility(View.VISIBLE);
                        }
                        final int size = listNew.size();
                        for (int i =0;i<size;i++) {
                            listNew.get(i).setShow(false);
                            if (i == curPosition) {
                                listNew.get(curPosition).setShow(true);
                            }
                        }
                        fladapter2.notifyDataSetChanged();
                    } else if (totalDy >=auFenleilist.getMeasuredHeight() - 150) {
                        auFenleilist2.setVisibility(View.GONE);
                    }
                    float alpha;
                    float alpha2;
                    if (totalDy >= 100 && totalDy <= 0) {
                        alpha = (float) totalDy / 100f;
                        alpha2 = alpha * 255;
                        Intent it = new Intent("message");
                        it.putExtra("cooperate", "hide");
                        it.putExtra("alpha", alpha2);
                        getActivity().sendBroadcast(it);
                    } else if (totalDy < 100) {
                        alpha = (float) 1;
                        alpha2 = alpha * 255;
                        Intent it = new Intent("message");
                        it.putExtra("cooperate", "show");
                        it.putExtra("alpha", alpha2);
                        getActivity().sendBroadcast(it);
                    }
                    int heightsizeof = heights.size();
                    int listNewSize = listNew.size();
                    // Highlights the entry whose index matches the first recorded height that the
                    // current offset exceeds, then stops; with heights [500, 200] and an offset of
                    // 300, entry 1 is highlighted.
                    if (heightsizeof > 0) {
                        for (int i =0;i<heightsizeof;i++) {
                            if (totalDy > heights.get(i)) {
                                for (int j = 0; j< listNewSize;j++) {
                                    listNew.get(j).setShow(false);
                                    listNew.get(i).setShow(true);
                                }
                                fladapter2.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    // Forwards the event to the inherited onscroll handling.
                    onscroll(recyclerView,dx,y);

                    // Loads the next page only when the list can't move further down and this
                    // event scrolled down by more than 10 px.
                    if(!canScrollDown(recyclerView)&&y> 10){
                        loadMore();
                    }
                }
            });

        }
    }

    @OnClick({R.id.imgGoToTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgGoToTop:
                // Hides the strip along with jumping to the top, since the header grid is back in
                // view.
                auFenleilist2.setVisibility(View.GONE);
                recyclerView.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Switches the activity theme and broadcasts "hide" with alpha 0 so the receiver is reset
        // while the fragment is not shown.
        getActivity().setTheme(R.style.StyledIndicators_orange);
        Intent it = new Intent("message");
        it.putExtra("cooperate", "hide");
        it.putExtra("alpha", 0);
        getActivity().sendBroadcast(it);
    }
    private boolean canScrollDown(RecyclerView v) {
        // Direction 1 asks whether the list can still scroll toward its end.
        return ViewCompat.canScrollVertically(v, 1);
    }

    @Override
    protected ShopCategoryProductAdapter2 provideAdapter() {
        // Inflated without a parent; the adapter takes this view as the list header and initThings
        // later looks up the carousel and grid inside it.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_online_header, null);
        return new ShopCategoryProductAdapter2(getActivity(),header);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two columns laid out vertically, letting products of different heights stagger.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    /*
      * 用来设置商品子分类GridView的显示样式，主要是通过giridView的长度来控制横向的分类个数
      */
    private void setGridView(GridView gv, int length, int size) {
        // Total width is size × (length + 5) dp turned into pixels; with 4 items of 80 dp at
        // density 2 the grid is 680 px wide with 160 px columns.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;

        int gridviewWidth = (int) (size * (length + 5) * density);
        int itemWidth = (int) (length * density);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        gv.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        gv.setColumnWidth(itemWidth); // 设置列表项宽
        gv.setHorizontalSpacing(2); // 设置列表项水平间距
        // NO_STRETCH keeps columns at exactly itemWidth instead of spreading them to fill the
        // grid.
        gv.setStretchMode(GridView.NO_STRETCH);
        gv.setNumColumns(size); // 设置列数量=列表集合数

    }

    @Override
    public void initListeners() {
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_shopcenter_first;
    }

    @Override
    public ShopCategoryProductPresenter createPresenter() {
        return new ShopCategoryProductPresenter();
    }

    /** 显示轮播 */
    public void LunBoTu(final List<ShouYe_ADLunBoInfo> data) {
        // Both listener callbacks below are empty, so taps on the carousel do nothing here.
        adView.setImageResources(data,mAdCycleViewListener);
    }
    /** 轮播监听 */
    private ImageCycleView2.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView2.ImageCycleViewListener() {
        @Override public void onImageClick(ShouYe_ADLunBoInfo info, int position, View imageView) {

        }
        @Override public void displayImage(String imageURL, ImageView imageView) {

        }
    };

    public boolean isLogin() {
        // A user counts as logged in only when the stored user id is above zero.
        return BaseApp.getModel().getUserid() > 0;
    }

    List<ShouYe_ADLunBoInfo> adLunBoInfos = new ArrayList<ShouYe_ADLunBoInfo>();
    /**
     * Set from the chosen sub-category's Id and returned as a string by getCategoryId.
     */
    int selectedCategoryId=0;

    @Override
    public String getContent() {
        return "";
    }

    @Override
    public String getCategoryId() {
        return selectedCategoryId + "";
    }

    @Override
    public int getOrderType() {
        return 0;
    }

    /**
     * First row of the next request; category changes reset it to 0.
     */
    int startRowIndex = 0;
    int recordcount;
    /**
     * Page size passed to every getData call.
     */
    private int maximumRows = 10;
    int curPosition = 0;
    int heightIndex = 0;
    int scrollIndex = 0;
    /**
     * Scroll thresholds compared against the second child's top in onScrolled; cleared whenever
     * the category changes.
     */
    ArrayList<Integer> heights;
    @Override
    public void getDataSuccess(List<CaiDanList> data, int index) {


        // Ends the refreshing state and hands the page to the inherited bd; the index argument is
        // not used here.
        refresh(false);
        bd(data);

    }

    @Override
    public void getDataError(String message) {
        // Load failures only show the presenter's message; paging state is left as it was.
        toast(message);
    }

    @Override
    public void onItemClick(View view, int pos, CaiDanList item) {
        if (isLogin()) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), OnLineMarketProductActivity.class);
            // The product screen receives only the product's Id under "productid".
            int productid = item.Id;
            intent.putExtra("productid",productid);
            startActivity(intent);
        }
        else {
            // Without a login the user is sent to the login screen and the product is not opened.
            Intent intent_login = new Intent();
            intent_login.setClass(getActivity(), D1_LoginActivity.class);
            startActivity(intent_login);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing and notifying only run when initThings built the lists and adapters. These
        // fields are null when the category had no sub-categories.
        listfenlei.clear();
        if (fladapter != null) {
            fladapter.notifyDataSetChanged();
            fladapter = null;
            listNew.clear();
            listMain.clear();
            fladapter2.notifyDataSetChanged();
            fladapter2 = null;
        }
        // Empties the product list adapter as well.
        adapter.clearDatas();;
        // Waits 500 ms after teardown before clearing Glide's memory cache and requesting a
        // garbage collection.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 延迟执行时 Fragment 可能已脱离 Activity
                if (getActivity() != null) {
                    Glide.get(getActivity()).clearMemory();
                }
                System.gc();

            }
        }, 500);
        super.onDestroy();
    }
}
