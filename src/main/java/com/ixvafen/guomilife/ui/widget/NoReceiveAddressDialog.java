/*
 * Shows a titleless, cancelable Dialog with the dialog_noreceiveaddress layout on construction;
 * the caller sets the message with setText and adds its own handler to txt_queding, while
 * txt_cancel and the back key only dismiss it.
 */
package com.ixvafen.guomilife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixvafen.guomilife.R;

public class NoReceiveAddressDialog {
	public TextView txt_content;
	public TextView txt_queding;
	public TextView txt_cancel;

	Dialog ad;
	Context context;

	public NoReceiveAddressDialog(Context context) {
		this.context = context;
		ad = new Dialog(this.context);
		ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ad.show();
		Window window = ad.getWindow();
		window.setContentView(R.layout.dialog_noreceiveaddress);
		window.setBackgroundDrawableResource(R.drawable.border_ablack_strokeorange);
		ad.setCancelable(true);

		// The confirm view is given no listener in this class, so tapping it does nothing until a
		// caller sets one.
		txt_queding = (TextView) window.findViewById(R.id.dialog_notic_confirm);
		txt_content = (TextView) window.findViewById(R.id.dialog_notic_text);
		txt_cancel = (TextView) window.findViewById(R.id.dialog_notic_cancel);
		txt_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ad.dismiss();
			}
		});
	}

	/**
	 * Writes the message view; txt_content is looked up in the constructor, so this works any time
	 * after construction.
	 */
	public void setText(String text) {
		txt_content.setText(text);
	}

	public void dismiss() {
		ad.dismiss();
	}
}
