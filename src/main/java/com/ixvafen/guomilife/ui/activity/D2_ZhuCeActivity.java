/*
 * Runs phone-number registration: the user asks for an SMS code, which starts a 60-second
 * countdown, then fills in the form and submits. The SMS SDK reports each result through eh, which
 * hands it to handlersms. A verified code triggers ZhuCez to register, Login to sign in and fill
 * the global BaseApp model, and connect to join the RongIM server. After a successful connection
 * the activity finishes with result code 1; the back icon and the back key finish it with
 * RESULT_CANCELED.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.mob.MobSDK;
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

import org.apache.http.Header;
import org.json.JSONObject;

public class D2_ZhuCeActivity extends BaseActivity2
{

	//电话号码
	public String mobile = "";
	//验证码
	public String verify_code = "";
	//第一次输入密码
	public String password = "";
	//第二次输入密码
	public String passwordagin = "";

	/**
	 * Length of the resend countdown in seconds; sendMessageCode resets time to this value before
	 * each countdown.
	 */
	private static final int TIME_INIT = 60;

	private EditText et_mima1;
	private EditText et_mima2;
	private EditText et_phone;
	private EditText et_yanzhengma;
	private Button btn_zhuceaa;
	private TextView txt_yanzhengma;
	public static int zhucehou_Id;
	private ImageView fanhui;
	private CheckBox checkbox;
	public static int zhucehouOrMyMoney = 1;
	private TextView tv_getCode_time;

	private String yzm = "541531745";
	/**
	 * Decremented once per second by runnable. Shown on tv_getCode_time while it stays at zero or
	 * above.
	 */
	private int time = TIME_INIT;
	private Handler handler = new Handler();

	/**
	 * Registered in onCreate and unregistered in onDestroy, so SMS callbacks only reach this
	 * instance while it is alive.
	 */
	EventHandler eh;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initView(R.layout.ui_d2_zhuce);
		MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");//短信发送用
		// afterEvent packs the event type, the result code and the payload into arg1, arg2 and
		// obj. handlersms then reads them back in that same layout.
		eh = new EventHandler()
		{

			@Override
			public void afterEvent(int event, int result, Object data)
			{
				Message msg = new Message();
				msg.arg1 = event;
				msg.arg2 = result;
				msg.obj = data;
				// handlersms is built during construction, so the message is handled on the main
				// thread, where the toasts and ZhuCez can touch the UI.
				handlersms.sendMessage(msg);
			}
		};
		SMSSDK.registerEventHandler(eh);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		SMSSDK.unregisterEventHandler(eh);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		zhucehouOrMyMoney = 1;

	}

	@Override
	public void initView(int mainresID)
	{
		super.initView(mainresID);
		et_mima1 = (EditText) findViewById(R.id.et_mima1);
		et_mima2 = (EditText) findViewById(R.id.et_mima2);
		et_phone = (EditText) findViewById(R.id.et_phone);
		btn_zhuceaa = (Button) findViewById(R.id.btn_zhuceaa);
		checkbox = (CheckBox) findViewById(R.id.checkbox);
		txt_yanzhengma = (TextView) findViewById(R.id.txt_yanzhengma);
		et_yanzhengma = (EditText) findViewById(R.id.et_yanzhengma);
		fanhui = (ImageView) findViewById(R.id.fanhui);
		tv_getCode_time = (TextView) findViewById(R.id.tv_getCode_time);

		// Only these three views go to onClick; the checkbox is read only when the register button
		// is pressed.
		setListener(btn_zhuceaa, txt_yanzhengma, fanhui);

	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
		case R.id.fanhui:
			setResult(RESULT_CANCELED, new Intent());
			finish();
			break;
		case R.id.txt_yanzhengma:
			// Tests the untrimmed text, so a phone field of only spaces passes here and sends an
			// empty mobile to sendMessageCode.
			if (!TextUtils.isEmpty(et_phone.getText().toString()))
			{
				mobile = et_phone.getText().toString().trim();
				sendMessageCode();
			}
			else
			{
				ToolsUtil.toast(this, "手机号不能为空!");
			}

			break;
		case R.id.btn_zhuceaa:
			mobile = et_phone.getText().toString().trim();
			verify_code = et_yanzhengma.getText().toString().trim();
			password = et_mima1.getText().toString().trim();
			passwordagin = et_mima2.getText().toString().trim();
			// Checks run in order: phone, password, repeated password, match, then the agreement
			// checkbox. The first failure shows a toast and returns. The verification code itself
			// is not checked here; the SDK judges it.
			if (TextUtils.isEmpty(mobile))
			{
				ToolsUtil.toast(this, "手机号不能为空");
				return;
			}
			if (TextUtils.isEmpty(password))
			{
				ToolsUtil.toast(this, "密码不能为空");
				return;
			}
			if (TextUtils.isEmpty(passwordagin))
			{
				ToolsUtil.toast(this, "再次输入密码不能为空");
				return;
			}
			if (!password.equals(passwordagin))
			{
				ToolsUtil.toast(this, "两次密码输入不一致");
				return;
			}
			else if (checkbox.isChecked() == false)
			{

				ToolsUtil.toast(this, "请同意果米协议");
				return;
			}
			// count gates the submission so repeated taps send only one verification request. It
			// becomes 2 here and goes back to 1 only when verification fails or registration
			// errors. After a success it stays at 2, so the button does nothing more.
			if (count == 1)
			{
				SMSSDK.submitVerificationCode("86", mobile, verify_code);
				count++;
			}
			break;
		default:
			break;

		}
	}

	//发送验证码，并开始倒计时
	public void sendMessageCode()
	{
		SMSSDK.getVerificationCode("86", mobile);
		tv_getCode_time.setVisibility(View.VISIBLE);
		txt_yanzhengma.setVisibility(View.GONE);
		time = TIME_INIT;
		// The first tick runs one second later. Tapping again starts a new chain without
		// cancelling the old one.
		handler.postDelayed(runnable, 1000);
	}

	//注册完成跳转
		int count = 1;
		/**
		 * Receives SMS SDK results. A completed submit event moves on to ZhuCez, and a completed
		 * get event only shows a toast. Any non-complete result resets count so the user can
		 * submit again.
		 */
		Handler handlersms = new Handler()
		{
		
			public void handleMessage(android.os.Message msg)
			{
				super.handleMessage(msg);
				int event = msg.arg1;
				int result = msg.arg2;
				Object obj = msg.obj;
				if (result == SMSSDK.RESULT_COMPLETE)
				{
					//判断 短信发送类型
					if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE)
					{
						//验证码校验通过，进行注册
						ZhuCez();
					}
					else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE)
					{
						//发送成功
						ToolsUtil.toast(D2_ZhuCeActivity.this, "发送成功");
					}
				}
				else
				{
					//失败时允许重新提交
					try
					{
						count = 1;
						// Only the get-code event is reported as sending too often; a failure of
						// any other event is shown as a wrong code.
						ToolsUtil.toast(D2_ZhuCeActivity.this, event == SMSSDK.EVENT_GET_VERIFICATION_CODE ? "验证过于频繁，请稍后再试" : "验证码错误");
					}
					catch (Exception e)
					{

					}
				}
			};
		};

	Runnable runnable = new Runnable()
	{

		@Override
		public void run()
		{
			time--;
			// Example: after starting at 60, the ticks show 59 down to 0. The next tick makes time
			// -1, hides the counter and brings back the link as a resend prompt, about 61 seconds
			// in all.
			if (time >= 0)
			{
				tv_getCode_time.setText("   " + time + "s   ");
				handler.postDelayed(this, 1000);
			}
			else
			{
				tv_getCode_time.setVisibility(View.GONE);
				txt_yanzhengma.setVisibility(View.VISIBLE);
				txt_yanzhengma.setText("  重新获取    ");
			}
		}
	};

	/**
	 * Closes the request dialog on both success and failure.
	 */
	JsonHttpResponseHandler res_sendMessage = new JsonHttpResponseHandler()
	{
		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response)
		{
			super.onSuccess(statusCode, headers, response);
			RequestDailog.closeDialog();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
		{
			RequestDailog.closeDialog();
		}
	};

	/*
	 * 进行注册记录
	 */
	public void ZhuCez(){
		// Registers with the mobile number as username, using the password that onClick already
		// checked.
		HashMap<String, Object> map = new HashMap<>();
		map.put("username", mobile);
		map.put("password", password);

		HttpUtils.regist(HttpUtils.getJSONParam("Register", map), new AsyncSubscriber<User>(D2_ZhuCeActivity.this)
		{
			@Override
			public void onError(Throwable e)
			{
				RequestDailog.closeDialog();
				// A failed registration resets count so the form can be submitted again; every
				// error is reported as an existing number.
				D2_ZhuCeActivity.this.count = 1;
				Toast toast = Toast.makeText(D2_ZhuCeActivity.this, "该手机号已存在！", Toast.LENGTH_LONG);
				toast.show();
			}

			@Override
			public void onRecevieSuccess(User data)
			{
				Toast toast = Toast.makeText(D2_ZhuCeActivity.this, "注册成功！", Toast.LENGTH_LONG);
				toast.show();
				// Registration only creates the account; Login then signs in with the same
				// credentials to get the user record and token.
				Login();
			}
		});
	}

	//提交登录请求 login，并将user保存入全局user
	public void Login()
	{
		HashMap<String, Object> map = new HashMap<>();
		map.put("username", mobile);
		map.put("password", password);

		HttpUtils.regist(HttpUtils.getJSONParam("Login", map), new AsyncSubscriber<User>(D2_ZhuCeActivity.this)
		{
			@Override
			public void onRecevieSuccess(User data)
			{
				//全局保存登陆用户
				BaseApp.getModel().setLogin(true);//将全局变量中的登陆状态至为true
				BaseApp.getModel().setIsSetPayPwd(data.IsSetPayPwd);//全局保存是否设置支付密码
				BaseApp.getModel().setUserid(data.Id);//全局保存用户id
				BaseApp.getModel().setUsername(data.UserName);//全局保存登陆用户姓名
				BaseApp.getModel().setMobile(data.Phone);//全局保存登陆用户手机号
				BaseApp.getModel().setName(data.Name);//全局保存登陆用户昵称
				BaseApp.getModel().setAvatar(data.PhotoPath);//全局保存登陆用户头像
				BaseApp.getModel().setToken(data.Token);
				// The token is written both to the model and to shared preferences before
				// isReconnect reads it back.
				putSharedPreferenceValue("Token", data.Token);
				System.out.println(data.toString());

				//融云连接
				isReconnect();
			}
		});
	}

	/*
	 * 链接融云 判断 连接融云服务器
	 */

	private void isReconnect()
	{
		String token = "";
		// If the model has no token, an empty string is passed to connect.
		if (!TextUtils.isEmpty(BaseApp.getModel().getToken()))
		{
			//	从 SharedPreferences 获取融云 token
			token = getSharedPreferenceValue("Token");
		}

		connect(token);
	}

	private void connect(String token)
	{

		// Connects only when running in the app's main process, judged by comparing the package
		// name with the current process name.
		if (getApplicationInfo().packageName.equals(BaseApp.getCurProcessName(getApplicationContext())))
		{

			RongIM.connect(token, new RongIMClient.ConnectCallback()
			{
				@Override
				public void onTokenIncorrect()
				{
					Log.d("----", "--onTokenIncorrect");
				}

				@Override
				public void onSuccess(String userId)
				{

					ToolsUtil.print("----", "设置token成功：" + userId);

					List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
					IExtensionModule defaultModule = null;
					// Replaces the first DefaultExtensionModule found with SealExtensionModule. If
					// none is registered, nothing is swapped.
					for (IExtensionModule module : moduleList)
					{
						if (module instanceof DefaultExtensionModule)
						{
							defaultModule = module;
							break;
						}
					}
					if (defaultModule != null)
					{
						RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
						RongExtensionManager.getInstance().registerExtensionModule(new SealExtensionModule());
					}
					// Result code 1 tells the caller that registration, login and connection all
					// succeeded.
					setResult(1, new Intent());
					finish();
				}

				@Override
				public void onError(RongIMClient.ErrorCode errorCode)
				{
					Log.d("----", "--onError" + errorCode);

				}
			});
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back sets RESULT_CANCELED and finishes, but still passes the key on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			setResult(RESULT_CANCELED, new Intent());
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
