/*
 * Builds the market home screen: an advertisement carousel, five fixed tile sections filled from
 * one category response, and a two-column grid of products below them. Setup asks the presenter
 * for the category data and a first product page, and separately fetches the banners.
 * getDataSuccess keeps the categories in list. The tile click handlers and the banner listener
 * read list by position to open follow-up screens, and show a loading toast until it is filled.
 * Each resume fetches the server time and stores per-field differences from the device clock in
 * Const. Tapping a product in the grid requires a logged-in user.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.AllFenLei;
import com.ixvafen.guomilife.model.Analysis;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.model.SecondCate;
import com.ixvafen.guomilife.model.ShouYe_ADLunBoInfo;
import com.ixvafen.guomilife.network.Const;
import com.ixvafen.guomilife.presenter.OnLineMarketPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.RecycleViewFragment;
import com.ixvafen.guomilife.ui.adapter.OnLineMarketAdapter;
import com.ixvafen.guomilife.ui.view.OnLineMarketView;
import com.ixvafen.guomilife.ui.widget.SpacesItemDecoration2;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.Bun;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ImageCycleView;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * A list fragment typed with its presenter, grid adapter and CaiDanList row type; implementing
 * OnLineMarketView lets the presenter push category data, product rows and error text back. Each
 * tile slot below maps to a fixed position in the category response, so adding or moving a slot
 * means changing the layout, the binding, the index read in getDataSuccess and the extras chosen
 * in onViewClicked together.
 */
public class OnLineMarketActivity extends RecycleViewFragment<OnLineMarketPresenter, OnLineMarketAdapter, CaiDanList> implements OnLineMarketView {

