/*
 * TextView that always reports itself focused, so its marquee keeps scrolling even while another
 * view holds focus.
 */
package com.ixvafen.guomilife.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文字：不用获得焦点也一直滚动（布局里设 singleLine 与 ellipsize="marquee"）
 */
public class MarqueeText extends TextView {

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
