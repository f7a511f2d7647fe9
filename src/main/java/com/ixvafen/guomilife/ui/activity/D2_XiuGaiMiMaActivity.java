/*
 * Changes the user's password in one of two modes, chosen by two tab buttons: by SMS code
 * (yanzhengType 1) or by old password (yanzhengType 2). In SMS mode, the code link sends a code
 * through SMSSDK and starts a 60-second countdown. The confirm button then checks the new password
 * and submits the code. The SDK's event handler passes the result into handlersms, and a completed
 * verification calls ChangePassword. In old-password mode, the confirm button checks the fields
 * and calls ChangePasswordByOld directly. A successful request in either mode finishes the
 * activity; the SDK listener lives from onCreate to onDestroy.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.mob.MobSDK;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.RequestDailog;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 修改密码界面
 *
 * @用于修改密码
 */
public class D2_XiuGaiMiMaActivity extends BaseActivity2 {
    private Button user_login_kuaisu;
    private Button user_login_zhang;
    private LinearLayout login_duanxin;
    private LinearLayout login_zhanghao;
    private TextView txt_yanzhengma;
    private EditText et_phone;
    private EditText et_yanzhengma;
    private Button btn_queren;
    private ImageView fanhui;
    /**
     * mobile is captured only when a code is requested. It is reused for submitting the code and
     * for ChangePassword, so later edits to et_phone have no effect on either.
     */
    public String mobile = "";
    public String verify_code = "";
    private boolean isYanZheng = false; //判断是否获取验证码
    /**
     * Read by the confirm button to choose which fields to check and which request to make; the
     * two tab buttons switch it.
     */
    private int yanzhengType = 1;  // 1是 验证码修改密码   2是账号密码修改密码
    private String yzm = "541531745";
    private TextView tv_getCode_time;
    private static final int TIME_INIT = 60;  //60s
    private EditText et_new_mima1_byYanZhengMa;
    private EditText et_new_mima2_byYanZhengMa;
    private EditText et_old_mima_byold;
    private EditText et_new_mima1_byold;
    private EditText et_new_mima2_byold;
    private EditText et_sjh;

    /**
     * Remaining countdown seconds. sendMessageCode resets it to TIME_INIT, and runnable decrements
     * it.
     */
    private int time = TIME_INIT;
    private Handler handler = new Handler();

    /**
     * 短信追回验证
     */
    EventHandler eh;
    /**
     * Guards the confirm button so that a code is submitted only once per attempt. For example,
     * the first tap submits and sets count to 2; further taps do nothing until a failed SDK result
     * sets it back to 1.
     */
    int count = 1;

