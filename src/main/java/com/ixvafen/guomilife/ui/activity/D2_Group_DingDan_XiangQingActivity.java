/*
 * Shows one group-buy order using the launching Intent's extras: shop name, address and total come
 * from the dingDan_DianPu object, and dingdanType decides what the bottom button does. For type 0
 * the user picks a payment channel, BaoCunDingDan saves the bill, and the server's reply goes to
 * Pingpp.createPayment; the outcome is then read in onActivityResult. Type 1 picks a reason and
 * calls CancelBillNew, which closes the screen on success. Type 2 opens the review screen, and
 * type 3 hides the button and shows the refund state instead. The same dingDan_DianPu object is
 * reused by the call dialog and by the review hand-off.
 */
package com.ixvafen.guomilife.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pingplusplus.android.Pingpp;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CityInfo;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.DingDan_ShangPin;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.Group_DingDan_XiangQingAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ListViewForScroll;
import com.ixvafen.guomilife.utils.Tools;
import com.ixvafen.guomilife.utils.ToolsUtil;
import com.ixvafen.guomilife.utils.UIDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class D2_Group_DingDan_XiangQingActivity extends BaseActivity2 {

	private ImageView fanhui;
	private TextView tv_shangpinName;
	private TextView tv_shangpinMoney, tv_shangpin_BuyCode;
	private TextView tv_BillNo, tv_BuildTime;
	private ListViewForScroll listView;
	private Button btn_fukuan;
	private Group_DingDan_XiangQingAdapter adapter;
	Intent intent;
	private TextView tv_user_phone;
	private TextView tv_dianpu_address;
	private TextView tv_dianpu_Name;
	private RelativeLayout layout_quanma;
	private ImageView img_bohao;
	private TextView tv_zongjia;
	private String ProductName;
	private double ProductPrice;
	private int dingdanType;// 0 未付款  1 未消费  2 待评价  3 退款
	private String BuyCode;
	private String BillNo;
	private String BuildTime;
	private boolean isItem;// 是否有点击条目
	private TextView tv_tuikuanzhuangtai;
	DingDan_DianPu dingDan_DianPu;
	/**
	 * These are the rows given to the adapter; when isItem is false, this reference is replaced by
	 * the shop's BillDetailList rather than being filled.
	 */
	List<DingDan_ShangPin> dingDan_ShangPins = new ArrayList<DingDan_ShangPin>();
	DingDan_ShangPin dingDan_ShangPin;
	private int billId;
	/**
	 * These are the refund reasons; CancelBillNew sends the chosen entry's text, not its index, as
	 * the reason.
	 */
	private String[] province = new String[] { "商家停业/装修/转让", "买多了/买错了", "后悔了，不想要了", "联系不上商家" };
	/**
	 * Copied from the shop's TotalPrice in onCreate; it is both displayed and sent as totalprice
	 * when the bill is saved for payment.
	 */
	private double totalprice;
	/**
	 * onActivityResult checks for this request code before it reads a payment result.
	 */
	private static final int REQUEST_CODE_PAYMENT = 1010;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView must run first because it looks up every view field that the lines below fill
		// in.
		initView(R.layout.ui_d2_dingdanxiangqing);
		intent = getIntent();
		dingdanType = intent.getIntExtra("dingdanType", 0);
		BuyCode = intent.getStringExtra("BuyCode");
		BillNo = intent.getStringExtra("BillNo");
		BuildTime = intent.getStringExtra("BuildTime");
		isItem = intent.getBooleanExtra("isItem", false);
		tv_shangpinName.setText(ProductName);
		tv_shangpinMoney.setText("¥" + ProductPrice);
		tv_shangpin_BuyCode.setText("券码: " + BuyCode);
		tv_BillNo.setText(BillNo);
		tv_BuildTime.setText(BuildTime);
		dingDan_DianPu = (DingDan_DianPu) intent.getSerializableExtra("dingDan_DianPu");
		System.out.println(dingDan_DianPu);
		// The dingDan_DianPu extra is required: it is dereferenced here with no null check.
		tv_dianpu_Name.setText(dingDan_DianPu.ShopName);
		tv_dianpu_address.setText(dingDan_DianPu.ShopAddress);
		totalprice = dingDan_DianPu.TotalPrice;
		tv_zongjia.setText("¥" + totalprice);
		// With isItem true, only the single tapped item is listed; otherwise every item in the
		// shop's bill detail list is shown.
		if (isItem) {
			dingDan_ShangPin = (DingDan_ShangPin) intent.getSerializableExtra("dingDan_ShangPin");
			dingDan_ShangPins.add(dingDan_ShangPin);
		} else {
			dingDan_ShangPins = dingDan_DianPu.BillDetailList;
		}
		adapter = new Group_DingDan_XiangQingAdapter(this, dingDan_ShangPins);
		listView.setAdapter(adapter);
		// 初始化布局
		switch (dingdanType) {
		// For type 0 the voucher-code row is hidden, while types 1 and 2 show it; type 3 or any
		// other value leaves the layout defaults.
		case 0:
			btn_fukuan.setText("付款");
			layout_quanma.setVisibility(View.GONE);
			BuyCode = intent.getStringExtra("BuyCode");
			break;
		case 1:
			btn_fukuan.setText("申请退款");
			layout_quanma.setVisibility(View.VISIBLE);
			break;
		case 2:
			btn_fukuan.setText("去评价");
			layout_quanma.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		// 判断退款状态
		if (dingdanType == 3) {
			btn_fukuan.setVisibility(View.GONE);
			tv_tuikuanzhuangtai.setVisibility(View.VISIBLE);
			// 0 未申请退款 1 等待退款 2 退款成功 3 退款被拒绝
			int CancleState = intent.getIntExtra("CancleState", 0);// 退款状态
			if (CancleState == 0) {// 未申请
				tv_tuikuanzhuangtai.setText("未申请退款");
			} else if (CancleState == 1) {// 等待退款
				tv_tuikuanzhuangtai.setText("等待退款");
			} else if (CancleState == 2) {// 退款成功
				tv_tuikuanzhuangtai.setText("退款成功");
			} else if (CancleState == 3) {// 退款被拒绝
				tv_tuikuanzhuangtai.setText("退款被拒绝");
			}
		} else {
			btn_fukuan.setVisibility(View.VISIBLE);
			tv_tuikuanzhuangtai.setVisibility(View.GONE);
			// The listener reads dingdanType when the button is tapped, so it branches on the
			// value set earlier in onCreate.
			btn_fukuan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					switch (dingdanType) {
					case 0:// 去付款
						// BillId defaults to 0 when the extra is absent, and that 0 is passed on
						// as is.
						billId = intent.getIntExtra("BillId", 0);
						// Dialog buttons 1–3 map to the Ping++ channel codes wx, alipay and upacp;
						// button 4 only closes the dialog.
						UIDialog.ForFourBtn(D2_Group_DingDan_XiangQingActivity.this,
								new String[] { "微   信", "支付宝", "银   联", "取   消" }, new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										switch (v.getId()) {
										case R.id.dialog_modif_1:
											UIDialog.closeDialog();
											// 微信
											BaoCunDingDan(billId, "wx");
											break;
										case R.id.dialog_modif_2:
											UIDialog.closeDialog();
											// 支付宝
											BaoCunDingDan(billId, "alipay");
											break;
										case R.id.dialog_modif_3:
											UIDialog.closeDialog();
											// 银联
											BaoCunDingDan(billId, "upacp");
											break;
										case R.id.dialog_modif_4:
											UIDialog.closeDialog();
											break;
										default:
											break;
										}

									}
								});
						break;
					case 1:// 申请退款
						billId = intent.getIntExtra("BillId", 0);
						// Tapping a reason submits at once, with no confirm step; index 0 is
						// preselected, but nothing is sent until an item is tapped.
						new AlertDialog.Builder(v.getContext()).setTitle("请选择取消原因")
								.setSingleChoiceItems(province, 0, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										System.out.println("BillId: " + billId);
										dialog.dismiss();
										CancelBillNew(billId, province[which]);
									}
								}).setNegativeButton("取消", null).show();
						break;
					case 2:// 去评价
						Toast.makeText(D2_Group_DingDan_XiangQingActivity.this, "去评价", Toast.LENGTH_SHORT).show();
						// The review screen gets the shop from this static field on the adapter
						// class rather than from an Intent extra, so the field must be set before
						// startActivity.
						com.ixvafen.guomilife.ui.adapter.GroupDaoDianZhiFuShopAdapter.group_daipingjia_DianPu = dingDan_DianPu;
						Intent intentToPingJia = new Intent(D2_Group_DingDan_XiangQingActivity.this,
								D3_Group_PingJia_DingDanActivity.class);
						startActivity(intentToPingJia);
						break;
					default:
						break;
					}
				}
			});
		}
	}

	@Override
	public void initView(int viewId) {
		super.initView(viewId);
		fanhui = (ImageView) findViewById(R.id.fanhui);
		img_bohao = (ImageView) findViewById(R.id.img_bohao);// 打电话
		tv_dianpu_address = (TextView) findViewById(R.id.tv_dianpu_address);
		tv_dianpu_Name = (TextView) findViewById(R.id.tv_dianpu_Name);
		tv_user_phone = (TextView) findViewById(R.id.tv_user_phone);
		// Shows the logged-in user's mobile number from the app-wide model, not from the order
		// extras.
		tv_user_phone.setText(BaseApp.getModel().getMobile());
		btn_fukuan = (Button) findViewById(R.id.btn_fukuan);
		tv_shangpinName = (TextView) findViewById(R.id.tv_shangpinName);
		tv_shangpinMoney = (TextView) findViewById(R.id.tv_shangpinMoney);
		tv_tuikuanzhuangtai = (TextView) findViewById(R.id.tv_tuikuanzhuangtai);
		tv_shangpin_BuyCode = (TextView) findViewById(R.id.tv_shangpin_BuyCode);
		tv_BillNo = (TextView) findViewById(R.id.tv_BillNo);
		tv_BuildTime = (TextView) findViewById(R.id.tv_BuildTime);
		layout_quanma = (RelativeLayout) findViewById(R.id.layout_quanma);
		listView = (ListViewForScroll) findViewById(R.id.lv_dingdan);
		tv_zongjia = (TextView) findViewById(R.id.tv_zongjia);
		// onClick below handles only fanhui and img_bohao; ids of the other views fall through to
		// default.
		setListener(fanhui, btn_fukuan, tv_tuikuanzhuangtai, img_bohao);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.fanhui://返回
			finish();
			break;
		case R.id.img_bohao://点击打电话
			CustomDialog.Builder builder = new CustomDialog.Builder(
					D2_Group_DingDan_XiangQingActivity.this);
			// ShopPhone is joined straight into the "tel:" URI. ACTION_CALL dials without showing
			// the dialer, so it needs the CALL_PHONE permission; without it a prompt asks to turn it on.
			builder.setMessage("确定拨打商家电话："+dingDan_DianPu.ShopPhone+"？");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					try {
						Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"
								+ dingDan_DianPu.ShopPhone));
						startActivity(intent);
					} catch (Exception e) {
						ToolsUtil.toast(D2_Group_DingDan_XiangQingActivity.this, "请开启拨打电话权限");
					}
				}
			});
			builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
			break;
		default:
			break;
		}
	}

	 /**
	  * Posts a refund request with the bill id, the user id and the reason text; on success it
	  * shows a toast and finishes this screen. The CityInfo response is not read.
	  */
	 public void CancelBillNew(int BillId,String reason){
	 HashMap<String, Object> map = new HashMap<>();
	 map.put("billid", BillId);
	 map.put("userid", BaseApp.getModel().getUserid());
	 map.put("reason", reason);
	 HttpUtils.CancelBillNew(HttpUtils.getJSONParam("CancelBillNew",map), new
	 AsyncSubscriber<CityInfo>(this){
	 @Override
	 public void onRecevieSuccess(CityInfo s) {
	 Toast.makeText(context, "申请退款提交成功", Toast.LENGTH_SHORT).show();
	 finish();
	 }
	 });
	 }

	/**
	 * Saves the bill for payment: the single billid is wrapped as an array string (42 becomes
	 * "[42]"), wallet use is "0" and channel is the chosen code. The response string is passed
	 * unparsed to Pingpp.createPayment to start the payment flow.
	 */
	public void BaoCunDingDan(int billid, String pay_sn) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userid", BaseApp.getModel().getUserid());
		map.put("list_billid", "[" + billid + "]");
		map.put("buyermessage", "");// 备注
		// Appending "" yields Java's double text, so 25.0 is sent as "25.0".
		map.put("totalprice", totalprice + "");
		map.put("qianbao", "0");
		map.put("channel", pay_sn);// 付款渠道（wx微信，alipay支付宝，upacp银联）
		HttpUtils.saveordertuan(HttpUtils.getJSONParam("SaveBill", map),
				new AsyncSubscriber<String>(this) {
					@Override
					public void onRecevieSuccess(String list) {
						Pingpp.createPayment(D2_Group_DingDan_XiangQingActivity.this, list);
					}
				});
	}
	// 获取付款结果 并且处理
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the payment request code is handled; with RESULT_OK, a pay_result other than the
		// four listed values shows no notice.
		if (requestCode == REQUEST_CODE_PAYMENT) {
			if (resultCode == RESULT_OK) {
				// When resultCode is RESULT_OK, data and its extras are read without a null check.
				String result = data.getExtras().getString("pay_result");
				/**
				 * 处理返回值 "success" - payment succeed "fail" - payment failed
				 * "cancel" - user canceled "invalid"
				 */
				if (result.equals("success")) {
					// Only the success notice finishes this screen when it is closed; the other
					// notices pass a null listener.
					Tools.Notic(this, "您已经支付成功",new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							D2_Group_DingDan_XiangQingActivity.this.finish();//返回到上个Activity
						}
					});
				} else if (result.equals("fail")) {
					String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
					String extraMsg = data.getExtras().getString("extra_msg"); // 错误信息
					// Both messages are joined into the notice; a missing one prints as "null".
					Tools.Notic(this, "支付失败，请重试" + errorMsg + "~~~" + extraMsg,null);
				} else if (result.equals("cancel")) {
					Tools.Notic(this, "支付取消",null);
				} else if (result.equals("invalid")) {
					Tools.Notic(this, "支付失败，请重新支付",null);
				}
			} else if (resultCode == RESULT_CANCELED) {
				Tools.Notic(this, "支付取消",null);
			}
		}

	}
}
