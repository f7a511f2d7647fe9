/*
 * Shows the online shop screen: a tab strip above a pager with one page per product category
 * fetched from the server. onCreate binds the views, registers a local "message" broadcast
 * receiver, wires the click handlers and starts the category request. The reply fills listfenlei
 * and the TITLE names, then builds the adapter, links the indicator and selects the requested
 * start tab. Each page is a ShopCenterFragment_First given its title, its category object and the
 * current advert list. Broadcasts adjust the header image and alpha, and onDestroy unregisters the
 * receiver and drops the view references that the request callbacks check before touching the UI.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.viewpagerindicator.TabPageIndicator2;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.AllFenLei;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.SecondCate;
import com.ixvafen.guomilife.model.ShouYe_ADLunBoInfo;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.fragment.ShopCenterFragment_First;
import com.ixvafen.guomilife.ui.widget.RequestDailog;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * 商 城
 */
public class C0_ShangChengActivity extends BaseActivity2 {
    /**
     * These annotated fields are filled by the generated view binder during ButterKnife.bind and
     * set back to null by ButterKnife.unbind.
     */
    @Bind(R.id.tabPageIndicator)
    TabPageIndicator2 tabPageIndicator;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.llHead)
    RelativeLayout llHead;
    /**
     * Built only after a successful category reply and set to null again in onDestroy.
     */
    FragmentStatePagerAdapter adapter;
    RelativeLayout rl;
    private LinearLayout layout_search;
    private TextView tv_ruhe_goumai;
    private View popView = null;
    /**
     * Filled in listfenlei order, so index i names category i. getCount, getPageTitle and getItem
     * all rely on this pairing.
     */
    private final ArrayList<String> TITLE = new ArrayList<String>();
    private ArrayList<AllFenLei> listfenlei;
    private ArrayList<SecondCate> listSecondCate;
    private ScrollView scrollView;
    private ImageView tv_sygouwuche;
    /**
     * The index of the tab to show first once the categories load.
     */
    private int position = 0;
    ImageView txtOtherShop;

    @Bind(R.id.imgHead)
    ImageView imgHead;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.fanhui)
    ImageView fanhui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_c0_shangcheng);
        // Binding must follow setContentView so that the ids resolve. It must also precede
        // initView, which sets a listener on the bound fanhui field.
        ButterKnife.bind(this);
        // The "data" bundle's "pos" value picks the category tab to open first (tab 0 without a
        // bundle) and is checked against the category count once the categories arrive.
        position = getIntent().hasExtra("data") ? getIntent().getBundleExtra("data").getInt("pos") : 0;
        // The receiver writes to imgHead and llHead, which are already bound at this point.
        registerBoradcastReceiver();
        initView();
        // This runs after initView because it starts the spinner on imgLoad, which initView looks
        // up.
        GetAllCate();
    }


    @Override
    protected void onDestroy() {
        // The receiver is unregistered first so that no broadcast reaches views whose fields are
        // about to be cleared.
        unregisterReceiver(mBroadcastReceiver);

        if (listfenlei != null) {
            listfenlei.clear();
        }
        // The request callbacks in GetAllCate return early when imgLoad is null, so clearing it
        // stops a late reply from updating a destroyed screen.
        imgLoad = null;
        adapter = null;
        tabPageIndicator = null;
        viewPager = null;
        ButterKnife.unbind(this);
        //回收Bitmap
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs 500 ms after destruction and drops Glide's in-memory bitmap cache
                // before suggesting a garbage collection.
                Glide.get(C0_ShangChengActivity.this).clearMemory();
                System.gc();
            }
        }, 500);
        super.onDestroy();
    }

    /**
     * Called from the debounced click listener that the view binder puts on etSearch; it opens the
     * shop search screen.
     */
    @OnClick(R.id.etSearch)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent = new Intent(C0_ShangChengActivity.this, ShangChengSouSuoActivity.class);
        startActivity(intent);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.with(this).onTrimMemory(level);
    }


    /**
     * Looks up the views that are not bound by annotation and attaches their click handlers.
     */
    public void initView() {
        rl = (RelativeLayout) findViewById(R.id.rl);
        tv_sygouwuche = (ImageView) findViewById(R.id.tv_sygouwuche);
        layout_search = (LinearLayout) findViewById(R.id.layout_search);
        imgLoad = (ImageView) findViewById(R.id.imgLoad);
        txtOtherShop = (ImageView) findViewById(R.id.imgOtherShop);
        /**进入个人商城****/
        txtOtherShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A logged-in user goes to the business shop screen; otherwise the login screen
                // opens instead.
                if (isLogin()) {
                    Intent intent = new Intent();
                    intent = new Intent(C0_ShangChengActivity.this, BusinessShopActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent = new Intent(C0_ShangChengActivity.this, D1_LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        layout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent = new Intent(C0_ShangChengActivity.this, ShangChengSouSuoActivity.class);
                startActivity(intent);
            }
        });
        tv_sygouwuche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent = new Intent(C0_ShangChengActivity.this, GouWuCheActivity2.class);
                startActivity(intent);
            }
        });

        // Inflated with no parent, so the layout parameters from its XML only take effect once the
        // view is attached somewhere.
        popView = LayoutInflater.from(this).inflate(R.layout.popupwindow_shangcheng_view, null);
        tv_ruhe_goumai = (TextView) popView.findViewById(R.id.tv_ruhe_goumai);
        tv_ruhe_goumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(C0_ShangChengActivity.this, C1_BangZhu_RuHeGouMaiActivity.class);
                startActivity(intent);
            }
        });

        // The back arrow simply closes this screen.
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Starts out empty, so getItem always has a non-null list to put in each page's arguments.
     */
    ArrayList<ShouYe_ADLunBoInfo> adLunBoInfos = new ArrayList<>();

    /**
     * Requests type 6 adverts for the city held in A0_ShouYeActivity.cityInfo. On success the
     * field is reassigned rather than filled, so pages built before the reply keep the list they
     * were given.
     */
    public void SelectAdvertisementNew() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("areaid", A0_ShouYeActivity.cityInfo.Id);
        map.put("type", 6);
        HttpUtils.SelectAdvertisementNew(HttpUtils.getJSONParam("SelectAdvertisementNew",
                map), new AsyncSubscriber<ArrayList<ShouYe_ADLunBoInfo>>(this) {

            /**
             * 正确返回
             */
            @Override
            public void onRecevieSuccess(ArrayList<ShouYe_ADLunBoInfo> baseEntityRes) {
                adLunBoInfos = baseEntityRes;
            }
        });
    }

    JSONObject json;

    /*
     * 添加分类
     */
    public void GetAllCate() {
        // The spinner rotates once every 1500 ms without end. It is cleared by a reply with
        // code 200 or by a request error.
        imgLoad.setVisibility(View.VISIBLE);
        //加载等待动画
        Animation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // A linear interpolator keeps the rotation at a constant speed, with no easing at the
        // start or end of each turn.
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(1500);
        rotate.setRepeatCount(Animation.INFINITE);
        imgLoad.startAnimation(rotate);

        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty parameter map. The subscriber below handles the reply on the callbacks
        // that HttpUtils delivers.
        HttpUtils.GetOnLineMarketCategory(HttpUtils.getJSONParam("GetFreePostCategory",
                map), new Subscriber<BaseEntityRes<ArrayList<AllFenLei>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Closes the shared request dialog and logs the error before the imgLoad check, so
                // these two steps happen even after the screen is destroyed.
                RequestDailog.closeDialog();
                ToolsUtil.print("----", "积分商城分类错误：" + e.getMessage());
                if (imgLoad == null) {
                    return;
                }
                imgLoad.clearAnimation();
                imgLoad.setVisibility(View.GONE);
                ToolsUtil.toast(C0_ShangChengActivity.this, "分类加载失败");
            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<AllFenLei>> result) {
                // A null imgLoad means onDestroy has already run, so the reply is ignored.
                if (imgLoad == null) {
                    return;
                }
                // Any other code shows the server's error text. The pager then gets no adapter and
                // no tabs appear.
                if (result.code == 200) {
                    imgLoad.clearAnimation();
                    imgLoad.setVisibility(View.GONE);
                    listfenlei = result.data;
                    // Appends one title per category. The adapter created below reads TITLE for
                    // its count and its page titles.
                    for (AllFenLei item : listfenlei) {//{"Id":8,"Name":"无名","CategoryLevel":3}
                        TITLE.add(item.Name);
                    }

                    /**
                     * viewPager适配器
                     */
                    adapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
                    // ViewPager raises a limit below 1 to 1, so the page on each side of the
                    // current one is still kept alive.
                    viewPager.setOffscreenPageLimit(0);
                    // The adapter must be on the pager before setViewPager, because the indicator
                    // builds its tabs from the pager's adapter.
                    viewPager.setAdapter(adapter);
                    tabPageIndicator.setVisibility(View.VISIBLE);
                    tabPageIndicator.setViewPager(viewPager);
                    tabPageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrollStateChanged(int arg0) {

                        }

                        @Override
                        public void onPageScrolled(int arg0, float arg1, int arg2) {

                        }

                        @Override
                        public void onPageSelected(int arg0) {

                        }
                    });

                    // A start index past the last category falls back to the first tab. For
                    // example, pos 5 with 3 categories becomes 0.
                    if (listfenlei.size() <= position)
                        position = 0;

                    // Only indexes 0 to 6 move both the indicator and the pager. For example,
                    // position 8 with 10 categories hits default and the screen stays on tab 0.
                    switch (position) {
                        case 0:
                            tabPageIndicator.setCurrentItem(0);
                            viewPager.setCurrentItem(0);
                            break;
                        case 1:
                            tabPageIndicator.setCurrentItem(1);
                            viewPager.setCurrentItem(1);
                            break;
                        case 2:
                            tabPageIndicator.setCurrentItem(2);
                            viewPager.setCurrentItem(2);
                            break;
                        case 3:
                            tabPageIndicator.setCurrentItem(3);
                            viewPager.setCurrentItem(3);
                            break;
                        case 4:
                            tabPageIndicator.setCurrentItem(4);
                            viewPager.setCurrentItem(4);
                            break;
                        case 5:
                            tabPageIndicator.setCurrentItem(5);
                            viewPager.setCurrentItem(5);
                            break;
                        case 6:
                            tabPageIndicator.setCurrentItem(6);
                            viewPager.setCurrentItem(6);
                            break;
                        default:
                            break;
                    }
                } else {
                    ToolsUtil.toast(C0_ShangChengActivity.this, result.error);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private ImageView imgLoad;

    /**
     * Builds a fresh fragment each time a page is needed. Because it is a state adapter, pages far
     * from the current one are destroyed and only their saved state is kept.
     */
    class TabPageIndicatorAdapter extends FragmentStatePagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Each page receives its title under "arg", the category at the same index under
            // "list", and the advert list under "adver".
            Fragment fragment = new ShopCenterFragment_First();
            Bundle args = new Bundle();
            /**
             * 传字符串
             */
            args.putString("arg", TITLE.get(position));
            /**
             * 传1级分类对象
             */
            args.putSerializable("list", (Serializable) listfenlei.get(position));
            args.putSerializable("adver", adLunBoInfos);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // getCount returns TITLE.size(), so position is always below it and the modulo leaves
            // it unchanged, for example 2 % 5 = 2.
            return TITLE.get(position % TITLE.size());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Cancels any Glide load that targets the pager container itself before the fragment
            // page is removed.
            Glide.clear((View) container);
            super.destroyItem(container, position, object);
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page
         * instead of reusing existing ones.
         */
        @Override
        public int getItemPosition(Object object) {
            //刷新时所有页面都重新创建
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return TITLE.size();
        }
    }


    /**
     * On a move event it switches the header and search backgrounds at a 50 px scroll threshold.
     * For example, scrollY 30 gives a transparent header with the grey search box, and 80 gives
     * white with the yellow one. It returns false so that the touched view still handles the
     * scroll.
     */
    private class TouchListenerImpl implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {//一共四个动作ACTION_DOWN，ACTION_UP,ACTION_MOVE,ACTION_CANCEL
                case MotionEvent.ACTION_MOVE:
                    //获取到距离差
                    int scrollY = v.getScrollY();
                    //获取每屏的高度
                    int height = v.getHeight();
                    //大ScrollView的孩子控件
                    int scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight();
                    if (scrollY <= 50) {
                        rl.setBackgroundResource(R.color.trans);
                        layout_search.setBackgroundResource(R.drawable.seachhui);
                    } else {
                        rl.setBackgroundResource(R.color.white);
                        layout_search.setBackgroundResource(R.drawable.seachhuangse);
                    }


                    break;
                default:
                    break;
            }
            return false;
        }
    }

    //判断是否为登录状态

    public boolean isLogin() {

        // Treats any user id above zero as logged in.
        return BaseApp.getModel().getUserid() > 0;

    }


    // 注册广播

    public void registerBoradcastReceiver() {

        // Matches only the "message" action, and onReceive checks the same action again.
        IntentFilter myIntentFilter = new IntentFilter();

        myIntentFilter.addAction("message");

        // 注册广播

        if (android.os.Build.VERSION.SDK_INT >= 33) {
            // On API 33 and above the receiver is registered as not exported, so only broadcasts
            // sent from within this app reach it.
            registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, myIntentFilter);
        }

    }


    //以下是广播的部分

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        // Adjusts the header from the "cooperate" and "alpha" extras, where a missing alpha reads
        // as 0.
        @Override

        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (action.equals("message")) {

                if (intent.getStringExtra("cooperate").equals("hide")) {
                    // With "hide" and an alpha of 0, the head image is shown and llHead is left as
                    // it was. With "hide" and, for example, alpha 0.4, the image is hidden, llHead
                    // switches to the translucent background, and its alpha becomes 0.4.
                    if (intent.getFloatExtra("alpha", 0) == 0)
                        imgHead.setVisibility(View.VISIBLE);
                    else {
                        imgHead.setVisibility(View.GONE);
                        llHead.setBackgroundResource(R.drawable.onlinemarket_three_translatecolor);
                        llHead.setAlpha(intent.getFloatExtra("alpha", 0));
                    }
                } else {
                    // For any other "cooperate" value, the image is hidden and only llHead's alpha
                    // changes; its background stays as it was.
                    imgHead.setVisibility(View.GONE);
                    llHead.setAlpha(intent.getFloatExtra("alpha", 0));
                }

            }

        }

    };

}
