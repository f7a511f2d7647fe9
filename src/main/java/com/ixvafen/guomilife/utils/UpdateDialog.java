/*
 * Exposes CustomDialog.Builder under this name and adds no behaviour of its own.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;

/**
 * 版本更新提示：CustomDialog，只设确定按钮时取消按钮不显示。
 */
public class UpdateDialog {

    public static class Builder extends CustomDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
