/*
 * Shows one top-level category's products. The category, its sub-categories and the banner data
 * arrive in the fragment arguments, and products for the selected sub-category are paged through
 * the presenter into a three-column staggered grid. The selected sub-category's Id is kept in id1
 * and exposed through getCategoryId, while page and maximumRows give the paging window. Reaching
 * the bottom of the scroll view loads the next page or, once records run out, moves on to the next
 * sub-category, with i2 holding back repeat requests until getDataSuccess or getDataError resets
 * it. Scroll fades, add-to-cart and pause events go out as "onLineMarketFruitMessage" broadcasts.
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
import com.ixvafen.guomilife.presenter.OnLineMarketFruitProductPresenter;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketFruitActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketProductActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.RecycleViewFragment;
import com.ixvafen.guomilife.ui.adapter.C0_FenLeiAdapter;
import com.ixvafen.guomilife.ui.adapter.C0_FenLeiAdapterText;
import com.ixvafen.guomilife.ui.adapter.FenLeiAdapter;
import com.ixvafen.guomilife.ui.adapter.OnLineMarketFruitAdapter;
import com.ixvafen.guomilife.ui.view.ShopCategoryProductView;
import com.ixvafen.guomilife.ui.widget.SpacesItemDecoration2;
import com.ixvafen.guomilife.utils.HorizontalListView;
import com.ixvafen.guomilife.utils.ImageCycleView2;
import com.ixvafen.guomilife.utils.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

public class OnLineMarketFruitFragment extends RecycleViewFragment<OnLineMarketFruitProductPresenter, OnLineMarketFruitAdapter, CaiDanList>
        implements ShopCategoryProductView {

    @Bind(R.id.ad_view)
    ImageCycleView2 adView;
    @Bind(R.id.layout_gengduo_chanpin)
    RelativeLayout layoutGengduoChanpin;
    @Bind(R.id.server_details_content_view_product_gv)
    GridView auFenleilist;
    @Bind(R.id.server_details_content_view_product_gv2)
    HorizontalListView auFenleilist2;
    @Bind(R.id.textView3)
    LinearLayout textView3;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.imgGoToTop)
    ImageView imgGoToTop;
    @Bind(R.id.rl)
    RelativeLayout rl;
    /**
     * Replaced in initThings by the "adver" argument; LunBoTu feeds the banner from its own
     * parameter, not from this list.
     */
    List<ShouYe_ADLunBoInfo> adLunBoInfos = new ArrayList<>();
    int startRowIndex = 0;
    /**
     * Page size for every presenter.getData call; getDataError also steps page back by this
     * amount.
     */
    private int maximumRows = 10;
    /**
     * Index of the selected sub-category in SecondCategoryList; initThings resets it to 0 when the
     * "pos" argument is out of range.
     */
    int curPosition = 0;
    private AllFenLei fenlei;
    C0_FenLeiAdapter fladapter;
    C0_FenLeiAdapterText fladapter2;
    private FenLeiAdapter reXiaoAdapter;
    /**
     * Collects every loaded product across pages and sub-categories; addCart reads the tapped
     * item's ImagePath from here by adapter position.
     */
    ArrayList<CaiDanList> list = new ArrayList<>();
    /**
     * Holds only the single category from the arguments, so index 0 is the one used throughout.
     */
    private ArrayList<AllFenLei> listfenlei;
    /**
     * Both lists hold the same SecondCate objects from the category, so show flags set through
     * listNew are seen through listMain as well.
     */
    ArrayList<SecondCate> listNew, listMain;
    /**
     * Scroll y values recorded each time loading moves on to the next sub-category;
     * onScrollChanged compares the current y against them to choose the highlighted entry.
     */
    ArrayList<Integer> heights;
    ArrayList<AllFenLei> recommendForJifens;

    @Override
    public void initListeners() {

    }

    @Override
    protected String provideTitle() {
        return "";
    }

    /**
     * Id of the selected sub-category, handed out as a string by getCategoryId; it must be set
     * before each presenter.getData call.
     */
    int id1 = 0;


    @Override
    protected void initThings(View view) {
        super.initThings(view);
        page = 0;
        Bundle mBundle = getArguments();
        // The fragment must be created with arguments; getInt falls back to 0 when "pos" is
        // absent.
        curPosition = mBundle.getInt("pos");
        fenlei = (AllFenLei) mBundle.getSerializable("list");
        adLunBoInfos = (ArrayList<ShouYe_ADLunBoInfo>) (mBundle.getSerializable("adver"));

        listfenlei = new ArrayList<>();
        listfenlei.add(fenlei);
        listNew = new ArrayList<>();
        listMain = new ArrayList<>();
        heights = new ArrayList<>();
        recyclerView.setBackgroundColor(getResources().getColor(R.color.gray_font_0));
        recyclerView.addItemDecoration(new SpacesItemDecoration2(1));

        // Keeps the Id lookup below in range: for example, with 4 sub-categories and pos 4,
        // curPosition becomes 0.
        if (listfenlei.get(0).SecondCategoryList.size() <= curPosition) {
            curPosition = 0;
        }

        // Marks only the first entry as shown while copying into listNew; the loop further down
        // moves that mark to curPosition.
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
        listMain.addAll(listfenlei.get(0).SecondCategoryList);
        // Lays the grid out as one row: for example, 5 entries at density 2 give a width of
        // (85+10)*5*2 = 950px and columns 170px wide.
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
        // Resets the sub-category chaining state before the first load: i1 counts sub-categories
        // reached by scrolling, and heights holds their scroll positions.
        i1 = 0;
        heights.clear();

        id1 = listfenlei.get(0).SecondCategoryList.get(curPosition).Id;
        startRowIndex = 0;
        page = 0;
        presenter.getData(startRowIndex, maximumRows);

        // A tap on a grid entry makes it the selected sub-category, highlights the same index in
        // the horizontal strip and requests its products from row 0.
        auFenleilist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
        // Same handling as the grid, for taps on the horizontal strip, which holds the same items
        // in the same order.
        auFenleilist2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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

        // 点击加入购物车
        adapter.setOnBtnClickListener(new OnLineMarketFruitAdapter.OnBtnClickListener() {
            @Override
            public void onBtnClickListener(int pos, View v) {
                addCart(pos, v);
            }
        });

        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The horizontal strip acts as a sticky copy of the grid. It is shown once y
                // passes 30px short of the grid's measured height and hidden above that point.
                if (y > auFenleilist.getMeasuredHeight() - 30) {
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
                //文字渐变 弹出弹入
                if (y <= 100 && y >= 0) {
                    float scale = (float) y / 100;
                    float alpha = (255 * scale);
                    Intent it = new Intent("onLineMarketFruitMessage");
                    it.putExtra("cooperate", "hide");
                    it.putExtra("alpha", alpha);
                    getActivity().sendBroadcast(it);
                } else if (y > 100) {
                    float scale = (float) 1;
                    float alpha = (255 * scale);
                    Intent it = new Intent("onLineMarketFruitMessage");
                    it.putExtra("cooperate", "show");
                    it.putExtra("alpha", alpha);
                    getActivity().sendBroadcast(it);
                }
                // Highlights the first recorded boundary that lies below y: with heights [800,
                // 1600] and y = 1200, entry 1 is marked.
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
            public void onScrolled(ObservableScrollView scrollView, int x, int y) {
                // onscroll is inherited; it receives the recycler view along with this scroll
                // view's offsets.
                onscroll(recyclerView, x, y);
                // At the bottom of the scroll view, the next page is requested while page +
                // maximumRows stays within recordcount; otherwise loading moves to the next
                // sub-category at row 0. i2 counts bottom hits, and only the first one (i2 == 1)
                // sends a request.
                if (!canScrollDown(scrollView)) {
                    // For example, with recordcount 25, page goes from 0 to 10 to 20; at 20, 30 >
                    // 25, so the next bottom hit switches sub-category.
                    if ((page + maximumRows) <= recordcount) {
                        i2++;
                        if (i2 == 1) {
                            page = page + 10;
                            presenter.getData(page, maximumRows);
                            adapter.loading();
                        }
                    } else {
                        i2++;
                        if (i2 == 1) {
                            int size = listNew.size();
                            curPosition++;
                            // Past the last sub-category nothing is requested.
                            if (curPosition < size) {
                                id1 = listMain.get(curPosition).Id;
                                for (int i = 0; i < size; i++) {
                                    listNew.get(i).setShow(false);
                                    if (i == curPosition) {
                                        listNew.get(curPosition).setShow(true);
                                    }
                                }
                                fladapter2.notifyDataSetChanged();
                                // Records the y reported at this switch, so onScrollChanged can
                                // highlight this sub-category when the user scrolls back above it.
                                heights.add(y);
                                page = 0;
                                // i1 is passed to bd together with each response's data.
                                i1++;
                                presenter.getData(page, maximumRows);
                            }
                        }
                    }
                }
            }
        });

    }

    // 加入购物车的点击事件
    private void addCart(int pos, View iv) {
        // The start point is the centre of the tapped view in window coordinates, with width and
        // height halved by integer division; a 60×60 view at (300, 900) gives (330, 930).
        int[] startLoc = new int[2];
        iv.getLocationInWindow(startLoc);  //获取点击View相对屏幕的位置坐标

        int[] endLoc = new int[2];
        OnLineMarketFruitActivity.tvSygouwuche.getLocationInWindow(endLoc); //获取终点购物车相对于屏幕的位置坐标

        float startX = startLoc[0] + iv.getWidth() / 2;
        float startY = startLoc[1] + iv.getHeight() / 2;

        // The end point is one fifth of the way across the activity's static cart view, at its top
        // edge; that view must already be set when a cart button is tapped.
        float toX = endLoc[0] + OnLineMarketFruitActivity.tvSygouwuche.getWidth() / 5;
        float toY = endLoc[1];

        Intent it = new Intent("onLineMarketFruitMessage");
        // An empty "cooperate" value separates this animation message from the title-bar fade
        // messages that use the same action.
        it.putExtra("cooperate", "");
        it.putExtra("startX", startX);
        it.putExtra("startY", startY);
        it.putExtra("path", list.get(pos).ImagePath);
        it.putExtra("toX", toX);
        it.putExtra("toY", toY);

        //发送广播
        getActivity().sendBroadcast(it);
    }

    @OnClick({R.id.imgGoToTop})
    public void onViewClicked(View view) {
        // Only imgGoToTop is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.imgGoToTop:
                scrollView.scrollTo(0, 0);
                break;
        }
    }

    /**
     * 页面暂停事件
     */
    @Override
    public void onPause() {
        super.onPause();
        // Sets the host activity's theme whenever this page is paused.
        getActivity().setTheme(R.style.StyledIndicators_orange);
        //发送广播 重置标题栏透明度
        Intent it = new Intent("onLineMarketFruitMessage");
        it.putExtra("cooperate", "hide");
        it.putExtra("alpha", 0);
        getActivity().sendBroadcast(it);
    }

    private boolean canScrollDown(ObservableScrollView recyclerView) {
        // Direction 1 asks about downward scrolling; false means the scroll view is at its bottom.
        return ViewCompat.canScrollVertically(recyclerView, 1);
    }

    @Override
    protected OnLineMarketFruitAdapter provideAdapter() {
        return new OnLineMarketFruitAdapter(getActivity());
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // 瀑布流的布局样式
        return new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
    }

    /**
     * Fixes a GridView to a single row: the width is size × (length + 10) dp and each column is
     * length dp, both converted to pixels, with stretching turned off.
     */
    private void setGridView(GridView gv, int length, int size) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) ((length + 10) * size * density);
        int itemWidth = (int) (length * density);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gv.setLayoutParams(params);
        gv.setColumnWidth(itemWidth);
        gv.setHorizontalSpacing(2);
        gv.setStretchMode(GridView.NO_STRETCH);
        gv.setNumColumns(size);
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_fruitandone;
    }

    @Override
    public OnLineMarketFruitProductPresenter createPresenter() {
        return new OnLineMarketFruitProductPresenter();
    }

    /**
     * Both banner callbacks are empty, so banner taps do nothing and displayImage loads nothing.
     */
    private ImageCycleView2.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView2.ImageCycleViewListener() {

        @Override
        public void onImageClick(ShouYe_ADLunBoInfo info, int position, View imageView) {
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
        }

    };

    public void LunBoTu(List<ShouYe_ADLunBoInfo> listLunBo) {
        // Fills the banner from the given list; nothing in this class calls this method.
        adView.setImageResources(listLunBo, mAdCycleViewListener);
    }

    public boolean isLogin() {
        // The user counts as logged in when the app model holds a positive user id.
        return BaseApp.getModel().getUserid() > 0;
    }

    @Override
    public String getContent() {
        return "";
    }

    /**
     * Supplies id1 as text, so 37 becomes "37"; the content is always empty and the order type is
     * always 0.
     */
    @Override
    public String getCategoryId() {
        return "" + id1;
    }

    @Override
    public int getOrderType() {
        return 0;
    }

    /**
     * Total record count from the latest response, compared with page + maximumRows to choose
     * between the next page and the next sub-category.
     */
    int recordcount;
    int i1 = 0;
    /**
     * Bottom-of-scroll counter: 0 when idle, 1 once a bottom-triggered request has been sent, and
     * higher for extra bottom hits while it is pending.
     */
    int i2 = 0;

    /**
     * An empty response only clears i2. Otherwise the items are appended to list and passed to bd
     * with i1. An i2 of 1 goes back to 0, while a value above 1 becomes -1, so the next bottom hit
     * only raises it to 0 and the hit after that requests again.
     */
    @Override
    public void getDataSuccess(List<CaiDanList> data, int recordcount) {
        this.recordcount = recordcount;
        if (data.size() == 0) {
            i2 = 0;
        } else {
            list.addAll(data);
            bd(data, i1);
            if (i2 == 1) {
                i2 = 0;
            } else if (i2 > 1) {
                i2 = -1;
            }
        }
    }

    @Override
    public void getDataError(String msg) {
        toast(msg);
        if (i2 > 0 && page >= maximumRows) {
            page = page - maximumRows;
        }
        i2 = 0;
    }

    /**
     * When logged in, opens the product page with the item's Id; otherwise opens the login screen,
     * and the chosen product is not passed along.
     */
    @Override
    public void onItemClick(View v, int position, CaiDanList s) {
        if (isLogin()) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), OnLineMarketProductActivity.class);
            int productid = s.Id;
            intent.putExtra("productid", productid);
            startActivity(intent);
        } else {
            Intent intent_login = new Intent();
            intent_login.setClass(getActivity(), D1_LoginActivity.class);
            startActivity(intent_login);
        }
    }

    /**
     * Empties the category lists and both category adapters and clears the product adapter, then
     * clears Glide's memory cache and calls System.gc half a second later.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        /**
         * 销毁 fenlei
         */
        listfenlei.clear();
        fladapter.notifyDataSetChanged();
        fladapter = null;

        listNew.clear();
        listMain.clear();
        fladapter2.notifyDataSetChanged();
        fladapter2 = null;

        adapter.clearDatas();

        // Runs 500ms after destruction, so it uses the application context taken here.
        final Context appContext = getActivity().getApplicationContext();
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
