/*
 * Handles a password reset confirmed by an SMS code. Tapping the code link makes a random
 * six-digit code on the device, stores it with the phone number it went to and sends it by SMS
 * through HttpUtils.sendMessage. A 60-second countdown then replaces the link. The countdown
 * Runnable and the Handler share the time field. Submitting checks the inputs, compares the typed
 * code with the stored one and only then calls ChangePassword, which sends the stored phone number
 * with the new password.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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

public class D2_WangJiMiMaActivity extends BaseActivity2 {

    private Button btn_zhuce;
    private EditText et_mima1, et_mima2, et_phone, et_yanzhengma;
    private CheckBox checkbox;
    private TextView txt_yanzhengma;
    /**
     * Refilled from the input fields on every submit click.
     */
    public String mobile = "", verify_code = "", password = "", passwordagin = "";
    private ImageView fanhui;
    /**
     * Null until a code is requested, so equals(yzm) fails for any code typed before that.
     */
    private String yzm = null;
    /**
     * Number the code was sent to; ChangePassword uses this, not the phone field's current text,
     * so the code stays tied to the number that received it.
     */
    private String yzmMobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initView(R.layout.ui_d2_wangjimima);
    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);

        et_mima1 = (EditText) findViewById(R.id.et_mima1);
        et_mima2 = (EditText) findViewById(R.id.et_mima2);
        et_phone = (EditText) findViewById(R.id.et_phone);
        btn_zhuce = (Button) findViewById(R.id.btn_zhuce);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        txt_yanzhengma = (TextView) findViewById(R.id.txt_yanzhengma);
        et_yanzhengma = (EditText) findViewById(R.id.et_yanzhengma);
        fanhui = (ImageView) findViewById(R.id.fanhui);
        tv_getCode_time = (TextView) findViewById(R.id.tv_getCode_time);
        setListener(btn_zhuce, txt_yanzhengma, fanhui);
    }

    /**
     * Countdown length in seconds before a new code can be requested.
     */
    private static final int TIME_INIT = 60;
    private TextView tv_getCode_time;
    private int time = TIME_INIT;
    private Handler handler = new Handler();


    /**
     * Runs once a second: from time 60 it shows 59, 58, … 0, and the tick after 0 (time −1) hides
     * the counter and brings back the link with "重新获取" (get again).
     */
    Runnable runnable = new Runnable() {
        public void run() {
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
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.txt_yanzhengma:
                // The link is hidden while the countdown runs, so it cannot be tapped again until
                // the countdown ends.
                if (!TextUtils.isEmpty(et_phone.getText().toString())) {
                    mobile = et_phone.getText().toString().trim();
                    RequestDailog.showDialog(this, "正在发送验证码，请稍后");
                    // 六位验证码 100000-999999
                    int numcode = 100000 + new SecureRandom().nextInt(900000);
                    yzm = "" + numcode;
                    // Kept with the code so the reset goes to the number that received it.
                    yzmMobile = mobile;
                    HttpUtils.sendMessage(res_sendMessage,"您的手机验证码是："+yzm,mobile);
                    tv_getCode_time.setVisibility(View.VISIBLE);
                    txt_yanzhengma.setVisibility(View.GONE);
                    // Resets the counter so a repeated request counts down from 60 again.
                    time = TIME_INIT;
                    handler.postDelayed(runnable, 1000);
                } else {
                    ToolsUtil.toast(this, "手机号不能为空!");
                }
                break;
            case R.id.btn_zhuce:
                mobile = et_phone.getText().toString().trim();
                verify_code = et_yanzhengma.getText().toString().trim();
                password = et_mima1.getText().toString().trim();
                passwordagin = et_mima2.getText().toString().trim();
                // Checks run in order and only the first failing one shows a toast.
                if (TextUtils.isEmpty(mobile)) {
                    ToolsUtil.toast(this, "手机号不能为空");
                } else if (TextUtils.isEmpty(password)) {
                    ToolsUtil.toast(this, "密码不能为空");
                } else if (TextUtils.isEmpty(passwordagin)) {
                    ToolsUtil.toast(this, "再次输入密码不能为空");
                } else if (!password.equals(passwordagin)) {
                    ToolsUtil.toast(this, "两次密码输入不一致");
                } else {
                    if (verify_code.equals(yzm)) {// 验证码一致才修改密码
                        ChangePassword();
                    } else {
                        Toast.makeText(this,
                                "验证码验证失败，请稍后再试！", Toast.LENGTH_SHORT)
                                .show();
                    }
                }

                break;
        }
    }

    /**
     * Sends the second password field, equal to the first after validation, together with
     * yzmMobile; the returned User is not read, and success shows a toast and closes the screen.
     */
    public void ChangePassword() {
        int id = BaseApp.getModel().getUserid();
        String textNewMima = et_mima2.getText().toString().trim();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", yzmMobile);
        map.put("newpassword", textNewMima);
        HttpUtils.ChangePassword(HttpUtils.getJSONParam("ChangePassword", map), new AsyncSubscriber<User>(this) {
            @Override
            public void onRecevieSuccess(User user) {
                Toast.makeText(D2_WangJiMiMaActivity.this, "修改密码成功！", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    /**
     * 发送短信回调
     */
    JsonHttpResponseHandler res_sendMessage = new JsonHttpResponseHandler() {
        // 成功
        public void onSuccess(int statusCode,
                              org.apache.http.Header[] headers,
                              JSONObject response) {
            super.onSuccess(statusCode, headers, response);


            // Closes the progress dialog opened when the code was requested; the response body is
            // not inspected.
            RequestDailog.closeDialog();

        }

        ;

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // A failed send only closes the dialog; the countdown keeps running and the locally
            // stored code stays valid.
            RequestDailog.closeDialog();
        }

    };
}
