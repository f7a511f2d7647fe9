/*
 * Wraps the given adapter so page 0 shows the last real page and page n+1 shows the first. When
 * scrolling settles on either extra page, the pager jumps without animation to the matching real
 * page, so swiping appears endless. An internal page listener does that jump and passes every
 * event on to any listener the caller sets.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 首尾相接的 ViewPager：在真实页前后各加一页（第 0 页显示最后一张，第 n+1 页显示第一张），
 * 滑到这两页停下后无动画跳回对应的真实页。页码对外是加了这两页后的页码（真实页为 1..n）。
 */
public class CycleViewPager2 extends ViewPager {
    /**
     * The wrapping adapter, needed by the listener to know the padded page count.
     */
    private InnerPagerAdapter mAdapter;

    public CycleViewPager2(Context context) {
        super(context);
        // The inner listener is installed even without a caller listener, so the wrap-around jump
        // always works.
        super.setOnPageChangeListener(new InnerOnPageChangeListener(null));
    }

    public CycleViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPageChangeListener(new InnerOnPageChangeListener(null));
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        mAdapter = new InnerPagerAdapter(adapter);
        super.setAdapter(mAdapter);
        // Starts on page 1, the first real page, rather than the padding copy at 0.
        setCurrentItem(1, false);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Wrapping the caller's listener keeps the jump logic in place; the listener's page
        // numbers include the two extra pages.
        super.setOnPageChangeListener(new InnerOnPageChangeListener(listener));
    }

    private class InnerOnPageChangeListener implements OnPageChangeListener {
        private OnPageChangeListener listener;
        /**
         * Starts at 1 to match the starting page set in setAdapter.
         */
        private int position = 1;

        InnerOnPageChangeListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageSelected(int arg0) {
            position = arg0;
            if (listener != null) {
                listener.onPageSelected(arg0);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            if (listener != null) {
                listener.onPageScrolled(arg0, arg1, arg2);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The jump is made only once scrolling is idle, so the swipe animation finishes first.
            // A count above 2 means there is at least one real page. With 3 real pages the count
            // is 5: settling on 0 jumps to 3, and settling on 4 jumps to 1.
            if (state == SCROLL_STATE_IDLE && mAdapter != null && mAdapter.getCount() > 2) {
                // 停在补的首尾页上时跳回对应的真实页
                if (position == 0) {
                    setCurrentItem(mAdapter.getCount() - 2, false);
                } else if (position == mAdapter.getCount() - 1) {
                    setCurrentItem(1, false);
                }
            }
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }
    }

    /** 把外部适配器的 n 页包成 n+2 页 */
    private static class InnerPagerAdapter extends PagerAdapter {
        private PagerAdapter adapter;

        InnerPagerAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * With 3 real pages, padded page 0 maps to 2, page 4 maps to 0, and page 2 maps to 1.
         */
        private int toRealPosition(int position) {
            int n = adapter.getCount();
            if (position == 0) {
                return n - 1;
            }
            if (position == n + 1) {
                return 0;
            }
            return position - 1;
        }

        @Override
        public int getCount() {
            int n = adapter.getCount();
            // An empty adapter gives 0 instead of 2, so no padding pages are made around nothing.
            return n == 0 ? 0 : n + 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each padded page calls the wrapped adapter with its real position, so the wrapped
            // adapter builds a view for the same real page twice: once for the real slot and once
            // for the padding slot.
            return adapter.instantiateItem(container, toRealPosition(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, toRealPosition(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Delegated unchanged, because the objects come straight from the wrapped adapter.
            return adapter.isViewFromObject(view, object);
        }
    }
}
