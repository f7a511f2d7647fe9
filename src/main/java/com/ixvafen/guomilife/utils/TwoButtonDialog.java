/*
 * A QuitDialog whose message text the caller can replace through setText.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;

import com.ixvafen.guomilife.ui.widget.QuitDialog;

/**
 * 确定/取消两按钮提示框，即 QuitDialog（构造即显示，取消按钮自行关闭），外加 setText。
 */
public class TwoButtonDialog extends QuitDialog {

    public TwoButtonDialog(Context context) {
        super(context);
    }

    public void setText(String text) {
        // txtContent is inherited from QuitDialog.
        txtContent.setText(text);
    }
}
