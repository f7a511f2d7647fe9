/*
 * TextView that shows a float amount with exactly two decimal places.
 */
package com.ixvafen.guomilife.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 余额数字：setValue 显示金额，保留两位小数
 */
public class YuEView extends TextView {

    public YuEView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(float value) {
        // The "0.00" pattern keeps a leading zero and pads the decimals, so 3.5 shows as 3.50 and
        // 12 as 12.00.
        setText(new DecimalFormat("0.00").format(value));
    }
}
