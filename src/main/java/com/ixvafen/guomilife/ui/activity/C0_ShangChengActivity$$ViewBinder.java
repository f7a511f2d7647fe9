/*
 * Binds the shop activity's views by resource id and hooks up the search box, then clears those
 * fields again when unbinding. bind looks up each required view, casts it to the field's declared
 * type and stores it on the target. The description string names the field, so a missing or
 * mistyped view can be reported by name.
 */
package com.ixvafen.guomilife.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewpagerindicator.TabPageIndicator2;
import com.ixvafen.guomilife.R;

public class C0_ShangChengActivity$$ViewBinder<T extends C0_ShangChengActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each cast and assignment must happen before the
        // next findRequiredView call overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.tabPageIndicator, "field 'tabPageIndicator'");
        target.tabPageIndicator = (TabPageIndicator2) finder.castView(view, R.id.tabPageIndicator, "field 'tabPageIndicator'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view1 = view;
        view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view2 = view;
        view = finder.findRequiredView(source, R.id.llHead, "field 'llHead'");
        target.llHead = (RelativeLayout) finder.castView(view, R.id.llHead, "field 'llHead'");
        view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
        target.imgHead = (ImageView) finder.castView(view, R.id.imgHead, "field 'imgHead'");
        view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = (EditText) finder.castView(view, R.id.etSearch, "field 'etSearch'");
        // The click handler goes on the same view just stored in etSearch. The debouncing base
        // class ignores further clicks until the main thread has moved past the first one, so a
        // double tap opens the search screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui'");
        target.fanhui = (ImageView) finder.castView(view, R.id.fanhui, "field 'fanhui'");
    }

    /**
     * Only the fields are set to null here. The click listener stays attached to the search view,
     * and that listener still holds the target.
     */
    @Override
    public void unbind(T target) {
        target.tabPageIndicator = null;
        target.viewPager = null;
        target.view1 = null;
        target.view2 = null;
        target.llHead = null;
        target.imgHead = null;
        target.etSearch = null;
        target.fanhui = null;
    }
}
