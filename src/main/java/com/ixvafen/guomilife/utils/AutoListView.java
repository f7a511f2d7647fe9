/*
 * ListView that measures itself tall enough to hold every item, so an enclosing ScrollView or list
 * does the scrolling.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 高度随内容展开的 ListView，用在 ScrollView 或另一个列表的条目里（全部条目都显示，自身不滚动）。
 */
public class AutoListView extends ListView {

    public AutoListView(Context context) {
        super(context);
    }

    public AutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The huge AT_MOST height makes ListView add up all its items; the shift by 2 keeps the
        // value clear of the MeasureSpec mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