    /**
     * Butterknife binds these fields from activity_on_line_market. None is marked optional, so
     * every id must exist in that layout.
     */
    @Bind(R.id.layout_search)
    LinearLayout layoutSearch;
    /**
     * Fruit section: the One views show the name and description of category index 5, and Two to
     * Five show sub-categories 0 to 3 of category index 4.
     */
    @Bind(R.id.imgFruitOne)
    SimpleDraweeView imgFruitOne;
    @Bind(R.id.txtFruitOneName)
    TextView txtFruitOneName;
    @Bind(R.id.txtFruitOneDescription)
    TextView txtFruitOneDescription;
    @Bind(R.id.txtFruitOneDescription2)
    TextView txtFruitOneDescription2;
    @Bind(R.id.llFruit)
    LinearLayout llFruit;
    @Bind(R.id.imgFruitTwo)
    SimpleDraweeView imgFruitTwo;
    @Bind(R.id.imgFruitThree)
    SimpleDraweeView imgFruitThree;
    @Bind(R.id.imgFruitFour)
    SimpleDraweeView imgFruitFour;
    @Bind(R.id.imgFruitFive)
    SimpleDraweeView imgFruitFive;
    @Bind(R.id.txtFruitTwoName)
    TextView txtFruitTwoName;
    @Bind(R.id.txtFruitTwoDescription)
    TextView txtFruitTwoDescription;
    @Bind(R.id.txtFruitThreeName)
    TextView txtFruitThreeName;
    @Bind(R.id.txtFruitThreeDescription)
    TextView txtFruitThreeDescription;
    @Bind(R.id.txtFruitFourName)
    TextView txtFruitFourName;
    @Bind(R.id.txtFruitFourDescription)
    TextView txtFruitFourDescription;
    @Bind(R.id.txtFruitFiveName)
    TextView txtFruitFiveName;
    @Bind(R.id.txtFruitFiveDescription)
    TextView txtFruitFiveDescription;
    /**
     * The 699 section is filled from category index 0. One is its header tile, and Two to Seven
     * show its first six sub-categories.
     */
    @Bind(R.id.img699One)
    SimpleDraweeView img699One;
    @Bind(R.id.txt699OneName)
    TextView txt699OneName;
    @Bind(R.id.txt699OneDescription)
    TextView txt699OneDescription;
    @Bind(R.id.txt699OneDescription2)
    TextView txt699OneDescription2;
    @Bind(R.id.img699Two)
    SimpleDraweeView img699Two;
    @Bind(R.id.txt699TwoName)
    TextView txt699TwoName;
    @Bind(R.id.txt699TwoNameImg)
    ImageView txt699TwoNameImg;
    @Bind(R.id.txt699TwoDescription)
    TextView txt699TwoDescription;
    @Bind(R.id.img699Three)
    SimpleDraweeView img699Three;
    @Bind(R.id.txt699ThreeName)
    TextView txt699ThreeName;
    @Bind(R.id.txt699ThreeDescription)
    TextView txt699ThreeDescription;
    @Bind(R.id.img699Four)
    SimpleDraweeView img699Four;
    @Bind(R.id.txt699FourName)
    TextView txt699FourName;
    @Bind(R.id.txt699FourDescription)
    TextView txt699FourDescription;
    @Bind(R.id.img699Five)
    SimpleDraweeView img699Five;
    @Bind(R.id.txt699FiveName)
    TextView txt699FiveName;
    @Bind(R.id.txt699FiveDescription)
    TextView txt699FiveDescription;
    @Bind(R.id.img699Six)
    SimpleDraweeView img699Six;
    @Bind(R.id.txt699SixName)
    TextView txt699SixName;
    @Bind(R.id.txt699SixDescription)
    TextView txt699SixDescription;
    @Bind(R.id.img699Seven)
    SimpleDraweeView img699Seven;
    @Bind(R.id.txt699SevenName)
    TextView txt699SevenName;
    @Bind(R.id.txt699SevenDescription)
    TextView txt699SevenDescription;
    @Bind(R.id.ll699)
    LinearLayout ll699;
    @Bind(R.id.ll699Two)
    LinearLayout ll699Two;
    @Bind(R.id.ll699Three)
    LinearLayout ll699Three;
    @Bind(R.id.ll699Four)
    LinearLayout ll699Four;
    @Bind(R.id.ll699Five)
    LinearLayout ll699Five;
    @Bind(R.id.ll699Six)
    LinearLayout ll699Six;
    @Bind(R.id.ll699Seven)
    LinearLayout ll699Seven;
    /**
     * The 199 section is filled from category index 1. One is its header, and Two to Six show
     * sub-categories 0 to 4.
     */
    @Bind(R.id.img199One)
    SimpleDraweeView img199One;
    @Bind(R.id.txt199OneName)
    TextView txt199OneName;
    @Bind(R.id.img199Two)
    ImageView img199Two;
    @Bind(R.id.txt199TwoName)
    TextView txt199TwoName;
    @Bind(R.id.img199Three)
    SimpleDraweeView img199Three;
    @Bind(R.id.txt199ThreeName)
    TextView txt199ThreeName;
    @Bind(R.id.txt199ThreeNameImg)
    ImageView txt199ThreeNameImg;
    @Bind(R.id.txt199ThreeDescription)
    TextView txt199ThreeDescription;
    @Bind(R.id.img199Four)
    SimpleDraweeView img199Four;
    @Bind(R.id.txt199FourName)
    TextView txt199FourName;
    @Bind(R.id.txt199FourDescription)
    TextView txt199FourDescription;
    @Bind(R.id.img199Five)
    SimpleDraweeView img199Five;
    @Bind(R.id.txt199FiveName)
    TextView txt199FiveName;
    @Bind(R.id.txt199FiveDescription)
    TextView txt199FiveDescription;
    @Bind(R.id.img199Six)
    SimpleDraweeView img199Six;
    @Bind(R.id.txt199SixName)
    TextView txt199SixName;
    @Bind(R.id.txt199SixDescription)
    TextView txt199SixDescription;
    @Bind(R.id.ll199)
    RelativeLayout ll199;
    @Bind(R.id.rl199Two)
    RelativeLayout rl199Two;
    @Bind(R.id.rl199Three)
    RelativeLayout rl199Three;
    @Bind(R.id.rl199Four)
    RelativeLayout rl199Four;
    @Bind(R.id.rl199Five)
    RelativeLayout rl199Five;
    @Bind(R.id.rl199Six)
    RelativeLayout rl199Six;
    /**
     * These three labels start the staggered slide-in run by anim().
     */
    @Bind(R.id.txtBargainOne)
    TextView txtBargainOne;
    @Bind(R.id.txtBargainTwo)
    TextView txtBargainTwo;
    @Bind(R.id.txtBargainThree)
    TextView txtBargainThree;
    /**
     * The Buy section is filled from category index 2. One is its header, and Two to Seven show
     * sub-categories 0 to 5.
     */
    @Bind(R.id.imgBuyOne)
    SimpleDraweeView imgBuyOne;
    @Bind(R.id.txtBuyOneName)
    TextView txtBuyOneName;
    @Bind(R.id.txtBuyOneDescription)
    TextView txtBuyOneDescription;
    @Bind(R.id.txtBuyOneDescription2)
    TextView txtBuyOneDescription2;
    @Bind(R.id.llBuyTwo)
    LinearLayout llBuyTwo;
    @Bind(R.id.rlBuyAtWill)
    RelativeLayout rlBuyAtWill;
    @Bind(R.id.imgBuyTwo)
    SimpleDraweeView imgBuyTwo;
    @Bind(R.id.imgBuyThree)
    SimpleDraweeView imgBuyThree;
    @Bind(R.id.imgBuyFour)
    SimpleDraweeView imgBuyFour;
    @Bind(R.id.imgBuyFive)
    SimpleDraweeView imgBuyFive;
    @Bind(R.id.imgBuySix)
    SimpleDraweeView imgBuySix;
    @Bind(R.id.imgBuySeven)
    SimpleDraweeView imgBuySeven;
    @Bind(R.id.txtBuyTwoName)
    TextView txtBuyTwoName;
    @Bind(R.id.txtBuyTwoDescription)
    TextView txtBuyTwoDescription;
    @Bind(R.id.txtBuyThreeName)
    TextView txtBuyThreeName;
    @Bind(R.id.txtBuyThreeDescription)
    TextView txtBuyThreeDescription;
    @Bind(R.id.txtBuyFourName)
    TextView txtBuyFourName;
    @Bind(R.id.txtBuyFourDescription)
    TextView txtBuyFourDescription;
    @Bind(R.id.txtBuyFiveName)
    TextView txtBuyFiveName;
    @Bind(R.id.txtBuyFiveDescription)
    TextView txtBuyFiveDescription;
    @Bind(R.id.txtBuySixName)
    TextView txtBuySixName;
    @Bind(R.id.txtBuySixDescription)
    TextView txtBuySixDescription;
    @Bind(R.id.txtBuySevenName)
    TextView txtBuySevenName;
    @Bind(R.id.txtBuySevenDescription)
    TextView txtBuySevenDescription;
    @Bind(R.id.llBuyThree)
    LinearLayout llBuyThree;
    @Bind(R.id.llBuyFour)
    LinearLayout llBuyFour;
    @Bind(R.id.llBuyFive)
    LinearLayout llBuyFive;
    @Bind(R.id.llBuySix)
    LinearLayout llBuySix;
    @Bind(R.id.llBuySeven)
    LinearLayout llBuySeven;
    /**
     * The Famous section is filled from category index 3. One to Five show sub-categories 0 to 4;
     * the section has no header entry of its own.
     */
    @Bind(R.id.llFamous)
    RelativeLayout llFamous;
    @Bind(R.id.imgFamousOne)
    SimpleDraweeView imgFamousOne;
    @Bind(R.id.imgFamousTwo)
    ImageView imgFamousTwo;
    @Bind(R.id.txtFamousOneName)
    TextView txtFamousOneName;
    @Bind(R.id.txtFamousTwoName)
    TextView txtFamousTwoName;
    @Bind(R.id.imgFamousThree)
    ImageView imgFamousThree;
    @Bind(R.id.txtFamousThreeName)
    TextView txtFamousThreeName;
    @Bind(R.id.txtFamousThreeDescription)
    TextView txtFamousThreeDescription;
    @Bind(R.id.imgFamousFour)
    ImageView imgFamousFour;
    @Bind(R.id.txtFamousFourName)
    TextView txtFamousFourName;
    @Bind(R.id.txtFamousFourDescription)
    TextView txtFamousFourDescription;
    @Bind(R.id.imgFamousFive)
    ImageView imgFamousFive;
    @Bind(R.id.txtFamousFiveName)
    TextView txtFamousFiveName;
    @Bind(R.id.txtFamousFiveDescription)
    TextView txtFamousFiveDescription;
    @Bind(R.id.rlFamousTwo)
    RelativeLayout rlFamousTwo;
    @Bind(R.id.rlFamousThree)
    RelativeLayout rlFamousThree;
    @Bind(R.id.rlFamousFour)
    RelativeLayout rlFamousFour;
    @Bind(R.id.rlFamousFive)
    RelativeLayout rlFamousFive;
    @Bind(R.id.llFruitTwo)
    LinearLayout llFruitTwo;
    @Bind(R.id.llFruitThree)
    LinearLayout llFruitThree;
    @Bind(R.id.llFruitFour)
    LinearLayout llFruitFour;
    @Bind(R.id.llFruitFive)
    LinearLayout llFruitFive;
    @Bind(R.id.imgShopCart)
    ImageView imgShopCart;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.ad_view)
    ImageCycleView imageCycleView;

    /**
     * Categories from the latest getDataSuccess, in server order. The list starts empty, so every
     * handler that indexes it checks the size first. getDataSuccess clears and refills this same
     * instance instead of replacing the reference.
     */
    ArrayList<AllFenLei> list=new ArrayList<AllFenLei>();

    /**
     * Most recent banner list from SelectAdvertisement; it is replaced whenever a new response
     * arrives.
     */
    ArrayList<ShouYe_ADLunBoInfo> adLunBoInfos;

    /**
     * The banner click ignores which banner and position were tapped. Every banner opens the same
     * bargain screen as imgFruitOne, using the image path of category index 5.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(ShouYe_ADLunBoInfo info, int position, View imageView) {
            // Index 5 exists only when at least six categories have arrived; before that the
            // loading toast is shown instead.
            if (list.size()>5) {
                Intent it=new Intent();
                it.setClass(getActivity(),OnLineBargainProductActivity.class);
                it.putExtra("img",list.get(5).ImagePath);
                startActivity(it);
            } else {
                ToolsUtil.toast(getActivity(), "数据加载中，请稍后再试");
            }
        }

        @Override
        public void displayImage(String arg0, ImageView arg1) {

        }

    };

    @Override
    public void initListeners() {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.activity_on_line_market;
    }

    /**
     * Runs the base setup first, then uses the inherited recyclerView and presenter. Categories,
     * products and banners are requested one after another without waiting, so their results can
     * arrive in any order.
     */
    @Override
    protected void initThings(View view) {
        super.initThings(view);

        // Adds spacing of 4 between grid cells on top of the two-column layout from
        // provideLayoutManager.
        recyclerView.addItemDecoration(new SpacesItemDecoration2(4));

        presenter.onLineMarket();

        // Requests products from offset 0 with a page size of 30; the rows come back through
        // getProductListSuceess.
        presenter.getData(0, 30);
        SelectAdvertisement();
    }

    /**
     * Requests the banner list for fixed area and type parameters. On success the list is stored
     * and handed to the carousel. The shown code handles only the success callback.
     */
    public void SelectAdvertisement() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("areaid", "1");
        map.put("type", "6");
        // The request body is built by getJSONParam from the method name and the map. The
        // subscriber is tied to the current activity.
        HttpUtils.SelectAdvertisement(HttpUtils.getJSONParam("SelectAdvertisementNew",map), new AsyncSubscriber<ArrayList<ShouYe_ADLunBoInfo>>(getActivity()) {
            @Override
            public void onRecevieSuccess(ArrayList<ShouYe_ADLunBoInfo> t) {

                adLunBoInfos = t;
                LunBoTu(adLunBoInfos);

            }
        });
    }

    /**
     * Refreshes the server-time offsets on every resume, so they follow changes to the device
     * clock between visits. Errors and completion are ignored, so a failed call leaves the
     * previous Const values in place.
     */
    @Override
    public void onResume() {
        super.onResume();
        HttpUtils.getServiceTime("", new Subscriber<BaseEntityRes<Analysis>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseEntityRes<Analysis> arg0) {
                // Only a 200 response updates the offsets; any other code leaves Const as it was.
                if (arg0.code == 200) {
                    String Time = arg0.data.getTime();
                    int hour;
                    int min;
                    int second;
                    SimpleDateFormat sDateFormat=new SimpleDateFormat("HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                    String str = sDateFormat.format(curDate);
                    // The server value must hold a space followed by an HH:mm:ss time; the part
                    // before the space is not used. With no space, newTime[1] does not exist.
                    String[] newTime = Time.split(" ");
                    String[] mySystemTime=str.split(":");
                    String[] getTime = newTime[1].split(":");
                    // Each field is subtracted on its own, with no borrow between fields, so
                    // results can be negative. Example: server time 14:05:30 and device time
                    // 13:07:10 give hour 1, min -2 and second 20.
                    hour=Integer.parseInt(getTime[0])-Integer.parseInt(mySystemTime[0]);
                    second=Integer.parseInt(getTime[2])-Integer.parseInt(mySystemTime[2]);
                    min=Integer.parseInt(getTime[1])-Integer.parseInt(mySystemTime[1]);

                    Const.hour=hour;
                    Const.min=min;
                    Const.second=second;
                }
            }

        });
    }

    @Override
    public OnLineMarketPresenter createPresenter() {
        return new OnLineMarketPresenter();
    }

    /**
     * A user counts as logged in when the shared model holds a user id above zero.
     */
    public boolean isLogin() {
        return BaseApp.getModel().getUserid() > 0;
    }

    /**
     * Returns true when list has an entry at index. For example, hasCategory(3) needs at least
     * four categories. On false it shows the loading toast itself, so callers only skip their
     * navigation.
     */
    private boolean hasCategory(int index) {
        if (list.size() > index) {
            return true;
        }
        ToolsUtil.toast(getActivity(), "数据加载中，请稍后再试");
        return false;
    }

    /**
     * Opens the product detail screen with the row's Id as the int extra productid. Users who are
     * not logged in are sent to the login screen instead, and the product is not remembered for
     * after login.
     */
    @Override
    public void onItemClick(View view, int pos, CaiDanList item) {
        if (isLogin()) {
            //点击进入商品详情
            Intent intent = new Intent();
            intent.setClass(getActivity(), OnLineMarketProductActivity.class);
            int productid = item.Id;
            intent.putExtra("productid", productid);
            startActivity(intent);
        } else {
            //如果未登陆，跳转到登陆页面
            Intent intent_login = new Intent();
            intent_login.setClass(getActivity(), D1_LoginActivity.class);
            startActivity(intent_login);
        }
    }

    /**
     * Clears only Fresco's memory caches; its disk cache and any images cached by Glide are not
     * touched.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();//清除内存缓存
    }

    @Override
    protected OnLineMarketAdapter provideAdapter() {
        return new OnLineMarketAdapter(getActivity());
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two columns. The spacing added in initThings is applied between these cells.
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    /**
     * A single dispatcher for every tile, the search bar and the cart icon. The header ids open a
     * section screen with no extras. Each slot id passes a position that the target screen reads.
     * The fruit, 699 and Buy targets get pos as an int, while the 199 and Famous targets get it as
     * a string, so each receiver must read it with the matching getter.
     */
    @OnClick({R.id.layout_search, R.id.etSearch, R.id.imgShopCart, R.id.llFruit, R.id.imgFruitOne,
            R.id.llFruitTwo, R.id.llFruitThree, R.id.llFruitFour, R.id.llFruitFive,
            R.id.ll699, R.id.img699One, R.id.ll699Two, R.id.ll699Three, R.id.ll699Four,
            R.id.ll699Five, R.id.ll699Six, R.id.ll699Seven,
            R.id.ll199, R.id.rl199Two, R.id.rl199Three, R.id.rl199Four, R.id.rl199Five,
            R.id.rl199Six,
            R.id.rlBuyAtWill, R.id.imgBuyOne, R.id.llBuyTwo, R.id.llBuyThree, R.id.llBuyFour,
            R.id.llBuyFive, R.id.llBuySix, R.id.llBuySeven,
            R.id.llFamous, R.id.rlFamousTwo, R.id.rlFamousThree, R.id.rlFamousFour,
            R.id.rlFamousFive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the search row and the search field open the search screen. No typed text is
            // passed along.
            case R.id.layout_search:
        case R.id.etSearch:
            startActivity(ShangChengSouSuoActivity.class);
            break;
        case R.id.imgShopCart:
            startActivity(GouWuCheActivity2.class);
            break;
            case R.id.llFruit:
                startActivity(OnLineMarketFruitActivity.class);
                break;
            // Uses the same guard and target as the banner click: category index 5 must have
            // arrived before its image path can be passed.
            case R.id.imgFruitOne:
                if (list.size() > 5) {
                    Intent it = new Intent();
                    it.setClass(getActivity(), OnLineBargainProductActivity.class);
                    it.putExtra("img", list.get(5).ImagePath);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(getActivity(), "数据加载中，请稍后再试");
                }
                break;
            // Fruit slots Two to Five pass pos 0 to 3, one less than their slot number.
            case R.id.llFruitTwo:
                startActivity(OnLineMarketFruitActivity.class, new Bun().putInt("pos", 0).ok());
                break;
            case R.id.llFruitThree:
                startActivity(OnLineMarketFruitActivity.class, new Bun().putInt("pos", 1).ok());
                break;
            case R.id.llFruitFour:
                startActivity(OnLineMarketFruitActivity.class, new Bun().putInt("pos", 2).ok());
                break;
            case R.id.llFruitFive:
                startActivity(OnLineMarketFruitActivity.class, new Bun().putInt("pos", 3).ok());
                break;
            // The 699 header opens its screen with no pos. img699One and ll699Two both pass pos 0,
            // and slots Three to Seven pass 1 to 5.
            case R.id.ll699:
                startActivity(OnLineMarketOneActivity.class);
                break;
            case R.id.img699One:
                startActivity(OnLineMarketOneActivity.class, new Bun().putInt("pos", 0).ok());
                break;
            case R.id.ll699Two:
                startActivity(OnLineMarketOneActivity.class, new Bun().putInt("pos", 0).ok());
                break;
            case R.id.ll699Three:
                startActivity(OnLineMarketOneActivity.class, new Bun().putInt("pos", 1).ok());
                break;
            case R.id.ll699Four:
                startActivity(OnLineMarketOneActivity.class, new Bun().putInt("pos", 2).ok());
                break;
            case R.id.ll699Five:
                startActivity(OnLineMarketOneActivity.class, new Bun().putInt("pos", 3).ok());
                break;
            case R.id.ll699Six:
                startActivity(OnLineMarketOneActivity.class, new Bun().putInt("pos", 4).ok());
                break;
            case R.id.ll699Seven:
                startActivity(OnLineMarketOneActivity.class, new Bun().putInt("pos", 5).ok());
                break;
            // Reads list index 1 only after getDataSuccess has filled it. Before that a toast asks
            // the user to try again later.
            case R.id.ll199:
                if (hasCategory(1))
                    startActivity(OnLineMarketTwoActivity.class, new Bun().putSerializable("title", list.get(1).SecondCategoryList).putString("pos", "0").ok());
                break;
            case R.id.rl199Two:
                if (hasCategory(1))
                    startActivity(OnLineMarketTwoActivity.class, new Bun().putSerializable("title", list.get(1).SecondCategoryList).putString("pos", "1").ok());
                break;
            case R.id.rl199Three:
                if (hasCategory(1))
                    startActivity(OnLineMarketTwoActivity.class, new Bun().putSerializable("title", list.get(1).SecondCategoryList).putString("pos", "2").ok());
                break;
            case R.id.rl199Four:
                if (hasCategory(1))
                    startActivity(OnLineMarketTwoActivity.class, new Bun().putSerializable("title", list.get(1).SecondCategoryList).putString("pos", "3").ok());
                break;
            case R.id.rl199Five:
                if (hasCategory(1))
                    startActivity(OnLineMarketTwoActivity.class, new Bun().putSerializable("title", list.get(1).SecondCategoryList).putString("pos", "4").ok());
                break;
            case R.id.rl199Six:
                if (hasCategory(1))
                    startActivity(OnLineMarketTwoActivity.class, new Bun().putSerializable("title", list.get(1).SecondCategoryList).putString("pos", "5").ok());
                break;
            // The Buy section follows the 699 pattern: the header passes no pos, imgBuyOne and
            // llBuyTwo pass 0, and Three to Seven pass 1 to 5.
            case R.id.rlBuyAtWill:
                startActivity(C0_ShangChengActivity.class);
                break;
            case R.id.imgBuyOne:
                startActivity(C0_ShangChengActivity.class, new Bun().putInt("pos", 0).ok());
                break;
            case R.id.llBuyTwo:
                startActivity(C0_ShangChengActivity.class, new Bun().putInt("pos", 0).ok());
                break;
            case R.id.llBuyThree:
                startActivity(C0_ShangChengActivity.class, new Bun().putInt("pos", 1).ok());
                break;
            case R.id.llBuyFour:
                startActivity(C0_ShangChengActivity.class, new Bun().putInt("pos", 2).ok());
                break;
            case R.id.llBuyFive:
                startActivity(C0_ShangChengActivity.class, new Bun().putInt("pos", 3).ok());
                break;
            case R.id.llBuySix:
                startActivity(C0_ShangChengActivity.class, new Bun().putInt("pos", 4).ok());
                break;
            case R.id.llBuySeven:
                startActivity(C0_ShangChengActivity.class, new Bun().putInt("pos", 5).ok());
                break;
            // Famous tiles pass the sub-category list of index 3, its Id as the string positonId
            // (spelled as the receiver expects), and a string pos. llFamous sends 0, and
            // rlFamousTwo to Five send 2 to 5.
            case R.id.llFamous:
                if (hasCategory(3))
                    startActivity(OnLineMarketShopActivity.class, new Bun().putSerializable("title", list.get(3).SecondCategoryList)
                            .putString("positonId", list.get(3).Id + "").putString("pos", "0").ok());
                break;
            case R.id.rlFamousTwo:
                if (hasCategory(3))
                    startActivity(OnLineMarketShopActivity.class, new Bun().putSerializable("title", list.get(3).SecondCategoryList)
                            .putString("positonId", list.get(3).Id + "").putString("pos", "2").ok());
                break;
            case R.id.rlFamousThree:
                if (hasCategory(3))
                    startActivity(OnLineMarketShopActivity.class, new Bun().putSerializable("title", list.get(3).SecondCategoryList)
                            .putString("positonId", list.get(3).Id + "").putString("pos", "3").ok());
                break;
            case R.id.rlFamousFour:
                if (hasCategory(3))
                    startActivity(OnLineMarketShopActivity.class, new Bun().putSerializable("title", list.get(3).SecondCategoryList)
                            .putString("positonId", list.get(3).Id + "").putString("pos", "4").ok());
                break;
            case R.id.rlFamousFive:
                if (hasCategory(3))
                    startActivity(OnLineMarketShopActivity.class, new Bun().putSerializable("title", list.get(3).SecondCategoryList)
                            .putString("positonId", list.get(3).Id + "").putString("pos", "5").ok());
                break;
            default:
                break;
        }
    }

    /**
     * Shows the three bargain labels with the same slide-in animation at durations of 1000, 2000
     * and 3000 ms. Each later label starts from the previous animation's start callback, so all
     * three begin almost together and finish one second apart. It runs on every getDataSuccess, so
     * a reload replays it.
     */
    public void anim() {
        txtBargainOne.setVisibility(View.VISIBLE);
        final Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_from_top);

        // The duration is set after loading, so it replaces whatever duration the animation
        // resource declares.
        animation1.setDuration(1000);
        txtBargainOne.startAnimation(animation1);
        animation1.start();
        animation1.setAnimationListener(new Animation.AnimationListener() {

            // This start callback is what chains the second label. Dropping this listener would
            // leave txtBargainTwo and txtBargainThree hidden.
            @Override
            public void onAnimationStart(Animation animation1) {
                txtBargainTwo.setVisibility(View.VISIBLE);

                Animation animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_from_top);
                // 设置动画效果执行的时间
                animation2.setDuration(2000);

                txtBargainTwo.startAnimation(animation2);
                animation2.start();

                animation2.setAnimationListener(new Animation.AnimationListener() {
                    // Starts the third label from the second animation's start. The third
                    // animation has no listener, so its animation is not cleared when it ends.
                    @Override
                    public void onAnimationStart(Animation animation2) {
                        txtBargainThree.setVisibility(View.VISIBLE);

                        Animation animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_from_top);
                        // 设置动画效果执行的时间
                        animation3.setDuration(3000);
                        txtBargainThree.startAnimation(animation3);
                        animation3.start();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        txtBargainTwo.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            // Clears the finished animation from the label; the label itself stays visible.
            @Override
            public void onAnimationEnd(Animation animation1) {
                txtBargainOne.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation1) {

            }
        });
    }

    //轮播图
    public void LunBoTu(ArrayList<ShouYe_ADLunBoInfo> infos) {
        // Hands the banners and the shared click listener to the carousel. It is called each time
        // the advertisement request succeeds.
        imageCycleView.setImageResources(infos, mAdCycleViewListener);
    }

    /**
     * Fills all five tile sections from fixed positions. data must hold at least six categories,
     * and their SecondCategoryList sizes must be at least 6, 5, 6, 5 and 4 for indexes 0 to 4.
     * Descriptions and the header BackImage values must be non-null, or the calls below throw.
     * Each image path is appended to the fixed server prefix.
     */
    @Override
    public void getDataSuccess(ArrayList<AllFenLei> data) {
        // Refreshes the shared list before any view is touched, so the click handlers see the new
        // categories even if filling a later tile throws.
        list.clear();
        list.addAll(data);

        // item5 and item6 hold indexes 4 and 5. They feed the fruit tiles and the fruit header.
        AllFenLei item5 = data.get(4);
        AllFenLei item6 = data.get(5);
        anim();
        txtFruitOneName.setText(item6.Name);
        String str6 = item6.Description;
        // A description containing a space is shown on two lines. The second view is made visible
        // only in that case and hidden otherwise.
        if (str6.contains(" ")) {
            // The limit of -1 keeps empty parts, and only the first two parts are shown. Example:
            // "Fresh fruit" gives "Fresh" and "fruit"; "a b c" gives "a" and "b", and "c" is
            // dropped; "abc " gives "abc" and an empty second line.
            String[] str = str6.split(" ", -1);
            txtFruitOneDescription2.setVisibility(View.VISIBLE);
            txtFruitOneDescription.setText(str[0]);
            txtFruitOneDescription2.setText(str[1]);
        } else {
            txtFruitOneDescription.setText(str6);
            txtFruitOneDescription2.setVisibility(View.GONE);
        }

        SecondCate item51 = item5.SecondCategoryList.get(0);
        // Each sub-category tile prefers BackImage and falls back to ImagePath only when BackImage
        // is null or empty.
        if (!TextUtils.isEmpty(item51.BackImage)) {
            imgFruitTwo.setImageURI("http://203.0.113.10/" + item51.BackImage);
        } else {
            imgFruitTwo.setImageURI("http://203.0.113.10/" + item51.ImagePath);
        }
        txtFruitTwoName.setText(item51.Name);
        String str51 = item51.Description;
        txtFruitTwoDescription.setText(str51);

        SecondCate item52 = item5.SecondCategoryList.get(1);
        if (!TextUtils.isEmpty(item52.BackImage)) {
            imgFruitThree.setImageURI("http://203.0.113.10/" + item52.BackImage);
        } else {
            imgFruitThree.setImageURI("http://203.0.113.10/" + item52.ImagePath);
        }
        txtFruitThreeName.setText(item52.Name);
        String str52 = item52.Description;
        txtFruitThreeDescription.setText(str52);

        SecondCate item53 = item5.SecondCategoryList.get(2);
        if (!TextUtils.isEmpty(item53.BackImage)) {
            imgFruitFour.setImageURI("http://203.0.113.10/" + item53.BackImage);
        } else {
            imgFruitFour.setImageURI("http://203.0.113.10/" + item53.ImagePath);
        }
        txtFruitFourName.setText(item53.Name);
        String str53 = item53.Description;
        txtFruitFourDescription.setText(str53);

        SecondCate item54 = item5.SecondCategoryList.get(3);
        if (!TextUtils.isEmpty(item54.BackImage)) {
            imgFruitFive.setImageURI("http://203.0.113.10/" + item54.BackImage);
        } else {
            imgFruitFive.setImageURI("http://203.0.113.10/" + item54.ImagePath);
        }
        txtFruitFiveName.setText(item54.Name);
        String str54 = item54.Description;
        txtFruitFiveDescription.setText(str54);

        AllFenLei item1 = data.get(0);
        //动态图加载
        if (item1.BackImage.endsWith(".gif")) {
            // GIF headers get a Fresco controller with autoplay on, since a plain setImageURI
            // shows a GIF without playing it. Other formats load as a still image.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri("http://203.0.113.10/" + item1.BackImage)
                    .setAutoPlayAnimations(true)
                    .build();
            img699One.setController(controller);
        } else {
            img699One.setImageURI("http://203.0.113.10/" + item1.BackImage);
        }
        txt699OneName.setText(item1.Name);
        String str1 = item1.Description;
        if (str1.contains(" ")) {
            String[] str = str1.split(" ", -1);
            txt699OneDescription2.setVisibility(View.VISIBLE);
            txt699OneDescription.setText(str[0]);
            txt699OneDescription2.setText(str[1]);
        } else {
            txt699OneDescription.setText(str1);
            txt699OneDescription2.setVisibility(View.GONE);
        }

        SecondCate item11 = item1.SecondCategoryList.get(0);
        if (!TextUtils.isEmpty(item11.BackImage)) {
            img699Two.setImageURI("http://203.0.113.10/" + item11.BackImage);
        } else {
            img699Two.setImageURI("http://203.0.113.10/" + item11.ImagePath);
        }

        txt699TwoName.setText(item11.Name);
        String str11 = item11.Description;
        txt699TwoDescription.setText(str11);

        SecondCate item12 = item1.SecondCategoryList.get(1);
        if (!TextUtils.isEmpty(item12.BackImage)) {
            img699Three.setImageURI("http://203.0.113.10/" + item12.BackImage);
        } else {
            img699Three.setImageURI("http://203.0.113.10/" + item12.ImagePath);
        }
        txt699ThreeName.setText(item12.Name);
        String str12 = item12.Description;
        txt699ThreeDescription.setText(str12);

        SecondCate item13 = item1.SecondCategoryList.get(2);
        if (!TextUtils.isEmpty(item13.BackImage)) {
            img699Four.setImageURI("http://203.0.113.10/" + item13.BackImage);
        } else {
            img699Four.setImageURI("http://203.0.113.10/" + item13.ImagePath);
        }
        txt699FourName.setText(item13.Name);
        String str13 = item13.Description;
        txt699FourDescription.setText(str13);

        SecondCate item14 = item1.SecondCategoryList.get(3);
        if (!TextUtils.isEmpty(item14.BackImage)) {
            img699Five.setImageURI("http://203.0.113.10/" + item14.BackImage);
        } else {
            img699Five.setImageURI("http://203.0.113.10/" + item14.ImagePath);
        }
        txt699FiveName.setText(item14.Name);
        String str14 = item14.Description;
        txt699FiveDescription.setText(str14);

        SecondCate item15 = item1.SecondCategoryList.get(4);
        if (!TextUtils.isEmpty(item15.BackImage)) {
            img699Six.setImageURI("http://203.0.113.10/" + item15.BackImage);
        } else {
            img699Six.setImageURI("http://203.0.113.10/" + item15.ImagePath);
        }
        txt699SixName.setText(item15.Name);
        String str15 = item15.Description;
        txt699SixDescription.setText(str15);

        SecondCate item16 = item1.SecondCategoryList.get(5);
        if (!TextUtils.isEmpty(item16.BackImage)) {
            img699Seven.setImageURI("http://203.0.113.10/" + item16.BackImage);
        } else {
            img699Seven.setImageURI("http://203.0.113.10/" + item16.ImagePath);
        }
        txt699SevenName.setText(item16.Name);
        String str16 = item16.Description;
        txt699SevenDescription.setText(str16);

        // Category index 1 feeds the 199 section. Its header and first slot load through Glide
        // instead of Fresco for still images.
        AllFenLei item2 = data.get(1);

        //动态图加载
        if (item2.BackImage.endsWith(".gif")) {
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri("http://203.0.113.10/" + item2.BackImage)
                    .setAutoPlayAnimations(true)
                    .build();
            img199One.setController(controller);
        } else {
            // Glide.with(this) ties the request to this fragment's lifecycle, so a load still
            // pending when the fragment is destroyed is cancelled.
            Glide.with(this).load("http://203.0.113.10/" + item2.BackImage).into(img199One);
        }
        txt199OneName.setText(item2.Name);
        SecondCate item21 = item2.SecondCategoryList.get(0);
        if (!TextUtils.isEmpty(item21.BackImage)) {
            Glide.with(this).load("http://203.0.113.10/" + item21.BackImage).into(img199Two);
        } else {
            Glide.with(this).load("http://203.0.113.10/" + item21.ImagePath).into(img199Two);
        }
        txt199TwoName.setText(item21.Name);

        SecondCate item22 = item2.SecondCategoryList.get(1);
        if (!TextUtils.isEmpty(item22.BackImage)) {
            img199Three.setImageURI("http://203.0.113.10/" + item22.BackImage);
        } else {
            img199Three.setImageURI("http://203.0.113.10/" + item22.ImagePath);
        }
        txt199ThreeName.setText(item22.Name);
        txt199ThreeDescription.setText(item22.Description);

        SecondCate item23 = item2.SecondCategoryList.get(2);
        if (!TextUtils.isEmpty(item23.BackImage)) {
            img199Four.setImageURI("http://203.0.113.10/" + item23.BackImage);
        } else {
            img199Four.setImageURI("http://203.0.113.10/" + item23.ImagePath);
        }
        txt199FourName.setText(item23.Name);
        txt199FourDescription.setText(item23.Description);

        SecondCate item24 = item2.SecondCategoryList.get(3);
        if (!TextUtils.isEmpty(item24.BackImage)) {
            img199Five.setImageURI("http://203.0.113.10/" + item24.BackImage);
        } else {
            img199Five.setImageURI("http://203.0.113.10/" + item24.ImagePath);
        }
        txt199FiveName.setText(item24.Name);
        txt199FiveDescription.setText(item24.Description);

        SecondCate item25 = item2.SecondCategoryList.get(4);
        if (!TextUtils.isEmpty(item25.BackImage)) {
            img199Six.setImageURI("http://203.0.113.10/" + item25.BackImage);
        } else {
            img199Six.setImageURI("http://203.0.113.10/" + item25.ImagePath);
        }
        txt199SixName.setText(item25.Name);
        txt199SixDescription.setText(item25.Description);

        // Category index 2 feeds the Buy section, with the same GIF check and two-line description
        // split as the 699 header.
        AllFenLei item3 = data.get(2);

        //动态图加载
        if (item3.BackImage.endsWith(".gif")) {
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri("http://203.0.113.10/" + item3.BackImage)
                    .setAutoPlayAnimations(true)
                    .build();
            imgBuyOne.setController(controller);
        } else {
            Glide.with(this).load("http://203.0.113.10/" + item3.BackImage).into(imgBuyOne);
        }
        txtBuyOneName.setText(item3.Name);
        String str3 = item3.Description;
        if (str3.contains(" ")) {
            String[] str = str3.split(" ", -1);
            txtBuyOneDescription2.setVisibility(View.VISIBLE);
            txtBuyOneDescription.setText(str[0]);
            txtBuyOneDescription2.setText(str[1]);
        } else {
            txtBuyOneDescription.setText(str3);
            txtBuyOneDescription2.setVisibility(View.GONE);
        }

        SecondCate item31 = item3.SecondCategoryList.get(0);
        if (!TextUtils.isEmpty(item31.BackImage)) {
            imgBuyTwo.setImageURI("http://203.0.113.10/" + item31.BackImage);
        } else {
            imgBuyTwo.setImageURI("http://203.0.113.10/" + item31.ImagePath);
        }
        txtBuyTwoName.setText(item31.Name);
        txtBuyTwoDescription.setText(item31.Description);

        SecondCate item32 = item3.SecondCategoryList.get(1);
        if (!TextUtils.isEmpty(item32.BackImage)) {
            imgBuyThree.setImageURI("http://203.0.113.10/" + item32.BackImage);
        } else {
            imgBuyThree.setImageURI("http://203.0.113.10/" + item32.ImagePath);
        }
        txtBuyThreeName.setText(item32.Name);
        txtBuyThreeDescription.setText(item32.Description);

        SecondCate item33 = item3.SecondCategoryList.get(2);
        if (!TextUtils.isEmpty(item33.BackImage)) {
            imgBuyFour.setImageURI("http://203.0.113.10/" + item33.BackImage);
        } else {
            imgBuyFour.setImageURI("http://203.0.113.10/" + item33.ImagePath);
        }
        txtBuyFourName.setText(item33.Name);
        txtBuyFourDescription.setText(item33.Description);

        SecondCate item34 = item3.SecondCategoryList.get(3);
        if (!TextUtils.isEmpty(item34.BackImage)) {
            imgBuyFive.setImageURI("http://203.0.113.10/" + item34.BackImage);
        } else {
            imgBuyFive.setImageURI("http://203.0.113.10/" + item34.ImagePath);
        }
        txtBuyFiveName.setText(item34.Name);
        txtBuyFiveDescription.setText(item34.Description);

        SecondCate item35 = item3.SecondCategoryList.get(4);
        if (!TextUtils.isEmpty(item35.BackImage)) {
            imgBuySix.setImageURI("http://203.0.113.10/" + item35.BackImage);
        } else {
            imgBuySix.setImageURI("http://203.0.113.10/" + item35.ImagePath);
        }
        txtBuySixName.setText(item35.Name);
        txtBuySixDescription.setText(item35.Description);

        SecondCate item36 = item3.SecondCategoryList.get(5);
        if (!TextUtils.isEmpty(item36.BackImage)) {
            imgBuySeven.setImageURI("http://203.0.113.10/" + item36.BackImage);
        } else {
            imgBuySeven.setImageURI("http://203.0.113.10/" + item36.ImagePath);
        }
        txtBuySevenName.setText(item36.Name);
        txtBuySevenDescription.setText(item36.Description);

        // Category index 3 has no header tile; its first sub-category takes the large Famous image
        // instead.
        AllFenLei item4 = data.get(3);

        //动态图加载图片加载
        SecondCate item41 = item4.SecondCategoryList.get(0);

        // Here a non-GIF image loads ImagePath even when BackImage is set, unlike the other tiles,
        // which prefer BackImage.
        if (item41.BackImage.endsWith(".gif")) {
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri("http://203.0.113.10/" + item41.BackImage)
                    .setAutoPlayAnimations(true)
                    .build();
            imgFamousOne.setController(controller);
        } else {
            Glide.with(this).load("http://203.0.113.10/" + item41.ImagePath).into(imgFamousOne);
        }
        txtFamousOneName.setText(item41.Name);


        SecondCate item42 = item4.SecondCategoryList.get(1);
        if (!TextUtils.isEmpty(item42.BackImage)) {
            Glide.with(this).load("http://203.0.113.10/" + item42.BackImage).into(imgFamousTwo);
        } else {
            Glide.with(this).load("http://203.0.113.10/" + item42.ImagePath).into(imgFamousTwo);
        }
        txtFamousTwoName.setText(item42.Name);

        SecondCate item43 = item4.SecondCategoryList.get(2);
        if (!TextUtils.isEmpty(item43.BackImage)) {
            Glide.with(this).load("http://203.0.113.10/" + item43.BackImage).into(imgFamousThree);
        } else {
            Glide.with(this).load("http://203.0.113.10/" + item43.ImagePath).into(imgFamousThree);
        }
        txtFamousThreeName.setText(item43.Name);
        txtFamousThreeDescription.setText(item43.Description);

        SecondCate item44 = item4.SecondCategoryList.get(3);
        if (!TextUtils.isEmpty(item44.BackImage)) {
            Glide.with(this).load("http://203.0.113.10/" + item44.BackImage).into(imgFamousFour);
        } else {
            Glide.with(this).load("http://203.0.113.10/" + item44.ImagePath).into(imgFamousFour);
        }
        txtFamousFourName.setText(item44.Name);
        txtFamousFourDescription.setText(item44.Description);

        SecondCate item45 = item4.SecondCategoryList.get(4);
        if (!TextUtils.isEmpty(item45.BackImage)) {
            Glide.with(this).load("http://203.0.113.10/" + item45.BackImage).into(imgFamousFive);
        } else {
            Glide.with(this).load("http://203.0.113.10/" + item45.ImagePath).into(imgFamousFive);
        }
        txtFamousFiveName.setText(item45.Name);
        txtFamousFiveDescription.setText(item45.Description);


    }

    /**
     * Shows the presenter's error text as a toast. list and the tiles keep their previous
     * contents.
     */
    @Override
    public void getDataError(String str) {
        toast(str);
    }

    /**
     * Product rows are not kept in this class. They are handed on unchanged to the inherited bd.
     */
    @Override
    public void getProductListSuceess(List<CaiDanList> data) {
        bd(data);
    }

    @OnClick(R.id.etSearch)
    public void onViewClicked() {

    }
}
