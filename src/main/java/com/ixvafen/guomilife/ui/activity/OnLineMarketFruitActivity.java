/*
 * Shows one swipeable page per product category, each built by provideFragment with the category,
 * the preselected sub-category index pos and the ad list. Setup runs in a fixed order: the ads are
 * fetched first, then the categories are loaded whether the ad request succeeds or fails, and
 * getDataSuccess builds the pager once categories arrive. A broadcast receiver, live from
 * initThings until onDestroy, lets the pages fade the title bar and start the fly-to-cart
 * animation. The static cart icon gives the pages that animation's target.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.viewpagerindicator.TabPageIndicator2;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.AllFenLei;
import com.ixvafen.guomilife.model.ShouYe_ADLunBoInfo;
import com.ixvafen.guomilife.presenter.OnLineMarketFruitPresenter;
import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity;
import com.ixvafen.guomilife.ui.fragment.OnLineMarketFruitFragment;
import com.ixvafen.guomilife.ui.view.OnLineMarketOneView;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.Const;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 水果生鲜：每个分类一页（OnLineMarketFruitFragment，参数 list/pos/adver），data.pos 为页内先选中的子分类。
 * 页面发来的广播 onLineMarketFruitMessage：cooperate 为 show/hide 时按 alpha 设标题栏透明度，
 * 为空时把商品图从 (startX,startY) 飞到购物车 (toX,toY)。
 */
public class OnLineMarketFruitActivity extends BaseActivity<BasePresenterImp> implements OnLineMarketOneView {

    /**
     * 标题栏上的购物车，页面加购时取它的位置做动画终点
     */
    public static ImageView tvSygouwuche;

    protected TabPageIndicator2 tabPageIndicator;
    protected ViewPager viewPager;
    private RelativeLayout rlTitle;
    private FrameLayout flRoot;
    /**
     * Index of the sub-category to select first, read from the intent data; every page gets the
     * same value.
     */
    protected int pos;
    protected final ArrayList<AllFenLei> list = new ArrayList<>();
    /**
     * Stays the empty list when the ad request fails or returns null, so pages always receive a
     * non-null list.
     */
    protected ArrayList<ShouYe_ADLunBoInfo> adLunBoInfos = new ArrayList<>();

    /**
     * Two kinds of message share one action. show or hide sets the title background's alpha, and
     * any other message with a path starts the flight animation; a message with neither is
     * ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String cooperate = intent.getStringExtra("cooperate");
            if ("show".equals(cooperate) || "hide".equals(cooperate)) {
                Object alpha = intent.getExtras().get("alpha");
                // alpha is accepted as any Number; a missing or non-numeric value counts as 0. The
                // result is clamped to 0..255, so 300 becomes 255 and -20 becomes 0.
                int a = alpha instanceof Number ? ((Number) alpha).intValue() : 0;
                // mutate() gives this view its own drawable state, so the alpha change does not
                // spread to other views that use the same resource.
                rlTitle.getBackground().mutate().setAlpha(Math.min(Math.max(a, 0), 255));
            } else if (intent.hasExtra("path")) {
                fly(intent.getStringExtra("path"), intent.getFloatExtra("startX", 0), intent.getFloatExtra("startY", 0),
                        intent.getFloatExtra("toX", 0), intent.getFloatExtra("toY", 0));
            }
        }
    };

    /**
     * These three methods are overridable hooks for the broadcast action, the page fragment and
     * the category request. A subclass that changes createPresenter must also override
     * loadCategory, which casts the presenter.
     */
    protected String provideAction() {
        return "onLineMarketFruitMessage";
    }

    protected Fragment provideFragment() {
        return new OnLineMarketFruitFragment();
    }

    protected void loadCategory() {
        ((OnLineMarketFruitPresenter) presenter).getCategory();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_on_line_market_tab;
    }

