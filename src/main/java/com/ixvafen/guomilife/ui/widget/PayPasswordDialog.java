/*
 * Shows a dialog with a numeric, masked password field. Confirm sends the signed-in user's id and
 * the typed text to the CheckPayPassword call, and the caller's pay Runnable runs only when the
 * reply's Result is true; otherwise a wrong-password toast appears. Cancel only closes the dialog,
 * so pay does not run.
 */
package com.ixvafen.guomilife.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import com.ixvafen.guomilife.model.CheckPayPassword_Result;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.HashMap;

/**
 * Asks for the pay password before a wallet payment; the payment runs only when the server
 * (CheckPayPassword) accepts the password.
 */
public class PayPasswordDialog {

	/**
	 * context is used both to build the dialog and to create the AsyncSubscriber, so it must be
	 * one a dialog can be shown in. pay runs later, from the subscriber's success callback, and
	 * not from the button click itself.
	 */
	public static void show(final Context context, final Runnable pay) {
		final EditText et = new EditText(context);
		// Number class with the password variation gives a digit keypad and hides what is typed.
		et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		new AlertDialog.Builder(context).setTitle("请输入支付密码").setView(et)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						HashMap<String, Object> map = new HashMap<>();
						map.put("id", BaseApp.getModel().getUserid());
						map.put("paypassword", et.getText().toString());
						HttpUtils.CheckPayPassword(HttpUtils.getJSONParam("CheckPayPassword", map), new AsyncSubscriber<CheckPayPassword_Result>(context) {
							@Override
							public void onRecevieSuccess(CheckPayPassword_Result result) {
								if (result.Result) {
									pay.run();
								} else {
									ToolsUtil.toast(context, "支付密码错误");
								}
							}
						});
					}
				}).setNegativeButton("取消", null).show();
	}
}
