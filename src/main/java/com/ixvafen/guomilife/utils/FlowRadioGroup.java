/*
 * RadioGroup that lays its children out left to right and starts a new row when the next one does
 * not fit. Single choice still runs through RadioGroup; buttons nested inside child layouts are
 * hooked up as they are added, so checking one goes through check(). onMeasure and onLayout run
 * the same row-breaking pass, so measured size and placement agree.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 自动换行的 RadioGroup：单选逻辑沿用 RadioGroup（包在子布局里的按钮也算在组内），子按钮从左到右排，排不下换到下一行。
 */
public class FlowRadioGroup extends RadioGroup {

    /**
     * Callback that receives this class rather than a plain RadioGroup.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(FlowRadioGroup group, int checkedId);
    }

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adapts the framework callback so the listener gets this group; it is called only for checks
     * the group itself records.
     */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                listener.onCheckedChanged(FlowRadioGroup.this, checkedId);
            }
        });
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Both inflation and code-added views pass through this overload, so nested buttons get
        // watched either way.
        super.addView(child, index, params);
        if (child instanceof ViewGroup) {
            // Only the child's descendants present at this moment are hooked; buttons added to it
            // later are not.
            watchNested((ViewGroup) child);
        }
    }

    /** RadioGroup 只跟踪直接子按钮；子布局里的按钮选中时由这里交给 check()。 */
    private void watchNested(ViewGroup parent) {
        // Recurses through every level of nesting; setting the button's listener replaces any
        // listener it had before.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view instanceof RadioButton) {
                ((RadioButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        if (isChecked) {
                            // Only the checked event is forwarded; check() records the new id as
                            // the selection and notifies the group's listener.
                            check(button.getId());
                        }
                    }
                });
            } else if (view instanceof ViewGroup) {
                watchNested((ViewGroup) view);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width there is no limit, so every child stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Used widths of 0 let each child measure against the full available width, since rows
            // are worked out afterwards.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Margins count toward the space a child takes in its row.
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 test keeps a child wider than the row on a row of its own instead of
            // leaving an empty row above it. With a 300 px row and three 120 px children, the
            // third sees 240 + 120 > 300 and moves down.
            if (x > 0 && x + cw > maxWidth) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += cw;
            rowHeight = Math.max(rowHeight, ch);
            // The widest row so far sets the content width.
            width = Math.max(width, x);
        }
        // Height is the rows above plus the current row's tallest child; resolveSize then applies
        // the parent's limits.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width, and the same break rule as onMeasure, so rows fall where they were
        // measured.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + cw > maxWidth) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            // Children sit at their row's top plus their own top margin; shorter children are not
            // centred within the row.
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = getPaddingTop() + y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += cw;
            rowHeight = Math.max(rowHeight, ch);
        }
    }
}
