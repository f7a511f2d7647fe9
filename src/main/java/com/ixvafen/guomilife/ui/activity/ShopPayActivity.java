/*
 * Lets a user pay a shop in person. The amount is typed on a popup keypad and a payment channel is
 * picked. Shop data comes from Intent extras in onCreate. In "到店" mode, each amount change calls
 * SelectMyWallet, which stores the wallet balance in myYuE and the full-wallet flag in
 * quanyongqianbao. The confirm click works out the remainder price1 and calls ZhiFu1. ZhiFu1 posts
 * a DaoDian order, keeps order_no and amount, and then either hands the reply to Pingpp or
 * finishes. onActivityResult reports a successful payment through CallBack and builds the reward
 * dialog. The fields pay_sn, stringBuilder, price, price1 and myYuE are shared between these
 * steps.
 */
package com.ixvafen.guomilife.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.pingplusplus.android.Pingpp;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.widget.PayPasswordDialog;
import com.ixvafen.guomilife.ui.widget.PaySuccessDialog;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.FlowRadioGroup;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.RequestDailog;
import com.ixvafen.guomilife.utils.Tools;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 商家到店支付
 */

public class ShopPayActivity extends BaseActivity2 {
    /**
     * Request code that onActivityResult treats as the payment result; any other request code only
     * closes the loading dialog in that first branch.
     */
    private static final int REQUEST_CODE_PAYMENT = 1010;
    @Bind(R.id.fanhui)
    ImageView fanhui;
    @Bind(R.id.txtTitle)
    TextView txtTitle;
    @Bind(R.id.rlTitle)
    RelativeLayout rlTitle;
    @Bind(R.id.imgHead)
    ImageView imgHead;
    @Bind(R.id.txtName)
    TextView txtName;
    @Bind(R.id.etMoney)
    EditText etMoney;
    @Bind(R.id.imageview_weixinsss)
    ImageView imageviewWeixinsss;
    @Bind(R.id.radioButton_zhifubao)
    RadioButton radioButtonZhifubao;
    @Bind(R.id.imageview_weixin)
    ImageView imageviewWeixin;
    @Bind(R.id.radioButton_weixin)
    RadioButton radioButtonWeixin;
    @Bind(R.id.imageview_weixinx)
    ImageView imageviewWeixinx;
    @Bind(R.id.radioButton_yinhangka)
    RadioButton radioButtonYinhangka;
    @Bind(R.id.chongzhi_radio)
    FlowRadioGroup chongzhiRadio;
    @Bind(R.id.txtConfirm)
    TextView txtConfirm;
    @Bind(R.id.my_jifen1)
    RelativeLayout my_jifen1;
    @Bind(R.id.my_jifen2)
    RelativeLayout my_jifen2;
    @Bind(R.id.my_jifen3)
    RelativeLayout my_jifen3;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Channel code sent as "channel": "wx", "alipay" or "upacp". While it is empty, the text
     * watcher keeps the confirm button disabled.
     */
    private String pay_sn = "";
    private String name = "";
    private String img = "";
    private int id = 0;
    /**
     * Full typed amount, sent unchanged as totalprice in ZhiFu1.
     */
    private String price = "";
    /**
     * Amount left after the wallet balance. The string "0" means the balance covers everything,
     * and both ZhiFu1 and the CallBack handler test for that exact string.
     */
    private String price1 = "";
    /**
     * order_no and amount are filled from the DaoDian reply and sent again in CallBack; they stay
     * null until ZhiFu1 first succeeds.
     */
    String order_no;
    String amount;
    private String zhifumiyao;

    private TextView txt_wallet;
    private TextView txt_totalprice;
    private TextView tv_walletprice;
    private LinearLayout ll_ddzf;
    /**
     * Static, so every instance shares it and it keeps the last queried balance after this
     * activity finishes; it is 0 until SelectMyWallet gets a reply.
     */
    public static double myYuE;

    /**
     * The password check result counts only when it returns this code together with request code
     * YANZHENG_REQUEST_CODE.
     */
    final int YANZHENG_RESULT_CODE = 101;//密码验证页面返回码
    final int YANZHENG_REQUEST_CODE = 1;//密码验证页面发送码

