/*
 * Shows one product for purchase, lets the user change the quantity and pick a payment channel,
 * then starts payment through the Ping++ SDK and handles its result. initThings reads the product
 * from the intent, loads its image with Glide and shows its name and unit price. onViewClicked
 * steps the quantity and recomputes the total, switches the channel, and on buy sends a BuyProduct
 * request. A 200 response stores order_no and amount and hands the response data to
 * Pingpp.createPayment. onActivityResult reads the payment outcome, and on success posts a
 * CallBack request with the stored order_no and amount before opening MySpecialFoodActivity.
 */
package com.ixvafen.guomilife.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pingplusplus.android.Pingpp;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.Product;
import com.ixvafen.guomilife.presenter.SpecialFoodBuyPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.ToolBarActivity;
import com.ixvafen.guomilife.ui.view.SpecialFoodBuyView;
import com.ixvafen.guomilife.utils.FlowRadioGroup;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.RequestDailog;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 类:
 * 1. 购买界面
 *
 */

public class SpecialFoodBuyActivity extends ToolBarActivity<SpecialFoodBuyPresenter> implements SpecialFoodBuyView {
    @Bind(R.id.imgTop)
    ImageView imgTop;
    @Bind(R.id.txtFoodName)
    TextView txtFoodName;
    @Bind(R.id.txtDate)
    TextView txtDate;
    @Bind(R.id.imgMinus)
    ImageView imgMinus;
    @Bind(R.id.txtNum)
    TextView txtNum;
    @Bind(R.id.imgAdd)
    ImageView imgAdd;
    @Bind(R.id.txtMoney)
    TextView txtMoney;
    @Bind(R.id.txtBuy)
    TextView txtBuy;
    @Bind(R.id.radioButton_zhifubao)
    RadioButton radioButtonZhifubao;
    @Bind(R.id.rlAlipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.radioButton_weixin)
    RadioButton radioButtonWeixin;
    @Bind(R.id.rlWeChat)
    RelativeLayout rlWeChat;
    @Bind(R.id.chongzhi_radio)
    FlowRadioGroup chongzhiRadio;

    /**
     * initThings reads this from the "product" extra and dereferences it without a null check, so
     * the starting intent must carry it.
     */
    private Product product;
    /**
     * Unit price: it is shown on load and multiplied by the quantity on each plus or minus.
     */
    private double singPrice = 0;
    /**
     * Recomputed on plus and minus for display only; the buy request sends the quantity and leaves
     * pricing to the server.
     */
    private double totalPrice = 0;
    /**
     * Sent as "channel" in BuyProduct; it starts as "wx" and can change through the radio group or
     * through the row clicks.
     */
    private String payChannel = "wx";
    /**
     * Filled from the "id" extra and sent as "productid".
     */
    private String productId = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_special_food_buy;
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        productId = getIntentData().getString("id");
        product = (Product) getIntentData().getSerializable("product");
        // If ImagePath is empty, getBillRemark is used as the image path instead; a path not
        // starting with "http" gets the server base prefixed, so "img/a.jpg" becomes an absolute
        // URL.
        String imgUrl = product.ImagePath;
        if (!TextUtils.isEmpty(imgUrl)) {
            if (!imgUrl.startsWith("http")) {
                imgUrl = "http://203.0.113.10/" + imgUrl;
            }
        } else {
            imgUrl = product.getBillRemark();
            if (!imgUrl.startsWith("http")) {
                imgUrl = "http://203.0.113.10/" + imgUrl;
            }
        }
        // The launcher icon is shown while the image loads and again if loading fails.
        Glide.with(getContext())
                .load(imgUrl)
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(imgTop);
        txtFoodName.setText(product.Name);

        singPrice = product.Price;
        // Only a zero Price changes the outcome: the unit price is then parsed from getTotalPrice,
        // so Price 0 with "12.5" gives 12.5. A non-numeric string there throws
        // NumberFormatException.
        if (singPrice != 0) {

        } else if (singPrice != 0) {

        } else if (singPrice != 0) {

        } else {
            singPrice = Double.parseDouble(product.getTotalPrice());
        }
        txtMoney.setText("￥" + singPrice);

