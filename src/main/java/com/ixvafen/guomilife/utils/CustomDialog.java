/*
 * Confirmation dialog with one message and up to two buttons. Builder collects the message, button
 * texts and listeners, and create() inflates the layout and wires each button. A button with no
 * text is hidden. A button with no listener closes the dialog; one with a listener only calls it.
 */
package com.ixvafen.guomilife.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixvafen.guomilife.R;

/**
 * 确认框：一段提示文字，确定/取消两个按钮；用 Builder 组装，create().show() 显示。
 * 按钮只回调监听，关闭与否由调用方决定（调用方都在监听里 dismiss）。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Holds settings until create(), so setters can be chained in any order; values set after
     * create() have no effect on that dialog.
     */
    public static class Builder {
        private Context context;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the Builder's current values, so one Builder can
         * produce several dialogs.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // The no-title feature has to be requested before setContentView; the framework
            // refuses window features once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_custom);
            // The window's own background is replaced so the layout shows on the rounded white
            // drawable.
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.border_white_10dp);
            ((TextView) dialog.findViewById(R.id.custom_dialog_message)).setText(message);
            // Wired with BUTTON_POSITIVE so a shared listener can tell which button was pressed
            // from its which argument.
            setButton(dialog, (TextView) dialog.findViewById(R.id.custom_dialog_positive), positiveButtonText,
                    positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, (TextView) dialog.findViewById(R.id.custom_dialog_negative), negativeButtonText,
                    negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        /** 没设置文字的按钮不显示；没给监听的按钮点了直接关闭 */
        private void setButton(final CustomDialog dialog, TextView button, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            // A null text, meaning the button was never set, removes the button from the layout
            // rather than showing it blank.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the dialog and the button constant but the dialog stays
                    // open, so the listener has to dismiss it.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
