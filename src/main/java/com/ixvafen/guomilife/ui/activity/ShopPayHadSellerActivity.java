/*
 * Runs the in-store payment screen for a shop with a salesperson. Shop data and a rebate rate come
 * from the launching intent, and a popup keypad builds the amount in etMoney. Each amount change
 * queries the wallet balance to split the payment between wallet and remaining amount. Confirm
 * posts an order with user, amount, channel, shop and salesperson id, then either passes the
 * returned charge to Pingpp or finishes when the wallet covers it all. onActivityResult reports a
 * successful charge back to the server and shows a points dialog. The wallet query must finish
 * before confirm, because myYuE and quanyongqianbao come from its callback.
 */
package com.ixvafen.guomilife.ui.activity;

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
 * 描述：到店支付（带销售员）
 */

public class ShopPayHadSellerActivity extends BaseActivity2 {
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

    private LinearLayout ll_ddzf;
    private TextView tv_xuzhifujine;//需支付金额
    private TextView tv_walletprice, txt_totalprice, txt_wallet;
    /**
     * Payment channel code: "wx", "alipay" or "upacp". It is set by the radio group listener or by
     * the row clicks. While it is empty, the text watcher keeps the confirm button disabled.
     */
    private String pay_sn = "";

    /**
     * Created once in onCreate and played when a success dialog is shown.
     */
    MediaPlayer mediaPlayer01;//支付金币

    private String name = "";
    private String img = "";
    private int id = 0;
    /**
     * price holds the full typed amount and is sent as totalprice. price1 starts with the same
     * text and is reduced by the wallet balance on confirm. The value "0" marks a payment fully
     * covered by the wallet.
     */
    private String price = "";
    private String price1 = "";
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * onActivityResult compares the literal 1010 rather than this constant, so the two must keep
     * the same value.
     */
    private static final int REQUEST_CODE_PAYMENT = 1010;
    /**
     * Used with the literal request code 1 in onActivityResult. A result of 101 carries a boolean
     * extra "second" that decides whether ZhiFu1 runs.
     */
    final int YANZHENG_RESULT_CODE = 101;
    final int YANZHENG_REQUEST_CODE = 1;
    /**
     * Must be present in the intent, since it is dereferenced with equals. Only the value "到店"
     * enables the wallet split and the order request.
     */
    String daodianzf;

