/*
 * Lets the user request a withdrawal of part of an available balance passed in by the caller. A
 * text watcher on the amount field stores the typed text in num, switches between the normal and
 * over-balance layouts, and enables or greys out the confirm button. Confirming checks the amount
 * against the balance and then opens a three-button choice dialog. Two of its choices prompt for
 * an account, set type and zhanghao, and call WidthDraw, which posts the request and closes the
 * screen on success. The record button opens the withdrawal history screen.
 */
package com.ixvafen.guomilife.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CityInfo;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.CashierInputFilter;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;
import com.ixvafen.guomilife.utils.UIDialog;

import java.util.HashMap;

public class C1_1_3_TiXianActivity extends BaseActivity2 {
    private EditText et_je; //提现金额
    LinearLayout llNormal; //正常
    LinearLayout llPast; //超出余额
    private TextView tv_txjl;
    private ImageView im_txfanhui;
    private TextView tv_queding;
    private TextView tv_ktx;
    private String ktxed = "";
    /**
     * Balance read from the "yu_e" intent extra, or 0 when the extra is absent. It is shown in
     * tv_ktx, and every typed amount is compared against it.
     */
    private double yu_e;
    /**
     * Account number typed in the prompt dialog. WidthDraw sends it as "cardno", so it must be set
     * before that call.
     */
    private String zhanghao;
    /**
     * Set to 1 or 0 by the two account prompts just before WidthDraw sends it.
     */
    private int type;
    /**
     * Last text seen by the watcher. It stays null until the field first changes.
     */
    private String num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c1_1_3_tixian);
        // Read before initView because initView writes this value into tv_ktx.
        yu_e = getIntent().getDoubleExtra("yu_e", 0);
        initView(R.layout.c1_1_3_tixian);
    }

    @Override
    public void initView(int layoutID) {
        super.initView(layoutID);
        llNormal = (LinearLayout) findViewById(R.id.llNormal);
        llPast = (LinearLayout) findViewById(R.id.llPast);
        im_txfanhui = (ImageView) findViewById(R.id.im_txfanhui);
        tv_txjl = (TextView) findViewById(R.id.tv_txjl);
        tv_ktx = (TextView) findViewById(R.id.tv_ktx);
        tv_queding = (TextView) findViewById(R.id.tv_queding);
        et_je = (EditText) findViewById(R.id.et_je);
        tv_ktx.setText(yu_e+"");
        setListener(im_txfanhui, tv_txjl, tv_queding);
        // 非法字符过滤
        InputFilter[] filters = {new CashierInputFilter()};
        et_je.setFilters(filters);
        et_je.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example with a balance of 50: typing "60" shows llPast and hides llNormal, and
                // typing "40" does the reverse. In both cases the button becomes clickable,
                // because only the empty case disables it.
                num = s + "";
                if (!TextUtils.isEmpty(s)) {
                    if (Double.parseDouble(s + "") > yu_e) {
                        llNormal.setVisibility(View.GONE);
                        llPast.setVisibility(View.VISIBLE);
                    }else{
                        llNormal.setVisibility(View.VISIBLE);
                        llPast.setVisibility(View.GONE);
                    }
                    tv_queding.setClickable(true);
                    tv_queding.setTextColor(getResources().getColor(R.color.white));
                    tv_queding.setBackgroundResource(R.drawable.title_translatecolor);
                } else {
                    llNormal.setVisibility(View.VISIBLE);
                    llPast.setVisibility(View.GONE);
                    tv_queding.setClickable(false);
                    tv_queding.setTextColor(getResources().getColor(R.color.gray_font_2));
                    tv_queding.setBackgroundResource(R.drawable.border_gray_3dp);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_txfanhui:
                finish();
                break;
            case R.id.tv_txjl:
                Intent intent = new Intent(this, C1_1_3_TiXianListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_queding:
                // Repeats the over-balance check at confirm time, so an amount above the balance
                // only shows a toast even though the button is clickable.
                if (!TextUtils.isEmpty(num) && Double.parseDouble(num+"") > yu_e) {
                    ToolsUtil.toast(this, "已超出可用余额");
                    return;
                }
                // Reads the field directly rather than num, so an untouched field still gets the
                // empty-amount toast.
                if (!TextUtils.isEmpty(et_je.getText().toString())) {
                    UIDialog.ForThreeBtn(this,
                            new String[]{"微信", "支付宝", "取消"}, this);
                    // Hides the first of the three dialog buttons right after building the dialog,
                    // which leaves two visible.
                    UIDialog.m_btn_1.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this, "金额不能为空", Toast.LENGTH_LONG).show();
                }
                break;
            // Prompts for the account in a separate AlertDialog and closes the choice dialog right
            // after showing it. The request only goes out if the typed account is non-empty.
            case R.id.dialog_modif_1:
                final EditText username = new EditText(v.getContext());
                new AlertDialog.Builder(v.getContext())
                        .setTitle("请输入提现账号")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setView(username)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                zhanghao = username.getText().toString();
                                if (!TextUtils.isEmpty(zhanghao)) {
                                    // type must be set before WidthDraw is called, because
                                    // WidthDraw reads it from the field.
                                    type = 1;
                                    WidthDraw();
                                } else {
                                    Toast.makeText(C1_1_3_TiXianActivity.this, "提现账号不能为空", Toast.LENGTH_LONG).show();
                                }
                            }
                        }).setNegativeButton("取消", null).show();
                UIDialog.closeDialog();
                break;
            // Same prompt as the case above, but this one sends type 0.
            case R.id.dialog_modif_2:
                final EditText usernames = new EditText(v.getContext());
                new AlertDialog.Builder(v.getContext())
                        .setTitle("请输入提现账号")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setView(usernames)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                zhanghao = usernames.getText().toString();
                                if (!TextUtils.isEmpty(zhanghao)) {
                                    type = 0;
                                    WidthDraw();
                                } else {
                                    Toast.makeText(C1_1_3_TiXianActivity.this, "提现账号不能为空", Toast.LENGTH_LONG).show();
                                }
                            }
                        }).setNegativeButton("取消", null).show();
                UIDialog.closeDialog();
                break;
            case R.id.dialog_modif_3:
                UIDialog.closeDialog();
                break;
        }
    }

    /**
     * 提现申请
     */
    public void WidthDraw() {
        // Sends the raw field text as amount, along with the stored type and zhanghao. On success
        // it shows a toast and finishes, returning to the previous screen.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", BaseApp.getModel().getUserid());
        map.put("type", type);
        map.put("amount", et_je.getText().toString());
        map.put("cardno", zhanghao);
        HttpUtils.WidthDraw(HttpUtils.getJSONParam("WidthDraw", map), new AsyncSubscriber<CityInfo>(this) {

            @Override
            public void onRecevieSuccess(final CityInfo city) {
                Toast.makeText(C1_1_3_TiXianActivity.this, "提现申请成功", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
}
