/*
 * Shows a user's referral screen: a QR image and referral code taken from the locally held model,
 * commission totals and subordinate counts fetched from the server, and entry points to sharing,
 * withdrawal, records, members and rules. getData runs on every resume and fills the text views
 * plus canUseMoney and the four subordinate/commission fields. onViewClicked reads those fields
 * later when starting the withdrawal or member screens. The withdrawal path sends its own request
 * first to learn whether a bank card is bound, and picks the next activity from the answer.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.Index;
import com.ixvafen.guomilife.model.Order;
import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.ToolBarActivity;
import com.ixvafen.guomilife.utils.Bun;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.HashMap;

import rx.Subscriber;

public class SpreadActivity extends ToolBarActivity {
    @Bind(R.id.fanhui)
    ImageView fanhui;
    @Bind(R.id.txtShareCode)
    TextView txtShareCode;
    @Bind(R.id.imgTab1)
    ImageView imgTab1;
    @Bind(R.id.llTab1)
    LinearLayout llTab1;
    @Bind(R.id.txtTab2TotalMoney)
    TextView txtTab2TotalMoney;
    @Bind(R.id.txtTab2Money)
    TextView txtTab2Money;
    @Bind(R.id.txtTab2TotalMoney2)
    TextView txtTab2TotalMoney2;
    @Bind(R.id.txtTab2Withdraw)
    TextView txtTab2Withdraw;
    @Bind(R.id.llTab2)
    LinearLayout llTab2;
    @Bind(R.id.txtTab3People)
    TextView txtTab3People;
    @Bind(R.id.llTab3People)
    LinearLayout llTab3People;
    @Bind(R.id.txtTab3List)
    TextView txtTab3List;
    @Bind(R.id.llTab3List)
    LinearLayout llTab3List;
    @Bind(R.id.llTab3)
    LinearLayout llTab3;
    @Bind(R.id.rlRule)
    RelativeLayout rlRule;
    @Bind(R.id.rlPeople)
    RelativeLayout rlPeople;
    @Bind(R.id.rlWithDraw)
    RelativeLayout rlWithDraw;
    @Bind(R.id.rlRecord)
    RelativeLayout rlRecord;
    @Bind(R.id.txtShare)
    TextView txtShare;
    @Bind(R.id.rlShare)
    RelativeLayout rlShare;
    /**
     * Withdrawable amount from the last successful getData. It stays empty until that reply
     * arrives, and that empty value is what gets passed on if withdrawal is tapped before then.
     */
    private String canUseMoney = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_spread;
    }

    /**
     * No presenter: this screen calls HttpUtils directly from its own methods.
     */
    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    /**
     * Empty toolbar title; going back is handled by the fanhui image in onViewClicked.
     */
    @Override
    protected CharSequence provideTitle() {
        return "";
    }

    /**
     * Fills the parts that come from the local model rather than the server, so they show before
     * any request returns. The code text is the fixed "100" followed by the user id, for example
     * id 57 gives 我的分销码：10057.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        imgTab1.setImageBitmap(BaseApp.getModel().getCode());
        txtShareCode.setText("我的分销码：100" + BaseApp.getModel().getUserid());
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the totals after returning from the withdrawal,
        // member or record screens.
        getData();
    }

    /**
     * Set by getData and forwarded as extras to ShareMemberActivity; an empty SubordinateFirstNum
     * also tells onViewClicked that no data has loaded yet.
     */
    private String SubordinateFirstNum;
    private String SubordinateSecondNum;
    private String FirstCommission;
    private String SecondCommission;

    //推广接口
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // The user id is turned into a String by appending an empty string, so the server receives
        // text, not a number.
        map.put("shopid", BaseApp.getModel().getUserid() + "");
        HttpUtils.getShareIndex(HttpUtils.getJSONParam("GetDistribution", map), new Subscriber<BaseEntityRes<Index>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, so a failed request leaves the previous values on
                // screen.
                ToolsUtil.print("----", "推广错误：" + e.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<Index> r) {
                // Only code 200 updates anything; any other code is ignored with no message.
                if (r.code == 200) {
                    Index info = r.data;
                    // Server strings are shown with a unit appended, e.g. AllCommission "12.50"
                    // displays as 12.50元 and SubordinateNum "3" as 3人.
                    txtTab2TotalMoney.setText(info.getAllCommission() + "元");
                    txtTab2Money.setText(info.getTotalCommission() + "元");
                    txtTab3People.setText(info.getSubordinateNum() + "人");
                    txtTab3List.setText(info.getTotalCommission());
                    // Kept for the withdrawal screens, which receive it as the canUseMoney extra.
                    canUseMoney = info.getTotalCommission();

                    SubordinateFirstNum = info.getSubordinateFirstNum();
                    SubordinateSecondNum = info.getSubordinateSecondNum();
                    FirstCommission = info.getFirstCommission();
                    SecondCommission = info.getSecondCommission();
                }
            }
        });
    }

    /**
     * Single handler for all eleven clickable ids; the binder routes each of those views here.
     */
    @OnClick({R.id.fanhui, R.id.txtShare, R.id.rlShare, R.id.rlWithDraw, R.id.txtTab2Withdraw, R.id.rlRecord, R.id.llTab3List,
            R.id.imgTab1, R.id.rlPeople, R.id.llTab3People, R.id.rlRule})
    public void onViewClicked(View view) {
        // Shared Intent used only by the record and member cases; the other cases build their own
        // intent or use helper calls.
        Intent it = new Intent();
        switch (view.getId()) {
            case R.id.fanhui:  //返回
                finish();
                break;
            // No break: txtShare falls through to rlShare's share dialog.
            case R.id.txtShare: //分享

            case R.id.rlShare: //分享
                showShare();
                break;
            // Falls through so both withdrawal views run the same bank-card check.
            case R.id.rlWithDraw: //提现

            case R.id.txtTab2Withdraw: //提现
                // Navigation waits for the reply: the next screen is chosen only in onNext, once
                // the server says whether a card is bound.
                HashMap<String, Object> checkMap = new HashMap<>();
                checkMap.put("shopid", BaseApp.getModel().getUserid() + "");
                HttpUtils.getWithDraw(HttpUtils.getJSONParam("IsBindBankCard", checkMap), new Subscriber<BaseEntityRes<Order>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtil.print("----", "是否绑定银行卡错误：" + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntityRes<Order> r) {
                        if (r.code == 200) {
                            Order item = r.data;
                            // "0" opens the card setup screen with the available amount. Any other
                            // value opens the withdrawal screen with the card number as well.
                            if (item.getIsBindBankCard().equals("0")) { //未绑定
                                Intent it = new Intent();
                                it.putExtra("canUseMoney", canUseMoney);
                                it.setClass(SpreadActivity.this, ShareSetBankAccountActivity.class);
                                startActivity(it);
                            } else { //已绑定
                                Intent it = new Intent();
                                it.putExtra("cardNo", item.getCardNo());
                                it.putExtra("canUseMoney", canUseMoney);
                                it.setClass(SpreadActivity.this, ShareWithDrawActivity.class);
                                startActivity(it);
                            }
                        } else {
                            // Non-200 replies here show a busy toast, unlike getData, which
                            // ignores them silently.
                            ToolsUtil.toast(SpreadActivity.this, "服务器繁忙");
                        }
                    }
                });
                break;
            // Falls through so both record views open ShareListActivity.
            case R.id.rlRecord: //提现记录

            case R.id.llTab3List: //提现记录
                it.setClass(this, ShareListActivity.class);
                startActivity(it);
                break;
            case R.id.imgTab1: //二维码

                // Opens SinglePicActivity with the extra data set to "1" through the Bun bundle
                // builder.
                startActivity(SinglePicActivity.class, new Bun().putString("data", "1").ok());
                break;
            case R.id.rlPeople: //我的粉丝

            case R.id.llTab3People: //我的粉丝
                // An empty or null SubordinateFirstNum means getData has not succeeded yet, so a
                // loading toast is shown instead of opening the member screen without data.
                if (!TextUtils.isEmpty(SubordinateFirstNum)) {
                    it.setClass(this, ShareMemberActivity.class);
                    it.putExtra("SubordinateFirstNum", SubordinateFirstNum);
                    it.putExtra("SubordinateSecondNum", SubordinateSecondNum);
                    it.putExtra("FirstCommission", FirstCommission);
                    it.putExtra("SecondCommission", SecondCommission);
                    startActivity(it);
                } else {
                    ToolsUtil.toast(this, "数据加载中，请稍后再试");
                }
                break;
            case R.id.rlRule: //赚钱攻略
                // tag "2" makes SpreadRuleActivity hide its txtUse button, which otherwise starts
                // this screen again.
                startActivity(SpreadRuleActivity.class, new Bun().putString("tag", "2").ok());
                break;
            default:
                break;
        }
    }

    /**
     * Builds a OnekeyShare dialog that uses the same address, ending in "100" plus the user id, as
     * title link, url and site link, so each platform carries the user's code.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();

// title标题
        oks.setTitle(getString(R.string.share));
// titleUrl跳转链接
        oks.setTitleUrl("http://203.0.113.10/7777/GoIn.aspx?ma=100" + BaseApp.getModel().getUserid());
// text是分享文本
        oks.setText("加入乐购，花一次钱购两次物\n一次推广，终生受益");
// imageUrl是图片的网络路径
        oks.setImageUrl("http://203.0.113.10/image/ic_launcher.png");
// url链接
        oks.setUrl("http://203.0.113.10/7777/GoIn.aspx?ma=100" + BaseApp.getModel().getUserid());
// comment是我对这条分享的评论
        oks.setComment("加入乐购，花一次钱购两次物\n一次推广，终生受益");
// site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
// siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://203.0.113.10/7777/GoIn.aspx?ma=100" + BaseApp.getModel().getUserid());

        // Runs for the platform the user picks, just before sharing. Only the platform named
        // "Wechat" gets a different share type; all others keep the settings above.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setShareType(4);
                }
            }
        });
        // 启动分享
        oks.show(this);
    }

}
