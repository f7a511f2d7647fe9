/*
 * Like NoReceiveAddressDialog but with the dialog_onebutton layout and no listener at all: shown
 * on construction, it closes only through the back key or dismiss unless the caller wires
 * txt_queding.
 */
package com.ixvafen.guomilife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.ixvafen.guomilife.R;

public class OneButtonDialog {
	public TextView txt_content;
	public TextView txt_queding;

	Dialog ad;
	Context context;

	public OneButtonDialog(Context context) {
		this.context = context;
		ad = new Dialog(this.context);
		// The feature request has to precede show and setContentView, because the window rejects
		// it once content exists.
		ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ad.show();
		Window window = ad.getWindow();
		window.setContentView(R.layout.dialog_onebutton);
		window.setBackgroundDrawableResource(R.drawable.border_ablack_strokeorange);
		ad.setCancelable(true);

		txt_queding = (TextView) window.findViewById(R.id.dialog_notic_confirm);
		txt_content = (TextView) window.findViewById(R.id.dialog_notic_text);
	}

	public void setText(String text) {
		txt_content.setText(text);
	}

	public void dismiss() {
		ad.dismiss();
	}
}
