/*
 * Converts dp to pixels by the screen density, rounding to the nearest pixel as ToolsUtil.dip2px
 * does.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算。
 */
public class WindowUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
