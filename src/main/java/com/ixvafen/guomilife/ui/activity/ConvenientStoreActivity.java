/*
 * Lets a user pay a store with coins: the store id, name and image arrive as intent extras, a
 * background thread fetches a conversion ratio into scale, and initWallet loads the user's coin
 * balance into countRemainCoin. As the amount changes, the watcher multiplies it by scale, rounds
 * to two decimals into realPay, and enables confirm only when the balance is known and covers the
 * unrounded cost. Confirming posts a SaveBill request with realPay and the typed amount, then
 * offers a dialog that closes the screen.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.model.ShopDetail;
import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.ToolBarActivity;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.Net;
import com.ixvafen.guomilife.utils.TwoButtonDialog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConvenientStoreActivity extends ToolBarActivity {

    @Bind(R.id.fanhui)
    ImageView fanhui;
    @Bind(R.id.imgHead)
    ImageView imgHead;
    @Bind(R.id.txtName)
    TextView txtName;
    @Bind(R.id.etMoney)
    EditText etMoney;
    @Bind(R.id.txtRemainCoin)
    TextView txtRemainCoin;
    @Bind(R.id.txtCoinNum)
    TextView txtCoinNum;
    @Bind(R.id.txtCoinNum2)
    TextView txtCoinNum2;
    @Bind(R.id.txtConfirm)
    TextView txtConfirm;

    private String id;
    private String name;
    private String img;
    /**
     * Stays null until the wallet request succeeds; while null, every positive amount keeps the
     * confirm button disabled.
     */
    private Double countRemainCoin;
    /**
     * The rounded coin cost from the last parsed amount; it is what the bill request charges and
     * what the success dialog shows.
     */
    private double realPay;
    @Bind(R.id.txtRemainCoinMore)
    TextView txtRemainCoinMore;
    /**
     * Written by the getServerVersion thread and read on the UI thread by the text watcher, which
     * substitutes 10 while it is still empty.
     */
    String scale;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_convenient_store;
    }

    @Override
    public void initListeners() {

    }

    /**
     * The request runs on a plain Thread and the activity does not wait for it, so the first
     * amounts typed may be converted with the fallback ratio instead.
     */
    public void getServerVersion() { //在子线程中从服务器读取折算比例，写入 scale
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    String path = "http://203.0.113.10/test.txt";
                    URL url = new URL(path); //获取所要访问资源地址
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();//获取连接对象
                    conn.setRequestMethod("GET");
                    // Connect and read each time out after 5 seconds; a timeout lands in the catch
                    // block, and any status other than 200 is skipped, both leaving scale
                    // unchanged.
                    conn.setConnectTimeout(5 * 1000);
                    conn.setReadTimeout(5 * 1000);
                    int code = conn.getResponseCode();
                    if (code == 200) {//200 是成功响应码，标示请求成功
                        //服务端返回的数据是由一个流传递到手机，直接操作的是这个流
                        InputStream is = conn.getInputStream();
                        BufferedReader in = new BufferedReader(new InputStreamReader(is));
                        StringBuffer sb = new StringBuffer();
                        String str = null;//接收每一行字符串
                        // Lines are joined with no separator; only surrounding whitespace is later
                        // removed by the trim in the watcher.
                        while ((str = in.readLine()) != null) {//一行一行读取流的数据
                            sb.append(str);//将每一行的数据进行拼接
                        }
                        scale = sb.toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }
    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        getServerVersion();
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        img = getIntent().getStringExtra("img");
        // Relative image paths are prefixed with a fixed server base; values already starting with
        // http load as given.
        if (!img.startsWith("http")) {
            img = "http://203.0.113.10/" + img;
        }
        Glide.with(getContext())
                .load(img)//加载图片，该方法可以是本地的，也可以是网络的
                .placeholder(R.drawable.ic_launcher)//占位图片，就是在图片没加载之前，显示的图片
                .error(R.drawable.ic_launcher)//失败占位图片
                .fitCenter()
                .into(imgHead);//目标view

        txtName.setText(name);
        // The balance request is fired before the watcher is attached; its reply arrives
        // asynchronously and can come after the user starts typing.
        initWallet();
        //输入钱数
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text and these exact zero spellings reset the display: no coin figure, a
                // zero deduction text, the balance line shown and the confirm button greyed and
                // disabled.
                if (TextUtils.isEmpty(s) ||
                        ("" + s).equals("0") ||
                        ("" + s).equals("0.") ||
                        ("" + s).equals("0.0") ||
                        ("" + s).equals("0.00") ||
                        ("" + s).equals("0.000") ||
                        ("" + s).equals("0.0000")) {
                    txtCoinNum.setText("");
                    txtCoinNum2.setText("折算后，将扣除0积分");
                    txtRemainCoinMore.setVisibility(View.GONE);
                    txtRemainCoin.setVisibility(View.VISIBLE);
                    txtConfirm.setBackgroundResource(R.drawable.border_gray_3dp);
                    txtConfirm.setEnabled(false);
                    txtConfirm.setClickable(false);
                } else {
                    // A leading dot such as .5 is not parsed; the else branch clears the coin
                    // figure and disables confirm but leaves the balance lines and deduction text
                    // as they were.
                    if (!s.toString().startsWith(".")) {
                        double inputMoney = Double.parseDouble("" + s);
                        if (TextUtils.isEmpty(scale)) {
                            // The fallback is stored in the field, so it stays in use until the
                            // background thread overwrites it.
                            scale = "10";
                        }
                        double realPayCoin = inputMoney * Double.parseDouble(scale.trim());//实付米币
                        // The pattern keeps exactly two decimals with DecimalFormat's default
                        // half-even rounding; for example 12.5 at scale 10 gives 125.0, formatted
                        // as 125.00, so realPay becomes 125.0.
                        DecimalFormat df = new DecimalFormat("#####0.00");
                        String formatted = df.format(realPayCoin);
                        realPay = Double.parseDouble(formatted);
                        txtCoinNum.setText("" + formatted);
                        // The comparison uses the unrounded cost: with a balance of 100, an amount
                        // of 12.5 at scale 10 costs 125, which swaps the balance line for
                        // txtRemainCoinMore and disables confirm.
                        if (countRemainCoin == null || realPayCoin > countRemainCoin) {
                            txtRemainCoinMore.setVisibility(View.VISIBLE);
                            txtRemainCoin.setVisibility(View.GONE);
                            txtConfirm.setBackgroundResource(R.drawable.border_gray_3dp);
                            txtConfirm.setEnabled(false);
                            txtConfirm.setClickable(false);
                        } else {
                            txtRemainCoinMore.setVisibility(View.GONE);
                            txtRemainCoin.setVisibility(View.VISIBLE);
                            txtConfirm.setBackgroundResource(R.drawable.border_orange_3dp);
                            txtConfirm.setEnabled(true);
                            txtConfirm.setClickable(true);
                        }
                        txtCoinNum2.setText("折算后，将扣除"+formatted+"积分");
                    } else {
                        txtCoinNum.setText("");
                        txtConfirm.setBackgroundResource(R.drawable.border_gray_3dp);
                        txtConfirm.setEnabled(false);
                        txtConfirm.setClickable(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    protected CharSequence provideTitle() {
        return "";
    }


    /**
     * Requests one wallet row of type 8 for the current user starting at row 0; only a reply with
     * code 200 updates the balance, and errors are ignored, leaving countRemainCoin null.
     */
    private void initWallet() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startRowIndex", 0);
        map.put("maximumRows", 1);
        map.put("userid", BaseApp.getModel().getUserid());
        map.put("type", "8");
        String param = HttpUtils.getJSONParam("SelectAllWalletDetail", map);
        HttpUtils.SelectMyWallet(param, new Subscriber<BaseEntityRes<MyWallet>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseEntityRes<MyWallet> entity) {
                if (entity.code == 200) {
                    MyWallet item = entity.data;
                    // TotalPoint feeds both the watcher's comparison and the balance text; the
                    // comparison is not rerun here, so an amount typed before the reply keeps its
                    // earlier button state until the text changes again.
                    countRemainCoin = item.TotalPoint;
                    txtRemainCoin.setText("当前米币余额：" + item.TotalPoint);
                }
            }
        });
    }

    @OnClick({R.id.fanhui, R.id.txtConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            // Rechecks the same empty and zero spellings as the watcher before any request is
            // built; a failing check only shows a message.
            case R.id.txtConfirm:
                //去支付
                if (TextUtils.isEmpty(etMoney.getText().toString()) ||
                        etMoney.getText().toString().equals("0") ||
                        etMoney.getText().toString().equals("0.") ||
                        etMoney.getText().toString().equals("0.0") ||
                        etMoney.getText().toString().equals("0.00") ||
                        etMoney.getText().toString().equals("0.000") ||
                        etMoney.getText().toString().equals("0.0000")) {
                    toast("请输入正确的付款金额");
                    return;
                }
                // The button stays disabled while the request is in flight and is re-enabled in
                // both onNext and onError, which limits duplicate bills from repeated taps.
                txtConfirm.setClickable(false);
                txtConfirm.setEnabled(false);
                HashMap<String, Object> map = new HashMap<>();
                map.put("userid", BaseApp.getModel().getUserid());
                map.put("shopid", id);
                // point carries the rounded realPay from the last watcher run, while money carries
                // the raw typed text.
                map.put("point", realPay);
                map.put("lng", BaseApp.getModel().getLng());
                map.put("money", etMoney.getText().toString());
                String param = HttpUtils.getJSONParam("SaveBill", map);
                Subscription s = Net.getService().getShopDetal(param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseEntityRes<ShopDetail>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                txtConfirm.setClickable(true);
                                txtConfirm.setEnabled(true);
                                toast(e.getMessage() != null ? e.getMessage() : e.toString());
                            }

                            @Override
                            public void onNext(BaseEntityRes<ShopDetail> res) {
                                txtConfirm.setClickable(true);
                                txtConfirm.setEnabled(true);
                                // On code 200 the dialog hides txt_quexiao and sets txt_queding to
                                // dismiss the dialog and finish the activity; any other code shows
                                // res.error as a message.
                                if (res.code == 200) {
                                    final TwoButtonDialog dialog = new TwoButtonDialog(getContext());
                                    dialog.txt_quexiao.setVisibility(View.GONE);
                                    dialog.setText("您已成功支付"+realPay+"米币");
                                    dialog.txt_queding.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                                }else {
                                    toast(res.error);
                                }
                            }
                        });
                HttpUtils.addSubscription(s);
                break;
        }
    }
}
