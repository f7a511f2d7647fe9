/*
 * Shows the user's personal page as a fragment: name, avatar, coin and wallet balances, order
 * badges and a scrolling banner of site-wide totals. onCreateView fills views from two sources, in
 * this order: manual findViewById lookups in initView for the navigation rows, then field binding
 * for the balance and badge views. Each onResume rereads the shared user model; when the user is
 * logged in it also requests wallet data, and the banner request runs in both cases. Taps go
 * through onClick or onViewClicked, which send logged-out users to the login screen for many
 * entries. onActivityResult handles returns from the profile screen and the QR scanner.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Analysis;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.fragment.BaseFragment3;
import com.ixvafen.guomilife.ui.widget.MarqueeText;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.CustomImageView;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.HashMap;

import rx.Subscriber;

public class D0_MyActivity extends BaseFragment3 {

    /**
     * Root of the inflated layout; initView reads it, so it must be assigned before initView runs.
     */
    View view = null;
    /**
     * Request code for the scanner, matched again in onActivityResult.
     */
    private static final int SCANNIN_GREQUEST_CODE = 101;
    private RelativeLayout my_Service, my_money, my_jifen, my_tuijian, my_dizhi, my_group, myCooperate, myOpenShop, rlMySpecialFood;
    RelativeLayout rlMyConvenientStore;
    private RelativeLayout my_spread, my_shangchengdingdan, my_shangchengdingdan2, my_shangchengdingdan3, my_shangchengdingdan4, my_healthy_money, layout_kefuPhone;
    private LinearLayout wode_denglu, wode_ziliao;
    private ImageView xiaoxi, saomiao_erweima;
    private TextView txtSend;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        view = inflater.inflate(R.layout.ui_d0_wode, container, false);
        // The manual lookups need only the root view. The bound fields stay null until the next
        // line runs.
        initView();
        ButterKnife.bind(this, view);
        return view;
    }

    private void initAllCoin() {
        // GetAnalysis is sent with an empty parameter map, so the banner numbers do not depend on
        // the user.
        final HashMap<String, Object> map = new HashMap<>();
        HttpUtils.getAnalysis(HttpUtils.getJSONParam("GetAnalysis", map), new Subscriber<BaseEntityRes<Analysis>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseEntityRes<Analysis> response) {
                // txtBanner is null after onDestroyView unbinds, so a response landing after the
                // view is gone is dropped instead of touching a dead view.
                if (response.code == 200 && txtBanner != null) {
                    // Each number is shown as the server sent it. With getAllPoint() = 23, the
                    // text shows "...已送出23米币".
                    txtBanner.setText("果米生活合作商家已送出" + response.data.getAllPoint() + "米币，果米会员已兑换商品" + response.data.getUsePointv() + "米币");
                }
            }
        });
    }

    /**
     * Last health-money value received, kept as text for the health-money screen. It stays empty
     * until the first wallet response arrives.
     */
    private String coinTotal = "";

    /**
     * Requests the logged-in user's wallet summary and fills the balances and the four order
     * badges from it.
     */
    private void initWallet() {
        final HashMap<String, Object> map = new HashMap<>();
        // Paging starts at row 0 and asks for at most 1 row. The user id comes from the shared
        // model, and type is sent as the string "8".
        map.put("startRowIndex", 0);
        map.put("maximumRows", 1);
        map.put("userid", BaseApp.getModel().getUserid());
        map.put("type", "8");
        HttpUtils.SelectMyWallet(HttpUtils.getJSONParam("SelectAllWalletDetail", map), new Subscriber<BaseEntityRes<MyWallet>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseEntityRes<MyWallet> response) {
                // Checking one field is enough because the binder sets and clears all bound fields
                // together.
                if (response.code == 200 && txtCoinNum != null) {
                    MyWallet item = response.data;
                    // Concatenating with "" turns each value into text, so the CharSequence
                    // overload of setText is used.
                    txtCoinNum.setText("" + item.TotalPoint);
                    txtWalletNum.setText("" + item.TotalMoney);
                    txtCoinTotal.setText("" + item.HealthMoney);
                    // Saved so the health-money row can pass the same number on in its intent.
                    coinTotal = "" + item.HealthMoney;
                    // Each badge appears only for a positive count: getUnPay() = 3 shows "3",
                    // while 0 or a negative value hides the badge with GONE so it takes no space.
                    if (item.getUnPay() > 0) {
                        txtDaiFuKuan.setVisibility(View.VISIBLE);
                        txtDaiFuKuan.setText("" + item.getUnPay());
                    } else {
                        txtDaiFuKuan.setVisibility(View.GONE);
                    }
                    if (item.getPay() > 0) {
                        txtDaiFaHuo.setVisibility(View.VISIBLE);
                        txtDaiFaHuo.setText("" + item.getPay());
                    } else {
                        txtDaiFaHuo.setVisibility(View.GONE);
                    }
                    if (item.getUnReceived() > 0) {
                        txtDaiShouHuo.setVisibility(View.VISIBLE);
                        txtDaiShouHuo.setText("" + item.getUnReceived());
                    } else {
                        txtDaiShouHuo.setVisibility(View.GONE);
                    }
                    if (item.getUnAppraise() > 0) {
                        txtDaiPingJia.setVisibility(View.VISIBLE);
                        txtDaiPingJia.setText("" + item.getUnAppraise());
                    } else {
                        txtDaiPingJia.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Filled by the binder in onCreateView and cleared in onDestroyView; they are null outside
     * that span, which the network callbacks test for.
     */
    @Bind(R.id.txtCoinNum)
    TextView txtCoinNum;
    @Bind(R.id.txtWalletNum)
    TextView txtWalletNum;
    @Bind(R.id.txtCoinTotal)
    TextView txtCoinTotal;
    @Bind(R.id.user_ll_pingjia)
    TextView user_ll_pingjia;
    @Bind(R.id.wode_shoucang)
    TextView wode_shoucang;
    @Bind(R.id.txtBanner)
    MarqueeText txtBanner;
    @Bind(R.id.imgBackground)
    SimpleDraweeView imgBackground;
    @Bind(R.id.txtDaiFuKuan)
    TextView txtDaiFuKuan;
    @Bind(R.id.txtDaiFaHuo)
    TextView txtDaiFaHuo;
    @Bind(R.id.txtDaiShouHuo)
    TextView txtDaiShouHuo;
    @Bind(R.id.txtDaiPingJia)
    TextView txtDaiPingJia;

    /**
     * Looks up the navigation rows, icons and header texts on the inflated root and registers them
     * for clicks.
     */
    public void initView() {
        wode_denglu = (LinearLayout) view.findViewById(R.id.wode_denglu);
        wode_ziliao = (LinearLayout) view.findViewById(R.id.wode_ziliao);
        my_healthy_money = (RelativeLayout) view.findViewById(R.id.my_healthy_money);

        my_money = (RelativeLayout) view.findViewById(R.id.my_money);
        my_jifen = (RelativeLayout) view.findViewById(R.id.my_jifen);
        my_dizhi = (RelativeLayout) view.findViewById(R.id.my_dizhi);
        my_tuijian = (RelativeLayout) view.findViewById(R.id.my_tuijian);
        myCooperate = (RelativeLayout) view.findViewById(R.id.myCooperate);
        myOpenShop = (RelativeLayout) view.findViewById(R.id.myOpenShop);
        my_spread = (RelativeLayout) view.findViewById(R.id.my_spread);
        my_Service = (RelativeLayout) view.findViewById(R.id.my_Service);
        layout_kefuPhone = (RelativeLayout) view.findViewById(R.id.layout_kefuPhone);
        my_group = (RelativeLayout) view.findViewById(R.id.my_group);
        my_shangchengdingdan = (RelativeLayout) view.findViewById(R.id.my_shangchengdingdan);
        my_shangchengdingdan2 = (RelativeLayout) view.findViewById(R.id.my_shangchengdingdan2);
        my_shangchengdingdan3 = (RelativeLayout) view.findViewById(R.id.my_shangchengdingdan3);
        my_shangchengdingdan4 = (RelativeLayout) view.findViewById(R.id.my_shangchengdingdan4);
        rlMySpecialFood = (RelativeLayout) view.findViewById(R.id.rlMySpecialFood);
        xiaoxi = (ImageView) view.findViewById(R.id.xiaoxizhongxin);
        saomiao_erweima = (ImageView) view.findViewById(R.id.saomiao_erweima);
        // These two header texts and the avatar views are declared further down the class;
        // onResume and onActivityResult write to them.
        user_txt_name = (TextView) view.findViewById(R.id.user_txt_name);
        user_txt_phone = (TextView) view.findViewById(R.id.user_txt_phone);
        txtSend = (TextView) view.findViewById(R.id.txtSend);
        rlMyConvenientStore = (RelativeLayout) view.findViewById(R.id.rl_myConvenientStore);

        cimg_touxiang = (CustomImageView) view.findViewById(R.id.cimg_touxiang);
        img_touxiang = (CustomImageView) view.findViewById(R.id.img_touxiang);


        // Every view passed here has a matching case in onClick. A new row must be added both here
        // and to that switch, or its tap does nothing.
        setListener(wode_denglu, my_healthy_money, my_money, my_jifen, my_tuijian, wode_ziliao, my_dizhi, my_group, rlMyConvenientStore,
                my_shangchengdingdan, my_shangchengdingdan2, my_shangchengdingdan3, my_shangchengdingdan4,
                xiaoxi, saomiao_erweima, layout_kefuPhone, my_spread, my_Service, myOpenShop, myCooperate, txtSend, rlMySpecialFood);
    }

    /**
     * Routes a tap by view id. Many entries first check isLogin and open the login screen instead
     * when it is false, so the user has to tap again after logging in.
     */
    @Override
    public void onClick(View v) {
        // The parent's handler runs first, before any screen is opened here.
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            // Both ids fall through to the same branch. Order list positions map as
            // my_shangchengdingdan to 0, my_shangchengdingdan2 to 1, this pair to 2 and
            // my_shangchengdingdan4 to 3.
            case R.id.my_shangchengdingdan3:
            case R.id.txtSend:
                if (isLogin()) {
                    intent = new Intent(getActivity(), D1_ShangChengDingDanActivity.class);
                    intent.putExtra("position", 2);
                    startActivity(intent);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.my_money:
                if (isLogin()) {
                    intent = new Intent(getActivity(), D1_MyMoneyActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.my_jifen:
                if (isLogin()) {
                    intent = new Intent(getActivity(), D1_MyJiFenActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.my_tuijian:
                if (isLogin()) {
                    intent = new Intent(getActivity(), SpreadActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            // Opens login with no check, since this row is shown only while logged out.
            case R.id.wode_denglu:
                intent = new Intent(getActivity(), D1_LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.wode_ziliao:
                intent = new Intent(getActivity(), D1_MyZiliaoActivity.class);
                // Request code 11 is matched in onActivityResult, where the returned extra
                // refreshes the avatar. This row has no login check because onResume shows it only
                // while logged in.
                startActivityForResult(intent, 11);
                break;
            case R.id.my_dizhi:
                if (isLogin()) {
                    intent = new Intent(getActivity(), D1_DiZhiActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.my_shangchengdingdan:
                if (isLogin()) {
                    intent = new Intent(getActivity(), D1_ShangChengDingDanActivity.class);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.my_shangchengdingdan2:
                if (isLogin()) {
                    intent = new Intent(getActivity(), D1_ShangChengDingDanActivity.class);
                    intent.putExtra("position", 1);
                    startActivity(intent);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.my_shangchengdingdan4:
                if (isLogin()) {
                    intent = new Intent(getActivity(), D1_ShangChengDingDanActivity.class);
                    intent.putExtra("position", 3);
                    startActivity(intent);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.my_group:
                if (isLogin()) {
                    intent = new Intent(getActivity(), D1_GroupDingDanActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.rlMySpecialFood:
                if (isLogin()) {
                    intent = new Intent(getActivity(), MySpecialFoodActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.rl_myConvenientStore:
                if (isLogin()) {
                    intent = new Intent(getActivity(), MyConvenientStoreActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            // The message centre and the scanner open without a login check.
            case R.id.xiaoxizhongxin:
                intent = new Intent(getActivity(), D2_XiaoXi_JiaoYiActivity.class);
                startActivity(intent);
                break;
            case R.id.saomiao_erweima:
                intent = new Intent();
                intent.setClass(getActivity(), MipcaActivityCapture.class);
                // CLEAR_TOP removes any activities above an existing scanner instance in the task
                // before it is shown.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
                break;
            case R.id.layout_kefuPhone:
                // Asks for confirmation before calling support. The negative button only closes
                // the dialog.
                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                builder.setMessage("确定拨打：400-000-0000？");
                builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Any exception from starting the call, such as a missing call permission
                        // or no app able to place it, ends in a toast instead of a crash.
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:400-0000-000"));
                            startActivity(intent);
                        } catch (Exception e) {
                            ToolsUtil.toast(D0_MyActivity.this.getActivity(), "请插入电话卡");
                        }
                    }
                });
                builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            // my_spread, my_Service and myOpenShop open their screens with no login check.
            case R.id.my_spread:
                intent = new Intent(getActivity(), E0_MoreActivity.class);
                startActivity(intent);
                break;
            case R.id.my_Service:
                intent = new Intent();
                intent.setClass(getActivity(), MyServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.myCooperate:
                if (isLogin()) {
                    intent = new Intent(getActivity(), BusinessIndexActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.myOpenShop:
                intent = new Intent(getActivity(), BusinessShopActivity.class);
                startActivity(intent);
                break;
            case R.id.my_healthy_money:
                if (isLogin()) {
                    intent = new Intent(getActivity(), D1_HealthyMoneyActivity.class);
                    // Passes the last received health-money text. If the wallet response has not
                    // come back yet, this is the empty string.
                    intent.putExtra("num", coinTotal);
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
     * A user id above 0 counts as logged in, so 0 or a negative id means logged out.
     */
    public boolean isLogin() {
        return BaseApp.getModel().getUserid() > 0;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Assigned in initView and written in onResume and onActivityResult.
     */
    private TextView user_txt_phone, user_txt_name;
    private CustomImageView cimg_touxiang;
    private CustomImageView img_touxiang;

    /**
     * Runs on every return to the page, so the header and balances follow changes made on other
     * screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Decides with the model's own isLogin, while the click handlers use this class's user id
        // check.
        if (BaseApp.getModel().isLogin()) {
            wode_denglu.setVisibility(View.GONE);
            wode_ziliao.setVisibility(View.VISIBLE);
            // With a username, the text shows it and is disabled. A disabled view ignores taps, so
            // a listener attached on an earlier pass stays inert.
            if (!TextUtils.isEmpty(BaseApp.getModel().getUsername().toString())) {
                user_txt_name.setText(BaseApp.getModel().getUsername().toString());
                user_txt_name.setEnabled(false);
                user_txt_name.setClickable(false);
            } else {
                user_txt_name.setEnabled(true);
                user_txt_name.setClickable(true);
                user_txt_name.setText("点击绑定手机号");
                user_txt_name.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intentbsjh = new Intent();
                        intentbsjh.setClass(getActivity(), BangDingShouJiHaoActivity.class);
                        startActivity(intentbsjh);
                    }
                });
                // 调用 绑定手机号码
            }
            // Falls back to the default text. The try also catches getName() failing, for example
            // on a null name, which keeps the default.
            String nickname = "用户名";
            try {
                if (BaseApp.getModel().getName().length() > 0) {
                    nickname = BaseApp.getModel().getName().toString();
                } else {
                    nickname = "用户名";
                }
            } catch (Exception e) {
            }
            user_txt_phone.setText(nickname);
            try {
                // The avatar string is handed to Glide as is. Any exception is ignored, leaving
                // the previous image in place.
                String touxs = BaseApp.getModel().getAvatar();
                Glide.with(getActivity()).load(touxs).into(img_touxiang);
            } catch (Exception e) {

            }

            // Wallet data is fetched only for a logged-in user; when logged out, the balances keep
            // their last text.
            initWallet();
        } else {
            wode_denglu.setVisibility(View.VISIBLE);
            wode_ziliao.setVisibility(View.GONE);

        }
        // The banner is refreshed whether or not a user is logged in.
        initAllCoin();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11:
                // RESULT_OK is the static Activity constant, reached here through the instance.
                if (resultCode == getActivity().RESULT_OK) {
                    // The "ChangeInfor" string is loaded as an image source into the avatar.
                    String imgStr_filename = data.getStringExtra("ChangeInfor");
                    Glide.with(getActivity()).load(imgStr_filename).into(img_touxiang);
                }
                break;
            case SCANNIN_GREQUEST_CODE:
                if (resultCode == getActivity().RESULT_OK) {
                    // 显示扫描到的内容
                    Bundle bundle = data.getExtras();
                    // The scanned text must be a whole number to name a shop.
                    String result = bundle.getString("result");
                    int shopid = 0;
                    try {
                        // "125" gives shopid 125. Text such as "abc" or an empty string throws,
                        // the exception is swallowed, and shopid stays 0.
                        shopid = Integer.parseInt(result);
                    } catch (Exception e) {
                    }
                    // The shop screen opens even when parsing failed, carrying shopid 0.
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ShopDetailActivity.class);
                    intent.putExtra("shopid", shopid);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so callbacks that finish later find null and skip their updates.
        // The manually looked-up fields are not cleared.
        ButterKnife.unbind(this);
    }

    /**
     * Reached through the binder's debouncing listeners on the evaluation and favourites views.
     * Both branches check isLogin and open the login screen when it is false.
     */
    @OnClick({R.id.user_ll_pingjia, R.id.wode_shoucang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_ll_pingjia:
                if (isLogin()) {

                    Intent intent = new Intent(getActivity(), D1_PingJiaActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            case R.id.wode_shoucang:

                if (isLogin()) {


                    Intent intent = new Intent(getActivity(), D1_MyCollectionActivity.class);
                    startActivity(intent);

                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
        }
    }
}