    @Override
    public BasePresenterImp createPresenter() {
        return new OnLineMarketFruitPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        rlTitle = (RelativeLayout) findViewById(R.id.rlTitle);
        flRoot = (FrameLayout) findViewById(R.id.flRoot);
        tvSygouwuche = (ImageView) findViewById(R.id.tvSygouwuche);
        tabPageIndicator = (TabPageIndicator2) findViewById(R.id.tabPageIndicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Bundle.getInt returns 0 when pos is absent, so the first sub-category is then selected.
        pos = getIntentData().getInt("pos");
        // 只收本应用页面发的广播（targetSdk 34 起须声明）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter(provideAction()), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(provideAction()));
        }
        // 先取广告（页面头部轮播），再取分类建页面
        HashMap<String, Object> map = new HashMap<>();
        // Ads are requested with the area id held in A0_ShouYeActivity.cityInfo.
        map.put("areaid", A0_ShouYeActivity.cityInfo.Id);
        map.put("type", 6);
        HttpUtils.SelectAdvertisementNew(HttpUtils.getJSONParam("SelectAdvertisementNew", map),
                new AsyncSubscriber<ArrayList<ShouYe_ADLunBoInfo>>(this) {
                    @Override
                    public void onRecevieSuccess(ArrayList<ShouYe_ADLunBoInfo> data) {
                        if (data != null) {
                            adLunBoInfos = data;
                        }
                        loadCategory();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        loadCategory();
                    }
                });
    }

    @Override
    public void initListeners() {
        findViewById(R.id.fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSygouwuche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GouWuCheActivity2.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static cart icon is pointed back at this screen's view on every resume. The field is
        // shared by all instances, and a later instance may have overwritten it.
        tvSygouwuche = (ImageView) findViewById(R.id.tvSygouwuche);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initThings; the receiver stays active while the screen is
        // in the background.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void getDataSuccess(ArrayList<AllFenLei> items) {
        list.clear();
        list.addAll(items);
        // Each successful load installs a new adapter. getItem creates a fresh fragment whenever
        // the pager asks, giving it the category at that position plus the shared pos and ad list.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = provideFragment();
                Bundle args = new Bundle();
                args.putInt("pos", pos);
                args.putSerializable("list", list.get(position));
                args.putSerializable("adver", adLunBoInfos);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return list.get(position).Name;
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        tabPageIndicator.setViewPager(viewPager);
        // The tab strip is hidden when there is one category or none. The title shows the first
        // category's name.
        tabPageIndicator.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        if (list.size() > 0) {
            ((TextView) findViewById(R.id.txtTitle)).setText(list.get(0).Name);
        }
    }

    @Override
    public void getDataError(String msg) {
        toast(msg);
    }

    /**
     * 加入购物车的动画：商品图从点击处移到购物车后消失
     */
    private void fly(String path, float startX, float startY, float toX, float toY) {
        final ImageView img = new ImageView(this);
        // The flying image is a 40dp square, placed so its centre sits on the start point, with
        // window coordinates converted to flRoot's frame. For example, at density 3 the size is
        // 120px, and a start of (500, 800) with flRoot at (0, 200) gives margins (440, 540).
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        int[] rootLoc = new int[2];
        flRoot.getLocationInWindow(rootLoc);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.leftMargin = (int) startX - rootLoc[0] - size / 2;
        lp.topMargin = (int) startY - rootLoc[1] - size / 2;
        flRoot.addView(img, lp);
        if (path != null) {
            // Relative paths are prefixed with Const.BASE_IMG; a null path still animates an empty
            // view.
            Glide.with(this).load(path.startsWith("http") ? path : Const.BASE_IMG + path).into(img);
        }
        // The translation is the target minus the start, so both points have to be in the same
        // coordinate space.
        TranslateAnimation animation = new TranslateAnimation(0, toX - startX, 0, toY - startY);
        animation.setDuration(600);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted instead of done inside the callback, so the view leaves its
                // parent after the animation has finished with it.
                img.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) img.getParent()).removeView(img);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        img.startAnimation(animation);
    }
}
