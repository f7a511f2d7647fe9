/*
 * Full-height list, like AutoListView, that sets a flag while it is being measured so adapters can
 * tell measuring calls to getView from real ones.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 全高列表（同 AutoListView），测量期间 isOnMeasure() 为 true，
 * 适配器据此在测量时调用的 getView 里不重置条目状态。
 */
public class MyListView extends AutoListView {
    private boolean isOnMeasure;

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOnMeasure() {
        return isOnMeasure;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The flag is true only for the duration of the parent's measure pass; getView calls made
        // inside it see true.
        isOnMeasure = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        isOnMeasure = false;
    }

}
