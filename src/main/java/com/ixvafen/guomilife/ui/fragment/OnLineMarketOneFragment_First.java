/*
 * Shows the second-level categories of one top category and a staggered, three-column list of
 * their products, loading the products through the presenter ten at a time. The same SecondCate
 * objects sit in listMain and listNew, and their show flag marks the current category in a sticky
 * horizontal strip. Picking a category resets the paging state, and the presenter is then asked
 * for the first page. As the scroll view scrolls, the fragment loads the next page, or moves on to
 * the next category once the current one is used up. State is shared across the scroll listener
 * and the data callbacks through curPosition, id1, page, recordCount, i1, i2 and heights. Title
 * alpha and add-to-cart animation data go to the host through "onLineMarketOneMessage" broadcasts.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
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
import com.ixvafen.guomilife.presenter.OnLineMarketOneProductPresenter;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketOneActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketProductActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.RecycleViewFragment;
import com.ixvafen.guomilife.ui.adapter.C0_FenLeiAdapter;
import com.ixvafen.guomilife.ui.adapter.C0_FenLeiAdapterText;
import com.ixvafen.guomilife.ui.adapter.FenLeiAdapter;
import com.ixvafen.guomilife.ui.adapter.OnLineMarketOneAdapter;
import com.ixvafen.guomilife.ui.view.ShopCategoryProductView;
import com.ixvafen.guomilife.ui.widget.SpacesItemDecoration2;
import com.ixvafen.guomilife.utils.HorizontalListView;
import com.ixvafen.guomilife.utils.ImageCycleView2;
import com.ixvafen.guomilife.utils.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets the recycler view, adapter, presenter and page field from RecycleViewFragment, and gives
 * the presenter category id, content and order type through ShopCategoryProductView.
 */
public class OnLineMarketOneFragment_First extends RecycleViewFragment<OnLineMarketOneProductPresenter, OnLineMarketOneAdapter, CaiDanList> implements ShopCategoryProductView {

