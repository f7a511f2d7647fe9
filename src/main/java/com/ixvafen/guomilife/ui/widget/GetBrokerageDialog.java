/*
 * Builds and at once shows a titleless, cancelable Dialog with the dialog_getbrokerage layout and
 * the border_trans background, exposing txtCoinNum1, txtConfirm and imgClose as public fields.
 */
package com.ixvafen.guomilife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.guomilife.R;

public class GetBrokerageDialog {
	Dialog ad;
	Context context;

	public TextView txtCoinNum1;
	public TextView txtConfirm;
	public ImageView imgClose;

	public GetBrokerageDialog(Context context) {
		this.context = context;
		ad = new Dialog(this.context);
		ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Shown before the views are looked up, so the public fields are set only after the dialog
		// is already on screen.
		ad.show();
		Window window = ad.getWindow();
		window.setContentView(R.layout.dialog_getbrokerage);
		window.setBackgroundDrawableResource(R.drawable.border_trans);
		ad.setCancelable(true);

		txtCoinNum1 = (TextView) window.findViewById(R.id.txtCoinNum1);
		// txtConfirm gets no listener here, so it reacts only once a caller attaches one.
		txtConfirm = (TextView) window.findViewById(R.id.txtConfirm);
		imgClose = (ImageView) window.findViewById(R.id.imgClose);

		imgClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismisses ad directly rather than through dismiss(), with the same effect.
				ad.dismiss();
			}
		});

	}

	public void dismiss() {
		ad.dismiss();
	}
}
