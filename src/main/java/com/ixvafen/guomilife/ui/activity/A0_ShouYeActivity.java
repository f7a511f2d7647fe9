/*
 * Builds the home screen fragment. It gets a location fix, resolves the city and district names to
 * area ids on the server, and from those requests ads, the category pager, a recommended-shop
 * list, a panic-buy strip, a rotating headline ticker and fifteen rotating category flippers. The
 * server callbacks chain into one another: SelectAreaByName leads to getCityCategory, which must
 * store the city-level categories before SelectAreaByCountryName and getOtherCategory fill the
 * flippers from district data, with city data as the fallback. Each flipper turns on its own
 * background thread, which sleeps and then posts a message code to one handler; the shared
 * isRunning flag stops all of them in onDestroy. A swipeable special-offer card overlay grows out
 * of a GIF icon and shrinks back into it, and most navigation first checks that a user id is
 * stored.
 */
package com.ixvafen.guomilife.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.linyuzai.likeornot.LikeOrNotView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.AreaSheng;
import com.ixvafen.guomilife.model.BanBen;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.ChildrenCategory;
import com.ixvafen.guomilife.model.CityInfo;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.model.Product;
import com.ixvafen.guomilife.model.ShouYe_ADLunBoInfo;
import com.ixvafen.guomilife.model.ShouYe_MingDianImageInfo;
import com.ixvafen.guomilife.model.ShouYe_ProductCategory;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.IndexFamousAdapter;
import com.ixvafen.guomilife.ui.adapter.MyViewPagerAdapter;
import com.ixvafen.guomilife.ui.adapter.ShopSpecialFoodAdapter;
import com.ixvafen.guomilife.ui.adapter.ShouYe_ProductCategoryGridAdapter;
import com.ixvafen.guomilife.ui.fragment.BaseFragment3;
import com.ixvafen.guomilife.ui.view.base.OnItemClickListener;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ImageCycleView;
import com.ixvafen.guomilife.utils.LocationObsever;
import com.ixvafen.guomilife.utils.LocationUtil;
import com.ixvafen.guomilife.utils.Net;
import com.ixvafen.guomilife.utils.ObservableScrollView;
import com.ixvafen.guomilife.utils.RequestDailog;
import com.ixvafen.guomilife.utils.Tools;
import com.ixvafen.guomilife.utils.ToolsUtil;
import com.ixvafen.guomilife.utils.UpdateDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnPageChangeListener only to move the page dots under the category pager; the scroll
 * and scroll-state callbacks are left empty.
 */
public class A0_ShouYeActivity extends BaseFragment3 implements ViewPager.OnPageChangeListener {
    private final String TAG = A0_ShouYeActivity.class.getSimpleName();        // 标识
    ArrayList<ShouYe_ADLunBoInfo> adLunBoInfos;        // 轮播图实体类
    private static final int SCANNIN_GREQUEST_CODE = 101;    // 二维码
    /**
     * These three fields are static, so every instance and any other class that reads them sees
     * the values last written by the location callback and the district lookup.
     */
    public static String city_Address;
    public static String city_Name;
    /**
     * Starts empty and becomes the district's area id, as text, once SelectAreaByCountryName
     * succeeds; getOtherCategory sends it as areaid.
     */
    public static String countryId = "";
    private ArrayList<AreaSheng> area;
    private FrameLayout framelayout;
    private LinearLayout saomiao_erweima, layout_search, layout_rexiao, layout_img1, layout_img2,
            layout_img3, layout_img4, layout_city;
    private ImageView mingdian_img1, mingdian_img2, mingdian_img3, mingdian_img4;
    private TextView text_Name1, text_Name2, text_Name3, text_Name4, text_length1,
            text_length2, text_length3, text_length4, text_Price1, text_Price2, text_Price3, text_Price4,
            tv_city, tv_bangzhu, tv_ruhe_goumai;
    private ImageView im_shangjia, xiaoxi;
    ImageView imgShare;
    private Button btn_quanbuTuanGou;
    private ImageCycleView mAdView;
    /**
     * Serves as the request code when the city picker is opened and as the result code the picker
     * must return; onClick passes the literal 1, which equals it.
     */
    private final int resultFromDingWei = 1;

    private IndexFamousAdapter searchJieGuoadapter;        //商户列表适配器
    MyViewPagerAdapter myViewPagerAdapter;        // ViewPager适配器

    LocationUtil mLocationUtil;
    private DiaryLocationObsever mObs = null;
    /**
     * Index of the page whose dot is in the selected, disabled state; setCurDot keeps exactly one
     * dot in that state.
     */
    private int currentIndex;            // 当前ViewPager位置
    private ArrayList<View> mViewPagerGridList;    //要加入适配器的列表
    private ViewPager mViewPagerGrid;            // 当前页
    GridView gridView;                //ViewPager里面分类
    private View popView = null;
    private PopupWindow popupWindow = null;
    /**
     * One ImageView per pager page, taken by initPoint from the children of the dots layout.
     */
    private ImageView[] points;
    private EditText etSearch;
    View view;        // 视图
    /**
     * lng and lat are static defaults that shop requests use until a location fix or a
     * reverse-geocoded result overwrites them; they are held as text because they go straight into
     * request maps.
     */
    public static String lng = "118.346685";
    public static String lat = "35.067816";
    ArrayList<ShouYe_ProductCategory> listCategoryNew;
    /**
     * Items shown in the category pager, rebuilt by SelectProductCategory as the first top-level
     * category, one child of it, and then the remaining top-level categories.
     */
    private ArrayList<ShouYe_ProductCategory> categories = new ArrayList<>();    // 分类集合
    /**
     * Holds the three tab categories at fixed slots 0, 1 and 2, matching llCategoryName1 to
     * llCategoryName3; the tab clicks and the first shop-list load read these slots by index.
     */
    private ArrayList<ShouYe_ProductCategory> categoriesRecommend = new ArrayList<>();    // 分类集合

    /**
     * Replaced as a whole by SelectPanicBuyingByAreaId; onClick reads at most its first four
     * entries, each guarded by a size check.
     */
    ArrayList<ShouYe_MingDianImageInfo> mingDianImageInfos = new ArrayList<>();        //名店抢购图片
    public AMapLocationClientOption mLocationOption = null;
    int size;
    /**
     * 商家列表适配器
     **/
    IndexFamousAdapter famousAdapter;
    /**
     * 城市列表实体类
     **/
    public static CityInfo cityInfo = new CityInfo();

    private RelativeLayout shouye_mingdianqinggou;
    RelativeLayout rl;
    private ObservableScrollView scrollView;
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Backs famousAdapter. Every reload clears and refills this same list object, so the adapter
     * keeps a valid reference and only needs a notify.
     */
    private ArrayList<DianPuNew> products = new ArrayList<>();

