/*
 * Lets a user request a cash withdrawal to a card handed over by the caller. onCreate builds the
 * plain view fields through initView, then binds the annotated ones, and then shows the available
 * balance and a masked card number taken from the intent extras. A text watcher on the amount
 * field restyles the withdraw button and swaps the balance label for the over-balance notice on
 * each edit. onClick posts the typed amount with the user id through HttpUtils.withdraw, and
 * re-enables the button on either callback. Other taps go back, open the bank account screen, or
 * open the withdrawal record list.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ShareWithDrawActivity extends BaseActivity2 {

    /**
     * These five views are looked up by findViewById in initView rather than bound by ButterKnife,
     * so they are null until initView runs.
     */
    private android.widget.ImageView fanhui;
    TextView txtWithDraw;
    TextView txtCardNo;
    EditText etWithDraw;
    TextView txtChange;
    /**
     * cardNo and canUseMoney come from intent extras. canUseMoney stays a string: it is parsed on
     * every edit and forwarded unchanged to ShareSetBankAccountActivity.
     */
    String cardNo;
    @Bind(R.id.txtCanUseMoney)
    TextView txtCanUseMoney;
    String canUseMoney;
    @Bind(R.id.rlRecord)
    RelativeLayout rlRecord;
    @Bind(R.id.llPast)
    LinearLayout llPast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first because the lines below use txtCardNo. Its watcher touches
        // txtCanUseMoney and llPast, but bind fills those on the next line, before any edit can
        // fire the watcher.
        initView(R.layout.activity_share_with_draw);
        ButterKnife.bind(this);
        cardNo = getIntent().getStringExtra("cardNo");
        canUseMoney = getIntent().getStringExtra("canUseMoney");
        String no = "";
        // The caller must supply a cardNo extra, since its length is read directly.
        int len = cardNo.length();
        // Keeps the first and last four characters, so "6222000011112222" shows as
        // "6222***********2222". With four or fewer characters no stays empty and the card label
        // is blank.
        if (len > 4) {
            no = cardNo.substring(0, 4) + "***********" + cardNo.substring(len - 4);
        }
        txtCanUseMoney.setText("可提金额 " + canUseMoney + "元");
        txtCardNo.setText("" + no);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent intent;
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.txtWithDraw:
                // The button is disabled before the request so repeated taps cannot send
                // duplicates; only onNext and onError turn it back on.
                String money = etWithDraw.getText().toString();
                if (!TextUtils.isEmpty(money)) {
                    txtWithDraw.setEnabled(false);
                    txtWithDraw.setClickable(false);
                    HashMap<String, Object> map = new HashMap<>();
                    // Prefixing with "" turns the user id into a string parameter.
                    map.put("shopid", "" + BaseApp.getModel().getUserid());
                    // The typed text is sent as is. The balance comparison in the watcher only
                    // changes what is shown and does not stop this request.
                    map.put("money", money);

                    HttpUtils.withdraw(HttpUtils.getJSONParam("WithDrawCash", map), new Subscriber<BaseEntityRes>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            txtWithDraw.setEnabled(true);
                            txtWithDraw.setClickable(true);
                            ToolsUtil.print("----", "提现列表错误：" + e.getMessage());
                        }

                        @Override
                        public void onNext(BaseEntityRes baseEntityRes) {
                            txtWithDraw.setEnabled(true);
                            txtWithDraw.setClickable(true);
                            // On code 200 the input is cleared. That fires the watcher's empty
                            // branch, which makes the button unclickable and grey again right
                            // after the line above enabled it.
                            if (baseEntityRes.code == 200) {
                                ToolsUtil.toast(ShareWithDrawActivity.this, "申请提现成功，请等待审核通过");
                                etWithDraw.setText("");
                            } else {
                                // Any other code shows the server's error text.
                                ToolsUtil.toast(ShareWithDrawActivity.this, baseEntityRes.error);
                            }
                        }
                    });
                    HttpUtils.getJSONParam("WithDrawCash", map);
                } else {
                    // An empty amount sends nothing and leaves the button state untouched.
                    ToolsUtil.toast(ShareWithDrawActivity.this, "请输入提现金额");
                }
                break;
            case R.id.txtChange:
                intent = new Intent();
                // The balance is passed on so the bank account screen can carry it along.
                intent.putExtra("canUseMoney", canUseMoney);
                intent.setClass(ShareWithDrawActivity.this, ShareSetBankAccountActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initView(int layout) {
        super.initView(layout);
        this.fanhui = (ImageView) findViewById(R.id.fanhui);
        this.txtWithDraw = (TextView) findViewById(R.id.txtWithDraw);
        this.txtCardNo = (TextView) findViewById(R.id.txtCardNo);
        this.etWithDraw = (EditText) findViewById(R.id.etWithDraw);
        this.txtChange = (TextView) findViewById(R.id.txtChange);

        // setFlags replaces every paint flag with underline only, which is why anti-aliasing is
        // turned back on in the next line.
        txtChange.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtChange.getPaint().setAntiAlias(true);
        etWithDraw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text makes the button clickable and white, even when the amount is
                // over the balance; only the labels change in that case.
                if (!TextUtils.isEmpty(charSequence)) {
                    // Compares the typed amount with the balance on every edit. A non-numeric
                    // input such as "." or a null canUseMoney counts as not over the balance.
                    if (isOverBalance(charSequence)) {
                        txtCanUseMoney.setVisibility(View.GONE);
                        llPast.setVisibility(View.VISIBLE);
                    } else {
                        txtCanUseMoney.setVisibility(View.VISIBLE);
                        llPast.setVisibility(View.GONE);
                    }
                    txtWithDraw.setClickable(true);
                    txtWithDraw.setTextColor(getResources().getColor(R.color.white));
                    txtWithDraw.setBackgroundResource(R.drawable.title_translatecolor);
                } else {
                    // Clearing the field restores the balance label and greys out and disables the
                    // button.
                    txtCanUseMoney.setVisibility(View.VISIBLE);
                    llPast.setVisibility(View.GONE);
                    txtWithDraw.setClickable(false);
                    txtWithDraw.setTextColor(getResources().getColor(R.color.gray_font_2));
                    txtWithDraw.setBackgroundResource(R.drawable.border_gray_3dp);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        setListener(fanhui, txtWithDraw, txtChange);
    }

    /**
     * Parses both strings as doubles and reports true only when the amount is strictly larger. For
     * example, "150" against "100.50" gives true, while "100.5" against "100.50" gives false.
     */
    private boolean isOverBalance(CharSequence amount) {
        try {
            return Double.parseDouble(amount + "") > Double.parseDouble(canUseMoney);
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Reached through the debounced listener that the binder attaches to rlRecord.
     */
    @OnClick(R.id.rlRecord)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.setClass(ShareWithDrawActivity.this, ShareWithDrawRecordActivity.class);
        startActivity(intent);
    }
}
