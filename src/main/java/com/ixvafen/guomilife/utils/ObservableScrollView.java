/*
 * ScrollView that reports each scroll position change to one listener, first as absolute positions
 * and then as the change since the last position.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 把滚动位置变化报给 ScrollViewListener 的 ScrollView（标题栏渐变、吸顶栏、滚到底加载用）。
 */
public class ObservableScrollView extends ScrollView {
    /**
     * Only one listener is kept; setting another replaces it, and null stops the reports.
     */
    private ScrollViewListener scrollViewListener = null;

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);

        /** 本次滚动的位移 dx、dy，在 onScrollChanged 之后回调 */
        void onScrolled(ObservableScrollView scrollView, int dx, int dy);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass runs first, so the view's state is updated before the listener is called.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
            // The deltas are new minus old: scrolling from y 100 to y 160 gives dy 60, and
            // scrolling back up gives a negative dy.
            scrollViewListener.onScrolled(this, x - oldx, y - oldy);
        }
    }
}