    @Bind(R.id.txtSpecialFood)
    ImageView txtSpecialFood;
    @Bind(R.id.rlSpecialFood)
    RelativeLayout rlSpecialFood;
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.next)
    TextView next;
    @Bind(R.id.imgClose)
    ImageView imgClose;
    @Bind(R.id.like_or_not)
    LikeOrNotView mLikeOrNotView;        // 仿陌陌界面
    ShopSpecialFoodAdapter adapter;                    // 陌陌界面adapter
    int height;
    /**
     * Special-offer products shown by the card stack. It is cleared and refilled in place because
     * the card click and swipe listeners read it by position.
     */
    ArrayList<Product> list = new ArrayList<>();    // 特价菜集合
    /**
     * Flipped on every press of the next button, so the presses alternate between a nope swipe and
     * a like swipe.
     */
    private boolean likeOrNot;                    // 是否查看下一个
    /**
     * Reset to 0 when special offers reload. The headline loop in initTouTiao declares its own i,
     * which shadows this field and leaves it untouched.
     */
    int i = 0;
    /**
     * Headline texts from the last GetTopLine response; the list is cleared at the start of each
     * response, before any page is built.
     */
    ArrayList<String> str = new ArrayList<>();
    @Bind(R.id.viewFlipperTop)
    ViewFlipper viewFlipperTop;
    @Bind(R.id.llCategoryName1)
    LinearLayout llCategoryName1;
    @Bind(R.id.llCategoryName2)
    LinearLayout llCategoryName2;
    @Bind(R.id.llCategoryName3)
    LinearLayout llCategoryName3;
    @Bind(R.id.txtCategoryName1)
    TextView txtCategoryName1;
    @Bind(R.id.txtCategoryName2)
    TextView txtCategoryName2;
    @Bind(R.id.txtCategoryName3)
    TextView txtCategoryName3;
    @Bind(R.id.viewCategoryName1)
    View viewCategoryName1;
    @Bind(R.id.viewCategoryName2)
    View viewCategoryName2;
    @Bind(R.id.viewCategoryName3)
    View viewCategoryName3;
    @Bind(R.id.llCarSchool)
    LinearLayout llCarSchool;                // 驾校
    @Bind(R.id.viewFlipperSchool)
    ViewFlipper viewFlipperSchool;            // 驾校
    @Bind(R.id.viewFlipperCarService)
    ViewFlipper viewFlipperCarService;        // 汽车服务
    @Bind(R.id.viewFlipperCarBeautyService)
    ViewFlipper viewFlipperCarBeautyService;        // 汽车美容
    @Bind(R.id.viewFlipperHealthy)
    ViewFlipper viewFlipperHealthy;
    @Bind(R.id.llFit)
    LinearLayout llFit;
    @Bind(R.id.viewFlipperFit)
    ViewFlipper viewFlipperFit;                        // 健身
    @Bind(R.id.viewFlipperShaping)
    ViewFlipper viewFlipperShaping;                // 丽人整形
    @Bind(R.id.viewFlipperBicycle)
    ViewFlipper viewFlipperBicycle;
    @Bind(R.id.viewFlipperElect)
    ViewFlipper viewFlipperElect;                    // 电器
    @Bind(R.id.viewFlipperHome)
    ViewFlipper viewFlipperHome;                    // 家居
    @Bind(R.id.viewFlipperHomeService)
    ViewFlipper viewFlipperHomeService;
    @Bind(R.id.viewFlipperWedding)
    ViewFlipper viewFlipperWedding;                    // 婚庆
    @Bind(R.id.viewFlipperPhoto)
    ViewFlipper viewFlipperPhoto;                        // 写真
    @Bind(R.id.viewFlipperBuilding)
    ViewFlipper viewFlipperBuliding;                // 装修
    @Bind(R.id.viewFlipperSafe)
    ViewFlipper viewFlipperSafe;                        // 安防
    @Bind(R.id.llStudent)
    LinearLayout llStudent;
    @Bind(R.id.viewFlipperStudent)
    ViewFlipper viewFlipperStudent;                    // 学习
    // 定时切换头条
    Thread threadTop = new Thread() {
        @Override
        public void run() {
            while (isRunning) {
                // Because the sleep comes first, the first page stays on screen for a full
                // interval before the first flip.
                SystemClock.sleep(6000);
                // The thread never touches a view itself; it only posts a code, so showNext runs
                // on the handler's thread.
                handler.sendEmptyMessage(100);
            }
        }
    };
    private int number = 0;
    /**
     * Declared volatile so that the false written in onDestroy is seen by all sixteen timer
     * threads, each of which checks it after every sleep.
     */
    private volatile boolean isRunning = true;    // 标识定时器是否开启
    /**
     * District-level categories. Index k feeds the k-th filler in the fixed order used by
     * getOtherCategory, and onViewClicked opens index k for the matching flipper.
     */
    private ArrayList<ShouYe_ProductCategory> listOtherCategory = new ArrayList<>();    // 其他类型商家
    /**
     * City-level categories from getCityCategory. A filler reads the entry at its own index here
     * only when the district entry yielded no shops at all.
     */
    private ArrayList<ShouYe_ProductCategory> listOtherCategory2 = new ArrayList<>();    // 其他请求
    /**
     * Scratch list shared by all fifteen fillers. Each getXxx clears it, adds a few shops and
     * hands it straight to its builder, so the fillers must run one after another, as
     * getOtherCategory calls them.
     */
    private ArrayList<DianPuNew> listSchool;
    private int countId = 0;
    /**
     * Counter used by the fillers to stop after enough children have contributed; each filler
     * resets it to 0 before its loops.
     */
    int num = 0;

    // 各分类轮播定时器
    Thread threadCarSchool = new Thread() {
        @Override
        public void run() {
            while (isRunning) {
                SystemClock.sleep(6000);
                handler.sendEmptyMessage(199);
            }
        }
    };
    /**
     * Posts code 200 every 19 seconds; carService starts it once shops are shown.
     */
    Thread threadCarService = new Thread() {
        @Override
        public void run() {
            while (isRunning) {
                SystemClock.sleep(19000);
                handler.sendEmptyMessage(200);
            }
        }
    };
    /**
     * Posts code 201 every 26 seconds; carBeauty starts it once shops are shown.
     */
    Thread threadCarBeauty = new Thread() {
        @Override
        public void run() {
            while (isRunning) {
                SystemClock.sleep(26000);
                handler.sendEmptyMessage(201);
            }
        }
    };
    /**
     * Posts code 202 every 33 seconds; healthy starts it once shops are shown.
     */
    Thread threadHealthy = new Thread() {
        @Override
        public void run() {
            while (isRunning) {
                SystemClock.sleep(33000);
                handler.sendEmptyMessage(202);
            }
        }
    };
    /**
     * Posts code 203 every 40 seconds; homeService starts it once shops are shown.
     */
    Thread threadHomeService = new Thread() {
        @Override
        public void run() {
            while (isRunning) {
                SystemClock.sleep(40000);
                handler.sendEmptyMessage(203);
            }
        }
    };
    /**
     * Posts code 204 every 43 seconds; shaping starts it once shops are shown.
     */
    Thread threadShaping = new Thread() {
        @Override
        public void run() {
            while (isRunning) {
                SystemClock.sleep(43000);
                handler.sendEmptyMessage(204);
            }
        }
    };
    /**
     * Posts code 205 every 8 seconds; fit starts it once shops are shown.
     */
    Thread threadFit = new Thread() {
        @Override
        public void run() {
            while (isRunning) {
                SystemClock.sleep(8000);
                handler.sendEmptyMessage(205);
            }
        }
    };
    /**
     * Posts code 206 every 53 seconds; bicycle starts it once shops are shown.
     */
    Thread threadBicycle = new Thread() {
        @Override
        public void run() {
            while (isRunning) {
                SystemClock.sleep(53000);
                handler.sendEmptyMessage(206);
            }
        }
    };
    /**
     * Posts code 207 every 55 seconds; elect starts it once shops are shown.
     */
    Thread threadElect = new Thread() {
        @Override
        public void run() {
            while (isRunning) {
                SystemClock.sleep(55000);
                handler.sendEmptyMessage(207);
            }
        }
    };
    /**
     * Posts code 208 every 61 seconds; home starts it once shops are shown.
     */
    Thread threadHome = new Thread() {
        @Override
        public void run() {
            while (isRunning) {
                SystemClock.sleep(61000);
                handler.sendEmptyMessage(208);
            }
        }
    };
    /**
     * Posts code 209 every 23 seconds; marry starts it once shops are shown.
     */
    Thread threadMarry = new Thread() {
        @Override
        public void run() {
            while (isRunning) {
                SystemClock.sleep(23000);
                handler.sendEmptyMessage(209);
            }
        }
    };
    /**
     * Posts code 210 every 32 seconds; photo starts it once shops are shown.
     */
    Thread threadPhoto = new Thread() {
        @Override
        public void run() {
            while (isRunning) {
                SystemClock.sleep(32000);
                handler.sendEmptyMessage(210);
            }
        }
    };
    /**
     * Posts code 211 every 41 seconds; building starts it once shops are shown.
     */
    Thread threadBuilding = new Thread() {
        @Override
        public void run() {
            while (isRunning) {
                SystemClock.sleep(41000);
                handler.sendEmptyMessage(211);
            }
        }
    };
    /**
     * Posts code 212 every 47 seconds; safe starts it once shops are shown.
     */
    Thread threadSafe = new Thread() {
        @Override
        public void run() {
            while (isRunning) {
                SystemClock.sleep(47000);
                handler.sendEmptyMessage(212);
            }
        }
    };
    /**
     * Posts code 213 every 8 seconds; student starts it once shops are shown.
     */
    Thread threadStudent = new Thread() {
        @Override
        public void run() {
            while (isRunning) {
                SystemClock.sleep(8000);
                handler.sendEmptyMessage(213);
            }
        }
    };

    /**
     * Built with the no-argument constructor, the handler is bound to the looper of the thread
     * that creates the fragment, so showNext runs there instead of on the timer threads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes pair up with the timer threads: 100 drives the headline ticker and 199 to 213
            // drive the fifteen category flippers in the order the threads are declared. Any other
            // code is ignored.
            switch (msg.what) {
                case 100:
                    viewFlipperTop.showNext();
                    break;
                case 199:
                    viewFlipperSchool.showNext();
                    break;
                case 200:
                    viewFlipperCarService.showNext();
                    break;
                case 201:
                    viewFlipperCarBeautyService.showNext();
                    break;
                case 202:
                    viewFlipperHealthy.showNext();
                    break;
                case 203:
                    viewFlipperHomeService.showNext();
                    break;
                case 204:
                    viewFlipperShaping.showNext();
                    break;
                case 205:
                    viewFlipperFit.showNext();
                    break;
                case 206:
                    viewFlipperBicycle.showNext();
                    break;
                case 207:
                    viewFlipperElect.showNext();
                    break;
                case 208:
                    viewFlipperHome.showNext();
                    break;
                case 209:
                    viewFlipperWedding.showNext();
                    break;
                case 210:
                    viewFlipperPhoto.showNext();
                    break;
                case 211:
                    viewFlipperBuliding.showNext();
                    break;
                case 212:
                    viewFlipperSafe.showNext();
                    break;
                case 213:
                    viewFlipperStudent.showNext();
                    break;
            }
        }
    };
    /**
     * country holds the district name sent to the district lookup; country1 and city1 keep the
     * located district and city, so that re-picking the located city can be mapped back to its
     * district.
     */
    String country = "";
    String country1 = "";
    String city1 = "";
    /**
     * Starts false. The first logged-in onResume sets it and calls initSpecialFood; later resumes
     * take the quieter reload branch.
     */
    private boolean isFirst;
    /**
     * The selected tab's category id, as text, which getIndexFamousList sends, and that tab's
     * background image.
     */
    private String categoryId = "";
    private String categoryPhoto = "";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it; the fragment machinery adds the returned
        // view to container.
        view = inflater.inflate(R.layout.ui_a0_shouye, container, false);
        // Binding has to happen before initView, which uses the bound recycler_view, and before
        // any callback touches the other bound views.
        ButterKnife.bind(this, view);

        initView();
        BaseApp.getModel().getCode();
        // Starts the location client. Its callback drives the whole area lookup chain that fills
        // the page.
        GaoDe_DingWei();
        initTouTiao();
        // Loads the special-offer icon as an animated GIF.
        Glide.with(getActivity()).load(R.drawable.index_specialfood_logo).asGif().into(txtSpecialFood);
        // The icon stays inert until initSpecialFood or the onResume reload receives at least one
        // product and enables it again.
        txtSpecialFood.setClickable(false);
        txtSpecialFood.setEnabled(false);
        txtSpecialFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no products the overlay is not opened, and a notice is shown instead.
                if (list.size() > 0) {
                    rlSpecialFood.setVisibility(View.VISIBLE);
                    // Rewinds the card stack to the first product and resets the button label
                    // before the overlay grows out of the icon.
                    mLikeOrNotView.setmLoadPosition(0);
                    next.setText("查看\n下一个");
                    scaleTo1(rlSpecialFood, 1);
                } else {
                    ToolsUtil.toast(getActivity(), "暂无特价菜");
                }
            }
        });
        // The empty listener makes the overlay clickable, so taps on its background are consumed
        // instead of reaching the views beneath it.
        rlSpecialFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return view;
    }

    /**
     * Requests up to 100 on-sale products near the location stored in the app model. When any
     * arrive, it installs a fresh adapter on the card stack, shows the overlay with the grow
     * animation and enables the icon. It also installs the card click and swipe listeners, which
     * read list by position.
     */
    void initSpecialFood() {
        HashMap<String, Object> map = new HashMap<>();
        // Paging values are sent as strings here, unlike the integer values initTouTiao puts in
        // its map.
        map.put("startRowIndex", "0");
        map.put("maximumRows", "100");
        map.put("lat", BaseApp.getModel().getLat());
        map.put("lng", BaseApp.getModel().getLng());
        String args = HttpUtils.getJSONParam("OnSaleProductList", map);
        HttpUtils.getShopSpecialFoodList(args, new Subscriber<BaseEntityRes<ArrayList<Product>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // getMessage may be null for some throwables; the throwable's own text is shown
                // then.
                ToolsUtil.toast(getActivity(), e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<Product>> res) {
                // Only code 200 counts as success; any other code shows the server's error text as
                // a toast.
                if (res.code == 200) {
                    // The list is refilled in place, since the listeners below hold no copy of it
                    // and index into it directly.
                    list.clear();
                    i = 0;
                    // An empty response hides both the icon and the overlay, so nothing offers an
                    // empty stack.
                    if (res.data.size() > 0) {
                        list.addAll(res.data);
                        // A new adapter is built on every successful load instead of notifying the
                        // old one.
                        adapter = new ShopSpecialFoodAdapter(getActivity(), list);
                        mLikeOrNotView.setAdapter(adapter);
                        rlSpecialFood.setVisibility(View.VISIBLE);
                        txtSpecialFood.setVisibility(View.VISIBLE);
                        mLikeOrNotView.setmLoadPosition(0);
                        next.setText("查看\n下一个");
                        scaleTo1(rlSpecialFood, 1);
                        txtSpecialFood.setClickable(true);
                        txtSpecialFood.setEnabled(true);
                    } else {
                        txtSpecialFood.setVisibility(View.GONE);
                        rlSpecialFood.setVisibility(View.GONE);
                    }
                } else {
                    ToolsUtil.toast(getActivity(), res.error);
                }
            }
        });
        // Tapping a card opens its detail screen with the product at that position, then shrinks
        // the overlay back into the icon.
        mLikeOrNotView.setOnItemClickListener(new LikeOrNotView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent it = new Intent();
                it.setClass(getActivity(), SpecialFoodActivity.class);
                it.putExtra("product", list.get(position));
                startActivity(it);
                scaleTo0(rlSpecialFood, 0.1f);
            }
        });
        // onLike and onNope both compare the swiped position with pos, the last index of list.
        mLikeOrNotView.setOnLikeOrNotListener(new LikeOrNotView.OnLikeOrNotListener() {
            @Override
            public void onLike(View view, int position, boolean hasMore) {
                // Example with 5 products, so pos is 4: swiping position 2 keeps the next label,
                // position 3 shows the last-one notice and relabels the button to close, and
                // position 4 is not below pos, so the overlay shrinks away.
                int pos = list.size() - 1;
                if (position < pos) {
                    if (position == pos - 1) {
                        ToolsUtil.toast(getActivity(), "已经是最后一个了");
                        next.setText("关闭");
                    } else {
                        next.setText("查看\n下一个");
                    }
                } else {
                    // Both branches of this test shrink the overlay, so any swipe at or past the
                    // last index closes it.
                    if (position == pos - 1) {
                        scaleTo0(rlSpecialFood, 0.1f);
                    } else {
                        scaleTo0(rlSpecialFood, 0.1f);
                    }
                }
            }

            @Override
            public void onNope(View view, int position, boolean hasMore) {
                // The same rule as onLike: one before the last index switches the button to close,
                // and at or past the last index the overlay shrinks.
                int pos = list.size() - 1;
                if (position < pos) {
                    if (position == pos - 1) {
                        ToolsUtil.toast(getActivity(), "已经是最后一个了");
                        next.setText("关闭");
                    } else {
                        next.setText("查看\n下一个");
                    }
                } else {
                    if (position == pos) {
                        scaleTo0(rlSpecialFood, 0.1f);
                    } else {
                        scaleTo0(rlSpecialFood, 0.1f);
                    }
                }
            }

            @Override
            public void onAnimationEnd() {
            }
        });
    }

    /**
     * 执行放大
     */
    @SuppressLint("NewApi")
    public void scaleTo1(View v, float ratio) {
        // Grows v from nothing to ratio while sliding it from the icon's screen position to its
        // own place, so the overlay appears to come out of the icon. The ScaleAnimation
        // constructor used here takes its pivot as absolute pixels, here the icon's screen
        // coordinates.
        int[] location = new int[2];
        txtSpecialFood.getLocationOnScreen(location);
        // Example with the icon at screen position (900, 1600) and ratio 1: the view scales from 0
        // to full size around that point, while the translation moves it from an offset of (900,
        // 1600) back to (0, 0).
        Animation anim = new ScaleAnimation(0.0f, ratio, 0.0f, ratio, location[0], location[1]);
        Animation animTrans = new TranslateAnimation(location[0], 0, location[1], 0);
        // 动画集
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animTrans);
        animationSet.addAnimation(anim);
        animationSet.setDuration(1000);
        v.startAnimation(animationSet);
    }

    /**
     * 缩小并移向特价菜图标，结束后隐藏
     */
    @SuppressLint("NewApi")
    public void scaleTo0(View v, float ratio) {
        // Shrinks v to ratio while moving it toward the icon's position in the window. The end
        // listener then hides rlSpecialFood, which is the view every caller in this class passes
        // as v.
        int[] location = new int[2];
        txtSpecialFood.getLocationInWindow(location);
        Animation anim = new ScaleAnimation(1.0f, ratio, 1.0f, ratio, -1, 0.5f, -1, 0.5f);
        anim.setDuration(1000);
        anim.setFillAfter(true);
        // The translation runs from the view's current place to the icon's window coordinates, the
        // reverse of the path in scaleTo1.
        Animation animTrans = new TranslateAnimation(0, location[0], 0, location[1]);
        animTrans.setDuration(1000);
        // 动画集
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(anim);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(animTrans);
        v.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation drops the filled-after shrunk state. Hiding the view
                // right after keeps it from showing again at full size.
                rlSpecialFood.clearAnimation();
                rlSpecialFood.invalidate();
                rlSpecialFood.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 获取头条信息
     */
    private void initTouTiao() {
        // Fetches up to 20 headline entries, lays them out two per flipper page and starts the
        // ticker timer. Entries whose text starts with 在 or 使用 get 匿名 put in front of them.
        HashMap<String, Object> map = new HashMap<>();
        map.put("startRowIndex", 0);
        map.put("maximumRows", 20);
        String args = HttpUtils.getJSONParam("GetTopLine", map);
        // The request runs on an IO thread and is observed on the main thread, so onNext can add
        // views directly. The subscription is then handed to HttpUtils.addSubscription.
        Subscription subscription = Net.getService().getTopList(args).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntityRes<ArrayList<CityInfo>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtil.toast(getActivity(), e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(BaseEntityRes<ArrayList<CityInfo>> res) {
                        str.clear();
                        if (res.code == 200) {
                            for (CityInfo item : res.data) {
                                // Example: a text starting with 在 is stored as 匿名 followed by that
                                // text; any other text is stored unchanged.
                                if (item.OperateContent.startsWith("在") || item.OperateContent.startsWith("使用")) {
                                    str.add("匿名" + item.OperateContent);
                                } else {
                                    str.add(item.OperateContent);
                                }
                            }
                            int size = str.size();
                            if (size > 0) {
                                // Example with 5 entries: the pages hold entries 0 and 1, then 2
                                // and 3, then 4 with an empty second line. This loop's i and size
                                // shadow the fields of the same names.
                                for (int i = 0; i < size; i += 2) {
                                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_top, null);
                                    TextView txtOne = (TextView) view.findViewById(R.id.txtFlipperOne);
                                    TextView txtTwo = (TextView) view.findViewById(R.id.txtFlipperTwo);
                                    txtOne.setText(str.get(i));
                                    // 条数为奇数时第二行为空
                                    try {
                                        txtTwo.setText(str.get(i + 1));
                                    } catch (Exception e) {
                                        txtTwo.setText("");
                                    }
                                    viewFlipperTop.addView(view);
                                }
                                viewFlipperTop.setInAnimation(getActivity(), R.anim.slide_in_from_bottom);
                                viewFlipperTop.setOutAnimation(getActivity(), R.anim.slide_out_to_top);
                                // The guard keeps a later load from calling start on a timer
                                // thread that is already running.
                                if (!threadTop.isAlive()) {
                                    threadTop.start();
                                }
                            } else {
                                // With no entries, a single 暂无通知 page is added and the timer is
                                // not started, so the ticker stays still.
                                View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_top, null);
                                TextView txtOne = (TextView) view.findViewById(R.id.txtFlipperOne);
                                TextView txtTwo = (TextView) view.findViewById(R.id.txtFlipperTwo);
                                txtOne.setText("暂无通知");
                                txtTwo.setVisibility(View.GONE);
                                viewFlipperTop.addView(view);
                            }
                        } else {
                            ToolsUtil.toast(getActivity(), res.error);
                        }
                    }
                });
        HttpUtils.addSubscription(subscription);
    }

    /**
     * 获取城市推荐分类
     */
    public void getCityCategory() {
        // Loads the recommended categories for the city's area id into listOtherCategory2, then
        // looks up the district. The order matters: the fillers read listOtherCategory2 as their
        // fallback, so it must be set before getOtherCategory's response runs them. Errors are
        // dropped silently.
        HashMap<String, Object> map = new HashMap<>();
        map.put("areaid", cityInfo.Id);
        HttpUtils.SelectOtherCategory(HttpUtils.getJSONParam("SelectAllTuiJianCategory", map), new Subscriber<BaseEntityRes<ArrayList<ShouYe_ProductCategory>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<ShouYe_ProductCategory>> res) {
                // Clears the previous list and then points the field at the response list.
                listOtherCategory2.clear();
                listOtherCategory2 = res.data;
                SelectAreaByCountryName();
            }
        });
    }

    /**
     * Empties the fifteen category flippers so that a reload after a city change does not append
     * to the previous pages. The headline ticker is left as it is, and the timer threads keep
     * running and flip whatever is added next.
     */
    public void clearAllFlipperView() {
        viewFlipperSchool.clearAnimation();
        viewFlipperSchool.removeAllViews();

        viewFlipperCarService.clearAnimation();
        viewFlipperCarService.removeAllViews();

        viewFlipperCarBeautyService.clearAnimation();
        viewFlipperCarBeautyService.removeAllViews();

        viewFlipperHealthy.clearAnimation();
        viewFlipperHealthy.removeAllViews();

        viewFlipperHomeService.clearAnimation();
        viewFlipperHomeService.removeAllViews();

        viewFlipperShaping.clearAnimation();
        viewFlipperShaping.removeAllViews();

        viewFlipperFit.clearAnimation();
        viewFlipperFit.removeAllViews();

        viewFlipperBicycle.clearAnimation();
        viewFlipperBicycle.removeAllViews();

        viewFlipperElect.clearAnimation();
        viewFlipperElect.removeAllViews();

        viewFlipperHome.clearAnimation();
        viewFlipperHome.removeAllViews();

        viewFlipperWedding.clearAnimation();
        viewFlipperWedding.removeAllViews();

        viewFlipperPhoto.clearAnimation();
        viewFlipperPhoto.removeAllViews();

        viewFlipperBuliding.clearAnimation();
        viewFlipperBuliding.removeAllViews();

        viewFlipperSafe.clearAnimation();
        viewFlipperSafe.removeAllViews();

        viewFlipperStudent.clearAnimation();
        viewFlipperStudent.removeAllViews();
    }

    /**
     * Collects shops for flipper 0 from the district category's children, taking up to three
     * contributing children. It falls back to the city list at the same index only when the
     * district gave nothing, then builds the flipper with carSchool.
     */
    public void getCarSchool() {
        num = 0;
        listSchool.clear();
        // Needs an entry at index 0 in listOtherCategory; getOtherCategory's switch calls this
        // only when the list has at least one entry.
        for (ChildrenCategory item : listOtherCategory.get(0).getChildren()) {
            if (num < 3) {
                if (item.getList().size() > 0) {
                    // A child with three or more shops contributes its first three and sets num to
                    // 3. The increment below then makes num 4, which ends the loop.
                    if (item.getList().size() >= 3) {
                        listSchool.add(item.getList().get(0));
                        listSchool.add(item.getList().get(1));
                        listSchool.add(item.getList().get(2));
                        num = 3;
                    } else {
                        // A child with one or two shops adds all of them and counts once; children
                        // with no shops are skipped and not counted.
                        listSchool.addAll(item.getList());
                    }
                    // Example: children holding 2, 0, 1 and 5 shops add 2 (num 1), skip the empty
                    // one, add 1 (num 2), then take 3 of the 5 (num 4), for 6 shops in total.
                    num++;
                }
            } else {
                break;
            }
        }
        // num stays 0 only when every district child is empty. The same selection then runs over
        // the city-level list, which needs an entry at the same index in listOtherCategory2.
        if (num == 0) {
            for (ChildrenCategory item : listOtherCategory2.get(0).getChildren()) {
                if (num < 3) {
                    if (item.getList().size() > 0) {
                        if (item.getList().size() >= 3) {
                            listSchool.add(item.getList().get(0));
                            listSchool.add(item.getList().get(1));
                            listSchool.add(item.getList().get(2));
                            num = 3;
                        } else {
                            listSchool.addAll(item.getList());
                        }
                        num++;
                    }
                } else {
                    break;
                }
            }
        }
        // The builder reads listSchool right away, before the next filler clears it.
        carSchool();
    }

    /**
     * The same selection as getCarSchool for index 1, falling back to the city list at index 1,
     * built by carService.
     */
    public void getCarService() {
        num = 0;
        listSchool.clear();
        for (ChildrenCategory item : listOtherCategory.get(1).getChildren()) {
            if (num < 3) {
                if (item.getList().size() > 0) {
                    if (item.getList().size() >= 3) {
                        listSchool.add(item.getList().get(0));
                        listSchool.add(item.getList().get(1));
                        listSchool.add(item.getList().get(2));
                        num = 3;
                    } else {
                        listSchool.addAll(item.getList());
                    }
                    num++;
                }
            } else {
                break;
            }
        }
        if (num == 0) {
            for (ChildrenCategory item : listOtherCategory2.get(1).getChildren()) {
                if (num < 3) {
                    if (item.getList().size() > 0) {
                        if (item.getList().size() >= 3) {
                            listSchool.add(item.getList().get(0));
                            listSchool.add(item.getList().get(1));
                            listSchool.add(item.getList().get(2));
                            num = 3;
                        } else {
                            listSchool.addAll(item.getList());
                        }
                        num++;
                    }
                } else {
                    break;
                }
            }
        }
        carService();
    }

    /**
     * The same selection for index 2, built by carBeauty.
     */
    public void getCarBeauty() {
        num = 0;
        listSchool.clear();
        for (ChildrenCategory item : listOtherCategory.get(2).getChildren()) {
            if (num < 3) {
                if (item.getList().size() > 0) {
                    if (item.getList().size() >= 3) {
                        listSchool.add(item.getList().get(0));
                        listSchool.add(item.getList().get(1));
                        listSchool.add(item.getList().get(2));
                        num = 3;
                    } else {
                        listSchool.addAll(item.getList());
                    }
                    num++;
                }
            } else {
                break;
            }
        }
        if (num == 0) {
            for (ChildrenCategory item : listOtherCategory2.get(2).getChildren()) {
                if (num < 3) {
                    if (item.getList().size() > 0) {
                        if (item.getList().size() >= 3) {
                            listSchool.add(item.getList().get(0));
                            listSchool.add(item.getList().get(1));
                            listSchool.add(item.getList().get(2));
                            num = 3;
                        } else {
                            listSchool.addAll(item.getList());
                        }
                        num++;
                    }
                } else {
                    break;
                }
            }
        }
        carBeauty();
    }

    /**
     * The same selection for index 3, built by healthy.
     */
    public void getHealthy() {
        num = 0;
        listSchool.clear();
        for (ChildrenCategory item : listOtherCategory.get(3).getChildren()) {
            if (num < 3) {
                if (item.getList().size() > 0) {
                    if (item.getList().size() >= 3) {
                        listSchool.add(item.getList().get(0));
                        listSchool.add(item.getList().get(1));
                        listSchool.add(item.getList().get(2));
                        num = 3;
                    } else {
                        listSchool.addAll(item.getList());
                    }
                    num++;
                }
            } else {
                break;
            }
        }
        if (num == 0) {
            for (ChildrenCategory item : listOtherCategory2.get(3).getChildren()) {
                if (num < 3) {
                    if (item.getList().size() > 0) {
                        if (item.getList().size() >= 3) {
                            listSchool.add(item.getList().get(0));
                            listSchool.add(item.getList().get(1));
                            listSchool.add(item.getList().get(2));
                            num = 3;
                        } else {
                            listSchool.addAll(item.getList());
                        }
                        num++;
                    }
                } else {
                    break;
                }
            }
        }
        healthy();
    }

    /**
     * The same selection for index 4, built by homeService.
     */
    public void getHomeService() {
        num = 0;
        listSchool.clear();
        for (ChildrenCategory item : listOtherCategory.get(4).getChildren()) {
            if (num < 3) {
                if (item.getList().size() > 0) {
                    if (item.getList().size() >= 3) {
                        listSchool.add(item.getList().get(0));
                        listSchool.add(item.getList().get(1));
                        listSchool.add(item.getList().get(2));
                        num = 3;
                    } else {
                        listSchool.addAll(item.getList());
                    }
                    num++;
                }
            } else {
                break;
            }
        }
        if (num == 0) {
            for (ChildrenCategory item : listOtherCategory2.get(4).getChildren()) {
                if (num < 3) {
                    if (item.getList().size() > 0) {
                        if (item.getList().size() >= 3) {
                            listSchool.add(item.getList().get(0));
                            listSchool.add(item.getList().get(1));
                            listSchool.add(item.getList().get(2));
                            num = 3;
                        } else {
                            listSchool.addAll(item.getList());
                        }
                        num++;
                    }
                } else {
                    break;
                }
            }
        }
        homeService();
    }

    /**
     * The same selection for index 5, built by shaping.
     */
    public void getShaping() {
        num = 0;
        listSchool.clear();
        for (ChildrenCategory item : listOtherCategory.get(5).getChildren()) {
            if (num < 3) {
                if (item.getList().size() > 0) {
                    if (item.getList().size() >= 3) {
                        listSchool.add(item.getList().get(0));
                        listSchool.add(item.getList().get(1));
                        listSchool.add(item.getList().get(2));
                        num = 3;
                    } else {
                        listSchool.addAll(item.getList());
                    }
                    num++;
                }
            } else {
                break;
            }
        }
        if (num == 0) {
            for (ChildrenCategory item : listOtherCategory2.get(5).getChildren()) {
                if (num < 3) {
                    if (item.getList().size() > 0) {
                        if (item.getList().size() >= 3) {
                            listSchool.add(item.getList().get(0));
                            listSchool.add(item.getList().get(1));
                            listSchool.add(item.getList().get(2));
                            num = 3;
                        } else {
                            listSchool.addAll(item.getList());
                        }
                        num++;
                    }
                } else {
                    break;
                }
            }
        }
        shaping();
    }

    /**
     * The same selection for index 6, built by fit.
     */
    public void getFit() {
        num = 0;
        listSchool.clear();
        for (ChildrenCategory item : listOtherCategory.get(6).getChildren()) {
            if (num < 3) {
                if (item.getList().size() > 0) {
                    if (item.getList().size() >= 3) {
                        listSchool.add(item.getList().get(0));
                        listSchool.add(item.getList().get(1));
                        listSchool.add(item.getList().get(2));
                        num = 3;
                    } else {
                        listSchool.addAll(item.getList());
                    }
                    num++;
                }
            } else {
                break;
            }
        }
        if (num == 0) {
            for (ChildrenCategory item : listOtherCategory2.get(6).getChildren()) {
                if (num < 3) {
                    if (item.getList().size() > 0) {
                        if (item.getList().size() >= 3) {
                            listSchool.add(item.getList().get(0));
                            listSchool.add(item.getList().get(1));
                            listSchool.add(item.getList().get(2));
                            num = 3;
                        } else {
                            listSchool.addAll(item.getList());
                        }
                        num++;
                    }
                } else {
                    break;
                }
            }
        }
        fit();
    }

    /**
     * The same selection for index 7, built by bicycle.
     */
    public void getBicycle() {
        num = 0;
        listSchool.clear();
        for (ChildrenCategory item : listOtherCategory.get(7).getChildren()) {
            if (num < 3) {
                if (item.getList().size() > 0) {
                    if (item.getList().size() >= 3) {
                        listSchool.add(item.getList().get(0));
                        listSchool.add(item.getList().get(1));
                        listSchool.add(item.getList().get(2));
                        num = 3;
                    } else {
                        listSchool.addAll(item.getList());
                    }
                    num++;
                }
            } else {
                break;
            }
        }
        if (num == 0) {
            for (ChildrenCategory item : listOtherCategory2.get(7).getChildren()) {
                if (num < 3) {
                    if (item.getList().size() > 0) {
                        if (item.getList().size() >= 3) {
                            listSchool.add(item.getList().get(0));
                            listSchool.add(item.getList().get(1));
                            listSchool.add(item.getList().get(2));
                            num = 3;
                        } else {
                            listSchool.addAll(item.getList());
                        }
                        num++;
                    }
                } else {
                    break;
                }
            }
        }
        bicycle();
    }

    /**
     * The same selection for index 8, built by elect.
     */
    public void getElect() {
        num = 0;
        listSchool.clear();
        for (ChildrenCategory item : listOtherCategory.get(8).getChildren()) {
            if (num < 3) {
                if (item.getList().size() > 0) {
                    if (item.getList().size() >= 3) {
                        listSchool.add(item.getList().get(0));
                        listSchool.add(item.getList().get(1));
                        listSchool.add(item.getList().get(2));
                        num = 3;
                    } else {
                        listSchool.addAll(item.getList());
                    }
                    num++;
                }
            } else {
                break;
            }
        }
        if (num == 0) {
            for (ChildrenCategory item : listOtherCategory2.get(8).getChildren()) {
                if (num < 3) {
                    if (item.getList().size() > 0) {
                        if (item.getList().size() >= 3) {
                            listSchool.add(item.getList().get(0));
                            listSchool.add(item.getList().get(1));
                            listSchool.add(item.getList().get(2));
                            num = 3;
                        } else {
                            listSchool.addAll(item.getList());
                        }
                        num++;
                    }
                } else {
                    break;
                }
            }
        }
        elect();
    }

    /**
     * The same selection for index 9, built by home.
     */
    public void getHome() {
        num = 0;
        listSchool.clear();
        for (ChildrenCategory item : listOtherCategory.get(9).getChildren()) {
            if (num < 3) {
                if (item.getList().size() > 0) {
                    if (item.getList().size() >= 3) {
                        listSchool.add(item.getList().get(0));
                        listSchool.add(item.getList().get(1));
                        listSchool.add(item.getList().get(2));
                        num = 3;
                    } else {
                        listSchool.addAll(item.getList());
                    }
                    num++;
                }
            } else {
                break;
            }
        }
        if (num == 0) {
            for (ChildrenCategory item : listOtherCategory2.get(9).getChildren()) {
                if (num < 3) {
                    if (item.getList().size() > 0) {
                        if (item.getList().size() >= 3) {
                            listSchool.add(item.getList().get(0));
                            listSchool.add(item.getList().get(1));
                            listSchool.add(item.getList().get(2));
                            num = 3;
                        } else {
                            listSchool.addAll(item.getList());
                        }
                        num++;
                    }
                } else {
                    break;
                }
            }
        }
        home();
    }

    /**
     * The same selection for index 10, built by marry into the wedding flipper.
     */
    public void getMarry() {
        num = 0;
        listSchool.clear();
        for (ChildrenCategory item : listOtherCategory.get(10).getChildren()) {
            if (num < 3) {
                if (item.getList().size() > 0) {
                    if (item.getList().size() >= 3) {
                        listSchool.add(item.getList().get(0));
                        listSchool.add(item.getList().get(1));
                        listSchool.add(item.getList().get(2));
                        num = 3;
                    } else {
                        listSchool.addAll(item.getList());
                    }
                    num++;
                }
            } else {
                break;
            }
        }
        if (num == 0) {
            for (ChildrenCategory item : listOtherCategory2.get(10).getChildren()) {
                if (num < 3) {
                    if (item.getList().size() > 0) {
                        if (item.getList().size() >= 3) {
                            listSchool.add(item.getList().get(0));
                            listSchool.add(item.getList().get(1));
                            listSchool.add(item.getList().get(2));
                            num = 3;
                        } else {
                            listSchool.addAll(item.getList());
                        }
                        num++;
                    }
                } else {
                    break;
                }
            }
        }
        marry();
    }

    /**
     * The same selection for index 11, built by photo.
     */
    public void getPhoto() {
        num = 0;
        listSchool.clear();
        for (ChildrenCategory item : listOtherCategory.get(11).getChildren()) {
            if (num < 3) {
                if (item.getList().size() > 0) {
                    if (item.getList().size() >= 3) {
                        listSchool.add(item.getList().get(0));
                        listSchool.add(item.getList().get(1));
                        listSchool.add(item.getList().get(2));
                        num = 3;
                    } else {
                        listSchool.addAll(item.getList());
                    }
                    num++;
                }
            } else {
                break;
            }
        }
        if (num == 0) {
            for (ChildrenCategory item : listOtherCategory2.get(11).getChildren()) {
                if (num < 3) {
                    if (item.getList().size() > 0) {
                        if (item.getList().size() >= 3) {
                            listSchool.add(item.getList().get(0));
                            listSchool.add(item.getList().get(1));
                            listSchool.add(item.getList().get(2));
                            num = 3;
                        } else {
                            listSchool.addAll(item.getList());
                        }
                        num++;
                    }
                } else {
                    break;
                }
            }
        }
        photo();
    }

    /**
     * The same selection for index 12, built by building.
     */
    public void getBuilding() {
        num = 0;
        listSchool.clear();
        for (ChildrenCategory item : listOtherCategory.get(12).getChildren()) {
            if (num < 3) {
                if (item.getList().size() > 0) {
                    if (item.getList().size() >= 3) {
                        listSchool.add(item.getList().get(0));
                        listSchool.add(item.getList().get(1));
                        listSchool.add(item.getList().get(2));
                        num = 3;
                    } else {
                        listSchool.addAll(item.getList());
                    }
                    num++;
                }
            } else {
                break;
            }
        }
        if (num == 0) {
            for (ChildrenCategory item : listOtherCategory2.get(12).getChildren()) {
                if (num < 3) {
                    if (item.getList().size() > 0) {
                        if (item.getList().size() >= 3) {
                            listSchool.add(item.getList().get(0));
                            listSchool.add(item.getList().get(1));
                            listSchool.add(item.getList().get(2));
                            num = 3;
                        } else {
                            listSchool.addAll(item.getList());
                        }
                        num++;
                    }
                } else {
                    break;
                }
            }
        }
        building();
    }

    /**
     * The same selection for index 13, built by safe.
     */
    public void getSafe() {
        num = 0;
        listSchool.clear();
        for (ChildrenCategory item : listOtherCategory.get(13).getChildren()) {
            if (num < 3) {
                if (item.getList().size() > 0) {
                    if (item.getList().size() >= 3) {
                        listSchool.add(item.getList().get(0));
                        listSchool.add(item.getList().get(1));
                        listSchool.add(item.getList().get(2));
                        num = 3;
                    } else {
                        listSchool.addAll(item.getList());
                    }
                    num++;
                }
            } else {
                break;
            }
        }
        if (num == 0) {
            for (ChildrenCategory item : listOtherCategory2.get(13).getChildren()) {
                if (num < 3) {
                    if (item.getList().size() > 0) {
                        if (item.getList().size() >= 3) {
                            listSchool.add(item.getList().get(0));
                            listSchool.add(item.getList().get(1));
                            listSchool.add(item.getList().get(2));
                            num = 3;
                        } else {
                            listSchool.addAll(item.getList());
                        }
                        num++;
                    }
                } else {
                    break;
                }
            }
        }
        safe();
    }

    /**
     * The same selection for index 14, built by student; it is the last filler getOtherCategory
     * can reach.
     */
    public void getStudent() {
        num = 0;
        listSchool.clear();
        for (ChildrenCategory item : listOtherCategory.get(14).getChildren()) {
            if (num < 3) {
                if (item.getList().size() > 0) {
                    if (item.getList().size() >= 3) {
                        listSchool.add(item.getList().get(0));
                        listSchool.add(item.getList().get(1));
                        listSchool.add(item.getList().get(2));
                        num = 3;
                    } else {
                        listSchool.addAll(item.getList());
                    }
                    num++;
                }
            } else {
                break;
            }
        }
        if (num == 0) {
            for (ChildrenCategory item : listOtherCategory2.get(14).getChildren()) {
                if (num < 3) {
                    if (item.getList().size() > 0) {
                        if (item.getList().size() >= 3) {
                            listSchool.add(item.getList().get(0));
                            listSchool.add(item.getList().get(1));
                            listSchool.add(item.getList().get(2));
                            num = 3;
                        } else {
                            listSchool.addAll(item.getList());
                        }
                        num++;
                    }
                } else {
                    break;
                }
            }
        }
        student();
    }

    /**
     * 获取其他分类
     */
    public void getOtherCategory() {
        // Loads the district's recommended categories into listOtherCategory and fills as many
        // flippers as there are categories, in index order. Errors are dropped, which leaves the
        // flippers as they were.
        HashMap<String, Object> map = new HashMap<>();
        map.put("areaid", countryId);
        HttpUtils.SelectOtherCategory(HttpUtils.getJSONParam("SelectAllTuiJianCategory", map), new Subscriber<BaseEntityRes<ArrayList<ShouYe_ProductCategory>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<ShouYe_ProductCategory>> res) {
                listOtherCategory.clear();
                listOtherCategory = res.data;
                // size is the last index, so case k runs the first k+1 fillers. Example: 4
                // categories give size 3, which fills the school, car service, car beauty and
                // healthy flippers. An empty list gives -1, and sixteen or more categories give 15
                // or more; neither matches a case.
                int size = listOtherCategory.size() - 1;
                // A fresh scratch list is created for each response before the fillers start
                // sharing it.
                listSchool = new ArrayList<>();
                switch (size) {
                    case 0:
                        getCarSchool();
                        break;
                    case 1:
                        getCarSchool();
                        getCarService();
                        break;
                    case 2:
                        getCarSchool();
                        getCarService();
                        getCarBeauty();
                        break;
                    case 3:
                        getCarSchool();
                        getCarService();
                        getCarBeauty();
                        getHealthy();
                        break;
                    case 4:
                        getCarSchool();
                        getCarService();
                        getCarBeauty();
                        getHealthy();
                        getHomeService();
                        break;
                    case 5:
                        getCarSchool();
                        getCarService();
                        getCarBeauty();
                        getHealthy();
                        getHomeService();
                        getShaping();
                        break;
                    case 6:
                        getCarSchool();
                        getCarService();
                        getCarBeauty();
                        getHealthy();
                        getHomeService();
                        getShaping();
                        getFit();
                        break;
                    case 7:
                        getCarSchool();
                        getCarService();
                        getCarBeauty();
                        getHealthy();
                        getHomeService();
                        getShaping();
                        getFit();
                        getBicycle();
                        break;
                    case 8:
                        getCarSchool();
                        getCarService();
                        getCarBeauty();
                        getHealthy();
                        getHomeService();
                        getShaping();
                        getFit();
                        getBicycle();
                        getElect();
                        break;
                    case 9:
                        getCarSchool();
                        getCarService();
                        getCarBeauty();
                        getHealthy();
                        getHomeService();
                        getShaping();
                        getFit();
                        getBicycle();
                        getElect();
                        getHome();
                        break;
                    case 10:
                        getCarSchool();
                        getCarService();
                        getCarBeauty();
                        getHealthy();
                        getHomeService();
                        getShaping();
                        getFit();
                        getBicycle();
                        getElect();
                        getHome();
                        getMarry();
                        break;
                    case 11:
                        getCarSchool();
                        getCarService();
                        getCarBeauty();
                        getHealthy();
                        getHomeService();
                        getShaping();
                        getFit();
                        getBicycle();
                        getElect();
                        getHome();
                        getMarry();
                        getPhoto();
                        break;
                    case 12:
                        getCarSchool();
                        getCarService();
                        getCarBeauty();
                        getHealthy();
                        getHomeService();
                        getShaping();
                        getFit();
                        getBicycle();
                        getElect();
                        getHome();
                        getMarry();
                        getPhoto();
                        getBuilding();
                        break;
                    case 13:
                        getCarSchool();
                        getCarService();
                        getCarBeauty();
                        getHealthy();
                        getHomeService();
                        getShaping();
                        getFit();
                        getBicycle();
                        getElect();
                        getHome();
                        getMarry();
                        getPhoto();
                        getBuilding();
                        getSafe();
                        break;
                    case 14:
                        getCarSchool();
                        getCarService();
                        getCarBeauty();
                        getHealthy();
                        getHomeService();
                        getShaping();
                        getFit();
                        getBicycle();
                        getElect();
                        getHome();
                        getMarry();
                        getPhoto();
                        getBuilding();
                        getSafe();
                        getStudent();
                        break;
                }
            }
        });
    }

    /**
     * Adds one page per collected shop, showing its image, its Category text and its first
     * product's offer, then sets the slide animations and starts the 6-second timer. With no
     * shops, one placeholder page with the app icon and 果米助驾 is added, and no timer starts.
     */
    public void carSchool() {
        int size = listSchool.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_carschool, null);
                ImageView img = (ImageView) view.findViewById(R.id.imgCarSchool);
                // PhotoPath is appended to the fixed server base, so it must be a path relative to
                // that host.
                Glide.with(getActivity()).load("http://203.0.113.10/" + listSchool.get(i).PhotoPath).into(img);
                TextView txtName = (TextView) view.findViewById(R.id.txtCarSchoolName);
                txtName.setText(listSchool.get(i).Category);
                TextView txt = (TextView) view.findViewById(R.id.txtCarSchool);
                TextView txt2 = (TextView) view.findViewById(R.id.txtCarSchool2);
                ArrayList<Product> list = listSchool.get(i).getProductList();
                // Example: a first product with Name A, ShowOrder 100 and Description 5 shows
                // A：100送 on one line and 5米币 on the next. A shop with no products keeps the
                // layout's default texts.
                if (list.size() > 0) {
                    String str = list.get(0).Name + "：" + list.get(0).ShowOrder + "送";
                    txt.setText(str);
                    txt2.setText(list.get(0).Description + "米币");
                }
                viewFlipperSchool.addView(view);
            }
            // Animations are set after the pages are added; they apply from the next showNext on.
            viewFlipperSchool.setInAnimation(getActivity(), R.anim.slide_in_from_bottom);
            viewFlipperSchool.setOutAnimation(getActivity(), R.anim.slide_out_to_top);
            // The timer is started only once; later reloads reuse the thread that is already
            // running.
            if (!threadCarSchool.isAlive()) {
                threadCarSchool.start();
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_carschool, null);
            ImageView img = (ImageView) view.findViewById(R.id.imgCarSchool);
            Glide.with(getActivity()).load(R.drawable.ic_launcher).into(img);
            TextView txtName = (TextView) view.findViewById(R.id.txtCarSchoolName);
            txtName.setText("果米助驾");
            TextView txtSchoolA = (TextView) view.findViewById(R.id.txtCarSchool);
            TextView txtSchoolB = (TextView) view.findViewById(R.id.txtCarSchool2);
            viewFlipperSchool.addView(view);
        }
    }

    /**
     * Adds one page per shop with its image, its name and a random visitor count. The discount and
     * category texts are filled in but stay hidden. With no shops, a placeholder saying 优惠更新中 is
     * shown with a fixed logo, and every other line is hidden.
     */
    public void carService() {
        int size = listSchool.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
                ImageView img = (ImageView) view.findViewById(R.id.imgBackground);
                Glide.with(getActivity()).load("http://203.0.113.10/" + listSchool.get(i).PhotoPath).into(img);
                TextView txt = (TextView) view.findViewById(R.id.txtName);
                txt.setText(listSchool.get(i).Name);
                String str;
                TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
                str = "";
                // Example: keyword K with CardMinPrice "50" and CardJiFenRate "12.8" gives
                // K：1000送12米币, because the cast drops the fraction. A zero or negative
                // CardMinPrice uses the 100送 form with JifenRate instead. An empty keyword leaves
                // the text empty. Both values must parse as numbers, since Double.parseDouble
                // throws otherwise.
                if (!TextUtils.isEmpty(listSchool.get(i).getKeyWord())) {
                    if (Double.parseDouble(listSchool.get(i).getCardMinPrice()) > 0) {
                        str = listSchool.get(i).getKeyWord() + "：1000送" + (int) Double.parseDouble(listSchool.get(i).getCardJiFenRate()) + "米币\n";
                    } else {
                        str = listSchool.get(i).getKeyWord() + "：100送" + (int) listSchool.get(i).JifenRate + "米币\n";
                    }
                }
                // The discount text is set on a hidden view, so it has no visible effect until the
                // visibility changes.
                txt2.setVisibility(View.GONE);
                txt2.setTextSize(12);
                txt2.setText(str);
                TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
                // Reads index 1 of listOtherCategory, the index this flipper's filler used.
                txt3.setText(listOtherCategory.get(1).Name);
                txt3.setVisibility(View.GONE);
                TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
                // nextInt(100) gives 0 to 99, and the modulo by 91 folds 91 to 99 back to 0 to 8,
                // so the count shown lies between 10 and 100. For example, 95 becomes 4 and is
                // shown as 14人在逛.
                int s = new Random().nextInt(100) % (100 - 10 + 1) + 10;
                txtNum.setText(s + "人在逛");
                viewFlipperCarService.addView(view);
            }
            viewFlipperCarService.setInAnimation(getActivity(), R.anim.slide_in_from_bottom);
            viewFlipperCarService.setOutAnimation(getActivity(), R.anim.slide_out_to_top);
            if (!threadCarService.isAlive()) {
                threadCarService.start();
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
            ImageView img = (ImageView) view.findViewById(R.id.imgBackground);
            Glide.with(getActivity()).load("http://203.0.113.10/image/logo_carService.jpg").into(img);
            TextView txtSchoolA = (TextView) view.findViewById(R.id.txtName);
            txtSchoolA.setText("优惠更新中");
            TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
            txt2.setVisibility(View.GONE);
            TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
            txt3.setVisibility(View.GONE);
            TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
            txtNum.setVisibility(View.GONE);
            viewFlipperCarService.addView(view);
        }
    }

    /**
     * Uses the same page layout and text rules as carService for index 2, on the 26-second timer;
     * its placeholder loads its own logo image.
     */
    public void carBeauty() {
        int size = listSchool.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
                ImageView img = (ImageView) view.findViewById(R.id.imgBackground);
                Glide.with(getActivity()).load("http://203.0.113.10/" + listSchool.get(i).PhotoPath).into(img);
                TextView txt = (TextView) view.findViewById(R.id.txtName);
                txt.setText(listSchool.get(i).Name);
                String str;
                TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
                str = "";
                if (!TextUtils.isEmpty(listSchool.get(i).getKeyWord())) {
                    if (Double.parseDouble(listSchool.get(i).getCardMinPrice()) > 0) {
                        str = listSchool.get(i).getKeyWord() + "：1000送" + (int) Double.parseDouble(listSchool.get(i).getCardJiFenRate()) + "米币\n";
                    } else {
                        str = listSchool.get(i).getKeyWord() + "：100送" + (int) listSchool.get(i).JifenRate + "米币\n";
                    }
                }
                txt2.setVisibility(View.GONE);
                txt2.setTextSize(12);
                txt2.setText(str);
                TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
                // Reads index 2 of listOtherCategory, matching getCarBeauty.
                txt3.setText(listOtherCategory.get(2).Name);
                txt3.setVisibility(View.GONE);
                TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
                int s = new Random().nextInt(100) % (100 - 10 + 1) + 10;
                txtNum.setText(s + "人在逛");
                viewFlipperCarBeautyService.addView(view);
            }
            viewFlipperCarBeautyService.setInAnimation(getActivity(), R.anim.slide_in_from_bottom);
            viewFlipperCarBeautyService.setOutAnimation(getActivity(), R.anim.slide_out_to_top);
            if (!threadCarBeauty.isAlive()) {
                threadCarBeauty.start();
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
            ImageView img = (ImageView) view.findViewById(R.id.imgBackground);
            Glide.with(getActivity()).load("http://203.0.113.10/image/logo_carBeauty.jpg").into(img);
            TextView txtSchoolA = (TextView) view.findViewById(R.id.txtName);
            txtSchoolA.setText("优惠更新中");
            TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
            txt2.setVisibility(View.GONE);
            TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
            txt3.setVisibility(View.GONE);
            TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
            txtNum.setVisibility(View.GONE);
            viewFlipperCarBeautyService.addView(view);
        }
    }

    /**
     * Builds index 3 pages with the flipper_bicycle layout, loading each image through Glide into
     * a SimpleDraweeView. The visitor count uses a wider range than the other flippers.
     */
    public void healthy() {
        int size = listSchool.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_bicycle, null);
                SimpleDraweeView img = (SimpleDraweeView) view.findViewById(R.id.imgBackground);
                Glide.with(getActivity()).load("http://203.0.113.10/" + listSchool.get(i).PhotoPath).into(img);
                TextView txt = (TextView) view.findViewById(R.id.txtName);
                txt.setText(listSchool.get(i).Name);
                String str;
                TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
                str = "";
                if (!TextUtils.isEmpty(listSchool.get(i).getKeyWord())) {
                    if (Double.parseDouble(listSchool.get(i).getCardMinPrice()) > 0) {
                        str = listSchool.get(i).getKeyWord() + "：1000送" + (int) Double.parseDouble(listSchool.get(i).getCardJiFenRate()) + "米币\n";
                    } else {
                        str = listSchool.get(i).getKeyWord() + "：100送" + (int) listSchool.get(i).JifenRate + "米币\n";
                    }
                }
                txt2.setVisibility(View.GONE);
                txt2.setTextSize(12);
                txt2.setText(str);
                TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
                txt3.setText(listOtherCategory.get(3).Name);
                txt3.setVisibility(View.GONE);
                TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
                // nextInt(150) gives 0 to 149, and the modulo by 141 keeps the count between 10
                // and 150. For example, 145 becomes 4 and is shown as 14.
                int s = new Random().nextInt(150) % (150 - 10 + 1) + 10;
                txtNum.setText(s + "人在逛");
                viewFlipperHealthy.addView(view);
            }
            viewFlipperHealthy.setInAnimation(getActivity(), R.anim.slide_in_from_bottom);
            viewFlipperHealthy.setOutAnimation(getActivity(), R.anim.slide_out_to_top);
            if (!threadHealthy.isAlive()) {
                threadHealthy.start();
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_bicycle, null);
            SimpleDraweeView img = (SimpleDraweeView) view.findViewById(R.id.imgBackground);
            Glide.with(getActivity()).load("http://203.0.113.10/image/logo_healthy.jpg").into(img);
            TextView txtSchoolA = (TextView) view.findViewById(R.id.txtName);
            txtSchoolA.setText("优惠更新中");
            TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
            txt2.setVisibility(View.GONE);
            TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
            txt3.setVisibility(View.GONE);
            TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
            txtNum.setVisibility(View.GONE);
            viewFlipperHealthy.addView(view);
        }
    }

    /**
     * Builds index 4 pages with the two-row vertical layout. The category label stays visible on
     * an orange tab background, and absolute and GIF image paths are handled separately.
     */
    public void homeService() {
        int size = listSchool.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_two_vertical, null);
                SimpleDraweeView img = (SimpleDraweeView) view.findViewById(R.id.imgBackground);
                String url = listSchool.get(i).PhotoPath;
                // Paths that already start with http are used as given; any other path gets the
                // server base put in front.
                if (!url.startsWith("http")) {
                    url = "http://203.0.113.10/" + url;
                }
                // GIFs go through a Fresco controller with autoplay so that they animate; other
                // images load through Glide into the same view.
                if (url.endsWith(".gif")) {
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(url)
                            .setAutoPlayAnimations(true)
                            .build();
                    img.setController(controller);
                } else
                    Glide.with(getActivity()).load(url).into(img);
                TextView txt = (TextView) view.findViewById(R.id.txtName);
                txt.setText(listSchool.get(i).Name);
                String str;

                TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
                str = "";
                if (!TextUtils.isEmpty(listSchool.get(i).getKeyWord())) {
                    if (Double.parseDouble(listSchool.get(i).getCardMinPrice()) > 0) {
                        str = listSchool.get(i).getKeyWord() + "：1000送" + (int) Double.parseDouble(listSchool.get(i).getCardJiFenRate()) + "米币\n";
                    } else {
                        str = listSchool.get(i).getKeyWord() + "：100送" + (int) listSchool.get(i).JifenRate + "米币\n";
                    }
                }
                txt2.setVisibility(View.GONE);
                txt2.setTextSize(12);
                txt2.setText(str);

                TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
                txt3.setText(listOtherCategory.get(4).Name);
                txt3.setBackgroundResource(R.drawable.index_tab_selector_orange_top);
                TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
                int s = new Random().nextInt(100) % (100 - 10 + 1) + 10;
                txtNum.setText(s + "人在逛");
                viewFlipperHomeService.addView(view);
            }
            viewFlipperHomeService.setInAnimation(getActivity(), R.anim.slide_in_from_bottom);
            viewFlipperHomeService.setOutAnimation(getActivity(), R.anim.slide_out_to_top);
            if (!threadHomeService.isAlive()) {
                threadHomeService.start();
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_two_vertical, null);
            SimpleDraweeView img = (SimpleDraweeView) view.findViewById(R.id.imgBackground);
            String url = "http://203.0.113.10/image/logo_homeService.jpg";
            // The placeholder URL already starts with http and does not end in .gif, so it loads
            // through Glide unchanged.
            if (!url.startsWith("http")) {
                url = "http://203.0.113.10/" + url;
            }
            if (url.endsWith(".gif")) {
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(url)
                        .setAutoPlayAnimations(true)
                        .build();
                img.setController(controller);
            } else
                Glide.with(getActivity()).load(url).into(img);
            TextView txtSchoolA = (TextView) view.findViewById(R.id.txtName);
            txtSchoolA.setText("优惠更新中");
            TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
            txt2.setVisibility(View.GONE);
            TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
            // The placeholder shows the fixed label 母婴亲子 instead of a category name from the
            // server.
            txt3.setText("母婴亲子");
            txt3.setBackgroundResource(R.drawable.index_tab_selector_orange_top);
            TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
            txtNum.setVisibility(View.GONE);
            viewFlipperHomeService.addView(view);
        }
    }

    /**
     * Uses the same layout as homeService for index 5, but always puts the server base in front of
     * the path and always loads through Glide; the placeholder label is 果米整形.
     */
    public void shaping() {
        int size = listSchool.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_two_vertical, null);
                SimpleDraweeView img = (SimpleDraweeView) view.findViewById(R.id.imgBackground);
                Glide.with(getActivity()).load("http://203.0.113.10/" + listSchool.get(i).PhotoPath).into(img);
                TextView txt = (TextView) view.findViewById(R.id.txtName);
                txt.setText(listSchool.get(i).Name);
                String str;

                TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
                str = "";
                if (!TextUtils.isEmpty(listSchool.get(i).getKeyWord())) {
                    if (Double.parseDouble(listSchool.get(i).getCardMinPrice()) > 0) {
                        str = listSchool.get(i).getKeyWord() + "：1000送" + (int) Double.parseDouble(listSchool.get(i).getCardJiFenRate()) + "米币\n";
                    } else {
                        str = listSchool.get(i).getKeyWord() + "：100送" + (int) listSchool.get(i).JifenRate + "米币\n";
                    }
                }
                txt2.setVisibility(View.GONE);
                txt2.setTextSize(12);
                txt2.setText(str);

                TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
                txt3.setText(listOtherCategory.get(5).Name);
                txt3.setBackgroundResource(R.drawable.index_tab_selector_orange_top);
                TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
                int s = new Random().nextInt(100) % (100 - 10 + 1) + 10;
                txtNum.setText(s + "人在逛");
                viewFlipperShaping.addView(view);
            }
            viewFlipperShaping.setInAnimation(getActivity(), R.anim.slide_in_from_bottom);
            viewFlipperShaping.setOutAnimation(getActivity(), R.anim.slide_out_to_top);
            if (!threadShaping.isAlive()) {
                threadShaping.start();
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_two_vertical, null);
            SimpleDraweeView img = (SimpleDraweeView) view.findViewById(R.id.imgBackground);
            Glide.with(getActivity()).load("http://203.0.113.10/image/logo_shaping.jpg").into(img);
            TextView txtSchoolA = (TextView) view.findViewById(R.id.txtName);
            txtSchoolA.setText("优惠更新中");
            TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
            txt2.setVisibility(View.GONE);
            TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
            txt3.setText("果米整形");
            txt3.setBackgroundResource(R.drawable.index_tab_selector_orange_top);
            TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
            txtNum.setVisibility(View.GONE);
            viewFlipperShaping.addView(view);
        }
    }

    /**
     * Works like carSchool for index 6 but shows the shop's Name instead of its Category. The
     * placeholder sets the icon resource directly, shows 优惠更新中 and hides the second line.
     */
    public void fit() {
        int size = listSchool.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_carschool, null);
                ImageView img = (ImageView) view.findViewById(R.id.imgCarSchool);
                Glide.with(getActivity()).load("http://203.0.113.10/" + listSchool.get(i).PhotoPath).into(img);
                TextView txtName = (TextView) view.findViewById(R.id.txtCarSchoolName);
                txtName.setText(listSchool.get(i).Name);
                TextView txt = (TextView) view.findViewById(R.id.txtCarSchool);
                TextView txt2 = (TextView) view.findViewById(R.id.txtCarSchool2);
                ArrayList<Product> list = listSchool.get(i).getProductList();
                if (list.size() > 0) {
                    String str = list.get(0).Name + "：" + list.get(0).ShowOrder + "送";
                    txt.setText(str);
                    txt2.setText(list.get(0).Description + "米币");
                }
                viewFlipperFit.addView(view);
            }
            viewFlipperFit.setInAnimation(getActivity(), R.anim.slide_in_from_bottom);
            viewFlipperFit.setOutAnimation(getActivity(), R.anim.slide_out_to_top);
            if (!threadFit.isAlive()) {
                threadFit.start();
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_carschool, null);
            ImageView img = (ImageView) view.findViewById(R.id.imgCarSchool);
            img.setImageResource(R.drawable.ic_launcher);
            TextView txtName = (TextView) view.findViewById(R.id.txtCarSchoolName);
            txtName.setText("果米健身");
            TextView txtSchoolA = (TextView) view.findViewById(R.id.txtCarSchool);
            TextView txtSchoolB = (TextView) view.findViewById(R.id.txtCarSchool2);
            txtSchoolA.setText("优惠更新中");
            txtSchoolB.setVisibility(View.GONE);
            viewFlipperFit.addView(view);
        }
    }

    /**
     * Builds index 7 pages with the three-part layout and a SimpleDraweeView, with smaller text
     * and the category label visible, handling absolute and GIF paths like homeService.
     */
    public void bicycle() {
        int size = listSchool.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
                SimpleDraweeView img = (SimpleDraweeView) view.findViewById(R.id.imgBackground);
                String url = listSchool.get(i).PhotoPath;
                if (!url.startsWith("http")) {
                    url = "http://203.0.113.10/" + url;
                }
                if (url.endsWith(".gif")) {
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(url)
                            .setAutoPlayAnimations(true)
                            .build();
                    img.setController(controller);
                } else
                    Glide.with(getActivity()).load(url).into(img);
                TextView txt = (TextView) view.findViewById(R.id.txtName);
                txt.setTextSize(12);
                txt.setText(listSchool.get(i).Name);
                String str;

                TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
                str = "";
                if (!TextUtils.isEmpty(listSchool.get(i).getKeyWord())) {
                    if (Double.parseDouble(listSchool.get(i).getCardMinPrice()) > 0) {
                        str = listSchool.get(i).getKeyWord() + "：1000送" + (int) Double.parseDouble(listSchool.get(i).getCardJiFenRate()) + "米币\n";
                    } else {
                        str = listSchool.get(i).getKeyWord() + "：100送" + (int) listSchool.get(i).JifenRate + "米币\n";
                    }
                }
                txt2.setVisibility(View.GONE);
                txt2.setTextSize(10);
                txt2.setText(str);

                TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
                txt3.setText(listOtherCategory.get(7).Name);
                TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
                int s = new Random().nextInt(100) % (100 - 10 + 1) + 10;
                txtNum.setText(s + "人在逛");
                viewFlipperBicycle.addView(view);
            }
            viewFlipperBicycle.setInAnimation(getActivity(), R.anim.slide_in_from_bottom);
            viewFlipperBicycle.setOutAnimation(getActivity(), R.anim.slide_out_to_top);
            if (!threadBicycle.isAlive()) {
                threadBicycle.start();
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
            SimpleDraweeView img = (SimpleDraweeView) view.findViewById(R.id.imgBackground);
            String url = "http://203.0.113.10/image/index_bicycle.gif";
            if (!url.startsWith("http")) {
                url = "http://203.0.113.10/" + url;
            }
            // The placeholder URL ends in .gif, so the placeholder always takes the Fresco path.
            if (url.endsWith(".gif")) {
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(url)
                        .setAutoPlayAnimations(true)
                        .build();
                img.setController(controller);
            } else
                Glide.with(getActivity()).load(url).into(img);

            TextView txtName = (TextView) view.findViewById(R.id.txtName);
            txtName.setTextSize(12);
            txtName.setText("优惠更新中");
            TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
            txt2.setVisibility(View.GONE);
            TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
            txt3.setText("果米单骑");
            TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
            txtNum.setVisibility(View.GONE);
            viewFlipperBicycle.addView(view);
        }
    }

    /**
     * Builds index 8 pages with a plain ImageView, a 12 sp name, a 10 sp discount text and a
     * visible category label; the placeholder label is 果米电器.
     */
    public void elect() {
        int size = listSchool.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
                ImageView img = (ImageView) view.findViewById(R.id.imgBackground);
                Glide.with(getActivity()).load("http://203.0.113.10/" + listSchool.get(i).PhotoPath).into(img);
                TextView txt = (TextView) view.findViewById(R.id.txtName);
                txt.setTextSize(12);
                txt.setText(listSchool.get(i).Name);
                String str;

                TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
                str = "";
                if (!TextUtils.isEmpty(listSchool.get(i).getKeyWord())) {
                    if (Double.parseDouble(listSchool.get(i).getCardMinPrice()) > 0) {
                        str = listSchool.get(i).getKeyWord() + "：1000送" + (int) Double.parseDouble(listSchool.get(i).getCardJiFenRate()) + "米币\n";
                    } else {
                        str = listSchool.get(i).getKeyWord() + "：100送" + (int) listSchool.get(i).JifenRate + "米币\n";
                    }
                }
                txt2.setVisibility(View.GONE);
                txt2.setTextSize(10);
                txt2.setText(str);

                TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
                txt3.setText(listOtherCategory.get(8).Name);
                TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
                int s = new Random().nextInt(100) % (100 - 10 + 1) + 10;
                txtNum.setText(s + "人在逛");
                viewFlipperElect.addView(view);
            }
            viewFlipperElect.setInAnimation(getActivity(), R.anim.slide_in_from_bottom);
            viewFlipperElect.setOutAnimation(getActivity(), R.anim.slide_out_to_top);
            if (!threadElect.isAlive()) {
                threadElect.start();
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
            ImageView img = (ImageView) view.findViewById(R.id.imgBackground);
            String url = "http://203.0.113.10/image/logo_elect.jpg";
            Glide.with(getActivity()).load(url).into(img);
            TextView txtName = (TextView) view.findViewById(R.id.txtName);
            txtName.setTextSize(12);
            txtName.setText("优惠更新中");
            TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
            txt2.setVisibility(View.GONE);
            TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
            txt3.setText("果米电器");
            TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
            txtNum.setVisibility(View.GONE);
            viewFlipperElect.addView(view);
        }
    }

    /**
     * Builds index 9 pages the same way as elect; the placeholder label is 果米家居.
     */
    public void home() {
        int size = listSchool.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
                ImageView img = (ImageView) view.findViewById(R.id.imgBackground);
                Glide.with(getActivity()).load("http://203.0.113.10/" + listSchool.get(i).PhotoPath).into(img);
                TextView txt = (TextView) view.findViewById(R.id.txtName);
                txt.setTextSize(12);
                txt.setText(listSchool.get(i).Name);
                String str;

                TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
                str = "";
                if (!TextUtils.isEmpty(listSchool.get(i).getKeyWord())) {
                    if (Double.parseDouble(listSchool.get(i).getCardMinPrice()) > 0) {
                        str = listSchool.get(i).getKeyWord() + "：1000送" + (int) Double.parseDouble(listSchool.get(i).getCardJiFenRate()) + "米币\n";
                    } else {
                        str = listSchool.get(i).getKeyWord() + "：100送" + (int) listSchool.get(i).JifenRate + "米币\n";
                    }
                }
                txt2.setVisibility(View.GONE);
                txt2.setTextSize(10);
                txt2.setText(str);

                TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
                txt3.setText(listOtherCategory.get(9).Name);
                TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
                int s = new Random().nextInt(100) % (100 - 10 + 1) + 10;
                txtNum.setText(s + "人在逛");
                viewFlipperHome.addView(view);
            }
            viewFlipperHome.setInAnimation(getActivity(), R.anim.slide_in_from_bottom);
            viewFlipperHome.setOutAnimation(getActivity(), R.anim.slide_out_to_top);
            if (!threadHome.isAlive()) {
                threadHome.start();
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
            ImageView img = (ImageView) view.findViewById(R.id.imgBackground);
            String url = "http://203.0.113.10/image/logo_home.jpg";
            Glide.with(getActivity()).load(url).into(img);
            TextView txt = (TextView) view.findViewById(R.id.txtName);
            txt.setText("优惠更新中");
            txt.setTextSize(12);
            TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
            txt2.setVisibility(View.GONE);
            TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
            txt3.setText("果米家居");
            TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
            txtNum.setVisibility(View.GONE);
            viewFlipperHome.addView(view);
        }
    }

    /**
     * Builds index 10 pages into the wedding flipper with the category and discount lines hidden,
     * on the 23-second timer.
     */
    public void marry() {
        int size = listSchool.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
                ImageView img = (ImageView) view.findViewById(R.id.imgBackground);
                Glide.with(getActivity()).load("http://203.0.113.10/" + listSchool.get(i).PhotoPath).into(img);
                TextView txt = (TextView) view.findViewById(R.id.txtName);
                txt.setText(listSchool.get(i).Name);
                String str;

                TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
                str = "";
                if (!TextUtils.isEmpty(listSchool.get(i).getKeyWord())) {
                    if (Double.parseDouble(listSchool.get(i).getCardMinPrice()) > 0) {
                        str = listSchool.get(i).getKeyWord() + "：1000送" + (int) Double.parseDouble(listSchool.get(i).getCardJiFenRate()) + "米币\n";
                    } else {
                        str = listSchool.get(i).getKeyWord() + "：100送" + (int) listSchool.get(i).JifenRate + "米币\n";
                    }
                }
                txt2.setVisibility(View.GONE);
                txt2.setTextSize(12);
                txt2.setText(str);

                TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
                txt3.setText(listOtherCategory.get(10).Name);
                txt3.setVisibility(View.GONE);
                TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
                int s = new Random().nextInt(100) % (100 - 10 + 1) + 10;
                txtNum.setText(s + "人在逛");
                viewFlipperWedding.addView(view);
            }
            viewFlipperWedding.setInAnimation(getActivity(), R.anim.slide_in_from_bottom);
            viewFlipperWedding.setOutAnimation(getActivity(), R.anim.slide_out_to_top);
            if (!threadMarry.isAlive()) {
                threadMarry.start();
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
            ImageView img = (ImageView) view.findViewById(R.id.imgBackground);
            Glide.with(getActivity()).load("http://203.0.113.10/image/logo_wedding.jpg").into(img);
            TextView txtSchoolA = (TextView) view.findViewById(R.id.txtName);
            txtSchoolA.setText("优惠更新中");
            TextView txtSchoolB = (TextView) view.findViewById(R.id.txtDiscount);
            txtSchoolB.setVisibility(View.GONE);
            TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
            txt3.setVisibility(View.GONE);
            TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
            txtNum.setVisibility(View.GONE);
            viewFlipperWedding.addView(view);
        }
    }

    /**
     * Builds index 11 pages the same way as marry, into the photo flipper on the 32-second timer.
     */
    public void photo() {
        int size = listSchool.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
                ImageView img = (ImageView) view.findViewById(R.id.imgBackground);
                Glide.with(getActivity()).load("http://203.0.113.10/" + listSchool.get(i).PhotoPath).into(img);
                TextView txt = (TextView) view.findViewById(R.id.txtName);
                txt.setText(listSchool.get(i).Name);
                String str;

                TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
                str = "";
                if (!TextUtils.isEmpty(listSchool.get(i).getKeyWord())) {
                    if (Double.parseDouble(listSchool.get(i).getCardMinPrice()) > 0) {
                        str = listSchool.get(i).getKeyWord() + "：1000送" + (int) Double.parseDouble(listSchool.get(i).getCardJiFenRate()) + "米币\n";
                    } else {
                        str = listSchool.get(i).getKeyWord() + "：100送" + (int) listSchool.get(i).JifenRate + "米币\n";
                    }
                }
                txt2.setVisibility(View.GONE);
                txt2.setTextSize(12);
                txt2.setText(str);

                TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
                txt3.setText(listOtherCategory.get(11).Name);
                txt3.setVisibility(View.GONE);
                TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
                int s = new Random().nextInt(100) % (100 - 10 + 1) + 10;
                txtNum.setText(s + "人在逛");
                viewFlipperPhoto.addView(view);
            }
            viewFlipperPhoto.setInAnimation(getActivity(), R.anim.slide_in_from_bottom);
            viewFlipperPhoto.setOutAnimation(getActivity(), R.anim.slide_out_to_top);
            if (!threadPhoto.isAlive()) {
                threadPhoto.start();
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
            ImageView img = (ImageView) view.findViewById(R.id.imgBackground);
            Glide.with(getActivity()).load("http://203.0.113.10/image/logo_photo.jpg").into(img);
            TextView txtSchoolA = (TextView) view.findViewById(R.id.txtName);
            txtSchoolA.setText("优惠更新中");
            TextView txtSchoolB = (TextView) view.findViewById(R.id.txtDiscount);
            txtSchoolB.setVisibility(View.GONE);
            TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
            txt3.setVisibility(View.GONE);
            TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
            txtNum.setVisibility(View.GONE);
            viewFlipperPhoto.addView(view);
        }
    }

    /**
     * Builds index 12 pages into viewFlipperBuliding, the field bound to the viewFlipperBuilding
     * id, on the 41-second timer.
     */
    public void building() {
        int size = listSchool.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
                ImageView img = (ImageView) view.findViewById(R.id.imgBackground);
                Glide.with(getActivity()).load("http://203.0.113.10/" + listSchool.get(i).PhotoPath).into(img);
                TextView txt = (TextView) view.findViewById(R.id.txtName);
                txt.setText(listSchool.get(i).Name);
                String str;

                TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
                str = "";
                if (!TextUtils.isEmpty(listSchool.get(i).getKeyWord())) {
                    if (Double.parseDouble(listSchool.get(i).getCardMinPrice()) > 0) {
                        str = listSchool.get(i).getKeyWord() + "：1000送" + (int) Double.parseDouble(listSchool.get(i).getCardJiFenRate()) + "米币\n";
                    } else {
                        str = listSchool.get(i).getKeyWord() + "：100送" + (int) listSchool.get(i).JifenRate + "米币\n";
                    }
                }
                txt2.setVisibility(View.GONE);
                txt2.setTextSize(12);
                txt2.setText(str);

                TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
                txt3.setText(listOtherCategory.get(12).Name);
                txt3.setVisibility(View.GONE);
                TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
                int s = new Random().nextInt(100) % (100 - 10 + 1) + 10;
                txtNum.setText(s + "人在逛");
                viewFlipperBuliding.addView(view);
            }
            viewFlipperBuliding.setInAnimation(getActivity(), R.anim.slide_in_from_bottom);
            viewFlipperBuliding.setOutAnimation(getActivity(), R.anim.slide_out_to_top);
            if (!threadBuilding.isAlive()) {
                threadBuilding.start();
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
            ImageView img = (ImageView) view.findViewById(R.id.imgBackground);
            Glide.with(getActivity()).load("http://203.0.113.10/image/logo_building.jpg").into(img);
            TextView txtSchoolA = (TextView) view.findViewById(R.id.txtName);
            txtSchoolA.setText("优惠更新中");
            TextView txtSchoolB = (TextView) view.findViewById(R.id.txtDiscount);
            txtSchoolB.setVisibility(View.GONE);
            TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
            txt3.setVisibility(View.GONE);
            TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
            txtNum.setVisibility(View.GONE);
            viewFlipperBuliding.addView(view);
        }
    }

    /**
     * Builds index 13 pages the same way as building, into the safe flipper on the 47-second
     * timer.
     */
    public void safe() {
        int size = listSchool.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
                ImageView img = (ImageView) view.findViewById(R.id.imgBackground);
                Glide.with(getActivity()).load("http://203.0.113.10/" + listSchool.get(i).PhotoPath).into(img);
                TextView txt = (TextView) view.findViewById(R.id.txtName);
                txt.setText(listSchool.get(i).Name);
                String str;
                TextView txt2 = (TextView) view.findViewById(R.id.txtDiscount);
                str = "";
                if (!TextUtils.isEmpty(listSchool.get(i).getKeyWord())) {
                    if (Double.parseDouble(listSchool.get(i).getCardMinPrice()) > 0) {
                        str = listSchool.get(i).getKeyWord() + "：1000送" + (int) Double.parseDouble(listSchool.get(i).getCardJiFenRate()) + "米币\n";
                    } else {
                        str = listSchool.get(i).getKeyWord() + "：100送" + (int) listSchool.get(i).JifenRate + "米币\n";
                    }
                }
                txt2.setVisibility(View.GONE);
                txt2.setTextSize(12);
                txt2.setText(str);
                TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
                txt3.setText(listOtherCategory.get(13).Name);
                txt3.setVisibility(View.GONE);
                TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
                int s = new Random().nextInt(100) % (100 - 10 + 1) + 10;
                txtNum.setText(s + "人在逛");
                viewFlipperSafe.addView(view);
            }
            viewFlipperSafe.setInAnimation(getActivity(), R.anim.slide_in_from_bottom);
            viewFlipperSafe.setOutAnimation(getActivity(), R.anim.slide_out_to_top);
            if (!threadSafe.isAlive()) {
                threadSafe.start();
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_three, null);
            ImageView img = (ImageView) view.findViewById(R.id.imgBackground);
            Glide.with(getActivity()).load("http://203.0.113.10/image/logo_safe.jpg").into(img);
            TextView txtSchoolA = (TextView) view.findViewById(R.id.txtName);
            txtSchoolA.setText("优惠更新中");
            TextView txtSchoolB = (TextView) view.findViewById(R.id.txtDiscount);
            txtSchoolB.setVisibility(View.GONE);
            TextView txt3 = (TextView) view.findViewById(R.id.txtCategory);
            txt3.setVisibility(View.GONE);
            TextView txtNum = (TextView) view.findViewById(R.id.txtNum);
            txtNum.setVisibility(View.GONE);
            viewFlipperSafe.addView(view);
        }
    }

    /**
     * Works like fit for index 14, with the placeholder label 学习培训, on the 8-second timer.
     */
    public void student() {
        int size = listSchool.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_carschool, null);
                ImageView img = (ImageView) view.findViewById(R.id.imgCarSchool);
                Glide.with(getActivity()).load("http://203.0.113.10/" + listSchool.get(i).PhotoPath).into(img);
                TextView txtName = (TextView) view.findViewById(R.id.txtCarSchoolName);
                txtName.setText(listSchool.get(i).Name);
                TextView txt = (TextView) view.findViewById(R.id.txtCarSchool);
                TextView txt2 = (TextView) view.findViewById(R.id.txtCarSchool2);
                ArrayList<Product> list = listSchool.get(i).getProductList();
                if (list.size() > 0) {
                    String str = list.get(0).Name + "：" + list.get(0).ShowOrder + "送";
                    txt.setText(str);
                    txt2.setText(list.get(0).Description + "米币");
                }
                viewFlipperStudent.addView(view);
            }
            viewFlipperStudent.setInAnimation(getActivity(), R.anim.slide_in_from_bottom);
            viewFlipperStudent.setOutAnimation(getActivity(), R.anim.slide_out_to_top);
            if (!threadStudent.isAlive()) {
                threadStudent.start();
            }
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.flipper_carschool, null);
            ImageView img = (ImageView) view.findViewById(R.id.imgCarSchool);
            img.setImageResource(R.drawable.ic_launcher);
            TextView txtName = (TextView) view.findViewById(R.id.txtCarSchoolName);
            txtName.setText("学习培训");
            TextView txtSchoolA = (TextView) view.findViewById(R.id.txtCarSchool);
            TextView txtSchoolB = (TextView) view.findViewById(R.id.txtCarSchool2);
            txtSchoolA.setText("优惠更新中");
            txtSchoolB.setVisibility(View.GONE);
            viewFlipperStudent.addView(view);
        }
    }

    /**
     * Creates the AMap location client in high-accuracy mode with a 60-second interval and starts
     * it. The first successful fix stores the coordinates, city, district and address, stops the
     * client and starts the area lookup. Error code 12 stops the client and shows a dialog asking
     * for the location permission; other error codes are ignored.
     */
    public void GaoDe_DingWei() {
        //初始化client
        mlocationClient = new AMapLocationClient(getActivity());
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        amapLocation.getLocationType();// 获取当前定位结果来源，如网络定位结果，详见定位类型表
                        // The coordinates go into the static fields used by the shop requests and
                        // into the app model used by the special-offer requests.
                        lat = amapLocation.getLatitude() + "";// 获取纬度
                        lng = amapLocation.getLongitude() + "";// 获取经度
                        BaseApp.getModel().setLat(lat);
                        BaseApp.getModel().setLng(lng);
                        amapLocation.getAccuracy();// 获取精度信息
                        String city = amapLocation.getCity();
                        city_Name = city;
                        // city1 and country1 keep the located names, so onActivityResult can map a
                        // re-picked home city back to this district.
                        city1 = amapLocation.getCity();
                        country = amapLocation.getDistrict();
                        country1 = amapLocation.getDistrict();
                        city_Address = amapLocation.getAddress();
                        // Stopping after the first fix makes the lookup chain run once per start;
                        // onResume restarts locating only while country is still empty.
                        mlocationClient.stopLocation();
                        // SelectAreaByName sends the label's text, so the label must be set before
                        // the call.
                        tv_city.setText(city_Name);
                        SelectAreaByName();
                    } else if(amapLocation != null && amapLocation.getErrorCode() == 12){
                        mlocationClient.stopLocation();
                        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                        builder.setMessage("您未开启定位权限，请自行到设置");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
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
        //设置定位参数
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置高精度定位模式
        mLocationOption.setInterval(60000);
        mlocationClient.setLocationOption(mLocationOption); // 设置定位参数
        // 启动定位
        mlocationClient.startLocation();
    }

    /**
     * Created in GaoDe_DingWei, which onCreateView calls; onActivityResult stops it without a null
     * check and relies on that.
     */
    private AMapLocationClient mlocationClient;

    @Override
    public void onPause() {
        // Stops locating and hides the card overlay, so it is not left open when the user comes
        // back.
        super.onPause();
        if (mlocationClient != null) {
            //停止定位
            mlocationClient.stopLocation();
        }
        rlSpecialFood.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Clearing the flag makes each timer loop exit at its next check, and removing every
        // pending message drops flips that are already queued.
        isRunning = false;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locating restarts only while no district name is known, that is, until the first
        // successful fix or a city pick.
        if (mlocationClient != null && TextUtils.isEmpty(country)) {
            //重新启动定位
            mlocationClient.startLocation();
        }
        // Logged out, the overlay and the icon are hidden. On the first logged-in resume
        // initSpecialFood runs and shows the overlay; later resumes refetch the list without
        // showing it.
        if (isLogin()) {
            if (isFirst) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("startRowIndex", "0");
                map.put("maximumRows", "100");
                map.put("lat", BaseApp.getModel().getLat());
                map.put("lng", BaseApp.getModel().getLng());
                String args = HttpUtils.getJSONParam("OnSaleProductList", map);
                HttpUtils.getShopSpecialFoodList(args, new Subscriber<BaseEntityRes<ArrayList<Product>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtil.toast(getActivity(), e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(BaseEntityRes<ArrayList<Product>> res) {
                        if (res.code == 200) {
                            // Unlike initSpecialFood, this refresh neither resets i nor shows the
                            // overlay or re-registers listeners; it only rebuilds the adapter and
                            // enables the icon.
                            list.clear();
                            if (res.data.size() > 0) {
                                list.addAll(res.data);
                                adapter = new ShopSpecialFoodAdapter(getActivity(), list);
                                mLikeOrNotView.setAdapter(adapter);
                                txtSpecialFood.setVisibility(View.VISIBLE);
                                txtSpecialFood.setClickable(true);
                                txtSpecialFood.setEnabled(true);
                            } else {
                                txtSpecialFood.setVisibility(View.GONE);
                                rlSpecialFood.setVisibility(View.GONE);
                            }
                        } else {
                            ToolsUtil.toast(getActivity(), res.error);
                        }
                    }
                });
            } else {
                isFirst = true;
                initSpecialFood();
            }
        } else {
            rlSpecialFood.setVisibility(View.GONE);
            txtSpecialFood.setVisibility(View.GONE);
        }
    }

    //接收返回的选择城市信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two results: a city pick from the picker opened with request code 1, and a
        // scanned code that is read as a shop id.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case resultFromDingWei:
                // The picker must also return result code 1; any other result code leaves the
                // current city in place.
                if (resultCode == resultFromDingWei) {
                    String resultCity = data.getStringExtra("cityname");
                    // Example: located city X with district Y. Picking X again sets country to Y,
                    // so the district lookup still gets a district, while picking another city Z
                    // sends Z itself to the district lookup.
                    country = data.getStringExtra("cityname");
                    if (country.equals(city1)) {
                        country = country1;
                    }
                    tv_city.setText(resultCity);
                    //停止定位
                    mlocationClient.stopLocation();
                    clearAllFlipperView();
                    SelectAreaByName();
                }
                break;
            case SCANNIN_GREQUEST_CODE:
                // RESULT_OK is the static Activity constant, reached here through the activity
                // instance.
                if (resultCode == getActivity().RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    // 将解析所得的字符串作为店铺id传给ShopDetailNewActivity
                    String result = bundle.getString("result");
                    // A result that does not parse as an integer leaves shopid at 0, and that 0 is
                    // still passed on to the shop screen.
                    int shopid = 0;
                    try {
                        shopid = Integer.parseInt(result);
                    } catch (Exception e) {
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ShopDetailNewActivity.class);
                    intent.putExtra("shopid", shopid);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Sets up the recommended-shop list, looks up the header views and registers them with
     * setListener so that onClick receives their taps, and prepares the help popup.
     */
    public void initView() {
        scrollView = (ObservableScrollView) view.findViewById(R.id.scrollView);

        // The adapter wraps products itself, so getIndexFamousList refreshes it by refilling that
        // list and notifying.
        famousAdapter = new IndexFamousAdapter(getActivity(), products);
        recycler_view.setAdapter(famousAdapter);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        famousAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, Object item) {
                Intent it = new Intent();
                // Taps open the tapped shop's detail screen with its Id only when logged in;
                // otherwise the login screen opens.
                if (isLogin()) {
                    it.setClass(getActivity(), ShopDetailFoodActivity.class);
                    it.putExtra("shopid", products.get(pos).Id);
                    getActivity().startActivity(it);
                } else {
                    it.setClass(getActivity(), D1_LoginActivity.class);
                    getActivity().startActivity(it);
                }
            }
        });
        layout_search = (LinearLayout) view.findViewById(R.id.layout_search);            // 搜索
        layout_rexiao = (LinearLayout) view.findViewById(R.id.layout_rexiao);            //热销
        tv_city = (TextView) view.findViewById(R.id.tv_city);    // 城市
        layout_city = (LinearLayout) view.findViewById(R.id.layout_city);            //城市

        btn_quanbuTuanGou = (Button) view.findViewById(R.id.btn_quanbuTuanGou);        //全部团购
        saomiao_erweima = (LinearLayout) view.findViewById(R.id.saomiao_erweima);    //扫描二维码
        im_shangjia = (ImageView) view.findViewById(R.id.im_shangjia);                //商家入驻

        etSearch = (EditText) view.findViewById(R.id.etSearch);            // 搜索
        xiaoxi = (ImageView) view.findViewById(R.id.xiaoxizhongxin);            //消息中心
        shouye_mingdianqinggou = (RelativeLayout) view.findViewById(R.id.shouye_mingdianqinggou);    //名店抢购
        //轮播图
        mAdView = (ImageCycleView) view.findViewById(R.id.ad_view);
        imgShare = (ImageView) view.findViewById(R.id.imgShare);
        // Each view passed to setListener has its id handled in onClick below.
        setListener(shouye_mingdianqinggou, layout_search, layout_rexiao, layout_city, btn_quanbuTuanGou, saomiao_erweima, xiaoxi, im_shangjia, imgShare, etSearch);

        layout_img1 = (LinearLayout) view.findViewById(R.id.layout_img1);
        layout_img2 = (LinearLayout) view.findViewById(R.id.layout_img2);
        layout_img3 = (LinearLayout) view.findViewById(R.id.layout_img3);
        layout_img4 = (LinearLayout) view.findViewById(R.id.layout_img4);

        mingdian_img1 = (ImageView) view.findViewById(R.id.mingdian_img1);
        mingdian_img2 = (ImageView) view.findViewById(R.id.mingdian_img2);
        mingdian_img3 = (ImageView) view.findViewById(R.id.mingdian_img3);
        mingdian_img4 = (ImageView) view.findViewById(R.id.mingdian_img4);

        text_length1 = (TextView) view.findViewById(R.id.text_length1);
        text_length2 = (TextView) view.findViewById(R.id.text_length2);
        text_length3 = (TextView) view.findViewById(R.id.text_length3);
        text_length4 = (TextView) view.findViewById(R.id.text_length4);

        text_Name1 = (TextView) view.findViewById(R.id.text_Name1);
        text_Name2 = (TextView) view.findViewById(R.id.text_Name2);
        text_Name3 = (TextView) view.findViewById(R.id.text_Name3);
        text_Name4 = (TextView) view.findViewById(R.id.text_Name4);

        text_Price1 = (TextView) view.findViewById(R.id.text_Price1);
        text_Price2 = (TextView) view.findViewById(R.id.text_Price2);
        text_Price3 = (TextView) view.findViewById(R.id.text_Price3);
        text_Price4 = (TextView) view.findViewById(R.id.text_Price4);


        setListener(mingdian_img1, mingdian_img2, mingdian_img3, mingdian_img4);
        tv_bangzhu = (TextView) view.findViewById(R.id.tv_bangzhu);
        setListener(tv_bangzhu);

        framelayout = (FrameLayout) view.findViewById(R.id.framelayout);
        popView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_shangcheng_view, null);
        tv_ruhe_goumai = (TextView) popView.findViewById(R.id.tv_ruhe_goumai);
        // The popup's content is popView and it is focusable; onClick shows it below tv_bangzhu or
        // dismisses it.
        popupWindow = new PopupWindow(framelayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popView);
        popupWindow.setFocusable(true);   //设置可触发事件
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        tv_ruhe_goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. Most branches here open their target only when
        // logged in and open the login screen otherwise.
        super.onClick(v);
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.imgShare:
                if (isLogin()) {
                    Intent intent1 = new Intent();
                    intent1.setClass(getActivity(), BusinessIndexActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.layout_search:    //搜索
            case R.id.etSearch:
                if (isLogin()) {
                    Intent intent1 = new Intent(getActivity(), Search_ShopActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.layout_city:        //城市选择
                Intent intent1 = new Intent(getActivity(), A1_01_CityActivity.class);
                intent1.putExtra("cityName", tv_city.getText());
                // Request code 1 equals resultFromDingWei, which onActivityResult matches; the
                // current label text goes along as cityName.
                startActivityForResult(intent1, 1);
                break;
            case R.id.saomiao_erweima:    //扫描二维码
                if (isLogin()) {
                    Intent intent1_qr = new Intent();
                    intent1_qr.setClass(getActivity(), TestScanActivity.class);
                    // Started for a result so that onActivityResult receives the scanned text
                    // under SCANNIN_GREQUEST_CODE.
                    intent1_qr.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent1_qr, SCANNIN_GREQUEST_CODE);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.tv_bangzhu:        //新手帮助
                // Tapping help toggles the popup below it.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(tv_bangzhu);
                }
                break;
            case R.id.xiaoxizhongxin:    //消息中心
                if (isLogin()) {
                    Intent intent2 = new Intent(getActivity(), D2_XiaoXi_JiaoYiActivity.class);
                    startActivity(intent2);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.shouye_mingdianqinggou://名店抢购
                if (isLogin()) {
                    intent.setClass(getActivity(), A1_MingDianQiangGouActivity.class);
                    startActivityForResult(intent, 11);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.im_shangjia:        //商家入驻
                if (isLogin()) {
                    Intent intent2 = new Intent(getActivity(), A1_MingDianQiangGouActivity.class);
                    startActivity(intent2);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.mingdian_img1:    //第一个图片
                if (isLogin()) {
                    // Each image opens the product at its own position only when that many
                    // panic-buy items were loaded; a tap on an image without data does nothing.
                    if (mingDianImageInfos.size() >= 1) {
                        Intent intent2 = new Intent();
                        intent2.setClass(getActivity(), ShangPin_ShangPinXiangQingActivity.class);
                        int productid1 = mingDianImageInfos.get(0).Id;
                        System.out.println("mingDianImageInfos.get(0).Id: " + mingDianImageInfos.get(0).Id);
                        intent2.putExtra("productid", productid1);
                        startActivity(intent2);
                    }
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.mingdian_img2:    //第二个图片
                if (isLogin()) {
                    if (mingDianImageInfos.size() >= 2) {
                        Intent intent2 = new Intent();
                        intent2.setClass(getActivity(), ShangPin_ShangPinXiangQingActivity.class);
                        int productid2 = mingDianImageInfos.get(1).Id;
                        intent2.putExtra("productid", productid2);
                        startActivity(intent2);
                    }
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.mingdian_img3:    //第三个图片
                if (isLogin()) {
                    if (mingDianImageInfos.size() >= 3) {
                        Intent intent2 = new Intent();
                        intent2.setClass(getActivity(), ShangPin_ShangPinXiangQingActivity.class);
                        int productid3 = mingDianImageInfos.get(2).Id;
                        intent2.putExtra("productid", productid3);
                        startActivity(intent2);
                    }
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.mingdian_img4:    //第四个图片
                if (isLogin()) {
                    if (mingDianImageInfos.size() >= 4) {
                        intent = new Intent();
                        intent.setClass(getActivity(), ShangPin_ShangPinXiangQingActivity.class);
                        int productid4 = mingDianImageInfos.get(3).Id;
                        intent.putExtra("productid", productid4);
                        startActivity(intent);
                    }
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.btn_quanbuTuanGou:    //全部团购
                if (isLogin()) {
                    intent.setClass(getActivity(), B0_ShangJiaActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
        }
    }

    /**
     * 轮播图
     *
     * @param list 广告实体类
     */
    public void LunBoTu(ArrayList<ShouYe_ADLunBoInfo> list) {
        //  显示轮播图
        //  传图片资源
        mAdView.setImageResources(list, mAdCycleViewListener);
    }

    /**
     * 点击轮播图监听
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(ShouYe_ADLunBoInfo info, int postion, View imageView) {
            // Only ads whose ImageUrl contains bargain react to taps; they open the bargain screen
            // with the ad's ImagePath, and any other ad ignores the tap.
            Intent it = new Intent();
            if (info.ImageUrl.contains("bargain")) {
                it.setClass(getActivity(), OnLineBargainProductActivity.class);
                it.putExtra("img", info.ImagePath);
                startActivity(it);
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
        }
    };

    /**
     * 设置添加各页的布局
     */
    public void FenLei() {
        // Builds one GridView page per pageSize categories, puts the pages in the ViewPager and
        // sets up the dots.
        mViewPagerGrid = (ViewPager) view.findViewById(R.id.vp);            // 实例化控件
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        int pageSize = getResources().getInteger(R.integer.HomePageHeaderColumn) * 1;     //每页数目
        // Example: 9 categories with 8 per page give ceil(9 / 8) = 2 pages; exactly 8 give 1 page.
        int pageCount = (int) Math.ceil(categories.size() * 1.0 / pageSize);                     //计算页数
        mViewPagerGridList = new ArrayList<>();            // 初始化要加入viewpager适配器的视图列表
        // One Intent is shared by every grid's click listener and reused on each tap.
        Intent intent = new Intent();
        for (int index = 0; index < pageCount; index++) {
            gridView = (GridView) inflater.inflate(R.layout.item_viewpager, mViewPagerGrid, false);        //Grid控件
            // Each page's adapter gets the whole categories list plus its own page index.
            final ShouYe_ProductCategoryGridAdapter adapter = new ShouYe_ProductCategoryGridAdapter(getActivity(), categories, index);    //gird控件填充适配器
            gridView.setAdapter(adapter);        // 加载数据
            mViewPagerGridList.add(gridView);    // 添加到viewpager适配器数组集合
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (isLogin()) {
                        // The item named 全部 opens the all-categories screen; any other item opens
                        // the category screen with its Id as parentid.
                        if (adapter.getItem(position).Name.equals("全部")) {
                            intent.setClass(getActivity(), A2_ShouYe_QuanBuFenLeiActivity.class);
                            startActivity(intent);
                        } else {
                            intent.setClass(getActivity(), A1_ShouYe_FenLeiActivity.class);
                            intent.putExtra("parentid", adapter.getItem(position).Id);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent_login = new Intent();
                        intent_login.setClass(getActivity(), D1_LoginActivity.class);
                        startActivity(intent_login);
                    }
                }
            });
        }
        myViewPagerAdapter = new MyViewPagerAdapter(mViewPagerGridList);    //好了之后，加载ViewPager的适配器
        mViewPagerGrid.setAdapter(myViewPagerAdapter);
        mViewPagerGrid.setOnPageChangeListener(this);        // 添加OnPageChangedListener控件
        // initPoint reads mViewPagerGridList, so it runs after the pages are built.
        initPoint();        //初始化点(底下小点)
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the dot row in step with the page the user swiped to.
        setCurDot(position);
    }

    /**
     * 初始化底部点
     */
    private void initPoint() {
        // The dots layout must already hold at least as many ImageView children as there are
        // pages; child i becomes the dot for page i and is tagged with i.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll);
        points = new ImageView[mViewPagerGridList.size()];
        // 循环取得小点图片
        for (int i = 0; i < mViewPagerGridList.size(); i++) {
            points[i] = (ImageView) linearLayout.getChildAt(i);        // 得到一个LinearLayout下面的每一个子元素
            points[i].setEnabled(true);        // 默认都设为灰色
            points[i].setOnClickListener(this);        // 给每个小点设置监听
            points[i].setTag(i);            // 设置位置tag，方便取出与当前位置对应
        }
        currentIndex = 0;                    // 设置当面默认点的位置
        // Assumes at least one page; page 0 starts selected.
        points[currentIndex].setEnabled(false);        // 设置为白色，即选中状态
    }

    /**
     * 当前点
     *
     * @param positon 选中页
     */
    private void setCurDot(int positon) {
        // Out-of-range positions and the already selected page are ignored; otherwise the new dot
        // is marked selected and the old one released.
        if (positon < 0 || positon > mViewPagerGridList.size() - 1 || currentIndex == positon) {
            return;
        }
        points[positon].setEnabled(false);
        points[currentIndex].setEnabled(true);
        currentIndex = positon;
    }

    /**
     * 通过城市名查询城市id
     */
    public void SelectAreaByName() {
        // Sends the city label's text as cityname. On success it stores cityInfo and starts four
        // requests: city categories, which continue to the district lookup and the flippers; ads;
        // pager categories; and panic-buy images.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cityname", tv_city.getText());
        HttpUtils.SelectAreaByName(HttpUtils.getJSONParam("SelectAreaByName", map), new AsyncSubscriber<CityInfo>(getActivity()) {
            @Override
            public void onRecevieSuccess(CityInfo city) {
                // cityInfo must be set first, because getCityCategory and
                // SelectPanicBuyingByAreaId read its Id.
                cityInfo = city;
                getCityCategory();
                SelectAdvertisement();                    // 广告
                SelectProductCategory();
                SelectPanicBuyingByAreaId();            // 名店抢购图片
            }
        });
    }

    /**
     * 通过区县名查询区域id，再取其分类
     */
    public void SelectAreaByCountryName() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends country, which is the district from the location fix or the mapped pick from
        // onActivityResult.
        map.put("cityname", country);
        HttpUtils.SelectAreaByName(HttpUtils.getJSONParam("SelectAreaByName", map), new AsyncSubscriber<CityInfo>(getActivity()) {
            @Override
            public void onRecevieSuccess(CityInfo city) {
                // countryId must be set before getOtherCategory runs, since that request sends it.
                countryId = "" + city.Id;
                getOtherCategory();
            }
        });
    }

    /**
     * 首页广告轮播图
     */
    public void SelectAdvertisement() {
        HashMap<String, Object> map = new HashMap<>();
        // The ad request uses fixed areaid and type values instead of the located city's id.
        map.put("areaid", "1");
        map.put("type", "2");
        HttpUtils.SelectAdvertisement(HttpUtils.getJSONParam("SelectAdvertisementNew", map), new AsyncSubscriber<ArrayList<ShouYe_ADLunBoInfo>>(getActivity()) {
            @Override
            public void onRecevieSuccess(ArrayList<ShouYe_ADLunBoInfo> t) {
                adLunBoInfos = t;
                LunBoTu(adLunBoInfos);
            }
        });
    }

    /**
     * 首页分类
     */
    public void SelectProductCategory() {
        // An empty map asks for the top-level categories; a nested request then fetches the
        // children of the first one before the pager is built.
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.SelectProductCategory(HttpUtils.getJSONParam("SelectProductCategory", map), new Subscriber<BaseEntityRes<ArrayList<ShouYe_ProductCategory>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<ShouYe_ProductCategory>> res) {
                if (res.code == 200) {
                    // categories is cleared here, and the nested callback fills it again.
                    categories.clear();
                    final ArrayList<ShouYe_ProductCategory> categoryList = res.data;
                    for (ShouYe_ProductCategory item : categoryList) {
                        // The three names fill slots 0, 1 and 2 of categoriesRecommend by
                        // inserting at those indices. Inserting at an index needs the list to
                        // already hold that many items, so the names must arrive in this order.
                        switch (item.Name) {
                            case "美食":
                                categoriesRecommend.add(0, item);
                                txtCategoryName1.setText("美食");
                                break;
                            case "酒店洗浴":
                                categoriesRecommend.add(1, item);
                                txtCategoryName2.setText("酒店");
                                break;
                            case "养生娱乐":
                                categoriesRecommend.add(2, item);
                                txtCategoryName3.setText("玩乐");
                                break;
                        }
                    }

                    // Tab 1 starts selected, so its category loads the shop list right away.
                    categoryId = categoriesRecommend.get(0).Id + "";
                    categoryPhoto = categoriesRecommend.get(0).BackImage + "";
                    getIndexFamousList();

                    listCategoryNew = categoryList;
                    size = listCategoryNew.size();
                    // Example: top-level categories A, B and C, where A's children are a0, a1 and
                    // a2, give the pager list A, a1, B, C.
                    categories.add(listCategoryNew.get(0));
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("parentid", categoryList.get(0).Id);
                    HttpUtils.SelectProductCategory(HttpUtils.getJSONParam("SelectChildrenCategory", map), new Subscriber<BaseEntityRes<ArrayList<ShouYe_ProductCategory>>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(BaseEntityRes<ArrayList<ShouYe_ProductCategory>> res) {
                            if (res.code == 200) {
                                // Needs at least two children of the first category, because index
                                // 1 is read.
                                categories.add(res.data.get(1));
                                // Index 0 is skipped because the first category was already added
                                // in front of its child.
                                for (int i = 0; i < size; i++) {
                                    if (i != 0) {
                                        categories.add(listCategoryNew.get(i));
                                    }
                                }
                                // The pages are built only after the list is complete.
                                FenLei();
                            } else {
                                ToolsUtil.toast(getActivity(), res.error);
                            }
                        }
                    });
                } else {
                    ToolsUtil.toast(getActivity(), res.error);
                }
            }
        });
    }

    /**
     * 通过区域id查询名店
     */
    public void SelectPanicBuyingByAreaId() {
        HashMap<String, Object> map = new HashMap<>();
        // Asks for four items for the city's area; the response list then replaces the old one.
        map.put("areaid", cityInfo.Id);
        map.put("num", 4);
        HttpUtils.SelectPanicBuyingByAreaId(HttpUtils.getJSONParam("SelectPanicBuyingByAreaId", map), new AsyncSubscriber<ArrayList<ShouYe_MingDianImageInfo>>(getActivity()) {
            @Override
            public void onRecevieSuccess(ArrayList<ShouYe_MingDianImageInfo> t) {
                Log.i(TAG, "--->>首页查询名店抢购图片");
                mingDianImageInfos.clear();
                mingDianImageInfos = t;
            }
        });
    }

    // 一系列点击事件
    @OnClick({R.id.back, R.id.next, R.id.imgClose, R.id.llCarSchool, R.id.viewFlipperCarService, R.id.viewFlipperCarBeautyService, R.id.viewFlipperBicycle,
            R.id.viewFlipperElect, R.id.viewFlipperHome, R.id.llFit, R.id.viewFlipperHealthy,
            R.id.viewFlipperHomeService, R.id.viewFlipperShaping, R.id.viewFlipperWedding, R.id.viewFlipperPhoto, R.id.viewFlipperBuilding, R.id.viewFlipperSafe,
            R.id.llStudent, R.id.llCategoryName1, R.id.llCategoryName2, R.id.llCategoryName3})
    public void onViewClicked(View view) {
        // Handles the card-stack controls, the flipper taps and the three recommendation tabs.
        Intent it = new Intent();
        switch (view.getId()) {
            case R.id.back:
                // Brings back the previous card and resets the button label.
                mLikeOrNotView.back();
                next.setText("查看\n下一个");
                break;
            case R.id.next:
                // Example: likeOrNot starts false, so the first press sets it true and swipes
                // nope, the second sets it false and swipes like, and so on.
                likeOrNot = !likeOrNot;
                if (likeOrNot) {
                    mLikeOrNotView.nope();
                } else {
                    mLikeOrNotView.like();
                }
                break;
            case R.id.imgClose:
                scaleTo0(rlSpecialFood, 0.1f);
                break;
            case R.id.llCarSchool:
                // Each flipper opens its category only if the district list has an entry at its
                // index; otherwise it shows the 暂无商家 notice. The driving-school row opens a
                // different list screen from the other flippers.
                if (listOtherCategory.size() > 0) {
                    it.setClass(getActivity(), IndexOtherCategoryListActivity.class);
                    it.putExtra("id", listOtherCategory.get(0).Id);
                    it.putExtra("img", listOtherCategory.get(0).ImagePath);
                    it.putExtra("name", listOtherCategory.get(0).Name);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(getActivity(), "暂无商家");
                }
                break;
            // The indices follow the filler order: car service 1, car beauty 2, healthy 3, home
            // service 4, shaping 5, fit 6, bicycle 7, elect 8, home 9, wedding 10, photo 11,
            // building 12, safe 13, student 14.
            case R.id.viewFlipperCarService:
                if (listOtherCategory.size() > 1) {
                    it.setClass(getActivity(), IndexHadSellerCategoryListActivity.class);
                    it.putExtra("id", listOtherCategory.get(1).Id);
                    it.putExtra("img", listOtherCategory.get(1).ImagePath);
                    it.putExtra("name", listOtherCategory.get(1).Name);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(getActivity(), "暂无商家");
                }
                break;
            case R.id.viewFlipperCarBeautyService:
                if (listOtherCategory.size() > 2) {
                    it.setClass(getActivity(), IndexHadSellerCategoryListActivity.class);
                    it.putExtra("id", listOtherCategory.get(2).Id);
                    it.putExtra("img", listOtherCategory.get(2).ImagePath);
                    it.putExtra("name", listOtherCategory.get(2).Name);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(getActivity(), "暂无商家");
                }
                break;
            case R.id.viewFlipperBicycle:
                if (listOtherCategory.size() > 7) {
                    it.setClass(getActivity(), IndexHadSellerCategoryListActivity.class);
                    it.putExtra("id", listOtherCategory.get(7).Id);
                    it.putExtra("img", listOtherCategory.get(7).ImagePath);
                    it.putExtra("name", listOtherCategory.get(7).Name);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(getActivity(), "暂无商家");
                }
                break;
            case R.id.viewFlipperElect:
                if (listOtherCategory.size() > 8) {
                    it.setClass(getActivity(), IndexHadSellerCategoryListActivity.class);
                    it.putExtra("id", listOtherCategory.get(8).Id);
                    it.putExtra("img", listOtherCategory.get(8).ImagePath);
                    it.putExtra("name", listOtherCategory.get(8).Name);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(getActivity(), "暂无商家");
                }
                break;
            case R.id.viewFlipperHome:
                if (listOtherCategory.size() > 9) {
                    it.setClass(getActivity(), IndexHadSellerCategoryListActivity.class);
                    it.putExtra("id", listOtherCategory.get(9).Id);
                    it.putExtra("img", listOtherCategory.get(9).ImagePath);
                    it.putExtra("name", listOtherCategory.get(9).Name);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(getActivity(), "暂无商家");
                }
                break;
            case R.id.llFit:
                if (listOtherCategory.size() > 6) {
                    it.setClass(getActivity(), IndexHadSellerCategoryListActivity.class);
                    it.putExtra("id", listOtherCategory.get(6).Id);
                    it.putExtra("img", listOtherCategory.get(6).ImagePath);
                    it.putExtra("name", listOtherCategory.get(6).Name);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(getActivity(), "暂无商家");
                }
                break;
            case R.id.viewFlipperHealthy:
                if (listOtherCategory.size() > 3) {
                    it.setClass(getActivity(), IndexHadSellerCategoryListActivity.class);
                    it.putExtra("id", listOtherCategory.get(3).Id);
                    it.putExtra("img", listOtherCategory.get(3).ImagePath);
                    it.putExtra("name", listOtherCategory.get(3).Name);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(getActivity(), "暂无商家");
                }
                break;
            case R.id.viewFlipperHomeService:
                if (listOtherCategory.size() > 4) {
                    it.setClass(getActivity(), IndexHadSellerCategoryListActivity.class);
                    it.putExtra("id", listOtherCategory.get(4).Id);
                    it.putExtra("img", listOtherCategory.get(4).ImagePath);
                    it.putExtra("name", listOtherCategory.get(4).Name);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(getActivity(), "暂无商家");
                }
                break;
            case R.id.viewFlipperShaping:
                if (listOtherCategory.size() > 5) {
                    it.setClass(getActivity(), IndexHadSellerCategoryListActivity.class);
                    it.putExtra("id", listOtherCategory.get(5).Id);
                    it.putExtra("img", listOtherCategory.get(5).ImagePath);
                    it.putExtra("name", listOtherCategory.get(5).Name);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(getActivity(), "暂无商家");
                }
                break;
            case R.id.viewFlipperWedding:
                if (listOtherCategory.size() > 10) {
                    it.setClass(getActivity(), IndexHadSellerCategoryListActivity.class);
                    it.putExtra("id", listOtherCategory.get(10).Id);
                    it.putExtra("img", listOtherCategory.get(10).ImagePath);
                    it.putExtra("name", listOtherCategory.get(10).Name);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(getActivity(), "暂无商家");
                }
                break;
            case R.id.viewFlipperPhoto:
                if (listOtherCategory.size() > 11) {
                    it.setClass(getActivity(), IndexHadSellerCategoryListActivity.class);
                    it.putExtra("id", listOtherCategory.get(11).Id);
                    it.putExtra("img", listOtherCategory.get(11).ImagePath);
                    it.putExtra("name", listOtherCategory.get(11).Name);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(getActivity(), "暂无商家");
                }
                break;
            case R.id.viewFlipperBuilding:
                if (listOtherCategory.size() > 12) {
                    it.setClass(getActivity(), IndexHadSellerCategoryListActivity.class);
                    it.putExtra("id", listOtherCategory.get(12).Id);
                    it.putExtra("img", listOtherCategory.get(12).ImagePath);
                    it.putExtra("name", listOtherCategory.get(12).Name);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(getActivity(), "暂无商家");
                }
                break;
            case R.id.viewFlipperSafe:
                if (listOtherCategory.size() > 13) {
                    it.setClass(getActivity(), IndexHadSellerCategoryListActivity.class);
                    it.putExtra("id", listOtherCategory.get(13).Id);
                    it.putExtra("img", listOtherCategory.get(13).ImagePath);
                    it.putExtra("name", listOtherCategory.get(13).Name);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(getActivity(), "暂无商家");
                }
                break;
            case R.id.llStudent:
                if (listOtherCategory.size() > 14) {
                    it.setClass(getActivity(), IndexHadSellerCategoryListActivity.class);
                    it.putExtra("id", listOtherCategory.get(14).Id);
                    it.putExtra("img", listOtherCategory.get(14).ImagePath);
                    it.putExtra("name", listOtherCategory.get(14).Name);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(getActivity(), "暂无商家");
                }
                break;
            case R.id.llCategoryName1:
                // A tab click colours its own title, shows its own underline, hides the others and
                // reloads the shop list for that tab's slot.
                txtCategoryName1.setTextColor(getResources().getColor(R.color.theme_color));
                txtCategoryName2.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryName3.setTextColor(getResources().getColor(R.color.gray_font_2));

                viewCategoryName1.setVisibility(View.VISIBLE);
                viewCategoryName2.setVisibility(View.GONE);
                viewCategoryName3.setVisibility(View.GONE);

                // Reads slot 0 of categoriesRecommend, so SelectProductCategory must have filled
                // it already.
                categoryId = categoriesRecommend.get(0).Id + "";
                categoryPhoto = categoriesRecommend.get(0).BackImage + "";
                getIndexFamousList();
                break;
            case R.id.llCategoryName2:
                txtCategoryName1.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryName2.setTextColor(getResources().getColor(R.color.theme_color));
                txtCategoryName3.setTextColor(getResources().getColor(R.color.gray_font_2));

                viewCategoryName1.setVisibility(View.GONE);
                viewCategoryName2.setVisibility(View.VISIBLE);
                viewCategoryName3.setVisibility(View.GONE);

                categoryId = categoriesRecommend.get(1).Id + "";
                categoryPhoto = categoriesRecommend.get(1).BackImage + "";
                getIndexFamousList();
                break;
            case R.id.llCategoryName3:
                txtCategoryName1.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryName2.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtCategoryName3.setTextColor(getResources().getColor(R.color.theme_color));

                viewCategoryName1.setVisibility(View.GONE);
                viewCategoryName2.setVisibility(View.GONE);
                viewCategoryName3.setVisibility(View.VISIBLE);

                categoryId = categoriesRecommend.get(2).Id + "";
                categoryPhoto = categoriesRecommend.get(2).BackImage + "";
                getIndexFamousList();
                break;
        }
    }

    /**
     * Loads up to 1000 recommended shops for categoryId in the city's area, sending the current
     * static coordinates. Errors and non-200 codes leave the list unchanged.
     */
    public void getIndexFamousList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startRowIndex", 0);
        map.put("maximumRows", 1000);
        map.put("categoryid", categoryId);
        map.put("length", "-1");
        map.put("areaid", cityInfo.Id);
        map.put("lat", lat);
        map.put("lng", lng);
        HttpUtils.SelectShopIndexNew(HttpUtils.getJSONParam("SelectRecomendShopForTuangouByCategoryId", map), new Subscriber<BaseEntityRes<ArrayList<DianPuNew>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<DianPuNew>> res) {
                if (res.code == 200) {
                    // products is refilled in place, so famousAdapter sees the change after the
                    // notify.
                    products.clear();
                    products.addAll(res.data);
                    famousAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setLocationDes(int arg, String des) {
        switch (arg) {
            case 0: {
                if (LocationUtil.getLastLocation().length() > 0) {
                }
            }
            break;
            case 1: {
                getActivity().getString(R.string.cannot_find_location);
            }
            break;
            case 2: {
                if (des != null) {
                    // des holds latitude, then longitude, separated by a comma. Example:
                    // "30.5,114.3" sets lat to 30.5 and lng to 114.3 before the reverse lookup.
                    String spStr[] = des.split(",");
                    lng = spStr[1];
                    lat = spStr[0];
                    // The reverse lookup's answer is handled by res_getCityName.
                    HttpUtils.getCityName(res_getCityName, lng, lat);
                }
            }
            break;
        }
    }

    JsonHttpResponseHandler res_getCityName = new JsonHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            // The progress dialog is closed first, on success and on failure alike.
            RequestDailog.closeDialog();
            Tools.Log("res_getAddress=" + response);
            try {
                // Two response shapes are tried in turn. status OK with
                // result.addressComponent.city updates citynamex and the label and reloads the
                // area; resultcode 1 with row.result.addressComponent.city only stores citynamex.
                // A missing key throws a JSONException, which is caught below and ends the
                // parsing.
                if (response.getString("status").equals("OK")) {
                    citynamex = response.getJSONObject("result").getJSONObject("addressComponent").getString("city");

                    tv_city.setText(citynamex);
                    SelectAreaByName();
                } else
                    Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_LONG).show();
                if (response.getString("resultcode").equals("1")) {
                    citynamex = response.getJSONObject("row").getJSONObject("result").getJSONObject("addressComponent").getString("city");
                } else
                    Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            Toast.makeText(getActivity(), "定位失败", Toast.LENGTH_LONG).show();
            RequestDailog.closeDialog();
        }
    };
    /**
     * The last city name taken from a reverse-lookup response.
     */
    String citynamex;

    private class DiaryLocationObsever extends LocationObsever {
        @Override
        public void notifyChange(int arg, String des) {
            System.out.println("====notifyChange arg=" + arg + "des=" + des);
            switch (arg) {
                case 0:
                    setLocationDes(1, null);
                    break;
                case 3:
                    setLocationDes(2, des);
                    break;
                case 4:
                    setLocationDes(1, null);
                    break;
                case 5:
                    System.out.println("====get location des=" + des);
                    setLocationDes(0, null);
                    break;
                case 6:
                    setLocationDes(2, des);
                    break;
                case 7:
                    setLocationDes(0, null);
                    break;
                case 8:
                    setLocationDes(1, null);
                    break;
                case 9:
                    setLocationDes(1, null);
                    break;
            }
        }
    }

    public void JianChaBanBenHao() {
        // Reads the installed version name and uses the empty string when it is null, empty or the
        // lookup fails.
        String versionName = "";
        try {
            PackageManager pm = getActivity().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                versionName = "";
            }
        } catch (Exception e) {
        }
        Banbenpanduan(versionName);
    }

    public void Banbenpanduan(final String versionName) {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.banben(HttpUtils.getJSONParam("SelectBanben", map), new AsyncSubscriber<BanBen>(getActivity()) {
            @Override
            public void onRecevieSuccess(BanBen banben) {
                // Any difference from the server's Result, not only a higher one, shows the update
                // dialog; its confirm button starts a view intent for the download page.
                if (!banben.Result.equals(versionName)) {
                    UpdateDialog.Builder builder = new UpdateDialog.Builder(getActivity());
                    builder.setMessage("版本有更新，去下载最新版本！");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Uri uri = Uri.parse("https://www.pgyer.com/YOUR_APP_ID");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

    /**
     * 是否登陆
     *
     * @return 是否登陆
     */
    public boolean isLogin() {
        // A positive user id in the app model counts as logged in; zero or a negative id counts as
        // logged out.
        return BaseApp.getModel().getUserid() > 0;
    }

    /**
     * 按分类查询商家列表
     */
    public void getFamous() {
        // Needs at least six pager categories because it reads index 5; the results go to
        // searchJieGuoadapter.
        HashMap<String, Object> map = new HashMap<>();
        map.put("startRowIndex", 0);
        map.put("maximumRows", 30);
        map.put("search", "");
        map.put("categoryid", categories.get(5).Id);
        map.put("length", "-1");
        map.put("areaid", cityInfo.Id);
        map.put("isallcity", 1);
        map.put("ordertype", 1);
        map.put("lat", lat);
        map.put("lng", lng);
        HttpUtils.SelectShopIndexNew(HttpUtils.getJSONParam("SelectShopIndexNew", map), new AsyncSubscriber<ArrayList<DianPuNew>>(getActivity()) {
            @Override
            public void onRecevieSuccess(ArrayList<DianPuNew> t) {
                products.clear();
                if (t.size() > 0) {
                    products.addAll(t);
                    searchJieGuoadapter.notifyDataSetChanged();
                } else {
                    searchJieGuoadapter.notifyDataSetChanged();
                }
            }
        });
    }

    // 获取首页商家列表
    public void SelectShopIndexNew() {
        // The same shop request for tab slot 0. It notifies whether or not results arrive, so an
        // empty answer clears the list on screen.
        HashMap<String, Object> map = new HashMap<>();
        map.put("startRowIndex", 0);
        map.put("maximumRows", 30);
        map.put("search", "");
        map.put("categoryid", categoriesRecommend.get(0).Id);
        map.put("length", "-1");
        map.put("areaid", cityInfo.Id);
        map.put("isallcity", 1);
        map.put("ordertype", 1);
        map.put("lat", lat);
        map.put("lng", lng);
        System.out.println("map--->>" + map.toString());
        HttpUtils.SelectShopIndexNew(HttpUtils.getJSONParam("SelectShopIndexNew", map), new AsyncSubscriber<ArrayList<DianPuNew>>(getActivity()) {
            @Override
            public void onRecevieSuccess(ArrayList<DianPuNew> t) {
                products.clear();
                if (t.size() > 0) {
                    products.addAll(t);
                    searchJieGuoadapter.notifyDataSetChanged();
                } else {
                    searchJieGuoadapter.notifyDataSetChanged();
                }
            }
        });
    }

    private class TouchListenerImpl implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // On each move it fades the header bar in step with the scroll and switches
            // backgrounds once the ad has scrolled past.
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int scrollY = v.getScrollY();
                    int height = mAdView.getHeight();
                    int scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight();
                    String aa = scrollY + "";
                    float three = Float.parseFloat(aa);
                    String bb = height + "";
                    float four = Float.parseFloat(bb);
                    // Example: a 150 px scroll with a 300 px ad gives alpha 0.5. The round trip
                    // through text yields the same float that a cast would.
                    float alpha = (float) three / (float) four;
                    rl.setAlpha(alpha);
                    // Up to the ad's height the bar stays transparent with seachhui1 behind the
                    // search box; beyond that it turns white with seachhuangse1.
                    if (scrollY <= height) {
                        rl.setBackgroundResource(R.color.trans);
                        layout_search.setBackgroundResource(R.drawable.seachhui1);
                    } else {
                        rl.setBackgroundResource(R.color.white);
                        layout_search.setBackgroundResource(R.drawable.seachhuangse1);
                    }
                    break;
            }
            // Returning false leaves the event to the scroll view, so scrolling still happens.
            return false;
        }
    }
}
