/*
 * Hosts the mall tab fragment in a standalone screen with its own back button. The fragment is
 * added once into pay_market_content, or reused when the fragment manager already holds one after
 * recreation. The view fields are bound by ButterKnife to views the fragment has created. Clicks
 * that reach onViewClicked close the screen for the back button and are passed to the fragment for
 * every other view.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;

/**
 * 积分商城单独页面（带返回键）：支付成功弹窗的“查看”和我的米币页打开它。
 * 内容就是商城标签页 OnLineMarketActivity（分类、商品由它加载），本页绑定其控件，返回键关闭本页，其余点击交给它处理。
 */
public class OnLineMarketActivity2 extends BaseActivity2 {
    // 由 OnLineMarketActivity2$$ViewBinder 绑定（控件在商城标签页的布局里）
    EditText etSearch;
    /**
     * Fields stay package-private because ButterKnife's generated binder assigns them directly
     * rather than through reflection on private members.
     */
    LinearLayout layoutSearch, ll699Two, ll699Three, ll699Four, ll699Five, ll699Six, ll699Seven, ll699,
                llBuyTwo, llBuyThree, llBuyFour, llBuyFive, llBuySix, llBuySeven, llFruitTwo,
                llFruitThree, llFruitFour, llFruitFive, llFruit;
    ImageView imgShopCart, fanhui, txt699TwoNameImg, img199Two, txt199ThreeNameImg, imgFamousTwo,
                imgFamousThree, imgFamousFour, imgFamousFive;
    RelativeLayout rlBuyAtWill, ll199, rl199Two, rl199Three, rl199Four, rl199Five, rl199Six, llFamous,
                rlFamousTwo, rlFamousThree, rlFamousFour, rlFamousFive;
    SimpleDraweeView img699One, img699Two, img699Three, img699Four, img699Five, img699Six, img699Seven,
                img199One, img199Three, img199Four, img199Five, img199Six, imgBuyOne, imgBuyTwo,
                imgBuyThree, imgBuyFour, imgBuyFive, imgBuySix, imgBuySeven, imgFamousOne, imgFruitOne,
                imgFruitTwo, imgFruitThree, imgFruitFour, imgFruitFive;
    TextView txt699OneName, txt699OneDescription, txt699OneDescription2, txt699TwoName,
                txt699TwoDescription, txt699ThreeName, txt699ThreeDescription, txt699FourName,
                txt699FourDescription, txt699FiveName, txt699FiveDescription, txt699SixName,
                txt699SixDescription, txt699SevenName, txt699SevenDescription, txt199OneName,
                txt199TwoName, txt199ThreeName, txt199ThreeDescription, txt199FourName,
                txt199FourDescription, txt199FiveName, txt199FiveDescription, txt199SixName,
                txt199SixDescription, txtBuyOneName, txtBuyOneDescription, txtBuyOneDescription2,
                txtBuyTwoName, txtBuyTwoDescription, txtBuyThreeName, txtBuyThreeDescription,
                txtBuyFourName, txtBuyFourDescription, txtBuyFiveName, txtBuyFiveDescription,
                txtBuySixName, txtBuySixDescription, txtBuySevenName, txtBuySevenDescription,
                txtFamousOneName, txtFamousTwoName, txtFamousThreeName, txtFamousThreeDescription,
                txtFamousFourName, txtFamousFourDescription, txtFamousFiveName,
                txtFamousFiveDescription, txtFruitOneName, txtFruitOneDescription,
                txtFruitOneDescription2, txtFruitTwoName, txtFruitTwoDescription, txtFruitThreeName,
                txtFruitThreeDescription, txtFruitFourName, txtFruitFourDescription, txtFruitFiveName,
                txtFruitFiveDescription, txtBargainOne, txtBargainTwo, txtBargainThree;

    /**
     * The fragment that loads and shows the mall content; every click other than back is delegated
     * to it.
     */
    private OnLineMarketActivity market;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_line_market2);
        // Looking the fragment up first keeps a restored instance from being added a second time
        // when the activity is recreated.
        market = (OnLineMarketActivity) getSupportFragmentManager().findFragmentById(R.id.pay_market_content);
        if (market == null) {
            market = new OnLineMarketActivity();
            // commitNow attaches the fragment synchronously, so it already exists when onStart
            // runs.
            getSupportFragmentManager().beginTransaction().add(R.id.pay_market_content, market).commitNow();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 标签页的控件在 super.onStart() 里才建好，之后再绑定
        if (fanhui == null) {
            // The fanhui check makes binding happen once, on the first onStart; later restarts
            // keep the existing bindings.
            ButterKnife.bind(this);
        }
    }

    /**
     * Views other than the back arrow are forwarded unchanged, so the fragment decides what each
     * click does.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.fanhui) {
            finish();
        } else {
            market.onViewClicked(view);
        }
    }

    public void onViewClicked() {
    }
}
