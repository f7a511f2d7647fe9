/*
 * Shows adapter items side by side in one row that scrolls horizontally as the finger drags. Every
 * item becomes a child view; reset() rebuilds them all whenever the adapter or its data changes.
 * Dragging changes mOffsetX, and onLayout shifts every child left by that amount. Taps are matched
 * against the children's hit rectangles and reported through performItemClick.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：适配器的条目从左到右排成一行，手指左右拖动滚动，点条目回调 OnItemClickListener。
 * 条目不多（分类条），不做复用：数据变化时重建全部条目，保留滚动位置。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    /**
     * The adapter supplying the item views; mDataObserver is registered on it.
     */
    private ListAdapter mAdapter;
    /** 横向滚动距离，0..mMaxX */
    private int mOffsetX;
    /**
     * Greatest useful offset, recomputed in each onLayout as the content width minus the visible
     * width.
     */
    private int mMaxX;
    /**
     * Turns raw touches into drag distances and confirmed taps.
     */
    private GestureDetector mGesture;

    /**
     * Changed and invalidated data are both handled by a full rebuild.
     */
    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the detector receiving the rest of the gesture;
                // without it no scroll or tap would be reported.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which raises the offset and
                // reveals items further right.
                scrollByX((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Tests the tap point against each child's current bounds, so the result follows
                // the scroll position.
                Rect rect = new Rect();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        // The child index serves as the adapter position, because reset() adds
                        // every item, in order, as a child.
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer is removed from the old adapter so its later changes no longer rebuild this
        // view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // A new adapter starts scrolled to the left edge.
        mOffsetX = 0;
        reset();
    }

    @Override
    public View getSelectedView() {
        // Selection is not supported, so there is never a selected view.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** 按适配器重建全部条目 */
    private void reset() {
        // The InLayout variant removes the views without a layout request for each one; the single
        // requestLayout at the end covers them all.
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // A null convertView means each item is built fresh with no reuse, so the cost
                // grows with the item count.
                View child = mAdapter.getView(i, null, this);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Views with no params default to their own width and the row's full height.
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                // Passing true stops each addition from requesting layout on its own.
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    private void scrollByX(int dx) {
        // Clamps to 0..mMaxX; with mMaxX 200 and mOffsetX 190, a drag of 30 stops at 200.
        int x = Math.max(0, Math.min(mMaxX, mOffsetX + dx));
        if (x != mOffsetX) {
            mOffsetX = x;
            // Only the offset changes, and onLayout applies it, so a layout pass is requested.
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padV = getPaddingTop() + getPaddingBottom();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            int childHeightSpec;
            // A fixed height is used exactly; MATCH_PARENT fills the inner height only when this
            // view's own height is exact; anything else measures freely.
            if (params.height > 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
            } else if (params.height == ViewGroup.LayoutParams.MATCH_PARENT && heightMode == MeasureSpec.EXACTLY) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - padV), MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            // Widths are unconstrained unless fixed, so items keep their natural width however
            // many there are.
            int childWidthSpec = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Takes the given width whatever the spec mode, and is as tall as the tallest child plus
        // padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(maxHeight + padV, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            total += getChildAt(i).getMeasuredWidth();
        }
        // Example: children 500 px wide in total with 300 px visible give mMaxX 200; content
        // narrower than the view gives 0.
        mMaxX = Math.max(0, total - (r - l - getPaddingLeft() - getPaddingRight()));
        // Pulls the offset back when the data shrinks or the view widens, so no empty space shows
        // past the last item.
        mOffsetX = Math.min(mOffsetX, mMaxX);
        int top = getPaddingTop();
        int innerHeight = b - t - top - getPaddingBottom();
        // The first item starts left of the padding by the scroll offset; each following one sits
        // directly after it.
        int left = getPaddingLeft() - mOffsetX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // 条目在行内竖直居中
            int childTop = top + Math.max(0, (innerHeight - child.getMeasuredHeight()) / 2);
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children see the event first, and the gesture detector always sees it too, so drags and
        // taps work even over clickable items.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= mGesture.onTouchEvent(ev);
        return handled;
    }
}
