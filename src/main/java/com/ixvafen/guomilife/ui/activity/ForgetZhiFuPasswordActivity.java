/*
 * Resets the payment password after checking the phone with a six-digit SMS code. Tapping
 * txt_yanzhengma checks that the typed number equals the logged-in account's mobile, creates the
 * code, sends it with HttpUtils.sendMessage and starts a countdown driven by runnable on handler.
 * Tapping btn_queren checks the two new-password entries, then compares the typed code with the
 * stored yzm before SetPayPassword sends the new password with the user id. On success the app
 * model is marked as having a payment password and the screen closes.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.RequestDailog;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.security.SecureRandom;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

public class ForgetZhiFuPasswordActivity extends BaseActivity2 {
    // 账号密码登录
    private Button user_login_zhang;
    //    验证码登录
    private Button user_login_kuaisu;
    /**
     * The SMS panel and the account panel; user_login_kuaisu shows the first and hides the second.
     */
    private LinearLayout login_duanxin, login_zhanghao;
    private EditText et_phone, et_yanzhengma, et_sjh, et_new_mima1_byYanZhengMa, et_new_mima2_byYanZhengMa, et_old_mima_byold, et_new_mima1_byold, et_new_mima2_byold;
    private Button btn_queren;
    private ImageView fanhui;
    private TextView txt_yanzhengma, tv_getCode_time;


    /**
     * mobile is set when a code is requested; verify_code is set when confirm is tapped.
     */
    public String mobile = "";
    public String verify_code = "";

    private boolean isYanZheng = false;
    /**
     * The last code sent; while it is empty the confirm check always fails, so a code must first
     * be requested on this screen.
     */
    private String yzm = "";


    /**
     * Countdown length in seconds before a new code can be requested.
     */
    private static final int TIME_INIT = 60;
    private int time = TIME_INIT;
    private Handler handler = new Handler();
    /**
     * Ticks once a second: the first run shows 59, the run that reaches 0 still shows "0s" and
     * posts again, and the next run (time -1) hides the timer and shows the retry text, about 61
     * seconds after the request.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Decrements before showing, so the first value displayed is 59, not 60.
            time--;
            if (time >= 0) {
                tv_getCode_time.setText("   " + time + "s   ");
                handler.postDelayed(this, 1000);
            } else {
                tv_getCode_time.setVisibility(View.GONE);
                txt_yanzhengma.setVisibility(View.VISIBLE);
                txt_yanzhengma.setText("  重新获取    ");
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.ui_forgetzhifupassword);
    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);
        user_login_kuaisu = (Button) findViewById(R.id.user_login_kuaisu);
        user_login_zhang = (Button) findViewById(R.id.user_login_zhang);
        login_duanxin = (LinearLayout) findViewById(R.id.login_duanxinkuaijie);
        login_zhanghao = (LinearLayout) findViewById(R.id.login_zhanghaomima);
        txt_yanzhengma = (TextView) findViewById(R.id.txt_yanzhengma);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_yanzhengma = (EditText) findViewById(R.id.et_yanzhengma);
        et_sjh = (EditText) findViewById(R.id.et_sjh);
        btn_queren = (Button) findViewById(R.id.btn_queren);
        fanhui = (ImageView) findViewById(R.id.fanhui);

        tv_getCode_time = (TextView) findViewById(R.id.tv_getCode_time);

        et_new_mima1_byYanZhengMa = (EditText) findViewById(R.id.et_new_mima1_byYanZhengMa);
        et_new_mima2_byYanZhengMa = (EditText) findViewById(R.id.et_new_mima2_byYanZhengMa);

        et_old_mima_byold = (EditText) findViewById(R.id.et_old_mima_byold);
        et_new_mima1_byold = (EditText) findViewById(R.id.et_new_mima1_byold);
        et_new_mima2_byold = (EditText) findViewById(R.id.et_new_mima2_byold);


        setListener(user_login_zhang, user_login_kuaisu, btn_queren, fanhui, txt_yanzhengma, et_yanzhengma);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fanhui:
                finish();
                break;

            case R.id.txt_yanzhengma:
                // The empty check uses the raw text, and the number is trimmed only afterwards.
                if (!TextUtils.isEmpty(et_phone.getText().toString())) {
                    mobile = et_phone.getText().toString().trim();
                    // The code is sent only to the mobile stored for the logged-in account; any
                    // other number just shows a message.
                    if (mobile.equals(BaseApp.getModel().getMobile())) {
                        // 六位验证码 100000..999999
                        int numcode = 100000 + new SecureRandom().nextInt(900000);
                        yzm = numcode + "";
                        // The message text includes the code kept in yzm, which confirm compares
                        // against.
                        HttpUtils.sendMessage(res_sendMessage, "您的手机验证码是：" + yzm, mobile);

                        //发送验证码的操作进行启动倒数的计时操作
                        tv_getCode_time.setVisibility(View.VISIBLE);
                        txt_yanzhengma.setVisibility(View.GONE);
                        // Reset before posting so each new request counts down from 60;
                        // txt_yanzhengma is hidden during the countdown, so a new request can only
                        // come after it ends.
                        time = TIME_INIT;
                        // The countdown starts right after the send call, whatever the send result
                        // turns out to be.
                        handler.postDelayed(runnable, 1000);
                    } else {
                        ToolsUtil.toast(this, "请输入本账号对应的手机号!");
                    }
                } else {
                    ToolsUtil.toast(this, "手机号不能为空!");
                }

                break;
            case R.id.btn_queren:

                // The typed code is trimmed before it is compared.
                verify_code = et_yanzhengma.getText().toString().trim();
                //通过手机验证码操作的

                String text_NewMima1 = et_new_mima1_byYanZhengMa.getText().toString().trim();
                String text_NewMima2 = et_new_mima2_byYanZhengMa.getText().toString().trim();

                // Checks run in order: empty, shorter than six, then mismatch; for example "12345"
                // gives the six-digit message, and "123456" with "123457" gives the mismatch
                // message.
                if (TextUtils.isEmpty(text_NewMima1)) {
                    ToolsUtil.toast(this, "请输入新支付密码");
                } else if (text_NewMima1.length() < 6) {
                    ToolsUtil.toast(this, "请输入六位新支付密码!");
                } else if (!text_NewMima1.equals(text_NewMima2)) {
                    ToolsUtil.toast(this, "两次输入新支付密码不一致!");
                } else {
                    //手机验证码的判断的操作

                    if (!TextUtils.isEmpty(yzm) && yzm.equals(verify_code)) {
                        SetPayPassword();
                    } else {
                        Toast.makeText(ForgetZhiFuPasswordActivity.this, "验证码验证失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }


                }

                break;


            case R.id.user_login_kuaisu:
                user_login_kuaisu.setTextColor(getResources().getColor(R.color.theme_color));
                user_login_zhang.setTextColor(getResources().getColor(R.color.text_hui_color));
                login_duanxin.setVisibility(View.VISIBLE);
                login_zhanghao.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }


    /**
     * Both outcomes only close the request dialog; the response body is not read.
     */
    JsonHttpResponseHandler res_sendMessage = new JsonHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            RequestDailog.closeDialog();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            RequestDailog.closeDialog();
        }

    };


    //设置新的支付密码的操作
    public void SetPayPassword() {

        // Reads the first new-password field again; confirm calls this only after both fields have
        // been checked as equal.
        String textNewMima = et_new_mima1_byYanZhengMa.getText().toString().trim();

        HashMap<String, Object> map = new HashMap<>();
        // The password is sent for the user id held in the app model.
        map.put("id", BaseApp.getModel().getUserid());
        map.put("paypassword", textNewMima);

        HttpUtils.SetPayPassword(HttpUtils.getJSONParam("SetPayPassword", map), new AsyncSubscriber<User>(this) {
            @Override
            public void onRecevieSuccess(User user) {
                Toast.makeText(ForgetZhiFuPasswordActivity.this, "设置支付密码成功！", Toast.LENGTH_SHORT).show();
                // The model flag is set on success before the screen closes, so later screens see
                // that a payment password exists.
                BaseApp.getModel().setIsSetPayPwd(true);
                ForgetZhiFuPasswordActivity.this.finish();
            }
        });

    }


}
