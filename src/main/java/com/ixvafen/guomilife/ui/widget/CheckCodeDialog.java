/*
 * Shows a titleless Dialog with the dialog_checkcode layout as soon as it is built, then exposes
 * txt, img and imgClose for the caller to fill; tapping imgClose, the back key or dismiss closes
 * it.
 */
package com.ixvafen.guomilife.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.guomilife.R;

public class CheckCodeDialog {
	public TextView txt;
	public ImageView img;
	public ImageView imgClose;

	Dialog ad;
	Context context;

	public CheckCodeDialog(Context context) {
		this.context = context;
		ad = new Dialog(this.context);
		// requestWindowFeature is accepted only before the window has content, so it must come
		// ahead of show and setContentView.
		ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ad.show();
		Window window = ad.getWindow();
		window.setContentView(R.layout.dialog_checkcode);
		window.setBackgroundDrawableResource(R.drawable.border_white_10dp);
		ad.setCancelable(true);

		img = (ImageView) window.findViewById(R.id.img);
		imgClose = (ImageView) window.findViewById(R.id.imgClose);
		txt = (TextView) window.findViewById(R.id.txt);

		imgClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void dismiss() {
		ad.dismiss();
	}
}
