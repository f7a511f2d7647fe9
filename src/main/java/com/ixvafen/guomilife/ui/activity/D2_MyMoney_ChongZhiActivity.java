/*
 * Tops up an amount through the Ping++ SDK. A radio group sets the channel code in pay_sn, a popup
 * keypad builds the amount in the shared stringBuilder and mirrors it into edittext_money, and the
 * submit button calls ZhiFu to send a GetCharge request. The server's charge JSON is parsed for
 * order_no and amount, then passed unchanged to Pingpp.createPayment. onActivityResult receives
 * the payment outcome and, on success, posts a CallBack with those stored fields, so a charge must
 * exist before the result arrives. A second flow, ZhiFu1, posts a DaoDian request and runs when a
 * verification screen returns with request code 1 and result code 101; SelectMyWallet splits a
 * total between wallet balance and other payment and sets the quanyongqianbao flag that ZhiFu1
 * reads.
 */
package com.ixvafen.guomilife.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pingplusplus.android.Pingpp;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.CashierInputFilter;
import com.ixvafen.guomilife.utils.FlowRadioGroup;
import com.ixvafen.guomilife.utils.FlowRadioGroup.OnCheckedChangeListener;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.RequestDailog;
import com.ixvafen.guomilife.utils.Tools;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * Lint's NewApi check is suppressed for the whole class, so calls above the minimum API level are
 * not flagged here.
 */
@SuppressLint("NewApi")
public class D2_MyMoney_ChongZhiActivity extends BaseActivity2 implements View.OnClickListener {

	private ImageView fanhui;
	private Button tijiao;
	private FlowRadioGroup radioGroup;
	private RadioButton radioButton_weixin;
	private RadioButton radioButton_zhifubao;
	private RadioButton radioButton_yinhangka;
	private TextView txt_totalprice, tv_xuzhifujine, title_head;
	private TextView tv_walletprice, txt_wallet;
	private String zhifumiyao;
	private LinearLayout ll_ddzf;
	private LinearLayout my_jifen;
	private TranslateAnimation animation;
	private LinearLayout ll;
	String daodianzf = "";
	/**
	 * Sent unchanged as the shopid parameter of the DaoDian request in ZhiFu1; it starts as an
	 * empty string.
	 */
	String shopid = "";
	private EditText edittext_money;
	/**
	 * Sent as the totalprice parameter in ZhiFu1; SelectMyWallet takes its own argument of the
	 * same name, which shadows this field.
	 */
	private String zongzhifu;
	/**
	 * Set by SelectMyWallet: the whole total when the wallet covers it, otherwise the total minus
	 * the balance.
	 */
	private double xuzhifujine;// 需要支付的金额
	private double qianbaozhifujine = 0;// 钱包支付的金额
	/**
	 * Only ZhiFu1 reads this flag, to choose between always opening Ping++ and checking fandian
	 * first.
	 */
	private int quanyongqianbao = 0;// 全用钱包=1 ，不全用钱包=0
	/**
	 * Only this request code in onActivityResult is treated as a payment result carrying
	 * pay_result, error_msg and extra_msg extras.
	 */
	private static final int REQUEST_CODE_PAYMENT = 1010;
	/**
	 * Channel code sent with each charge; the default matches the radio button that onCreate
	 * checks.
	 */
	private String pay_sn = "alipay";
	/**
	 * Static, so the last balance loaded by SelectMyWallet is shared by every instance of this
	 * activity.
	 */
	static public double myYuE;
	/**
	 * order_no and amount are filled from the latest GetCharge or DaoDian response and later read
	 * by onActivityResult for the CallBack request.
	 */
	String order_no;
	String amount;
	private View popupView;
	private PopupWindow popupWindow;
	/**
	 * Parsed as a float in ZhiFu1 and compared with 100 only when the wallet covers the whole
	 * total.
	 */
	private String fandian;//返点
	/**
	 * A return with request code 1 and result code 101 makes the boolean extra "second" decide
	 * whether ZhiFu1 runs.
	 */
	final int YANZHENG_RESULT_CODE = 101;
	final int YANZHENG_REQUEST_CODE = 1;
	
