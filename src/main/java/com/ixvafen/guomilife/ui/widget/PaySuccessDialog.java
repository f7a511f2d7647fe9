/*
 * Shows a titleless Dialog with the dialog_pay_success layout on construction; setText fills
 * txtCoinNum, imgShare is left to the caller, and txtCheck opens OnLineMarketActivity2 and closes
 * the dialog.
 */
package com.ixvafen.guomilife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.OnLineMarketActivity2;

public class PaySuccessDialog {
	Dialog ad;
	Context context;

	public TextView txtCoinNum;
	public TextView txtCheck;
	public ImageView imgShare;

	public PaySuccessDialog(Context context) {
		this.context = context;
		// This context serves both the Dialog and the later startActivity, so it must be an
		// Activity: a Dialog window needs its token, and the Intent carries no
		// FLAG_ACTIVITY_NEW_TASK.
		ad = new Dialog(this.context);
		ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ad.show();
		Window window = ad.getWindow();
		window.setContentView(R.layout.dialog_pay_success);
		window.setBackgroundDrawableResource(R.drawable.border_trans);
		ad.setCancelable(true);

		txtCoinNum = (TextView) window.findViewById(R.id.txtCoinNum);
		txtCheck = (TextView) window.findViewById(R.id.txtCheck);
		// imgShare gets no listener here; any share action belongs to the caller.
		imgShare = (ImageView) window.findViewById(R.id.imgShare);

		txtCheck.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent();
				it.setClass(PaySuccessDialog.this.context, OnLineMarketActivity2.class);
				PaySuccessDialog.this.context.startActivity(it);
				ad.dismiss();
			}
		});

	}

	public void setText(String text) {
		txtCoinNum.setText(text);
	}

	public void dismiss() {
		ad.dismiss();
	}
}