        // This keeps payChannel in step with the group's selection; any checked id other than the
        // two buttons leaves it unchanged.
        chongzhiRadio.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
                if (checkedId == radioButtonWeixin.getId()) {
                    payChannel = "wx";
                } else if (checkedId == radioButtonZhifubao.getId()) {
                    payChannel = "alipay";
                }
            }
        });
    }

    @Override
    public SpecialFoodBuyPresenter createPresenter() {
        return new SpecialFoodBuyPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected CharSequence provideTitle() {
        return "";
    }

    /**
     * The quantity lives only in txtNum's text, so the plus and minus cases parse it back each
     * time.
     */
    @OnClick({R.id.imgAdd, R.id.txtBuy, R.id.imgMinus, R.id.rlAlipay, R.id.rlWeChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgAdd:
                // Worked example: with txtNum "2" and a unit price of 12.5, the count becomes 3
                // and the display becomes "￥37.5".
                int num = Integer.parseInt(txtNum.getText().toString());
                num++;
                txtNum.setText(num + "");
                totalPrice = singPrice * num;
                txtMoney.setText("￥" + totalPrice);
                break;
            case R.id.txtBuy:
                HashMap<String, Object> map = new HashMap<>();
                map.put("productid", productId);
                // The buyer id comes from the app-wide model, so a user record must already be
                // loaded.
                map.put("buyerid", BaseApp.getModel().getUserid());
                map.put("num", txtNum.getText().toString());
                map.put("channel", payChannel);
                String args = HttpUtils.getJSONParam("BuyProduct", map);
                HttpUtils.paySpecialFood(args, new Subscriber<BaseEntityRes<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtil.toast(getContext(), String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseEntityRes<String> res) {
                        // On code 200, data is a JSON string; it is both parsed for the order
                        // fields and passed unchanged to Pingpp.createPayment.
                        if (res.code == 200) {
                            String list = res.data;
                            try {
                                JSONObject json = new JSONObject(list);
                                // These are kept for the CallBack request after payment; if
                                // parsing fails they keep their previous values, and payment still
                                // starts.
                                order_no = json.getString("order_no");
                                amount = json.getString("amount");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Pingpp.createPayment(SpecialFoodBuyActivity.this, list);
                        } else {
                            ToolsUtil.toast(getContext(), res.error);
                        }
                    }

                });
                break;
            case R.id.imgMinus:
                int num1 = Integer.parseInt(txtNum.getText().toString());
                // The quantity cannot go below 1; at 1 a toast is shown and the price is left as
                // it is.
                if (num1 > 1) {
                    num1--;
                    txtNum.setText(num1 + "");
                    totalPrice = singPrice * num1;
                    txtMoney.setText("￥" + totalPrice);
                } else {
                    toast("不能再减少啦");
                }
                break;
            case R.id.rlAlipay:
                // Tapping a row sets both radio buttons by hand and sets the channel directly, in
                // addition to the group listener.
                radioButtonZhifubao.setChecked(true);
                radioButtonWeixin.setChecked(false);
                payChannel = "alipay";
                break;
            case R.id.rlWeChat:
                radioButtonZhifubao.setChecked(false);
                radioButtonWeixin.setChecked(true);
                payChannel = "wx";
                break;
        }
    }

    /**
     * Only results that arrive with this request code are treated as payment results.
     */
    private static final int REQUEST_CODE_PAYMENT = 1010;
    String order_no = "";
    String amount = "";

    /**
     * onActivityResult 获得支付结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == REQUEST_CODE_PAYMENT) {
            // The request dialog is closed on each path through this method.
            RequestDailog.closeDialog();
            if (resultCode == Activity.RESULT_OK) {
                RequestDailog.closeDialog();
                // On RESULT_OK the intent must carry extras, because the result, error_msg and
                // extra_msg are read from them without checks.
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - 支付成功
                 * "fail"    - 支付失败
                 * "cancel"  - 取消支付
                 * "invalid" - 支付失败
                 */
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 错误信息
                // Success is confirmed to the server with the stored order number and amount; the
                // screen closes only when that confirmation returns code 200.
                if (result.equals("success")) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("orderno", order_no);
                    map.put("amount", amount);
                    String args = HttpUtils.getJSONParam("CallBack", map);
                    HttpUtils.daodianCallBack(args, new Subscriber<BaseEntityRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors from the confirmation request are only logged, so the user
                            // sees no message in that case.
                            ToolsUtil.print("----", "充值错误：" + e.getMessage());
                        }

                        @Override
                        public void onNext(BaseEntityRes res) {
                            if (res.code == 200) {
                                ToolsUtil.toast(SpecialFoodBuyActivity.this.getContext(), "支付成功");
                                finish();
                                SpecialFoodBuyActivity.this.startActivity(MySpecialFoodActivity.class);
                            }
                        }
                    });
                } else if (result.equals("fail")) {
                    // A "fail" result shows both SDK messages appended to the toast text.
                    ToolsUtil.toast(this, "支付失败，请重试" + errorMsg + "~~~" + extraMsg);
                } else if (result.equals("cancel")) {
                    ToolsUtil.toast(this, "支付取消");
                } else if (result.equals("invalid")) {
                    ToolsUtil.toast(this, "支付失败");
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled activity result is reported in the same way as a "cancel" payment
                // result.
                RequestDailog.closeDialog();
                ToolsUtil.toast(this, "支付取消");
            }
        } else {
            // Results with any other request code only close the dialog.
            RequestDailog.closeDialog();
        }
    }

}