    /**
     * After onCreate this holds 1 - rate/500 as a string, not the raw extra.
     */
    private String fandian;
    /**
     * Passed through unchanged as salesManId in the order request.
     */
    private String salesManId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_pay);
        ButterKnife.bind(this);
        mediaPlayer01 = MediaPlayer.create(this, R.raw.coinsound);
        ll_ddzf = (LinearLayout) findViewById(R.id.ll_ddzf);
        tv_xuzhifujine = (TextView) findViewById(R.id.tv_xuzhifujine);
        tv_walletprice = (TextView) findViewById(R.id.d999_1_activity_commitorder_etwalletprice);
        txt_totalprice = (TextView) findViewById(R.id.d999_1_activity_commitorder_txttotalprice);
        txt_wallet = (TextView) findViewById(R.id.d999_1_activity_commitorder_txtwallet);
        id = getIntent().getIntExtra("shopid", 0);
        name = getIntent().getStringExtra("name");
        img = getIntent().getStringExtra("img");
        daodianzf = getIntent().getStringExtra("daodianzf");
        fandian = getIntent().getStringExtra("fandian");
        salesManId = getIntent().getStringExtra("salesManId");
        // Converts the raw rate into a factor. For example, "10" gives 10/5 = 2, then 2/100 =
        // 0.02, so 1 - 0.02 = "0.98". A value of "100" gives "0.8". A missing or non-numeric extra
        // makes parseDouble throw.
        fandian=1-((Double.parseDouble(fandian)/5)/Double.parseDouble("100"))+"";


        txtName.setText(name);

        // img must be non-null. A relative path is prefixed with the fixed server root before
        // Glide loads it.
        if (img.startsWith("http")) {
            Glide.with(ShopPayHadSellerActivity.this)
                    .load(img)
                    .placeholder(R.drawable.ic_launcher)
                    .error(R.drawable.ic_launcher)
                    .into(imgHead);
        } else {
            Glide.with(ShopPayHadSellerActivity.this)
                    .load("http://203.0.113.10/" + img)
                    .placeholder(R.drawable.ic_launcher)
                    .error(R.drawable.ic_launcher)
                    .into(imgHead);
        }

        // Blocks the system keyboard, so the amount can only be typed through the popup keypad
        // opened in onViewClicked.
        etMoney.setInputType(InputType.TYPE_NULL);

        // Maps the checked button to a channel code. This listener only ever enables confirm, and
        // only when an amount has been entered.
        chongzhiRadio.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
                if (checkedId == radioButtonWeixin.getId()) {//微信
                    pay_sn = "wx";
                } else if (checkedId == radioButtonZhifubao.getId()) {//支付宝
                    pay_sn = "alipay";
                } else if (checkedId == radioButtonYinhangka.getId()) {//银联
                    pay_sn = "upacp";
                }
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
                // Enables confirm when both an amount and a channel exist and the text does not
                // start with a dot. A leading-dot amount with a channel leaves the button state
                // unchanged.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(pay_sn)) {
                    if (!s.toString().startsWith(".")) {
                        txtConfirm.setBackgroundResource(R.drawable.border_orange_3dp);
                        txtConfirm.setEnabled(true);
                        txtConfirm.setClickable(true);
                    }
                } else {
                    txtConfirm.setBackgroundResource(R.drawable.border_gray_3dp);
                    txtConfirm.setEnabled(false);
                    txtConfirm.setClickable(false);
                }
                // The wallet section and the amount label are only updated in the "到店" mode.
                if (daodianzf.equals("到店")) {
                    if (!TextUtils.isEmpty(s)) {
                        if (s.toString().startsWith(".")) {
                            ToolsUtil.toast(ShopPayHadSellerActivity.this, "请输入金额");
                        } else {
                            // compareTo compares strings, not numbers. "0.98" is above "0.8"
                            // because '9' > '8', so the wallet section is hidden. "0.8" returns 0
                            // and "0.75" returns a negative value, so the section is shown.
                            int i = fandian.compareTo("0.8");
                            if (i > 0) {

                                ll_ddzf.setVisibility(View.GONE);
                            } else {
                                ll_ddzf.setVisibility(View.VISIBLE);
                            }

                            // Starts an asynchronous wallet query on every keystroke. A trailing
                            // dot such as "12." still parses, as 12.0.
                            SelectMyWallet(s + "");
                            //计算需要支付的金额
                            tv_xuzhifujine.setText(s + "");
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


    /*********************************************键盘******************************************/

    public static int dip2px(Context context, float dpValue) {
        // Rounds half up by adding 0.5 before truncating. For example, 250dp at density 2.75 gives
        // 687.5 + 0.5 = 688px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Rebuilt each time the keypad popup opens.
     */
    private TranslateAnimation animation;

    @OnClick({R.id.fanhui, R.id.txtConfirm, R.id.etMoney, R.id.my_jifen1, R.id.my_jifen2, R.id.my_jifen3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.txtConfirm:
                // Both fields are read from the same text, and price1 is then adjusted below.
                price = etMoney.getText().toString();
                price1 = etMoney.getText().toString();
                if (daodianzf.equals("到店")) {
                    // myYuE is static and only set by the SelectMyWallet callback. Zero, either an
                    // empty wallet or no completed query, sends the order straight away without a
                    // password.
                    if (myYuE > 0) {
                        // The same string comparison as in the text watcher: a factor above "0.8"
                        // skips the wallet deduction and the password step.
                        int i = fandian.compareTo("0.8");
                        if (i > 0) {
                            ZhiFu1();

                        } else {
                            // For example, an amount of 50 with a balance of 30 makes price1
                            // "20.0". A balance of 60 makes price1 "0", which ZhiFu1 treats as
                            // paid by the wallet.
                            double realPrice = Double.parseDouble(price1);
                            if (realPrice <= myYuE) {
                                price1 = "0";
                            } else {
                                price1 = realPrice - myYuE + "";
                            }
                            // If a pay password is set, ZhiFu1 is handed to PayPasswordDialog as a
                            // Runnable. Otherwise the loading dialog is closed and the order is
                            // sent directly.
                            if (BaseApp.getModel().isIsSetPayPwd()) {
                                PayPasswordDialog.show(ShopPayHadSellerActivity.this, new Runnable() {
                                    public void run() {
                                        ZhiFu1();
                                    }
                                });
                            } else {
                                RequestDailog.closeDialog();
                                ZhiFu1();
                            }
                        }
                    } else {
                        ZhiFu1();
                    }

                } else {
                    // Outside the "到店" mode only a toast is shown and no request is made.
                    Toast.makeText(ShopPayHadSellerActivity.this, "请网络通畅时，再重试", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.etMoney:
                // A new popup is built on every tap. stringBuilder is a field, so typing continues
                // from the text left by the previous popup.
                popupView = View.inflate(ShopPayHadSellerActivity.this, R.layout.pop_keyboard, null);
                // Spans the full width with a fixed height of 250dp.
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, dip2px(ShopPayHadSellerActivity.this, 250));
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
                final TextView txt1 = (TextView) popupView.findViewById(R.id.txt1);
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
                TextView txtPoint = (TextView) popupView.findViewById(R.id.txtPoint);//点
                final TextView txtFinish = (TextView) popupView.findViewById(R.id.txtFinish);
                ImageView imgDelete = (ImageView) popupView.findViewById(R.id.imgDelete);


                // Each digit key appends to the shared buffer and rewrites etMoney. That fires the
                // text watcher, and with it a wallet query.
                txt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stringBuilder.append("1");
                        etMoney.setText(stringBuilder.toString());

                    }
                });
                txt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stringBuilder.append("2");
                        etMoney.setText(stringBuilder.toString());

                    }
                });
                txt3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stringBuilder.append("3");
                        etMoney.setText(stringBuilder.toString());

                    }
                });
                txt4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stringBuilder.append("4");
                        etMoney.setText(stringBuilder.toString());

                    }
                });
                txt5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stringBuilder.append("5");
                        etMoney.setText(stringBuilder.toString());

                    }
                });
                txt6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stringBuilder.append("6");
                        etMoney.setText(stringBuilder.toString());

                    }
                });
                txt7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stringBuilder.append("7");
                        etMoney.setText(stringBuilder.toString());

                    }
                });
                txt8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stringBuilder.append("8");
                        etMoney.setText(stringBuilder.toString());
                    }
                });
                txt9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stringBuilder.append("9");
                        etMoney.setText(stringBuilder.toString());
                    }
                });
                txt0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stringBuilder.append("0");
                        etMoney.setText(stringBuilder.toString());
                    }
                });
                txtPoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Allows a single decimal point and never as the first character, so the
                        // keypad cannot produce a leading dot.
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
                    public void onClick(View view) {
                        stringBuilder.append("");
                        etMoney.setText(stringBuilder.toString());
                    }
                });
                txtFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nulling the field means the next tap on etMoney builds a fresh popup.
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                });
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the last character. On an empty buffer the tap does nothing.
                        if (stringBuilder.length() > 0) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            etMoney.setText(stringBuilder.toString());
                        }
                    }
                });


                // 设置弹出窗体可点击
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // Together with the background drawable set above, this lets a touch outside the
                // popup dismiss it.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                // Moves the keypad from one full parent height below its place up to its final
                // position, so it slides up from the bottom.
                animation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT,
                        0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT,
                        0.0f);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setDuration(200);
                // Anchored to the scroll view at the bottom centre of the window.
                popupWindow.showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                popupView.startAnimation(animation);
                break;
            // Each row checks its own button, unchecks the other two and sets the channel code
            // directly, using the same mapping as the group listener.
            case R.id.my_jifen1://支付宝
                radioButtonZhifubao.setChecked(true);
                radioButtonWeixin.setChecked(false);
                radioButtonYinhangka.setChecked(false);
                pay_sn = "alipay";
                break;
            case R.id.my_jifen2://微信
                radioButtonZhifubao.setChecked(false);
                radioButtonWeixin.setChecked(true);
                radioButtonYinhangka.setChecked(false);
                pay_sn = "wx";
                break;
            case R.id.my_jifen3://银联
                radioButtonZhifubao.setChecked(false);
                radioButtonWeixin.setChecked(false);
                radioButtonYinhangka.setChecked(true);
                pay_sn = "upacp";
                break;
        }
    }

    /**
     * Shows a loading dialog and posts "SalesManDaoDian". totalprice is the full typed amount
     * (price), not the wallet-reduced price1. The response decides between Pingpp, finishing the
     * screen, or a success dialog.
     */
    public void ZhiFu1() {
        RequestDailog.showDialog(ShopPayHadSellerActivity.this, "数据加载中，请稍后");
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", BaseApp.getModel().getUserid());
        map.put("totalprice", price + "");
        map.put("channel", pay_sn);
        map.put("shopid", id);
        map.put("salesManId", salesManId);

        HttpUtils.daodian(HttpUtils.getJSONParam("SalesManDaoDian", map), new AsyncSubscriber<String>(ShopPayHadSellerActivity.this) {
            @Override
            public void onRecevieSuccess(String list) {
                // The raw response is kept, and order_no and amount are parsed for the later
                // server callback. If parsing fails, the previous values stay and the flow still
                // continues.
                zhifumiyao = list;
                try {
                    JSONObject json = new JSONObject(list);
                    order_no = json.getString("order_no");
                    amount = json.getString("amount");
                    ToolsUtil.print("----", "金额：" + amount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // quanyongqianbao is 1 only when the last wallet query found a balance at least
                // equal to the amount.
                if (quanyongqianbao > 0) {
                    int i = fandian.compareTo("0.8");
                    if (i > 0) {
                        Pingpp.createPayment(ShopPayHadSellerActivity.this, list);
                    } else {
                        // A price1 of "0" means the wallet covered everything. The screen finishes
                        // after a toast, without Pingpp.
                        if (price1.equals("0")) {
                            ToolsUtil.toast(ShopPayHadSellerActivity.this, "支付成功");
                            ShopPayHadSellerActivity.this.finish();
                        } else {
                            mediaPlayer01.start();
                            final PaySuccessDialog dialog = new PaySuccessDialog(ShopPayHadSellerActivity.this);
                            // Both branches set the dialog text to "0".
                            if (Float.parseFloat(fandian) > 0.8) {
                                dialog.setText("0");
                            } else {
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
                } else {
                    // When the wallet does not fully cover the amount, the whole response is
                    // passed to Pingpp.createPayment. Its result comes back through
                    // onActivityResult.
                    Pingpp.createPayment(ShopPayHadSellerActivity.this, list);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK result must carry extras with "pay_result", which is read without a null
        // check.
        if (requestCode == 1010) {
            RequestDailog.closeDialog();
            //支付页面返回处理
            if (resultCode == Activity.RESULT_OK) {
                RequestDailog.closeDialog();
                String result = data.getExtras().getString("pay_result");
                if (result.equals("success")) {
                    //将支付的结果回调到我们服务器上
                    final HashMap<String, Object> map = new HashMap<>();
                    // Reports the order number and amount parsed from the ZhiFu1 response.
                    map.put("orderno", order_no);
                    map.put("amount", amount);
                    HttpUtils.daodianCallBack(HttpUtils.getJSONParam("CallBack", map), new Subscriber<BaseEntityRes>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToolsUtil.print("----", "充值错误：" + e.getMessage());
                        }

                        @Override
                        public void onNext(BaseEntityRes entity) {
                            // A dialog is shown only for code 200, and never for wallet-only
                            // payments.
                            if (entity.code == 200 ) {
                                if (!price1.equals("0")) { //钱包全额支付时 price1 为 "0"
                                    mediaPlayer01.start();
                                    final PaySuccessDialog dialog = new PaySuccessDialog(ShopPayHadSellerActivity.this);
                                    // This is a numeric comparison, unlike the string compareTo
                                    // used elsewhere.
                                    if (Float.parseFloat(fandian) > 0.8) {
                                        // For example, a factor of 0.98 and an amount of "5000"
                                        // give (100 - 98) × 5 = 10, then 10 × 5000 / 10000 ≈ 5.0.
                                        // The cap is 5000 / 100 = 50, so the result stays about
                                        // 5.0.
                                        double jifen = (((100.0 - Double.parseDouble(fandian) * 100) * 5) * Double.parseDouble(amount)) / 10000.0;
                                        double jine = Double.parseDouble(amount) / 100.0;
                                        if (jifen > jine) {
                                            jifen = Double.parseDouble(amount) / 100.0;
                                        } else {
                                            jifen = (((100.0 - Double.parseDouble(fandian) * 100) * 5) * Double.parseDouble(amount)) / 10000.0;
                                        }
                                        dialog.setText(jifen + "");
                                    } else {
                                        // For a factor at or below 0.8, the amount is divided by
                                        // 100 twice. For example, 5000 gives 0.5.
                                        dialog.setText(Double.parseDouble(amount) / 100.0 / 100 + "");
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
                        }
                    });
                } else if (result.equals("fail")) {
                    // The error and extra messages from the payment result are joined into one
                    // toast.
                    String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                    String extraMsg = data.getExtras().getString("extra_msg"); // 附加信息
                    ToolsUtil.toast(this, "支付失败，请重试" + errorMsg + "~~~" + extraMsg);
                } else if (result.equals("cancel")) {
                    ToolsUtil.toast(this, "支付取消");
                } else if (result.equals("invalid")) {
                    ToolsUtil.toast(this, "支付失败");
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled payment activity only closes the dialog and shows a toast.
                RequestDailog.closeDialog();
                ToolsUtil.toast(this, "支付取消");
            }
        } else {
            // Any other request code also closes the loading dialog.
            RequestDailog.closeDialog();
        }
        if (requestCode == 1) {
            RequestDailog.closeDialog();
            // Only result code 101 is handled, and data must be non-null in that case.
            if (resultCode == YANZHENG_RESULT_CODE) {
                Boolean result = data.getBooleanExtra("second", false);
                if (result) {
                    ZhiFu1();
                } else {
                    Tools.Notic(this, "支付密码输入错误", null);
                }
            }
        }
        if (requestCode == 0 && requestCode == 1) {
            finish();
        }

    }


    /**
     * The amount left to pay after the wallet, set by SelectMyWallet.
     */
    private double xuzhifujine;
    /**
     * Holds the raw order response from ZhiFu1.
     */
    private String zhifumiyao;
    /**
     * Set to 1 when the wallet covers the whole amount and 0 otherwise. ZhiFu1 reads it.
     */
    private int quanyongqianbao = 0;// 默认 不使用钱包
    private double qianbaozhifujine = 0.00; // 默认需要使用钱包支付的金额为 0；

    /**
     * Parsed from the order response and sent back in the server callback.
     */
    String order_no;
    String amount;

    /**
     * The keypad buffer is kept across popups, and etMoney only ever receives its contents.
     */
    StringBuilder stringBuilder = new StringBuilder();

    //查询钱包
    public void SelectMyWallet(final String zongzhifu) {
        // Parsed before the request. Text that cannot be parsed throws NumberFormatException on
        // the UI thread.
        final double zzfje = Double.parseDouble(zongzhifu);

        HashMap<String, Object> map = new HashMap<>();
        // Fixed paging values. Only TotalMoney is read from the result.
        map.put("startRowIndex", 0);
        map.put("maximumRows", 10);
        map.put("userid", BaseApp.getModel().getUserid());
        HttpUtils.SelectMyWallet(HttpUtils.getJSONParam("SelectMyWallet", map), new AsyncSubscriber<MyWallet>(ShopPayHadSellerActivity.this) {
            @Override
            public void onRecevieSuccess(MyWallet wallet) {
                //填写钱包
                myYuE = wallet.TotalMoney;
                // myYuE is updated before the split is computed, so confirm sees the latest
                // balance.
                txt_wallet.setText(myYuE + "元");


                // For example, with a balance of 60 and an amount of 50, the wallet pays 50, 0
                // remains and the flag is 1. With a balance of 30, it uses 30, shows "20.00" and
                // the flag is 0.
                if (myYuE >= zzfje) {
                    tv_walletprice.setText("使用金额 " + zzfje + "元");
                    xuzhifujine = zzfje;
                    qianbaozhifujine = zzfje;//钱包支付金额
                    quanyongqianbao = 1;
                    txt_totalprice.setText("0元");
                } else {
                    tv_walletprice.setText("使用金额 " + myYuE + "元");
                    // Always shows two decimals, so a remainder of 20.0 is shown as "20.00".
                    DecimalFormat df = new DecimalFormat("##0.00");
                    xuzhifujine = zzfje - myYuE;
                    //保留两位小数
                    txt_totalprice.setText(df.format(Double.parseDouble(xuzhifujine + "")));
                    quanyongqianbao = 0;//是否选择钱包支付、默认不使用
                    try {
                        qianbaozhifujine = myYuE;//钱包支付金额
                    } catch (Exception e) {
                        qianbaozhifujine = 0.00;//钱包支付金额
                    }

                }

            }
        });
    }

    /**
     * Static, so the last queried balance is shared by every instance of this screen and outlives
     * a finished one.
     */
    public static double myYuE;

    /**
     * 分享面板
     */

    private void showShare() {
        // Builds a one-key share of fixed text that includes the shop name and image, limited to
        // the WechatMoments platform.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle(getString(R.string.share));
        // 标题链接
        oks.setTitleUrl("");
        // 分享文本
        oks.setText("用果米生活App在" + name + "消费128，可免费兑换6罐一箱的加多宝");
        // Changes the img field itself. Once prefixed it starts with "http", so the prefix is
        // added only once.
        if (!img.startsWith("http")) {
            img = "http://203.0.113.10/" + img;
        }
        oks.setImageUrl(img);
        oks.setUrl("");
        // 分享评论
        oks.setComment("用果米生活App在" + name + "消费128，可免费兑换6罐一箱的加多宝");
        // 分享内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // 分享内容的网站地址
        oks.setSiteUrl("");
        // Fixes the target platform, so the share goes to that platform rather than offering a
        // list.
        oks.setPlatform(WechatMoments.NAME);

        oks.show(this);
    }
}