    @Bind(R.id.ad_view)
    ImageCycleView2 adView;
    @Bind(R.id.server_details_content_view_product_gv)
    GridView auFenleilist;
    @Bind(R.id.server_details_content_view_product_gv2)
    HorizontalListView auFenleilist2;
    @Bind(R.id.textView3)
    LinearLayout textView3;
    @Bind(R.id.layout_gengduo_chanpin)
    RelativeLayout layoutGengduoChanpin;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.imgGoToTop)
    ImageView imgGoToTop;
    @Bind(R.id.rl)
    RelativeLayout rl;
    /**
     * Replaced in initThings by the "adver" argument.
     */
    List<ShouYe_ADLunBoInfo> adLunBoInfos = new ArrayList<ShouYe_ADLunBoInfo>();

    private ArrayList<AllFenLei> listfenlei;
    private AllFenLei fenlei;
    C0_FenLeiAdapter fladapter;
    C0_FenLeiAdapterText fladapter2;

    ArrayList<AllFenLei> recommendForJifens;
    int startRowIndex = 0;
    /**
     * Page size sent with every getData call; the scroll code also uses it to step page forward by
     * ten.
     */
    private final int maximumRows = 10;
    /**
     * Index of the selected second-level category, used for both the grid and the strip.
     */
    int curPosition = 0;
    ArrayList<SecondCate> listNew;
    ArrayList<SecondCate> listMain;
    /**
     * Scroll offsets recorded each time loading moves on to the next category; the scroll listener
     * checks them to pick which strip item to highlight.
     */
    ArrayList<Integer> heights;

    private FenLeiAdapter reXiaoAdapter;
    ArrayList<CaiDanList> list = new ArrayList<>();
    /**
     * Id of the category whose products are being loaded; getCategoryId hands it out as a string.
     */
    int id1 = 0;

    @Override
    protected String provideTitle() {
        return "";
    }

    /**
     * Both callbacks are empty, so ad clicks do nothing and this listener loads no images itself.
     */
    private ImageCycleView2.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView2.ImageCycleViewListener() {

        public void onImageClick(ShouYe_ADLunBoInfo info, int postion, View MyImageView) {

        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {

        }
    };

    @Override
    protected void initThings(View view) {
        super.initThings(view);

        // page is the row offset that the end-of-scroll check compares with recordCount.
        page = 0;

        // Arguments must hold "pos", "list" (an AllFenLei) and "adver"; with no arguments, mBundle
        // is null and the next line throws.
        Bundle mBundle = getArguments();
        curPosition = mBundle.getInt("pos");
        fenlei = (AllFenLei) mBundle.getSerializable("list");
        adLunBoInfos = (ArrayList<ShouYe_ADLunBoInfo>) mBundle.getSerializable("adver");
        listfenlei = new ArrayList<>();

        // Only one top category is ever held, so each access below uses index 0.
        listfenlei.add(fenlei);
        listNew = new ArrayList<SecondCate>();
        listMain = new ArrayList<SecondCate>();
        heights = new ArrayList<Integer>();
        recyclerView.setBackgroundColor(getResources().getColor(R.color.gray_font_0));
        recyclerView.addItemDecoration(new SpacesItemDecoration2(1));

        // An out-of-range "pos" falls back to the first category, so get(curPosition) further down
        // stays in bounds.
        if (listfenlei.get(0).SecondCategoryList.size() <= curPosition) {
            curPosition = 0;
        }
        // Marks only the first item as shown; the loop after the adapters are set then moves the
        // mark to curPosition.
        int num = 0;
        for (SecondCate item : listfenlei.get(0).SecondCategoryList) {
            if (num == 0) {
                item.setShow(true);
            } else {
                item.setShow(false);
            }
            num++;
            listNew.add(item);
        }

        // listMain and listNew hold the same SecondCate objects, so setShow through either list
        // changes what both adapters see.
        listMain.addAll(listfenlei.get(0).SecondCategoryList);
        // Sizes the grid to a single row with one 85 dp column per category.
        setGridView(auFenleilist, 85, listfenlei.get(0).SecondCategoryList.size());
        fladapter = new C0_FenLeiAdapter(getActivity(), listMain);
        auFenleilist.setAdapter(fladapter);
        fladapter2 = new C0_FenLeiAdapterText(getActivity(), listNew);
        auFenleilist2.setAdapter(fladapter2);
        int size = listNew.size();
        for (int i = 0; i < size; i++) {
            listNew.get(i).setShow(false);
            if (i == curPosition) {
                listNew.get(curPosition).setShow(true);
            }
        }
        fladapter2.notifyDataSetChanged();
        // Starts a fresh category load: i1 at 0, no recorded offsets, first page.
        i1 = 0;
        heights.clear();
        id1 = listfenlei.get(0).SecondCategoryList.get(curPosition).Id;
        startRowIndex = 0;
        page = 0;

        presenter.getData(startRowIndex, maximumRows);

        // A grid tap highlights the tapped category in the strip and reloads products for its Id
        // from row 0.
        auFenleilist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    final int position, long l) {
                curPosition = position;
                int size = listNew.size();
                for (int i = 0; i < size; i++) {
                    listNew.get(i).setShow(false);
                    if (i == position) {
                        listNew.get(position).setShow(true);
                    }
                }
                fladapter2.notifyDataSetChanged();
                i1 = 0;
                heights.clear();
                id1 = listfenlei.get(0).SecondCategoryList.get(position).Id;

                startRowIndex = 0;
                page = 0;
                presenter.getData(startRowIndex, maximumRows);
            }
        });

        // Does the same for a strip tap, since both lists are indexed alike.
        auFenleilist2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    final int position, long l) {
                curPosition = position;
                i1 = 0;
                heights.clear();
                int size = listNew.size();
                for (int i = 0; i < size; i++) {
                    listNew.get(i).setShow(false);
                    if (i == position) {
                        listNew.get(position).setShow(true);
                    }
                }
                fladapter2.notifyDataSetChanged();

                id1 = listfenlei.get(0).SecondCategoryList.get(position).Id;
                startRowIndex = 0;
                page = 0;
                presenter.getData(startRowIndex, maximumRows);


            }
        });

        // A button in a product row calls addCart with that row's position and the clicked view.
        adapter.setOnBtnClickListener(new OnLineMarketOneAdapter.OnBtnClickListener() {
            @Override
            public void onBtnClickListener(final int position, View iv) {
                addCart(position, iv);
            }
        });

        // onScrollChanged handles the sticky strip, title alpha and the highlight; onScrolled
        // handles paging.
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x,
                                        int y, int oldx, int oldy) {


                // Once the grid has scrolled up to within 30 px of its measured height, the strip
                // is shown so the categories stay in reach.
                if (y > auFenleilist.getMeasuredHeight() - 30) {// 在此  你需要获取到 控件的高度 
                    if (auFenleilist2.getVisibility() == View.GONE) {
                        auFenleilist2.setVisibility(View.VISIBLE);
                    }
                    int size = listNew.size();
                    for (int i = 0; i < size; i++) {
                        listNew.get(i).setShow(false);
                        if (i == curPosition) {
                            listNew.get(curPosition).setShow(true);
                        }
                    }
                    fladapter2.notifyDataSetChanged();
                } else {
                    auFenleilist2.setVisibility(View.GONE);
                }
                // Maps y in 0..100 linearly to 0..255 alpha; for example y = 40 gives 0.4 × 255 =
                // 102 with "hide", and past 100 it sends 255 with "show"; negative y sends
                // nothing.
                if (y <= 100 && y >= 0) {
                    float per = y / 100f;
                    float i = 255 * per;
                    Intent it = new Intent("onLineMarketOneMessage");
                    it.putExtra("cooperate", "hide");
                    it.putExtra("alpha", i);
                    getActivity().sendBroadcast(it);
                } else if (y > 100) {
                    float per = 1;
                    float i = 255 * per;
                    Intent it = new Intent("onLineMarketOneMessage");
                    it.putExtra("cooperate", "show");
                    it.putExtra("alpha", i);
                    getActivity().sendBroadcast(it);
                }

                // Highlights strip item i for the first recorded offset that is greater than y;
                // with no recorded offsets the highlight stays as set above.
                int size = heights.size();
                int size2 = listNew.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        if (y < heights.get(i)) {
                            for (int j = 0; j < size2; j++) {
                                listNew.get(j).setShow(false);
                                listNew.get(i).setShow(true);
                            }
                            fladapter2.notifyDataSetChanged();

                            break;
                        }
                    }

                }


            }

            @Override
            public void onScrolled(ObservableScrollView scrollView, int dx, int dy) {
                onscroll(recyclerView, dx, dy);

                // Only reacts once the scroll view can no longer scroll down.
                if (!canScrollDown(scrollView)) {
                    // If the next page would pass the total, the category is used up; for example
                    // with recordCount 25 and page 20, 30 > 25 moves on, while page 10 gives 20 >
                    // 25 false and loads rows 20 onward.
                    if ((page + maximumRows) > recordCount) {
                        i2++;
                        // i2 counts bottom hits while a request is pending; only the first hit (i2
                        // == 1) sends a request, and getDataSuccess or getDataError resets it.
                        if (i2 == 1) {
                            int size = listNew.size();
                            curPosition++;
                            // Past the last category nothing more is loaded, but curPosition stays
                            // incremented.
                            if (curPosition < size) {
                                id1 = listMain.get(curPosition).Id;
                                for (int i = 0; i < size; i++) {
                                    listNew.get(i).setShow(false);
                                    if (i == curPosition) {
                                        listNew.get(curPosition).setShow(true);
                                    }
                                }
                                fladapter2.notifyDataSetChanged();

                                // Records dy as this category's boundary offset, and i1 counts
                                // categories loaded since the last reset.
                                heights.add(dy);
                                page = 0;
                                i1++;
                                presenter.getData(page, maximumRows);
                            }
                        }
                    } else {
                        i2++;
                        if (i2 == 1) {
                            page += 10;
                            presenter.getData(page, maximumRows);
                            adapter.loading();
                        }
                    }
                }
            }

        });

    }

    /**
     * Finds the middle of the tapped view and a target point one fifth of the way across the
     * activity's static cart view, both in window coordinates, and broadcasts them with the item's
     * image path for the host to animate.
     */
    private void addCart(int pos, View iv) {
        final int[] startLoc = new int[2];
        iv.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        OnLineMarketOneActivity.tvSygouwuche.getLocationInWindow(endLoc);
        float startX = startLoc[0] + iv.getWidth() / 2;
        float startY = startLoc[1] + iv.getHeight() / 2;
        float toX = endLoc[0] + OnLineMarketOneActivity.tvSygouwuche.getWidth() / 5;
        float toY = endLoc[1];
        Intent it = new Intent("onLineMarketOneMessage");
        it.putExtra("cooperate", "");
        it.putExtra("startX", startX);
        it.putExtra("startY", startY);
        // pos indexes list, which every successful load appends to, across pages and categories.
        it.putExtra("path", list.get(pos).ImagePath);
        it.putExtra("toX", toX);
        it.putExtra("toY", toY);
        getActivity().sendBroadcast(it);
    }

    @OnClick(R.id.imgGoToTop)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgGoToTop://回到顶部
                scrollView.scrollTo(0, 0);
                break;
        }
    }

    /**
     * Leaving the fragment sends alpha 0 with "hide", so the host's title returns to fully
     * transparent.
     */
    @Override
    public void onPause() {
        super.onPause();
        getActivity().setTheme(R.style.StyledIndicators_orange);
        Intent it = new Intent("onLineMarketOneMessage");
        it.putExtra("cooperate", "hide");
        it.putExtra("alpha", 0);
        getActivity().sendBroadcast(it);
    }

    private boolean canScrollDown(ObservableScrollView scroll) {
        // Direction 1 asks whether the view can still scroll down, meaning content is left below.
        return ViewCompat.canScrollVertically(scroll, 1);
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected OnLineMarketOneAdapter provideAdapter() {
        return new OnLineMarketOneAdapter(getActivity());
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Three vertical staggered columns, so item heights may differ.
        return new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
    }

    /**
     * Width is (length + 10) dp per item times size; for example length 85, size 4 and density 2
     * give (95 × 4 × 2) = 760 px, with 170 px columns.
     */
    private void setGridView(GridView gv, int length, int size) {
        //首先根据GridView包含的子GridView个数，设置该GridView的宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        //计算该GridView的宽度
        int gridviewWidth = (int) ((length + 10) * size * density);
        //子GridView的宽度
        int itemWidth = (int) (length * density);
        //设置GridView的布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        // The width set here makes the grid wider than the screen when there are many categories,
        // and setNumColumns(size) keeps it to one row.
        gv.setLayoutParams(params);
        //设置列宽
        gv.setColumnWidth(itemWidth);
        //设置列间距
        gv.setHorizontalSpacing(2);
        //不拉伸列宽
        gv.setStretchMode(GridView.NO_STRETCH);
        //设置GridView的总列数
        gv.setNumColumns(size);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_fruitandone;
    }

    @Override
    public OnLineMarketOneProductPresenter createPresenter() {
        return new OnLineMarketOneProductPresenter();
    }

    public void LunBoTu(List<ShouYe_ADLunBoInfo> shouYe_adLunBoInfos) {
        adView.setImageResources(shouYe_adLunBoInfos, mAdCycleViewListener);
    }

    /**
     * Counts as logged in only if the stored user id is positive.
     */
    public boolean isLogin() {
        return BaseApp.getModel().getUserid() > 0;
    }

    @Override
    public String getContent() {
        return "";
    }

    @Override
    public String getCategoryId() {
        return id1 + "";
    }

    @Override
    public int getOrderType() {
        return 0;
    }

    int i1 = 0;
    int i2 = 0;
    int recordCount;

    @Override
    public void getDataSuccess(List<CaiDanList> data, int total) {
        // recordCount is the total the end-of-scroll check compares page against.
        recordCount = total;
        // An empty page reopens the i2 gate and leaves list unchanged.
        if (data.size() == 0) {
            i2 = 0;
        } else {
            list.addAll(data);
            bd(data, i1);
            // If only one bottom hit came in, the gate reopens at 0; with more, it drops to -1, so
            // two more bottom hits are needed before the next request (-1 to 0 to 1).
            if (i2 == 1) {
                i2 = 0;
            } else if (i2 > 1) {
                i2 = -1;
            }
        }
    }

    @Override
    public void getDataError(String message) {
        // Reopens the paging gate so the next bottom hit can retry.
        i2 = 0;
        toast(message);
    }

    @Override
    public void onItemClick(View view, int pos, CaiDanList item) {
        // Logged-in users open the product page with the item Id; everyone else is sent to the
        // login screen.
        if (isLogin()) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), OnLineMarketProductActivity.class);
            //传入产品的ID
            int productid = item.Id;
            intent.putExtra("productid", productid);
            startActivity(intent);
        } else {
            //跳转到登录界面
            Intent intent_login = new Intent();
            intent_login.setClass(getActivity(), D1_LoginActivity.class);
            startActivity(intent_login);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each list is emptied before its adapter is notified and dropped, so the adapters show
        // nothing.
        listfenlei.clear();
        fladapter.notifyDataSetChanged();
        fladapter = null;
        listNew.clear();
        listMain.clear();
        fladapter2.notifyDataSetChanged();
        fladapter2 = null;
        adapter.clearDatas();

        // Glide's memory cache is cleared 500 ms after destroy, using the application context
        // taken now.
        final Context appContext = getActivity().getApplicationContext();
        // The Handler is built on the thread that runs onDestroy, so the cache clear runs there
        // after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearMemory();
                System.gc();
            }
        }, 500);
        super.onDestroy();
    }
}
