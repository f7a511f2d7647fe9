/*
 * Logs under one fixed tag and shows a one-button notice dialog.
 */
package com.ixvafen.guomilife.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * 日志和提示对话框。
 */
public class Tools {

    private static final String TAG = "guomilife";

    /**
     * Joining with "" logs a null msg as the text null rather than passing null on.
     */
    public static void Log(String msg) {
        android.util.Log.i(TAG, "" + msg);
    }

    /**
     * 提示对话框，只有一个“确定”按钮；点击时关闭对话框，listener 不为空时再执行它
     */
    public static void Notic(Context context, String msg, final View.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        // getButton only returns the button after show(), so the handler is replaced here; it
        // dismisses first and then runs the caller's listener, if any.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