    private TextView tv_xuzhifujine;
    /**
     * Part of the amount not covered by the wallet, as computed in SelectMyWallet.
     */
    private double xuzhifujine;
    /**
     * Set to 1 when the balance covers the whole amount, otherwise 0; ZhiFu1 checks it to decide
     * whether to skip the Pingpp payment.
     */
    private int quanyongqianbao = 0;
    private double qianbaozhifujine = 0;
    /**
     * Only the value "到店" enables the wallet lookup and payment. equals is called on it, so the
     * extra must be present.
     */
    String daodianzf = "";
    /**
     * Numeric string read with Float.parseFloat. Below 100 it hides the wallet section and the
     * reward is half the amount; from 100 up the reward is amount × fandian / 100.
     */
    private String fandian;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_pay);
        ButterKnife.bind(this);
        // Created once and played each time a reward dialog is built.
        mediaPlayer01 = MediaPlayer.create(this, R.raw.coinsound);
        ll_ddzf=(LinearLayout) findViewById(R.id.ll_ddzf);
        tv_xuzhifujine = (TextView) findViewById(R.id.tv_xuzhifujine);
        tv_walletprice = (TextView) findViewById(R.id.d999_1_activity_commitorder_etwalletprice);
        txt_totalprice = (TextView) findViewById(R.id.d999_1_activity_commitorder_txttotalprice);
        txt_wallet = (TextView) findViewById(R.id.d999_1_activity_commitorder_txtwallet);

        id = getIntent().getIntExtra("shopid", 0);
        name = getIntent().getStringExtra("name");
        img = getIntent().getStringExtra("img");
        daodianzf =getIntent().getStringExtra("daodianzf");
        fandian = getIntent().getStringExtra("fandian");
        txtName.setText(name);
        // img must be non-null; a value that does not start with "http" is treated as a relative
        // path and gets a host prefix.
        if (img.startsWith("http")) {
            Glide.with(this).load(img)
                    .placeholder(R.drawable.ic_launcher)
                    .error(R.drawable.ic_launcher)
                    .into(imgHead);
        } else {
            Glide.with(this).load("http://203.0.113.10/" + img)
                    .placeholder(R.drawable.ic_launcher)
                    .error(R.drawable.ic_launcher)
                    .into(imgHead);
        }


        // TYPE_NULL keeps the system keyboard hidden, so text only arrives through the popup
        // keypad that opens when etMoney is clicked.
        etMoney.setInputType(InputType.TYPE_NULL);

        //支付方式选择
        chongzhiRadio.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
                if (checkedId == radioButtonWeixin.getId()) {
                    pay_sn = "wx";
                } else if (checkedId == radioButtonZhifubao.getId()) {
                    pay_sn = "alipay";
                } else if (checkedId == radioButtonYinhangka.getId()) {
                    pay_sn = "upacp";
                }
                // Choosing a channel only enables the button; disabling it again is left to the
                // text watcher.
                if (!TextUtils.isEmpty(etMoney.getText().toString())) {
                    txtConfirm.setBackgroundResource(R.drawable.border_orange_3dp);
                    txtConfirm.setEnabled(true);
                    txtConfirm.setClickable(true);
                }
            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button needs both an amount and a channel. Because this runs on every text
                // change, it also undoes an earlier enable.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(pay_sn)) {
                    txtConfirm.setBackgroundResource(R.drawable.border_gray_3dp);
                    txtConfirm.setEnabled(false);
                    txtConfirm.setClickable(false);
                } else {
                    // Text that starts with "." leaves the button as it was. The keypad never
                    // produces such text, since its point key refuses a leading point.
                    if (!s.toString().startsWith(".")) {
                        txtConfirm.setBackgroundResource(R.drawable.border_orange_3dp);
                        txtConfirm.setEnabled(true);
                        txtConfirm.setClickable(true);
                    }
                }

                if (daodianzf.equals("到店")) {//直接显示
                    if (!TextUtils.isEmpty(s)) {
                        if (s.toString().startsWith(".")) {
                            ToolsUtil.toast(ShopPayActivity.this, "请输入金额");
                        } else {
                            // Runs on every non-empty change, so fandian must parse here before
                            // any wallet query is sent.
                            if (Float.parseFloat(fandian) < 100) {
                                ll_ddzf.setVisibility(View.GONE);
                            } else {
                                ll_ddzf.setVisibility(View.VISIBLE);
                            }
                            // Each keystroke sends a new wallet query. Its reply fills myYuE,
                            // quanyongqianbao and the split lines shown in ll_ddzf.
                            SelectMyWallet(s + "");
                            tv_xuzhifujine.setText(s + "");
                        }
                    } else {
                        // Clearing the amount hides the wallet section but leaves myYuE and
                        // quanyongqianbao as they were.
                        ll_ddzf.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Rounds to the nearest pixel: 250 dp at density 3.0 gives 750 + 0.5 → 750.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private View popupView;
    private PopupWindow popupWindow;
    private TranslateAnimation animation;


    @OnClick({R.id.fanhui, R.id.txtConfirm, R.id.etMoney, R.id.my_jifen1, R.id.my_jifen2, R.id.my_jifen3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;

            case R.id.txtConfirm:
                // Both fields read the same text. price goes to the server untouched, while price1
                // may be reduced below.
                price = etMoney.getText().toString();
                price1 = etMoney.getText().toString();
                if (daodianzf.equals("到店")) {
                    // myYuE comes from the last wallet reply. If no reply has arrived yet it is 0,
                    // and the order goes straight to ZhiFu1.
                    if (myYuE > 0) {
                        //返点低于100直接进入
                        if (Float.parseFloat(fandian) < 100) {
                            ZhiFu1();
                        } else {
                            // Example: typed 50 with balance 30 gives price1 "20.0"; with balance
                            // 60 it gives "0".
                            double realPrice = Double.parseDouble(price1);
                            if (realPrice <= myYuE) {
                                price1 = "0";
                            } else {
                                price1 = "" + (realPrice - myYuE);
                            }

                            // When a pay password exists, ZhiFu1 is passed to the dialog as a
                            // Runnable instead of being called here. Otherwise any open loading
                            // dialog is closed before ZhiFu1 opens its own.
                            if (BaseApp.getModel().isIsSetPayPwd()) {
                                PayPasswordDialog.show(ShopPayActivity.this, new Runnable() {
                                    public void run() {
                                        ZhiFu1();
                                    }
                                });
                            } else {
                                RequestDailog.closeDialog();
                                ZhiFu1();
                            }
                        }
                    } else {//没有余额直接付款
                        ZhiFu1();
                    }
                } else {
                    // Outside "到店" mode, confirming only shows this toast and sends no order.
                    Toast.makeText(this, "请网络通畅时，再重试", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.etMoney:
                // A new popup and new listeners are built on every tap. stringBuilder is a field,
                // so typing carries on from the existing text.
                popupView = View.inflate(this, R.layout.pop_keyboard, null);
                // Full width and 250 dp high, converted with dip2px.
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ShopPayActivity.dip2px(this, 250f));
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    public void onDismiss() {
                    }
                });

                TextView txt1 = (TextView) popupView.findViewById(R.id.txt1);
                TextView txt2 = (TextView) popupView.findViewById(R.id.txt2);
                TextView txt3 = (TextView) popupView.findViewById(R.id.txt3);
                TextView txt4 = (TextView) popupView.findViewById(R.id.txt4);
                TextView txt5 = (TextView) popupView.findViewById(R.id.txt5);
                TextView txt6 = (TextView) popupView.findViewById(R.id.txt6);
                TextView txt7 = (TextView) popupView.findViewById(R.id.txt7);
                TextView txt8 = (TextView) popupView.findViewById(R.id.txt8);
                TextView txt9 = (TextView) popupView.findViewById(R.id.txt9);
                TextView txt0 = (TextView) popupView.findViewById(R.id.txt0);
                TextView txtX = (TextView) popupView.findViewById(R.id.txtX);
                TextView txtPoint = (TextView) popupView.findViewById(R.id.txtPoint);
                TextView txtFinish = (TextView) popupView.findViewById(R.id.txtFinish);
                ImageView imgDelete = (ImageView) popupView.findViewById(R.id.imgDelete);

                txt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every digit key appends to the shared buffer and copies it into etMoney.
                        // That fires the text watcher, and with it the wallet query.
                        stringBuilder.append("1");
                        etMoney.setText(stringBuilder.toString());
                    }
                });

                txt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stringBuilder.append("2");
                        etMoney.setText(stringBuilder.toString());
                    }
                });


                txt3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stringBuilder.append("3");
                        etMoney.setText(stringBuilder.toString());
                    }
                });


                txt4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stringBuilder.append("4");
                        etMoney.setText(stringBuilder.toString());
                    }
                });


                txt5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stringBuilder.append("5");
                        etMoney.setText(stringBuilder.toString());
                    }
                });


                txt6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stringBuilder.append("6");
                        etMoney.setText(stringBuilder.toString());
                    }
                });


                txt7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stringBuilder.append("7");
                        etMoney.setText(stringBuilder.toString());
                    }
                });


                txt8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stringBuilder.append("8");
                        etMoney.setText(stringBuilder.toString());
                    }
                });


                txt9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stringBuilder.append("9");
                        etMoney.setText(stringBuilder.toString());
                    }
                });


                txt0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stringBuilder.append("0");
                        etMoney.setText(stringBuilder.toString());
                    }
                });


                txtPoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Allows at most one point, and never as the first character. For example,
                        // "" stays "" and "12" becomes "12.", but "12.5" is unchanged.
                        if (!stringBuilder.toString().contains(".")) {
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append(".");
                                etMoney.setText(stringBuilder.toString());
                            }
                        }
                    }
                });


                txtX.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Appending an empty string leaves the buffer unchanged; the text is
                        // simply set again.
                        stringBuilder.append("");
                        etMoney.setText(stringBuilder.toString());
                    }
                });


                txtFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the reference means the next tap on etMoney builds a fresh
                        // popup.
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the last character; does nothing when the buffer is empty.
                        if (stringBuilder.length() > 0) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            etMoney.setText(stringBuilder.toString());
                        }
                    }
                });
                // A background drawable, together with focusable and outside-touchable, lets a
                // touch outside the popup dismiss it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                // Slides the keypad up from one parent height below its final place to its final
                // place over 200 ms, anchored at the bottom of scrollView.
                animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setDuration(200);
                popupWindow.showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                popupView.startAnimation(animation);
                break;
            // Tapping a row checks its radio button and sets pay_sn directly, so it works even
            // without a tap on the button itself.
            case R.id.my_jifen1:
                //用户用支付宝付款
                radioButtonZhifubao.setChecked(true);
                radioButtonWeixin.setChecked(false);
                radioButtonYinhangka.setChecked(false);
                pay_sn = "alipay";
                break;
            case R.id.my_jifen2:
                //用户用微信付款
                radioButtonZhifubao.setChecked(false);
                radioButtonWeixin.setChecked(true);
                radioButtonYinhangka.setChecked(false);
                pay_sn = "wx";
                break;
            case R.id.my_jifen3:
                //用户用银行卡付款
                radioButtonZhifubao.setChecked(false);
                radioButtonWeixin.setChecked(false);
                radioButtonYinhangka.setChecked(true);
                pay_sn = "upacp";


                break;
        }
    }


    /**
     * 提交到店订单并调起支付
     */
    public void ZhiFu1() {
        // The loading dialog stays open until a result handler closes it; the Pingpp route closes
        // it in onActivityResult.
        RequestDailog.showDialog(ShopPayActivity.this, "数据加载中，请稍后");
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", BaseApp.getModel().getUserid());
        // The server always gets the full typed amount, not the wallet remainder price1.
        map.put("totalprice", price + "");//提交总价
        map.put("channel", pay_sn);//支付渠道
        map.put("shopid", id);
        HttpUtils.daodian(HttpUtils.getJSONParam("DaoDian", map), new AsyncSubscriber<String>(ShopPayActivity.this) {


            @Override
            public void onRecevieSuccess(final String list) {
                zhifumiyao = list;
                try {
                    JSONObject json = new JSONObject(list);
                    // If parsing fails, order_no and amount keep their values from any earlier
                    // order.
                    order_no = json.getString("order_no");//订单
                    amount = json.getString("amount");//金额
                    ToolsUtil.print("----", "金额：" + amount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The wallet-covers-all flag comes from the latest SelectMyWallet reply, not from
                // price1.
                if (quanyongqianbao > 0) {
                    if (Float.parseFloat(fandian) < 100) {
                        Pingpp.createPayment(ShopPayActivity.this, list);
                    } else {
                        // When price1 is "0", the wallet pays the whole amount, so the activity
                        // finishes without opening a payment screen.
                        if (price1.equals("0")) {
                            ToolsUtil.toast(ShopPayActivity.this, "支付成功");
                            finish();

                        } else {
                            mediaPlayer01.start();
                            final PaySuccessDialog dialog = new PaySuccessDialog(ShopPayActivity.this);
                            if (Float.parseFloat(fandian) < 100) {
                                dialog.setText(Float.parseFloat(price) / 2 + "");
                            } else {
                                // Example: price "20" and fandian "150" give 20 × 150 / 100 = 30.0
                                // as the dialog text.
                                dialog.setText(Double.parseDouble(price) * Double.parseDouble(fandian) / 100 + "");
                            }
                            // The share icon closes the dialog and opens showShare.
                            dialog.imgShare.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    showShare();
                                }
                            });

                        }
                    }
                } else {
                    // In every other case, the raw reply is passed to Pingpp.createPayment as the
                    // charge.
                    Pingpp.createPayment(ShopPayActivity.this, list);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == REQUEST_CODE_PAYMENT) {
            RequestDailog.closeDialog();
            // Only RESULT_OK carries a pay_result extra; RESULT_CANCELED is handled separately
            // below.
            if (resultCode == Activity.RESULT_OK) {
                RequestDailog.closeDialog();
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 * "invalid" - 支付插件未安装（一般是微信客户端未安装的情况）
                 */
                if (result.equals("success")) {
                    // Reports the order_no and amount kept by the last ZhiFu1 reply, so that call
                    // must have succeeded first.
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("orderno", order_no);
                    map.put("amount", amount);
                    HttpUtils.daodianCallBack(HttpUtils.getJSONParam("CallBack", map), new Subscriber<BaseEntityRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed CallBack is only logged; the user sees no message.
                            ToolsUtil.print("----", "充值错误：" + e.getMessage());
                        }

                        @Override
                        public void onNext(BaseEntityRes entity) {
                            // A reward dialog is built only when the server returns code 200 and
                            // part of the amount went through the external payment.
                            if (entity.code == 200 && !price1.equals("0")) {
                                mediaPlayer01.start();
                                final PaySuccessDialog dialog = new PaySuccessDialog(ShopPayActivity.this);
                                if (Float.parseFloat(fandian) < 100) {
                                    // Here the reward is worked out from the server amount divided
                                    // by 100. For example, amount "2000" gives 2000 / 100 / 2 =
                                    // 10.0.
                                    dialog.setText(Double.parseDouble(amount) / 100 / 2 + "");
                                } else {
                                    // Example: amount "2000" with fandian "150" gives 2000 × 150 /
                                    // 100 / 100 = 30.0, the same as price 20 gives in ZhiFu1.
                                    dialog.setText(Double.parseDouble(amount) * Float.parseFloat(fandian) / 100 / 100 + "");
                                }
                                dialog.imgShare.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        showShare();
                                    }
                                });
                            }
                        }
                    });


                } else if (result.equals("fail")) {
                    String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                    String extraMsg = data.getExtras().getString("extra_msg"); // 错误信息
                    // Shows both error strings from the payment result, joined by "~~~".
                    ToolsUtil.toast(this, "支付失败，请重试" + errorMsg + "~~~" + extraMsg);
                } else if (result.equals("cancel")) {
                    ToolsUtil.toast(this, "支付取消");
                } else if (result.equals("invalid")) {
                    ToolsUtil.toast(this, "支付失败");
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                RequestDailog.closeDialog();
                ToolsUtil.toast(this, "支付取消");

            }
        } else {
            RequestDailog.closeDialog();
        }

        //密码验证页面返回处理
        if (requestCode == YANZHENG_REQUEST_CODE) {
            // A return from password verification with code 101 and a true "second" extra submits
            // the order again through ZhiFu1.
            RequestDailog.closeDialog();
            if (resultCode == YANZHENG_RESULT_CODE) {
                Boolean result = data.getBooleanExtra("second", false);
                if (result) {
                    ZhiFu1();
                } else {
                    Tools.Notic(this, "支付密码输入错误", null);
                }
            }
        }
        if (requestCode == RESULT_CANCELED && requestCode == YANZHENG_REQUEST_CODE) {
            finish();
        }


    }

    /**
     * Buffer behind the keypad and the only source of etMoney's text; it lasts for the life of the
     * activity, across popups.
     */
    StringBuilder stringBuilder = new StringBuilder();
    /**
     * Assigned in onCreate before any listener can start it.
     */
    MediaPlayer mediaPlayer01;


    /**
     * Fetches the user's wallet and splits zongzhifu into a wallet part and a remainder, showing
     * both. It returns at once, and the fields it fills are read later by the confirm click and by
     * ZhiFu1.
     */
    public void SelectMyWallet(String zongzhifu) {
        // zongzhifu must parse as a double; keypad text such as "5." parses to 5.0.
        final double zzfje = Double.parseDouble(zongzhifu);
        HashMap<String, Object> map = new HashMap<>();
        // Asks for rows starting at index 0, at most 10; only TotalMoney from the reply is used.
        map.put("startRowIndex", 0);
        map.put("maximumRows", 10);
        map.put("userid", BaseApp.getModel().getUserid());

        HttpUtils.SelectMyWallet(HttpUtils.getJSONParam("SelectMyWallet", map), new AsyncSubscriber<MyWallet>(this) {
            @Override
            public void onRecevieSuccess(MyWallet wallet) {
                myYuE = wallet.TotalMoney;
                txt_wallet.setText(myYuE + "元");
                // Example: amount 50 with balance 80 uses 50 from the wallet, shows 0元 to pay and
                // sets the flag to 1.
                if (myYuE >= zzfje) {
                    //使用零钱达到付款金额
                    tv_walletprice.setText("使用金额 " + zzfje + "元");
                    xuzhifujine = zzfje;
                    qianbaozhifujine = zzfje;
                    quanyongqianbao = 1;
                    txt_totalprice.setText(0 + "元");//总售价
                } else {
                    //部分使用钱包
                    tv_walletprice.setText("使用金额 " + myYuE + "元");
                    // Example: amount 50 with balance 30.5 leaves 19.5, shown as "19.50" with two
                    // decimals; the flag is reset to 0.
                    DecimalFormat df = new DecimalFormat("##0.00");
                    xuzhifujine = zzfje - myYuE;
                    txt_totalprice.setText(df.format(Double.parseDouble("" + xuzhifujine)));//总售价
                    quanyongqianbao = 0;
                    try {
                        qianbaozhifujine = myYuE;
                    } catch (Exception e) {
                        qianbaozhifujine = 0;
                    }
                }
            }
        });

    }

    /**
     * Builds a OnekeyShare post with the shop name and image and sends it to the WechatMoments
     * platform; it is reached only from the reward dialog's share icon.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
// title标题
        oks.setTitle(getString(R.string.share));
// titleUrl是标题的网络链接
        oks.setTitleUrl("");
// text是分享文本
        oks.setText("用果米生活App在" + name + "消费128，可免费兑换6罐一箱的加多宝");
// 分享图片的网络地址
        if (!img.startsWith("http")) {
            // The img field itself is rewritten, so later calls find the "http" prefix and skip
            // this step.
            img = "http://203.0.113.10/" + img;
        }
        oks.setImageUrl(img);
// url是分享链接
        oks.setUrl("");
// comment是对这条分享的评论
        oks.setComment("用果米生活App在" + name + "消费128，可免费兑换6罐一箱的加多宝");
// site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
// siteUrl是分享此内容的网站地址
        oks.setSiteUrl("");

        // Setting the platform sends the share straight to WechatMoments rather than offering a
        // choice.
        oks.setPlatform(WechatMoments.NAME);
// 启动分享GUI
        oks.show(this);

    }

}
