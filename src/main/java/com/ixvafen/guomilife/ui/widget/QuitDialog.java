/*
 * Shows a titleless Dialog with the dialog_quit layout on construction and sets no background of
 * its own; the caller wires txt_queding and may change txtContent, and only txt_quexiao or dismiss
 * closes it.
 */
package com.ixvafen.guomilife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixvafen.guomilife.R;

public class QuitDialog {
	Dialog ad;
	Context context;

	public TextView txt_queding;
	public TextView txt_quexiao;
	public TextView txtContent;

	public QuitDialog(Context context) {
		this.context = context;
		ad = new Dialog(this.context);
		ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ad.show();
		Window window = ad.getWindow();
		window.setContentView(R.layout.dialog_quit);

		// Not cancelable, so neither the back key nor an outside tap closes it; the cancel view or
		// dismiss must do so.
		ad.setCancelable(false);

		// txt_queding gets no listener here; without one from the caller, confirming does nothing.
		txt_queding = (TextView) window.findViewById(R.id.dialog_notic_confirm);
		txt_quexiao = (TextView) window.findViewById(R.id.dialog_notic_cancel);
		txtContent = (TextView) window.findViewById(R.id.dialog_notic_text);

		txt_quexiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ad.dismiss();
			}
		});


	}

	public void dismiss() {
		ad.dismiss();
	}
}
