/*
 * Shows another seller's shop page: a header with the seller's avatar, background, name and fan
 * count, a follow toggle, a cart total, and two pager tabs for the shop's products and
 * introduction. initThings reads the shop id from the launching intent and then starts the detail
 * and follow-state requests. The detail response fills name, content and minPrice, and only then
 * builds the pager adapter, whose fragments receive those values as arguments. The follow state is
 * stored in flag, which favorite sends back to the server before refreshing the state. onResume
 * recomputes the cart total for this shop each time the screen comes to the front.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.viewpagerindicator.TabPageIndicator2;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.GroupItem;
import com.ixvafen.guomilife.model.ShopDetail;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.presenter.OtherShopIndexPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.ToolBarActivity;
import com.ixvafen.guomilife.ui.fragment.OtherShopIndexFragment_AllProducts;
import com.ixvafen.guomilife.ui.fragment.OtherShopIndexFragment_ShopIntro;
import com.ixvafen.guomilife.utils.Bun;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

public class OtherShopIndexTwoActivity extends ToolBarActivity {


    @Bind(R.id.imgHead)
    ImageView imgHead;
    @Bind(R.id.txtName)
    TextView txtName;
    @Bind(R.id.fanhui)
    ImageView fanhui;
    @Bind(R.id.imgTopBack)
    ImageView imgTopBack;
    @Bind(R.id.tabPageIndicator)
    TabPageIndicator2 tabPageIndicator;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.layout_search)
    LinearLayout layoutSearch;
    @Bind(R.id.tv_sygouwuche)
    ImageView tvSygouwuche;
    @Bind(R.id.txtPrice)
    TextView txtPrice;
    @Bind(R.id.title)
    Toolbar rlTitle;
    @Bind(R.id.rlTitle2)
    RelativeLayout rlTitle2;
    @Bind(R.id.collapsing_tool_bar_test_ctl)
    CollapsingToolbarLayout collapsingToolBarTestCtl;
    @Bind(R.id.id_appbarlayout)
    AppBarLayout idAppbarlayout;
    @Bind(R.id.txtFansNum)
    TextView txtFansNum;
    @Bind(R.id.llFocus)
    LinearLayout llFocus;
    @Bind(R.id.txtFocus1)
    TextView txtFocus1;
    @Bind(R.id.txtFocus2)
    TextView txtFocus2;
    /**
     * The shop id from the intent extra "id"; it is sent with every request and passed to both
     * fragments.
     */
    private String id = "";
    /**
     * Tab titles; their order fixes page indexes, with 0 for all products and 1 for the shop
     * intro, and getCount returns their number.
     */
    private final ArrayList<String> TITLE = new ArrayList<>();
    /**
     * Holds "1" when the shop is not followed and "2" when it is, as set by getIsFavorite; it
     * stays "" until that first response arrives.
     */
    private String flag = "";
    /**
     * Chooses the starting tab in getDetail: 1 selects page 0, 2 selects page 1, and any other
     * value, the default 0 included, leaves the pager on its first page.
     */
    private int position;
    /**
     * minPrice, content and name are copied from the detail response and read when the adapter
     * creates a fragment.
     */
    private String minPrice = "";
    private String content = "";
    private String name = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_other_shop_index_two;
    }

    /**
     * The total is reloaded on every resume, so changes made on the cart screen show up when the
     * user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Fetches the current user's basket and adds up, for this shop only, the prices of the bill
     * detail lines.
     */
    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        // The request key is "shopid", but the value sent is the logged-in user's id.
        map.put("shopid", "" + BaseApp.getModel().getUserid());
        HttpUtils.SelectBasket(HttpUtils.getJSONParam("SelectBasket", map), new Subscriber<BaseEntityRes<ArrayList<GroupItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<GroupItem>> res) {
                // A code other than 200 leaves txtPrice as it was, and onError is empty, so a
                // failure changes nothing on screen.
                if (res.code == 200) {
                    double price = 0;
                    for (GroupItem item : res.data) {
                        // 判断添加到购物车的商品是否是商铺之内的
                        if (item.getShop().get(0).Id == Integer.parseInt(id)) {
                            // Only the first shop of each basket group is read for both the match
                            // and the lines.
                            for (int i = 0; i < item.Shop.get(0).getBillDetailList().size(); i++) {
                                price += item.Shop.get(0).getBillDetailList().get(i).getDetailPrice();
                            }
                        }
                    }
                    // For example, lines of 12.5 and 3 add up to 15.5 and show as "15.5米", and a
                    // total of 10.0 shows as "10米"; a total of zero or less hides the label.
                    if (price > 0) {
                        txtPrice.setVisibility(View.VISIBLE);
                        txtPrice.setText(new DecimalFormat("0.##").format(price) + "米");
                    } else {
                        txtPrice.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public OtherShopIndexPresenter createPresenter() {
        return new OtherShopIndexPresenter();
    }

    @Override
    public void initListeners() {
    }

    /**
     * id is read before getDetail and getIsFavorite, because both put it in their requests; TITLE
     * must hold its two entries before the adapter built in getDetail's callback asks for its
     * count.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initTitle();
        getDetail();
        getIsFavorite();
        TITLE.add("全部宝贝");
        TITLE.add("店铺介绍");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 功能描述：关注或取消关注
     */
    private void favorite() {
        // flag tells the server which way to toggle: "1" follows and "2" unfollows, as set by
        // getIsFavorite.
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopid", id);
        map.put("buyerid", BaseApp.getModel().getUserid());
        map.put("flg", flag);
        HttpUtils.getShopDetail(HttpUtils.getJSONParam("Favortite", map), new Subscriber<BaseEntityRes<ShopDetail>>() {
            @Override
            public void onNext(BaseEntityRes<ShopDetail> res) {
                if (res.code == 200) {
                    // The toast follows the value that was sent, so a flag still "" before the
                    // first state response shows the unfollow message.
                    if (flag.equals("1")) {
                        toast("关注成功");
                    } else {
                        toast("取消关注");
                    }
                    // The state is queried again rather than flipped locally, so flag and the
                    // labels follow what the server reports.
                    getIsFavorite();
                } else {
                    ToolsUtil.toast(OtherShopIndexTwoActivity.this, res.error);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 功能描述：判断是否关注
     */
    private void getIsFavorite() {
        // The request uses the key "userid", while favorite sends the same user as "buyerid".
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopid", id);
        map.put("userid", BaseApp.getModel().getUserid());
        HttpUtils.getShopIsFavorite(HttpUtils.getJSONParam("IsFavorite", map), new Subscriber<BaseEntityRes<String>>() {
            @Override
            public void onNext(BaseEntityRes<String> res) {
                if (res.code == 200) {
                    flag = res.data;
                    // A server value of "0" means the shop is not followed, so the next tap should
                    // follow ("1"); any other value means it is followed, so the next tap should
                    // unfollow ("2").
                    if (flag.equals("0")) {
                        flag = "1";
                        txtFocus1.setVisibility(View.VISIBLE);
                        txtFocus2.setText("关注");
                    } else {
                        flag = "2";
                        txtFocus1.setVisibility(View.GONE);
                        txtFocus2.setText("已关注");
                    }
                } else {
                    ToolsUtil.toast(OtherShopIndexTwoActivity.this, res.error);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Loads the shop owner's profile for the header and, on success, builds the tabbed pager, so
     * the tabs stay hidden until this call succeeds.
     */
    private void getDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.getOtherInfo(HttpUtils.getJSONParam("GetUserMessage", map), new Subscriber<BaseEntityRes<User>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToolsUtil.print("----", "获取用户详情：" + e.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<User> res) {
                if (res.code == 200) {
                    User user = res.data;
                    name = user.Name;   // 保存用户名
                    txtFansNum.setText(user.FansNum);
                    minPrice = user.getMinPrice();  // 保存起送价格
                    String img = user.PhotoPath;
                    // Relative photo paths get the server host prefix. A null PhotoPath is left
                    // as is.
                    if (img != null && !img.startsWith("http")) {
                        img = "http://203.0.113.10/" + user.PhotoPath;
                    }
                    content = user.Content; // 保存简介内容
                    txtName.setText(name);
                    // The background image is preferred; without one, the avatar URL is used for
                    // the background as well.
                    if (!TextUtils.isEmpty(user.BackImage)) {
                        String img2 = user.BackImage;
                        if (!img2.startsWith("http"))
                            img2 = "http://203.0.113.10/" + user.BackImage;
                        Glide.with(OtherShopIndexTwoActivity.this).load(img2)
                                .placeholder(R.drawable.ic_launcher)
                                .error(R.drawable.ic_launcher)
                                .into(imgTopBack);
                    } else {
                        Glide.with(OtherShopIndexTwoActivity.this).load(img)
                                .placeholder(R.drawable.ic_launcher)
                                .error(R.drawable.ic_launcher)
                                .into(imgTopBack);
                    }
                    // The avatar goes into imgHead whether or not a background image exists; on
                    // load failure Glide shows ic_launcher.
                    Glide.with(OtherShopIndexTwoActivity.this).load(img)
                            .placeholder(R.drawable.ic_launcher)
                            .error(R.drawable.ic_launcher)
                            .into(imgHead);

                    // The adapter is created only after content and minPrice are set, because
                    // getItem copies them into each fragment's arguments.
                    FragmentPagerAdapter madapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
                    viewPager.setOffscreenPageLimit(0);
                    viewPager.setAdapter(madapter);

                    tabPageIndicator.setVisibility(View.VISIBLE);
                    tabPageIndicator.setViewPager(viewPager);
                    tabPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {

                        }

                        @Override
                        public void onPageScrolled(int arg0, float arg1, int arg2) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // The tab is selected on both the indicator and the pager so the two show the
                    // same page.
                    switch (position) {
                        case 1:
                            tabPageIndicator.setCurrentItem(0);
                            viewPager.setCurrentItem(0);
                            break;
                        case 2:
                            tabPageIndicator.setCurrentItem(1);
                            viewPager.setCurrentItem(1);
                            break;
                    }

                } else
                    ToolsUtil.toast(OtherShopIndexTwoActivity.this, res.error);
            }
        });
    }

    @Override
    protected CharSequence provideTitle() {
        return "";
    }

    /**
     * Looks fanhui up again by ID after binding, which gives the same field the same view.
     */
    public void initTitle() {
        fanhui = (ImageView) findViewById(R.id.fanhui);

    }

    /**
     * Creates one fragment per TITLE entry and passes the shop data to each through arguments.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls getItem only when no fragment for that position exists yet,
         * so the arguments hold the values from the time the page was first created.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            if (position == 0) { // 全部宝贝
                fragment = new OtherShopIndexFragment_AllProducts();
            } else { // 店铺介绍
                fragment = new OtherShopIndexFragment_ShopIntro();
            }

            Bundle args = new Bundle();
            args.putString("arg", TITLE.get(position));
            args.putString("id", id);
            args.putString("content", content);
            args.putString("minPrice", minPrice);
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside TITLE; with two titles, position 3 maps to index
            // 1.
            return TITLE.get(position % TITLE.size());
        }

        @Override
        public int getCount() {
            return TITLE.size();
        }
    }

    /**
     * Each case runs only for a view that the binder wired to this method; other IDs fall through
     * the switch with no effect.
     */
    @OnClick({R.id.fanhui, R.id.etSearch, R.id.layout_search, R.id.tv_sygouwuche,  R.id.llFocus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.layout_search:
            case R.id.etSearch:
                startActivity(OtherShopIndexSearchActivity.class,
                        new Bun().putString("shopid", id).ok());
                break;
            case R.id.tv_sygouwuche:
                startActivity(GouWuCheActivityFruit.class,
                        new Bun().putString("shopid", id).ok());
                break;
            // Following needs a logged-in user; otherwise the login screen opens and no request is
            // sent.
            case R.id.llFocus:
                if (isLoged())
                    favorite();
                else {
                    Intent it = new Intent();
                    it.setClass(this, D1_LoginActivity.class);
                    startActivity(it);
                }
                break;
        }
    }

    /**
     * A user id of 0 counts as not logged in; any other id counts as logged in.
     */
    public boolean isLoged() {
        if (BaseApp.getModel().getUserid() != 0)
            return true;
        else
            return false;
    }
}
