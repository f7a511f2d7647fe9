/*
 * Binds a phone number to the account that signed in through openid. Tapping txt_yanzhengma makes
 * a six-digit code, sends it by SMS to the typed number, and runs a 60-second countdown before a
 * new code can be requested. On confirm, the typed code is compared with the stored one; on a
 * match, the BindPhone request is sent. On success, the number is saved as the user's mobile and
 * username, and the user is taken to set a payment password.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

public class BangDingShouJiHaoActivity extends BaseActivity2 {
	private ImageView fanhui;
	private String yzm;
	private EditText et_phone;
	private EditText et_yanzhengma;
	private TextView txt_yanzhengma;
	private TextView tv_getCode_time;
	private Button btn_queren;
	/**
	 * Countdown length in seconds, also restored before each new send.
	 */
	private static final int TIME_INIT = 60;
	private int time = TIME_INIT;
	private Handler handler = new Handler();
	public String mobile = "", verify_code = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.bangdingshoujihao);
	}

	@Override
	public void initView(int res) {
		super.initView(res);
		fanhui = (ImageView) findViewById(R.id.fanhui);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_yanzhengma = (EditText) findViewById(R.id.et_yanzhengma);
		txt_yanzhengma = (TextView) findViewById(R.id.txt_yanzhengma);
		tv_getCode_time = (TextView) findViewById(R.id.tv_getCode_time);
		btn_queren = (Button) findViewById(R.id.btn_queren);
		super.setListener(fanhui, et_yanzhengma, txt_yanzhengma, btn_queren);

	}

	/**
	 * Runs once a second: time goes from 60 down to 59…0, each value shown; on the run where it
	 * reaches -1 the countdown is hidden and the resend label returns, about 61 seconds after the
	 * send.
	 */
	Runnable runnable = new Runnable() {

		@Override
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
		case R.id.txt_yanzhengma:// 实现获取验证码
			if (!TextUtils.isEmpty(et_phone.getText().toString())) {
				// Saved now, so the number bound later is the one the code was sent to, even if
				// the field is edited afterwards.
				mobile = et_phone.getText().toString().trim();
				// 六位随机验证码（100000-999999）
				int numcode = new SecureRandom().nextInt(900000) + 100000;
				yzm = numcode + "";
				HttpUtils.sendMessage(res_sendMessage, "您的手机验证码是：" + yzm, mobile);
				tv_getCode_time.setVisibility(View.VISIBLE);
				txt_yanzhengma.setVisibility(View.GONE);
				// Reset before posting so that a resend counts down from 60 again.
				time = TIME_INIT;
				handler.postDelayed(runnable, 1000);
			} else {
				ToolsUtil.toast(this, "手机号不能为空!");
			}
			break;
		case R.id.btn_queren:
			verify_code = et_yanzhengma.getText().toString().trim();
			// yzm is null until a code has been sent, and equals(null) is false, so confirming
			// before sending always fails.
			if (verify_code.equals(yzm)) {
				BangShouJiHao();
			} else {

				Toast.makeText(BangDingShouJiHaoActivity.this,
						"验证码验证失败，请稍后再试！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	/**
	 * 发送短信验证码回调
	 */
	JsonHttpResponseHandler res_sendMessage = new JsonHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			// Both callbacks only close the dialog; the send result is not checked and the
			// countdown runs anyway.
			RequestDailog.closeDialog();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable throwable) {
			RequestDailog.closeDialog();

		}
	};

	public void BangShouJiHao() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The openid is read from shared preferences, not from the user model.
		map.put("openid", getSharedPreferenceValue("openid"));
		map.put("phone", mobile);
		HttpUtils.LoginService(HttpUtils.getJSONParam("BindPhone", map),
				new AsyncSubscriber<User>(this) {
					@Override
					public void onRecevieSuccess(User user) {
						BaseApp.getModel().setMobile(
								mobile);
						// The username is also set to the number.
						BaseApp.getModel().setUsername(
								mobile);
						Toast.makeText(BangDingShouJiHaoActivity.this, "您已成功绑定手机号,请设置支付密码",
								Toast.LENGTH_LONG).show();
						Intent intent = new Intent();
						intent.setClass(BangDingShouJiHaoActivity.this,
								ForgetZhiFuPasswordActivity.class);
						startActivity(intent);
						// Finishing keeps Back from the payment password screen from returning
						// here.
						finish();

					}

				});

	}
}
