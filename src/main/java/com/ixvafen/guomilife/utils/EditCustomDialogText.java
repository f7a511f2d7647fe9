/*
 * Builder for CustomDialog that takes its message as a constructor argument instead of through
 * setMessage.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;

/**
 * 提示文字由构造时给出的 CustomDialog（如服务器返回的 error）。
 */
public class EditCustomDialogText {

    public static class Builder extends CustomDialog.Builder {
        public Builder(Context context, String message) {
            super(context);
            setMessage(message);
        }
    }
}