    // 使用Handler分发Message对象到UI线程
    Handler handlersms = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // The fields come from afterEvent in onCreate, which packs the event into arg1 and the
            // result into arg2.
            int event = msg.arg1;
            int result = msg.arg2;
            Object obj = msg.obj;
            // Any result other than RESULT_COMPLETE, for either event, goes to the error branch.
            if (result == SMSSDK.RESULT_COMPLETE) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    // 验证码校验通过，修改密码
                    ChangePassword();
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    // 验证码已发送
                    ToolsUtil.toast(D2_XiuGaiMiMaActivity.this, "发送成功");
                }
            } else {
                //验证码错误
                try {
                    count = 1;
                    // An event value of 2 shows the too-frequent message; any other failing event
                    // shows the wrong-code message.
                    ToolsUtil.toast(D2_XiuGaiMiMaActivity.this, event == 2 ? "验证过于频繁，请稍后再试" : "验证码错误");
                } catch (Exception ex) {
                }
            }
        }
    };


    /**
     * 获取验证码倒计时
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // For example, time starts at 60, and the first tick after one second shows 59. The
            // tick that shows 0s still reposts itself, and the one after it brings time to -1 and
            // restores the link, about 61 seconds after sending. The link stays hidden while
            // counting, so it cannot start a second chain of posts.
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
        initView(R.layout.ui_d2_xiugaimima);
        // The SDK is initialised before SMSSDK is used, and the event handler is registered right
        // after.
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        eh = new EventHandler() {

            @Override
            public void afterEvent(int event, int result, Object data) {
                // afterEvent only repackages the callback into a Message for handlersms, so all
                // view work happens in handleMessage.
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handlersms.sendMessage(msg);
            }

        };

        // 注册监听器
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same handler instance that onCreate registered, so the SDK stops calling
        // into this destroyed activity.
        SMSSDK.unregisterEventHandler(eh);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);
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
                // Sending needs a non-empty phone field. The trimmed number is kept in mobile for
                // the later verification and password request.
                if (!TextUtils.isEmpty(et_phone.getText().toString())) {
                    mobile = et_phone.getText().toString().trim();
                    //发送验证码
                    sendMessageCode();
                } else {
                    ToolsUtil.toast(this, "手机号不能为空!");
                    return;
                }
                break;
            case R.id.btn_queren:
                // The code is read in both modes but only used by the SMS branch.
                verify_code = et_yanzhengma.getText().toString().trim();
                if (yanzhengType == 1) {
                    //验证修改
                    String text_NewMima1 = et_new_mima1_byYanZhengMa.getText().toString().trim();
                    String text_NewMima2 = et_new_mima2_byYanZhengMa.getText().toString().trim();
                    if (TextUtils.isEmpty(text_NewMima1)) {
                        ToolsUtil.toast(this, "请输入新密码");
                        return;
                    }
                    if (!text_NewMima1.equals(text_NewMima2)) {
                        ToolsUtil.toast(this, "两次输入新密码不一致!");
                        return;
                    }
                    // Only the new-password fields are checked here. The password itself changes
                    // only after handlersms gets a completed verification event and calls
                    // ChangePassword.
                    if (count == 1) {
                        // Passes country code 86 with the number captured when the code was sent,
                        // not the current content of et_phone.
                        SMSSDK.submitVerificationCode("86", mobile, verify_code);
                        count += 1;
                    }

                } else if (yanzhengType == 2) {
                    //旧密码修改
                    String text_OldMima = et_old_mima_byold.getText().toString().trim();
                    String text_NewMima1 = et_new_mima1_byold.getText().toString().trim();
                    String text_NewMima2 = et_new_mima2_byold.getText().toString().trim();
                    if (TextUtils.isEmpty(text_OldMima)) {
                        ToolsUtil.toast(this, "请输入旧密码");
                        return;
                    }
                    if (TextUtils.isEmpty(text_NewMima1)) {
                        ToolsUtil.toast(this, "请输入新密码");
                        return;
                    }
                    if (!text_NewMima1.equals(text_NewMima2)) {
                        ToolsUtil.toast(this, "两次输入新密码不一致!");
                        return;
                    }
                    // This mode skips the SMS step entirely and sends the old and new passwords
                    // straight to the server.
                    ChangePasswordByOld(); //旧密码修改

                }
                //修改密码事件
                break;

            case R.id.user_login_zhang:
                // The tab buttons only swap text colours, swap the visible panel and set the mode;
                // the fields in the hidden panel keep their text.
                user_login_kuaisu.setTextColor(getResources().getColor(R.color.text_hui_color));
                user_login_zhang.setTextColor(getResources().getColor(R.color.theme_color));
                login_duanxin.setVisibility(View.GONE);
                login_zhanghao.setVisibility(View.VISIBLE);
                yanzhengType = 2;
                break;
            case R.id.user_login_kuaisu:
                user_login_kuaisu.setTextColor(getResources().getColor(R.color.theme_color));
                user_login_zhang.setTextColor(getResources().getColor(R.color.text_hui_color));
                login_duanxin.setVisibility(View.VISIBLE);
                login_zhanghao.setVisibility(View.GONE);
                yanzhengType = 1;
                break;
            default:
                break;

        }
    }

    /**
     * 发送验证码方法
     */
    public void sendMessageCode() {
        // The view switches to the countdown right away, without waiting for the SDK. Whether
        // sending worked is reported later through handlersms.
        SMSSDK.getVerificationCode("86", mobile);
        tv_getCode_time.setVisibility(View.VISIBLE);
        txt_yanzhengma.setVisibility(View.GONE);
        // Resetting here makes every resend count down from the full 60 seconds.
        time = TIME_INIT;
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Closes the shared request dialog whether the call succeeds or fails; the response body is
     * not read.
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

    /**
     * 验证码修改密码
     */
    public void ChangePassword() {
        // The new password is read again from the field when verification completes, so the text
        // in the field at that moment is what gets sent.
        String textNewMima = et_new_mima1_byYanZhengMa.getText().toString().trim();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", mobile);
        map.put("newpassword", textNewMima);

        HttpUtils.ChangePassword(HttpUtils.getJSONParam("ChangePassword",map),
                new AsyncSubscriber<User>(this) {
                    @Override
                    public void onRecevieSuccess(User user) {
                        // Only success is handled here: it shows a toast and closes the screen.
                        Toast.makeText(D2_XiuGaiMiMaActivity.this, "修改成功！", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
    }

    /**
     * 旧密码修改密码
     */
    public void ChangePasswordByOld() {
        String textOldMima = et_old_mima_byold.getText().toString().trim();
        String textNewMima = et_new_mima1_byold.getText().toString().trim();

        HashMap<String, Object> map = new HashMap<>();
        // The phone number comes from et_sjh, not from et_phone, and is sent untrimmed, unlike the
        // password fields.
        map.put("phone", et_sjh.getText().toString());
        map.put("oldpassword", textOldMima);
        map.put("newpassword", textNewMima);

        HttpUtils.ChangePasswordByOld(HttpUtils.getJSONParam("ChangePasswordByOld",map),
                new AsyncSubscriber<User>(this) {
                    @Override
                    public void onRecevieSuccess(User user) {
                        // On success, shows a toast and closes the screen, the same as the SMS
                        // path.
                        Toast.makeText(D2_XiuGaiMiMaActivity.this, "密码修改成功！", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
    }
}
