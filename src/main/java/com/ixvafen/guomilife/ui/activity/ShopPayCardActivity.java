/*
 * Lets a user buy a shop's card by typing an amount on a custom numeric keypad, choosing a payment
 * channel and confirming. Launch extras supply the shop, the card minimum and two rebate figures.
 * From the rebate figures onCreate derives a ratio, fandian, which is compared as text with "0.8".
 * That comparison and the wallet balance fetched by SelectMyWallet decide which confirm branch
 * runs. ZhiFu1 creates the order on the server, keeps order_no and amount, and either hands the
 * returned charge to Ping++ or settles without it. The Ping++ result comes back through
 * onActivityResult, which reports success to the server and builds a reward dialog with a share
 * button.
 */
package com.ixvafen.guomilife.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.FlowRadioGroup;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.RequestDailog;
import com.ixvafen.guomilife.utils.Tools;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class ShopPayCardActivity extends BaseActivity2{

    /**
     * Results with this request code are treated as payment results, and the loading dialog is
     * closed for them; the else branch closes it for any other request code too.
     */
    private static final int REQUEST_CODE_PAYMENT = 1010;

    @Bind(R.id.txtTitle)
    TextView txtTitle;
    @Bind(R.id.fanhui)
    ImageView fanhui;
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
     * Payment channel code sent to the server as channel: wx, alipay or upacp, set by the radio
     * group or by the three row taps. It stays empty until one is chosen, which keeps confirm
     * disabled in onTextChanged.
     */
    private String pay_sn = "";
    private String name = "";
    private String img = "";
    private int id = 0;
    /**
     * price holds the full typed amount and is what ZhiFu1 sends as totalprice. price1 starts as
     * the same text; in the wallet branch of the confirm tap it becomes the part the wallet does
     * not cover, where "0" means fully covered.
     */
    private String price = "";
    private String price1 = "";
    /**
     * Pair checked in onActivityResult for the pay-password step: request code 1 returning result
     * code 101 carries a boolean extra, second, that decides whether the order is placed.
     */
    final int YANZHENG_RESULT_CODE = 101;
    final int YANZHENG_REQUEST_CODE = 1;
    int zhifupanduan = 0;

    /**
     * card is the minimum card amount checked against the typed value before ordering;
     * fandianCardTotal is the divisor in the fandian formula in onCreate.
     */
    private String card,fandianCardTotal;
    private LinearLayout ll_ddzf;
    private TextView tv_xuzhifujine;//需支付金额
    private TextView title_head;//标题
    private RelativeLayout my_jifen;

    /**
     * Set only by SelectMyWallet. xuzhifujine is the amount left to pay, or the whole total when
     * the balance covers it. quanyongqianbao is 1 when the balance covers the whole total and 0
     * otherwise. qianbaozhifujine is the part the wallet pays.
     */
    private double xuzhifujine;
    private int quanyongqianbao =0;
    private double qianbaozhifujine = 0.0;

    /**
     * Mode extra; only the value 办卡 enables the wallet panel logic in the watcher and the payment
     * branches of the confirm tap.
     */
    String daodianzf = "";
    /*-----------------我的钱包--------------------*/
    private TextView tv_walletprice;//钱包抵扣金额
    private TextView txt_totalprice;//支付总金额
    private TextView txt_wallet;//我的钱包余额
    /**
     * Static, so the last fetched balance outlives this activity and is shared by all its
     * instances. The confirm tap reads it without fetching, so its value comes from the latest
     * SelectMyWallet response.
     */
    public static double myYuE;//我的钱包余额
    MediaPlayer mediaPlayer01;//支付成功的铃声播放

    private PopupWindow popupWindow;
    private View popupView;
    /**
     * fandian is a derived ratio stored as text and compared with "0.8" by String.compareTo, which
     * orders character by character rather than numerically. fandianReal is the raw extra it is
     * computed from.
     */
    private  String fandian,fandianReal;
    /**
     * Characters typed on the popup keypad. The buffer survives closing and reopening the keypad,
     * so a new opening continues the same amount. Every change is copied into etMoney, which fires
     * the TextWatcher.
     */
    StringBuilder stringBuilder = new StringBuilder();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_paycard);
        // Binds the @Bind fields; this has to run after setContentView so the views exist.
        ButterKnife.bind(this);
        ll_ddzf = (LinearLayout)findViewById(R.id.ll_ddzf) ;
        tv_xuzhifujine = (TextView)findViewById(R.id.tv_xuzhifujine) ;
        tv_walletprice = (TextView)findViewById(R.id.d999_1_activity_commitorder_etwalletprice);
        txt_totalprice = (TextView)findViewById(R.id.d999_1_activity_commitorder_txttotalprice);
        txt_wallet = (TextView)findViewById(R.id.d999_1_activity_commitorder_txtwallet);

        // The extras fandian, fandianCardTotal, img and daodianzf must be present. parseDouble
        // throws on null or non-numeric text, and img and daodianzf are dereferenced below without
        // checks.
        id = getIntent().getIntExtra("shopid", 0);
        name = getIntent().getStringExtra("name");
        img = getIntent().getStringExtra("img");
        card = getIntent().getStringExtra("card");
        daodianzf = getIntent().getStringExtra("daodianzf");
        fandianReal = getIntent().getStringExtra("fandian");
        fandianCardTotal =getIntent().getStringExtra("fandianCardTotal");
        // fandian = 1 - (fandianReal / 5) / fandianCardTotal. With fandianReal 1 and
        // fandianCardTotal 2 this is 1 - 0.2 / 2 = 0.9, stored as "0.9", which sorts after "0.8".
        fandian = "" + (1-(Double.parseDouble(fandianReal)/5.00)/Double.parseDouble(fandianCardTotal));
        // Coin sound played when a payment completes, both in ZhiFu1 and after the server confirms
        // a Ping++ payment.
        mediaPlayer01 = MediaPlayer.create(this, R.raw.coinsound);


        txtName.setText(name);
        // Absolute URLs load as they are; any other value is treated as a path on the app's image
        // host and prefixed before loading.
        if (img.startsWith("http")){
            Glide.with(this).load(img).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imgHead);
        }else {
            Glide.with(this).load("http://203.0.113.10/" + img).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imgHead);
        }

        // Maps the checked button to a channel code. Once a channel is chosen, any non-empty
        // amount enables confirm; unlike onTextChanged, this check does not reject an amount that
        // starts with a dot.
        chongzhiRadio.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowRadioGroup group,
                                         int checkedId) {
                if (checkedId == radioButtonWeixin.getId()) {// 微信
                    pay_sn = "wx";
                } else if (checkedId == radioButtonZhifubao.getId()) {//阿里
                    pay_sn = "alipay";
                } else if (checkedId == radioButtonYinhangka.getId()) {//银联
                    pay_sn = "upacp";
                }
                if (!TextUtils.isEmpty(etMoney.getText().toString()) ) {
                    //请输入金额，选择支付方式
                    txtConfirm.setBackgroundResource(R.drawable.border_orange_3dp);
                    txtConfirm.setEnabled(true);
                    txtConfirm.setClickable(true);
                }
            }
        });

        //禁用系统键盘，使用自定义的数字键盘
        etMoney.setInputType(InputType.TYPE_NULL);

        // Runs on every keypad press, because the keypad rewrites etMoney. It gates the confirm
        // button and, in 办卡 mode, refreshes the wallet panel.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm becomes active only with both an amount and a channel. An amount
                // starting with a dot leaves the button as it was, neither enabling nor disabling
                // it.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(pay_sn) ) {
                    if (!s.toString().startsWith(".")){
                        txtConfirm.setBackgroundResource(R.drawable.border_orange_3dp);
                        txtConfirm.setEnabled(true);
                        txtConfirm.setClickable(true);
                    }

                } else {
                    //请输入金额，选择支付方式
                    txtConfirm.setBackgroundResource(R.drawable.border_gray_3dp);
                    txtConfirm.setEnabled(false);
                    txtConfirm.setClickable(false);
                }

                // In card mode each non-empty amount triggers a wallet request through
                // SelectMyWallet, so typing 125 sends three requests: for 1, 12 and 125.
                if (daodianzf.equals("办卡")){
                    if (!TextUtils.isEmpty(s)) {
                        if (s.toString().startsWith(".")){
                            ToolsUtil.toast(ShopPayCardActivity.this,"请输入金额");
                        }else {
                            //需支付的金额
                            int i=fandian.compareTo("0.8");
                            if (i>0){
                                ll_ddzf.setVisibility(View.GONE);
                            }else {
                                ll_ddzf.setVisibility(View.VISIBLE);
                            }
                            SelectMyWallet("" + s);
                            tv_xuzhifujine.setText("" + s);
                        }

                    } else {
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
     * Converts density-independent pixels to pixels, adding 0.5 so the cast rounds to the nearest
     * whole pixel: 250dp at density 3.0 gives 750.5, cast to 750.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Handles back, confirm, the amount field and the three channel rows. Each row checks its own
     * radio button, clears the other two and sets pay_sn directly.
     */
    @OnClick({R.id.fanhui, R.id.txtConfirm,R.id.etMoney,R.id.my_jifen1,R.id.my_jifen2,R.id.my_jifen3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.my_jifen1:
                radioButtonZhifubao.setChecked(true);
                radioButtonWeixin.setChecked(false);
                radioButtonYinhangka.setChecked(false);
                pay_sn = "alipay";
                break;
            case R.id.my_jifen2:
                radioButtonZhifubao.setChecked(false);
                radioButtonWeixin.setChecked(true);
                radioButtonYinhangka.setChecked(false);
                pay_sn = "wx";
                break;
            case R.id.my_jifen3:
                radioButtonZhifubao.setChecked(false);
                radioButtonWeixin.setChecked(false);
                radioButtonYinhangka.setChecked(true);
                pay_sn = "upacp";
                break;
            // Each tap on the amount field inflates a fresh keypad popup and wires its keys to the
            // shared stringBuilder.
            case R.id.etMoney:
                popupView = View.inflate(ShopPayCardActivity.this, R.layout.pop_keyboard, null);
                // The popup spans the full width and is 250dp tall, converted to pixels with
                // dip2px.
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, dip2px(ShopPayCardActivity.this, 250));
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
                final TextView txt1 = (TextView) popupView.findViewById(R.id.txt1);
                final TextView txt2 = (TextView) popupView.findViewById(R.id.txt2);
                final TextView txt3 = (TextView) popupView.findViewById(R.id.txt3);
                final TextView txt4 = (TextView) popupView.findViewById(R.id.txt4);
                final TextView txt5 = (TextView) popupView.findViewById(R.id.txt5);
                final TextView txt6 = (TextView) popupView.findViewById(R.id.txt6);
                final TextView txt7 = (TextView) popupView.findViewById(R.id.txt7);
                final TextView txt8 = (TextView) popupView.findViewById(R.id.txt8);
                final TextView txt9 = (TextView) popupView.findViewById(R.id.txt9);
                final TextView txt0 = (TextView) popupView.findViewById(R.id.txt0);
                final TextView txtX = (TextView) popupView.findViewById(R.id.txtX);
                final TextView txtPoint = (TextView) popupView.findViewById(R.id.txtPoint);
                final TextView txtFinish = (TextView) popupView.findViewById(R.id.txtFinish);
                final ImageView imgDelete = (ImageView) popupView.findViewById(R.id.imgDelete);



                // Digit keys append to stringBuilder and push the whole text into etMoney; this
                // keypad applies no length or decimal-place cap.
                txt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                        // A dot is added only once and never as the first character, so keypad
                        // input cannot begin with a dot.
                        if (!stringBuilder.toString().contains(".")) {
                            if(stringBuilder.length()>0 ){
                                stringBuilder.append(".");
                                etMoney.setText(stringBuilder.toString());
                            }
                        }
                    }
                });

                txtX.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stringBuilder.append("");
                        etMoney.setText(stringBuilder.toString());
                    }
                });

                txtFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reference is cleared after dismissing; the next tap on etMoney
                        // builds a new popup.
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                });

                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Backspace removes the last character; on an empty buffer it does
                        // nothing.
                        if (stringBuilder.length() > 0) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            etMoney.setText(stringBuilder.toString());
                        }

                    }
                });

                // 设置背景
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // 获取焦点
                popupWindow.setFocusable(true);
                // 设置点击窗口外边窗口消失
                popupWindow.setOutsideTouchable(true);

                // 添加位移动画
                animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                        Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT,0);
                // Slides the keypad up from one parent height below to its resting place over 200
                // ms, speeding up as it goes.
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setDuration(200);
                // Shown at the bottom centre of the window that holds scrollView. Being focusable
                // with a background drawable lets outside touches dismiss it.
                popupWindow.showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                popupView.startAnimation(animation);

                break;
            // Both fields read the typed amount. The branches below compare price with the card
            // minimum as floats and may reduce price1 by the wallet balance.
            case R.id.txtConfirm:
                price = etMoney.getText().toString();
                price1 = etMoney.getText().toString();
                // Outside 办卡 mode the tap only shows a toast asking the user to retry when the
                // network works.
                if (daodianzf.equals("办卡")) {
                    // myYuE is the last fetched balance. When it is zero or less, the flow goes
                    // straight to the minimum-amount check in the else branch.
                    if (myYuE>0){
                        int i=fandian.compareTo("0.8");
                        // When fandian sorts after "0.8", price1 is not reduced here; the amount
                        // is only checked against the card minimum before ordering.
                        if (i>0) {
                            // Below the minimum, a dialog shows the minimum amount; both of its
                            // buttons only dismiss it, and no order is created.
                            if (Float.parseFloat("" + price) < Float.parseFloat(card)) {
                                CustomDialog.Builder builder = new CustomDialog.Builder(ShopPayCardActivity.this);
                                builder.setMessage("此店铺办卡最低金额：" + card);
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            } else {
                                ZhiFu1();
                            }
                        }else {
                            //需支付的金额
                            double i1 = Double.parseDouble(price1);
                            // price1 becomes the part the wallet does not cover. An amount of 50
                            // with a balance of 30 gives "20.0"; an amount of 50 with a balance of
                            // 80 gives "0".
                            if (i1 <=myYuE){
                                price1 = "0";
                            }else {
                                price1 = ""+(i1-myYuE);
                            }
                            // With a pay password set, the password dialog's runnable orders
                            // directly and skips the minimum check; without one, the minimum is
                            // checked first.
                            if (BaseApp.getModel().isIsSetPayPwd()) {
                                PayPasswordDialog.show(ShopPayCardActivity.this, new Runnable() {
                                    public void run() {
                                        ZhiFu1();
                                    }
                                });
                            } else {
                                RequestDailog.closeDialog();
                                if (Float.parseFloat("" + price) < Float.parseFloat(card)) {
                                    CustomDialog.Builder builder = new CustomDialog.Builder(ShopPayCardActivity.this);
                                    builder.setMessage("此店铺办卡最低金额：" + card);
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                } else {
                                    ZhiFu1();
                                }
                            }
                        }
                    }else {
                        if (Float.parseFloat("" + price) < Float.parseFloat(card)) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(ShopPayCardActivity.this);
                            builder.setMessage("此店铺办卡最低金额：" + card);
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        } else {
                            ZhiFu1();
                        }
                    }



                }else {
                    Toast.makeText(this, "请网络通畅时，再重试", Toast.LENGTH_LONG).show();
                }

                break;
        }
    }
    /**
     * Creates the card order on the server, sending the user, the full typed amount price (not
     * price1), the channel and the shop. The loading dialog is closed here only on error or a
     * non-200 code; the Ping++ path closes it in onActivityResult.
     */
    public void ZhiFu1() {
        RequestDailog.showDialog(this, "数据加载中，请稍后");
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", BaseApp.getModel().getUserid());
        map.put("totalprice", "" + price);
        map.put("channel", pay_sn);
        map.put("shopid", id);
        HttpUtils.daodian(HttpUtils.getJSONParam("CardDaoDian", map), new Subscriber<BaseEntityRes<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                RequestDailog.closeDialog();
                ToolsUtil.toast(ShopPayCardActivity.this, "请网络通畅时，再重试");
            }

            @Override
            public void onNext(BaseEntityRes<String> res) {
                // A 200 response carries a JSON string. order_no and amount are kept in fields
                // because onActivityResult posts them back after Ping++ returns. If parsing fails
                // they keep their previous values, which are null before any order.
                if (res.code == 200) {
                    final String list = res.data;
                    //order_no,amount
                    try {
                        JSONObject object1 = new JSONObject(list);
                        order_no = object1.getString("order_no");
                        amount = object1.getString("amount");
                        ToolsUtil.print("----", "金额："+amount);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // quanyongqianbao is 1 only when the last wallet fetch covered the whole
                    // total. In that case, if fandian sorts after "0.8", the charge still goes to
                    // Ping++. Otherwise a price1 of "0" ends with a toast and finish. Any other
                    // price1 plays the sound and builds a success dialog with text 0, whose share
                    // icon opens showShare.
                    if (quanyongqianbao > 0) {//如果使用了我的钱包
                        int i = fandian.compareTo("0.8");
                        if (i > 0) {
                            // 调用Ping++ SDK，支付成功后，回调 onActivityResult
                            Pingpp.createPayment(ShopPayCardActivity.this, list);
                        }else {
                            if (price1.equals("0")) {
                                ToolsUtil.toast(ShopPayCardActivity.this,"支付成功");
                                finish();
                            } else {
                                mediaPlayer01.start();
                                final PaySuccessDialog dialog = new PaySuccessDialog(ShopPayCardActivity.this);
                                if(Float.parseFloat(fandian) > 0.8){
                                    dialog.setText("0");
                                }else {
                                    dialog.setText("0");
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
                    } else {//普通的pingpp第三方支付
                        // 调用Ping++ SDK，支付成功后，回调 onActivityResult
                        Pingpp.createPayment(ShopPayCardActivity.this, list);
                    }
                } else {
                    // Non-200 codes close the loading dialog and show the server's error text.
                    RequestDailog.closeDialog();
                    ToolsUtil.toast(ShopPayCardActivity.this, res.error);
                }
            }
        });

    }
    /**
     * Filled by ZhiFu1 from the order response and read by onActivityResult, so a payment result
     * has to follow an order created in this activity instance.
     */
    String order_no;
    String amount;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // For Ping++ results, the extra pay_result holds success, fail, cancel or invalid; only
        // success contacts the server.
        if (requestCode == REQUEST_CODE_PAYMENT) {
            RequestDailog.closeDialog();
            //支付页面返回处理
            if (resultCode == Activity.RESULT_OK) {
                RequestDailog.closeDialog();
                // On RESULT_OK the intent and its extras are read without a null check, so both
                // must be present.
                String result = data.getExtras().getString("pay_result");
                if (result.equals("success")) {
                    // Confirms the payment with the order number and amount stored from the order
                    // response.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("orderno", order_no);
                    map.put("amount", amount);
                    HttpUtils.daodianCallBack(HttpUtils.getJSONParam("CallBack", map), new Subscriber<BaseEntityRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ToolsUtil.print("----","充值错误："+throwable.getMessage());
                            ToolsUtil.toast(ShopPayCardActivity.this, "支付结果提交失败，请联系客服");
                        }

                        @Override
                        public void onNext(BaseEntityRes res) {
                            // After the server accepts the confirmation, the coin sound plays and
                            // the reward shown in the success dialog is computed.
                            if (res.code == 200) {
                                mediaPlayer01.start();
                                final PaySuccessDialog dialog = new PaySuccessDialog(ShopPayCardActivity.this);
                                double bizhong5 = 5.00;
                                //通用的折扣计算
                                double zhekouzhifu = (100-(Double.parseDouble(fandian)*100))*bizhong5*Double.parseDouble(amount)/10000;
                                double manyuanzhekouzhifu = Double.parseDouble(amount)/100;
                                if (zhekouzhifu>manyuanzhekouzhifu) {
                                    zhekouzhifu=manyuanzhekouzhifu;
                                }else{
                                    zhekouzhifu = (100-(Double.parseDouble(fandian)*100))*bizhong5*Double.parseDouble(amount)/10000;
                                }
                                // The shown value is (100 - fandian*100) * discount * 5 / 100.
                                // Continuing the example, 10 * 50 * 5 / 100 = 25, set as "25.0".
                                double manyuanjian = (100-(Double.parseDouble(fandian)*100))*zhekouzhifu*bizhong5/100;
                                dialog.setText(""+manyuanjian);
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
                    // The failure toast appends the SDK's error_msg and extra_msg, separated by
                    // ~~~.
                    String error_msg = data.getExtras().getString("error_msg");
                    String extra_msg = data.getExtras().getString("extra_msg");
                    ToolsUtil.toast(this, "支付失败，请重试" + error_msg + "~~~" + extra_msg);

                } else if (result.equals("cancel")) {
                    ToolsUtil.toast(this, "支付取消");

                } else if (result.equals("invalid")) {
                    ToolsUtil.toast(this, "支付失败");
                }
            } else if (resultCode == 0) {
                RequestDailog.closeDialog();
                ToolsUtil.toast(this, "支付取消");

            }
        } else {
            // Any other request code also closes the loading dialog before the checks below.
            RequestDailog.closeDialog();
        }


        //验证支付密码
        if (requestCode == YANZHENG_REQUEST_CODE) {
            // Pay-password result: only result code 101 is handled. A second extra of true places
            // the order through ZhiFu1; false shows a wrong-password notice.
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

        if (requestCode == 0) {
            if (requestCode == 1) {
                finish();
            }
        }
    }
    /*-----------------------获取钱包流水    钱包支付流程-------------------------*/
    public void SelectMyWallet(String zongzhifu) {
        // zongzhifu is the typed amount text; parseDouble accepts a trailing dot, so "5." parses
        // as 5.0.
        final double zzfje = Double.parseDouble(zongzhifu);
        HashMap<String, Object> map = new HashMap<>();
        // The request asks for the first ten wallet records, but only TotalMoney from the response
        // is read.
        map.put("startRowIndex", 0);
        map.put("maximumRows",10);
        map.put("userid", BaseApp.getModel().getUserid());

        HttpUtils.SelectMyWallet(HttpUtils.getJSONParam("SelectMyWallet", map), new AsyncSubscriber<MyWallet>(ShopPayCardActivity.this) {
            @Override
            public void onRecevieSuccess(MyWallet t) {
                // Each response overwrites the static balance, so later confirm taps see the
                // newest value that arrived.
                myYuE = t.TotalMoney;
                txt_wallet.setText( myYuE + "元");
                    // The balance covers the total: with a total of 50 and a balance of 80, the
                    // panel shows 50 used and 0 to pay, and quanyongqianbao is set to 1.
                    if (myYuE >= zzfje) {//如果余额大于等于总价
                        tv_walletprice.setText("使用金额 " + zzfje + "元");
                        xuzhifujine = zzfje;
                        qianbaozhifujine = zzfje;//钱包抵扣的金额
                        quanyongqianbao = 1;
                        txt_totalprice.setText("0元");
                    } else {
                        tv_walletprice.setText("使用金额 " + myYuE + "元");
                        DecimalFormat df = new DecimalFormat("##0.00");
                        xuzhifujine = zzfje - myYuE;
                        txt_totalprice.setText(df.format(Double.parseDouble(xuzhifujine + "")));
                        quanyongqianbao = 0;//不满足就不用钱包
                        try {
                            qianbaozhifujine = myYuE;//钱包抵扣的金额
                        } catch (Exception e) {
                            qianbaozhifujine = 0;//钱包抵扣的金额
                        }

                    }

            }
        });
    }

    /**
     * Opens the ShareSDK one-key share sheet for WeChat Moments, with promotional text naming the
     * shop and the shop image.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(getString(R.string.share));
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl("");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("用果米生活App在"+name+"消费128，可免费兑换6罐一箱的加多宝");
        //网络图片的url路径
        if (img.startsWith("http")){

        }else {
            // The img field itself is prefixed, so a later call finds an http URL and does not
            // prefix it again.
            img="http://203.0.113.10/"+img;
        }
        oks.setImageUrl(img);
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl("");
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("用果米生活App在"+name+"消费128，可免费兑换6罐一箱的加多宝");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("");
        // 指定分享平台
        //微信
        oks.setPlatform(WechatMoments.NAME);
        // 启动分享GUI
        oks.show(this);
    }
    /**
     * Keypad slide-in animation, recreated each time the keypad popup opens.
     */
    private TranslateAnimation animation;
}