	int zhifupanduan = 0;
	/**
	 * Backing buffer for the popup keypad; nothing clears it when a new popup opens, so digits
	 * typed earlier carry over.
	 */
	StringBuilder stringBuilder = new StringBuilder();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_d2_mymoney_chongzhi);
		my_jifen =  (LinearLayout) findViewById(R.id.my_jifen);
		ll_ddzf =  (LinearLayout) findViewById(R.id.ll_ddzf);
		ll =  (LinearLayout) findViewById(R.id.ll);
		tv_xuzhifujine =  (TextView) findViewById(R.id.tv_xuzhifujine);
		tv_walletprice =  (TextView) findViewById(R.id.d999_1_activity_commitorder_etwalletprice);
		txt_totalprice =  (TextView) findViewById(R.id.d999_1_activity_commitorder_txttotalprice);
		txt_wallet =  (TextView) findViewById(R.id.d999_1_activity_commitorder_txtwallet);
		edittext_money =  (EditText) findViewById(R.id.edittext_money);
		// TYPE_NULL keeps the system soft keyboard from opening, which leaves the popup keypad as
		// the way to type an amount.
		edittext_money.setInputType(InputType.TYPE_NULL);
		tijiao =  (Button) findViewById(R.id.chongzhi_tijiao);
		radioGroup =  (FlowRadioGroup) findViewById(R.id.chongzhi_radio);
		radioButton_weixin =  (RadioButton) findViewById(R.id.radioButton_weixin);
		radioButton_zhifubao =  (RadioButton) findViewById(R.id.radioButton_zhifubao);
		radioButton_yinhangka =  (RadioButton) findViewById(R.id.radioButton_yinhangka);
		// The check happens before the listener is registered, so it fires no callback; pay_sn
		// already holds the matching default.
		radioButton_zhifubao.setChecked(true);
		fanhui =  (ImageView) findViewById(R.id.fanhui);
		// The fanhui and edittext_money cases in onClick handle clicks on these two views.
		setListener(fanhui, edittext_money);
		tijiao.setOnClickListener(this);
		// Each checked id maps to one channel code; an id that matches none of the three buttons
		// leaves pay_sn unchanged.
		radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(FlowRadioGroup group, int checkedId) {

				if (checkedId == radioButton_weixin.getId()) {
					pay_sn = "wx";
				}
				if (checkedId == radioButton_zhifubao.getId()) {
					pay_sn = "alipay";
				}
				if (checkedId == radioButton_yinhangka.getId()) {
					pay_sn = "upacp";
				}
			}
		});
		// TextView applies input filters to text passed to setText as well, so the keypad's output
		// also goes through this filter.
		InputFilter[] filters = { new CashierInputFilter() };
		edittext_money.setFilters(filters);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.fanhui:
			finish();
			break;
		case R.id.edittext_money:
			// Every tap on the amount field inflates a new popup with new listeners and replaces
			// the previous popupWindow reference.
			popupView = View.inflate(this, R.layout.pop_keyboard, null);
			popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, ToolsUtil.dip2px(this, 250));
			popupWindow.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss() {
				}
			});
			//设置键盘
			TextView txt1 = (TextView) popupView.findViewById(R.id.txt1);
			TextView txt2 = (TextView) popupView.findViewById(R.id.txt2);
			TextView txt3 = (TextView) popupView.findViewById(R.id.txt3);
			TextView txt4 = (TextView) popupView.findViewById(R.id.txt4);
			TextView txt5 = (TextView) popupView.findViewById(R.id.txt5);
			TextView txt6 = (TextView) popupView.findViewById(R.id.txt6);
			TextView txt7 = (TextView) popupView.findViewById(R.id.txt7);
			TextView txt8 = (TextView) popupView.findViewById(R.id.txt8);
			TextView txt9 = (TextView) popupView.findViewById(R.id.txt9);
			TextView txt0 = (TextView) popupView.findViewById(R.id.txt0);
			TextView txtX = (TextView) popupView.findViewById(R.id.txtX);
			TextView txtPoint = (TextView) popupView.findViewById(R.id.txtPoint);
			TextView txtFinish = (TextView) popupView.findViewById(R.id.txtFinish);
			ImageView imgDelete = (ImageView) popupView.findViewById(R.id.imgDelete);
			txt1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Each digit key appends to the buffer and rewrites the whole field; tapping
					// 1, 2, point, 5 shows "12.5".
					stringBuilder.append("1");
					edittext_money.setText(stringBuilder.toString());
				}
			});
			txt2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					stringBuilder.append("2");
					edittext_money.setText(stringBuilder.toString());
				}
			});
			txt3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					stringBuilder.append("3");
					edittext_money.setText(stringBuilder.toString());
				}
			});
			txt4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					stringBuilder.append("4");
					edittext_money.setText(stringBuilder.toString());
				}
			});
			txt5.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					stringBuilder.append("5");
					edittext_money.setText(stringBuilder.toString());
				}
			});
			txt6.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					stringBuilder.append("6");
					edittext_money.setText(stringBuilder.toString());
				}
			});
			txt7.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					stringBuilder.append("7");
					edittext_money.setText(stringBuilder.toString());
				}
			});
			txt8.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					stringBuilder.append("8");
					edittext_money.setText(stringBuilder.toString());
				}
			});
			txt9.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					stringBuilder.append("9");
					edittext_money.setText(stringBuilder.toString());
				}
			});
			txt0.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					stringBuilder.append("0");
					edittext_money.setText(stringBuilder.toString());
				}
			});
			txtPoint.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Only one decimal point is allowed: "12" becomes "12.", and a second tap
					// changes nothing.
					if (!stringBuilder.toString().contains(".")) {
						stringBuilder.append(".");
						edittext_money.setText(stringBuilder.toString());
					}
				}
			});
			txtX.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					stringBuilder.append("");
					edittext_money.setText(stringBuilder.toString());
				}
			});
			//完成
			txtFinish.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Dismissing and clearing the reference leaves the buffer intact, so reopening
					// the keypad continues the same amount.
					popupWindow.dismiss();
					popupWindow = null;
				}
			});
			//删除
			imgDelete.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The length guard keeps deleteCharAt from receiving -1 when the buffer is
					// empty.
					if (stringBuilder.length() > 0) {
						stringBuilder.deleteCharAt(stringBuilder.length() - 1);
						edittext_money.setText(stringBuilder.toString());
					}
				}
			});
			// PopupWindow needs a background for outside touches to dismiss it, which the next two
			// settings rely on.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);//获取焦点
			popupWindow.setOutsideTouchable(true);//点击外部消失
			/*接着是弹出弹入的动画，具体是将Y轴的起始位置，从1，也就是相对屏幕最下方开始向上滑动，到Y轴相对0的位置，就是屏幕的正常位置。*/
			animation = new TranslateAnimation(
					TranslateAnimation.RELATIVE_TO_PARENT, 0,
					TranslateAnimation.RELATIVE_TO_PARENT, 0,
					TranslateAnimation.RELATIVE_TO_PARENT, 1,
					TranslateAnimation.RELATIVE_TO_PARENT, 0);
			// The panel slides up from one full parent height below to its resting place,
			// accelerating over 200 ms.
			animation.setInterpolator(new AccelerateInterpolator());
			animation.setDuration(200);
			// The popup is anchored on ll and placed at the bottom of the window, horizontally
			// centred.
			popupWindow.showAtLocation(ll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			popupView.startAnimation(animation);
			break;
		case R.id.chongzhi_tijiao:
			// Only emptiness is checked here; otherwise a toast is shown and no request is sent.
			if(!TextUtils.isEmpty(edittext_money.getText().toString())){
				ZhiFu();
			}else{
				ToolsUtil.toast(D2_MyMoney_ChongZhiActivity.this, "\u8bf7\u8f93\u5165\u91d1\u989d");
			}
			
			break;
		default:
			break;
		}
	}

	// 创建收费
	public void ZhiFu() {
		// The amount passes through Double before sending, so "12." is sent as "12.0" and "005" as
		// "5.0".
		HashMap<String, Object> map = new HashMap<>();
		map.put("userid", BaseApp.getModel().getUserid());
		map.put("channel", pay_sn);
		map.put("amount", ""+Double.parseDouble(edittext_money.getText().toString().trim()));
		map.put("description", "\u679c\u7c73\u751f\u6d3b\u5145\u503c");
		// The response is the charge JSON; order_no and amount are kept for the later CallBack. A
		// parse failure is only logged, and createPayment still runs with the same string, so the
		// fields keep any earlier values.
		HttpUtils.huoquchagechongzhi(HttpUtils.getJSONParam("GetCharge", map), new AsyncSubscriber<String>(this) {
			@Override
			public void onRecevieSuccess(String list) {
				try {
					JSONObject json = null;
					json = new JSONObject(list);
					order_no = json.getString("order_no");
					amount = json.getString("amount");
					ToolsUtil.print("----", "\u91d1\u989d\uff1a" + amount);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				Pingpp.createPayment(D2_MyMoney_ChongZhiActivity.this, list);
			}
		});
	}

	// 创建到店收费
	public void ZhiFu1() {
		// The loading dialog stays up until onActivityResult closes it, which happens on every
		// return to this activity.
		RequestDailog.showDialog(D2_MyMoney_ChongZhiActivity.this, "\u6570\u636e\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e");
		HashMap<String, Object> map = new HashMap<>();
		map.put("userid", BaseApp.getModel().getUserid());
		map.put("totalprice", ""+zongzhifu);
		map.put("channel", pay_sn);
		map.put("shopid", shopid);// 放了店铺id
		
		HttpUtils.daodian(HttpUtils.getJSONParam("DaoDian", map), new AsyncSubscriber<String>(this) {
			@Override
			public void onRecevieSuccess(String list) {
				zhifumiyao = list;

				try {
					JSONObject json = null;
					json = new JSONObject(list);
					order_no = json.getString("order_no");
					amount = json.getString("amount");
					ToolsUtil.print("----", "\u91d1\u989d\uff1a" + amount);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				//全用钱包时：返点小于100拉起Ping++，否则提示已用余额支付
				if(quanyongqianbao>0){
					// For example, fandian "80" opens Ping++, while "100" or more shows a notice
					// whose button finishes the activity.
					if (Float.parseFloat(fandian)< 100) {
						Pingpp.createPayment(D2_MyMoney_ChongZhiActivity.this,list);
					}else{
						Tools.Notic(D2_MyMoney_ChongZhiActivity.this, "\u60a8\u5df2\u7528\u4f59\u989d\u6210\u529f\u652f\u4ed8", new OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								finish();
							}
						});
					} 
				}else{
					// When the wallet does not cover the whole total, Ping++ always opens for the
					// remainder.
					Pingpp.createPayment(D2_MyMoney_ChongZhiActivity.this,list);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The two request-code checks are independent; the else branch closes the dialog for every
		// other code, including the verification code handled below.
		if (requestCode == REQUEST_CODE_PAYMENT) {
			RequestDailog.closeDialog();
			if (resultCode == RESULT_OK) {
				RequestDailog.closeDialog();
				// Handled pay_result values are success, fail, cancel and invalid; any other value
				// falls through without a message.
				String result = data.getExtras().getString("pay_result");
				if(result.equals("success")){
					// The CallBack uses the order_no and amount from the last charge response;
					// only code 200 shows a notice that finishes the activity, any other code does
					// nothing, and errors are only logged.
					HashMap<String, Object> map = new HashMap<>();
					map.put("orderno", order_no);// 订单编号
					map.put("amount",amount);
					HttpUtils.daodianCallBack(HttpUtils.getJSONParam("CallBack", map), new Subscriber<BaseEntityRes>() {
						@Override 
						public void onCompleted() {}
						@Override
						public void onError(Throwable arg0) {
							ToolsUtil.print("----", "\u5145\u503c\u9519\u8bef\uff1a"+arg0.getMessage());
						}
						@Override
						public void onNext(BaseEntityRes arg0) {
							if(arg0.code==200){
								Tools.Notic(D2_MyMoney_ChongZhiActivity.this, "\u60a8\u5df2\u6210\u529f\u652f\u4ed8", new OnClickListener() {
									
									@Override
									public void onClick(View arg0) {
										finish();
									}
								});
							}
						}
					});
				}else if(result.equals("fail")){
					String errorMsg = data.getExtras().getString("error_msg");// 错误信息
					String extraMsg = data.getExtras().getString("extra_msg");
					// Both extras are appended to the toast text, so a missing extra appears as
					// "null".
					ToolsUtil.toast(this, "\u652f\u4ed8\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5"+errorMsg+"~~~"+extraMsg);
				}else if(result.equals("cancel")){
					ToolsUtil.toast(this, "\u652f\u4ed8\u53d6\u6d88");
				}else if(result.equals("invalid")){
					ToolsUtil.toast(this, "\u652f\u4ed8\u5931\u8d25");
				}
				
			} else if (resultCode == RESULT_CANCELED) {
				// A cancelled activity result shows the same toast as a cancel reported through
				// pay_result.
				RequestDailog.closeDialog();
				ToolsUtil.toast(this, "\u652f\u4ed8\u53d6\u6d88");
			}
			
		} else {
			RequestDailog.closeDialog();
		}
		if (requestCode == YANZHENG_REQUEST_CODE) {
			RequestDailog.closeDialog();
			if (resultCode == YANZHENG_RESULT_CODE) {
				// getBooleanExtra returns false when "second" is missing, which leads to the error
				// notice; other result codes are ignored.
				Boolean result = data.getBooleanExtra("second", false);
				if (result) {
					ZhiFu1();
				} else {
					Tools.Notic(this, "\u652f\u4ed8\u5bc6\u7801\u8f93\u5165\u9519\u8bef", null);
				}
			}
		}
		
	}

	// 查询我的钱包总金额
	public void SelectMyWallet(String zongzhifu) {

		// The total is parsed before the request is sent, so text that is not a number throws here
		// and no request goes out.
		double zzfje = Double.parseDouble(zongzhifu);
		// 创建请求参数
		HashMap<String, Object> map = new HashMap<>();
		// Only the first page of up to ten rows is requested; the balance is read from the
		// response's TotalMoney.
		map.put("startRowIndex", 0);
		map.put("maximumRows", 10);// 每页显示条数

		map.put("userid", BaseApp.getModel().getUserid());

		HttpUtils.SelectMyWallet(HttpUtils.getJSONParam("SelectMyWallet", map), new AsyncSubscriber<MyWallet>(this) {
			@Override
			public void onRecevieSuccess(MyWallet t) {

				myYuE = t.TotalMoney;
				txt_wallet.setText(myYuE + "\u5143");
				// With a total of 30 and a balance of 50, the wallet pays 30, the display shows 0
				// and the flag becomes 1.
				if (myYuE >= zzfje) {//钱包金额足够支付
					tv_walletprice.setText("\u4f7f\u7528\u91d1\u989d " + zzfje + "\u5143");
					xuzhifujine = zzfje;
					qianbaozhifujine = zzfje;
					quanyongqianbao = 1;
					txt_totalprice.setText("0\u5143");
				} else {//需使用其他金额支付
					tv_walletprice.setText("\u4f7f\u7528\u91d1\u989d " + myYuE + "\u5143");
					// The pattern keeps two decimals and at least one integer digit, so 0.5 is
					// shown as "0.50".
					DecimalFormat df = new DecimalFormat("##0.00");
					// With a total of 30 and a balance of 12.5, the remainder is 17.5, shown as
					// "17.50", and the wallet pays 12.5.
					xuzhifujine = zzfje - myYuE;
					txt_totalprice.setText(df.format(Double.parseDouble(xuzhifujine + "")));
					quanyongqianbao = 0;
					try {
						qianbaozhifujine = myYuE;
					} catch (Exception e) {
						qianbaozhifujine = 0;
					}
				}
			}
		});
	}
}
