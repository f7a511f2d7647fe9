/*
 * Validates the two fields when the login button is pressed, then sends one request. On success it
 * fills the shared user model, stores the token, starts the chat connection and closes. The
 * connection runs in the background, so the page finishes without waiting for its result.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.RequestDailog;
import com.ixvafen.guomilife.utils.SealExtensionModule;
import com.ixvafen.guomilife.utils.ToolsUtil;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.List;

/**
 * 登录页：账号+密码提交 "Login"，成功后把用户存入 BaseApp.getModel()、Token 存入 SharedPreferences，
 * 再连接融云，然后关闭本页（RESULT_OK）。注册页注册成功会自动登录并返回 1，此时本页也一起关闭。
 */
public class D1_LoginActivity extends BaseActivity2 {

    /**
     * Request code for the registration page; only a return with this code and result 1 closes
     * this page as well.
     */
    private static final int REQUEST_ZHUCE = 1;

    private EditText et_username;
    private EditText et_password;
    private Button btn_login;
    private TextView tv_zhuce;
    private TextView tv_wangjimima;
    private TextView fanhui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.ui_d1_login);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);
        et_username = (EditText) findViewById(R.id.et_username);
        et_password = (EditText) findViewById(R.id.et_password);
        btn_login = (Button) findViewById(R.id.btn_login);
        tv_zhuce = (TextView) findViewById(R.id.tv_zhuce);
        tv_wangjimima = (TextView) findViewById(R.id.tv_wangjimima);
        fanhui = (TextView) findViewById(R.id.fanhui);
        setListener(btn_login, tv_zhuce, tv_wangjimima, fanhui);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fanhui:
                // The caller receives RESULT_CANCELED and can tell an aborted login from a
                // successful one.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_login:
                // Both fields are trimmed, so input made only of spaces counts as empty and is
                // refused before any request, and spaces at either end of the password are not
                // sent.
                String username = et_username.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    ToolsUtil.toast(this, "手机号不能为空");
                } else if (TextUtils.isEmpty(password)) {
                    ToolsUtil.toast(this, "密码不能为空");
                } else {
                    Login(username, password);
                }
                break;
            case R.id.tv_zhuce:
                // Started for a result, so the registration outcome comes back through
                // onActivityResult.
                startActivityForResult(new Intent(this, D2_ZhuCeActivity.class), REQUEST_ZHUCE);
                break;
            case R.id.tv_wangjimima:
                startActivity(new Intent(this, D2_WangJiMiMaActivity.class));
                break;
        }
    }

    /**
     * 提交登录请求，账号或密码错误时服务器返回的错误信息由 AsyncSubscriber 提示
     */
    public void Login(String username, String password) {
        // The dialog stays up while the request runs; this method does not dismiss it directly.
        RequestDailog.showDialog(this, "正在登录");
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        // getJSONParam combines the name "Login" with the map. Only onRecevieSuccess is overridden
        // here, so on any other outcome this page stays open with its input intact.
        HttpUtils.LoginService(HttpUtils.getJSONParam("Login", map), new AsyncSubscriber<User>(this) {
            @Override
            public void onRecevieSuccess(User data) {
                //全局保存登陆用户
                BaseApp.getModel().setLogin(true);
                // The reply's fields are copied into the shared model before the page closes, so
                // any screen resumed after this sees the logged-in user.
                BaseApp.getModel().setIsSetPayPwd(data.IsSetPayPwd);
                BaseApp.getModel().setUserid(data.Id);
                BaseApp.getModel().setUsername(data.UserName);
                BaseApp.getModel().setMobile(data.Phone);
                BaseApp.getModel().setName(data.Name);
                BaseApp.getModel().setAvatar(data.PhotoPath);
                BaseApp.getModel().setToken(data.Token);
                // Also written to SharedPreferences under "Token", so the token outlasts the
                // in-memory model after a restart.
                putSharedPreferenceValue("Token", data.Token);
                ToolsUtil.toast(D1_LoginActivity.this, "登录成功");
                // connect returns at once; RongIM reports through its callback, possibly after
                // this page has already finished.
                connect(data.Token);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 只在主进程连接融云；成功后用 SealExtensionModule 替换默认扩展
     */
    private void connect(String token) {
        // The package name is the main process's name, so in any other process of the app no
        // connection is attempted.
        if (getApplicationInfo().packageName.equals(BaseApp.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // A rejected token is only logged; the user stays logged in to the app without
                    // a chat connection.
                    Log.d("----", "--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String userId) {
                    // Takes the first DefaultExtensionModule in the list. If none is found,
                    // nothing is unregistered or registered, so SealExtensionModule is added only
                    // where it replaces a default module.
                    List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
                    IExtensionModule defaultModule = null;
                    for (IExtensionModule module : moduleList) {
                        if (module instanceof DefaultExtensionModule) {
                            defaultModule = module;
                            break;
                        }
                    }
                    if (defaultModule != null) {
                        RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                        RongExtensionManager.getInstance().registerExtensionModule(new SealExtensionModule());
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("----", "--onError" + errorCode);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注册页注册并登录成功后返回 1
        if (requestCode == REQUEST_ZHUCE && resultCode == 1) {
            // The registration page must return exactly 1 for this branch, which is not RESULT_OK
            // (-1); this page then reports RESULT_OK to its own caller.
            setResult(RESULT_OK);
            finish();
        }
    }
}
