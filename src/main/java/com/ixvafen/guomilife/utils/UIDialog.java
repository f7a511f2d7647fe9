/*
 * Shows one bottom-anchored, full-width option sheet at a time; a new one closes the previous one
 * first. show labels the first buttons from names, gives each of them the caller's listener and
 * hides the rest. The static dialog field lets closeDialog dismiss the sheet later.
 */
package com.ixvafen.guomilife.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ixvafen.guomilife.R;

/**
 * 底部选项框：按钮依次为 dialog_modif_1..n，文字取自 names，点击交给调用方的监听（按 id 区分），
 * 由调用方 closeDialog。
 */
public class UIDialog {
    private static Dialog dialog;
    /** 第一个按钮，调用方可隐藏 */
    public static TextView m_btn_1;

    private static final int[] BTN_IDS = {R.id.dialog_modif_1, R.id.dialog_modif_2, R.id.dialog_modif_3,
            R.id.dialog_modif_4, R.id.dialog_modif_5, R.id.dialog_modif_6};

    public static void ForThreeBtn(Context context, String[] names, View.OnClickListener listener) {
        show(context, names, 3, listener);
    }

    public static void ForFourBtn(Context context, String[] names, View.OnClickListener listener) {
        show(context, names, 4, listener);
    }

    public static void ForSixBtn(Context context, String[] names, View.OnClickListener listener) {
        show(context, names, 6, listener);
    }

    private static void show(Context context, String[] names, int count, View.OnClickListener listener) {
        closeDialog();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ui);
        for (int i = 0; i < BTN_IDS.length; i++) {
            TextView btn = (TextView) dialog.findViewById(BTN_IDS[i]);
            // Both limits apply: ForFourBtn with three names shows three buttons, and the fourth
            // to sixth are GONE.
            if (i < count && i < names.length) {
                btn.setText(names[i]);
                btn.setOnClickListener(listener);
            } else {
                btn.setVisibility(View.GONE);
            }
        }
        m_btn_1 = (TextView) dialog.findViewById(R.id.dialog_modif_1);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The full width with wrapped height makes the sheet span the screen and shrink to the
        // visible buttons.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /** 可重复调用 */
    public static void closeDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
