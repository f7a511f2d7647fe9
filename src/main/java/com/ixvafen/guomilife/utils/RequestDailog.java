/*
 * Keeps at most one modal waiting dialog open through the static field: showDialog closes any
 * earlier one before building a new one, and closeDialog dismisses and clears it.
 */
package com.ixvafen.guomilife.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.ixvafen.guomilife.R;

/**
 * 请求等待框：发请求前 showDialog，回调（AsyncSubscriber 等）里 closeDialog。
 * 同一时刻只有一个，静态持有。
 */
public class RequestDailog {
    private static Dialog dialog;

    public static void showDialog(Context context, String text) {
        // 上一个还开着就先关掉，只留一个
        closeDialog();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_request);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.border_white_10dp);
        ((TextView) dialog.findViewById(R.id.request_dialog_text)).setText(text);
        // A touch outside leaves it open, so it normally stays until closeDialog runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /** 没有打开的等待框时什么也不做（每个回调都会调用） */
    public static void closeDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
