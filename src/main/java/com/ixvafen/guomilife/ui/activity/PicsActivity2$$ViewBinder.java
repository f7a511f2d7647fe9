/*
 * Binds the four view fields of PicsActivity2 by id from the given source, casting each to its
 * field's type; unbind sets the same four fields back to null.
 */
package com.ixvafen.guomilife.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;

public class PicsActivity2$$ViewBinder<T extends com.ixvafen.guomilife.ui.activity.PicsActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, when the id is absent, so every field
        // is non-null once bind returns.
        view = finder.findRequiredView(source, R.id.viewpager, "field '_ViewPage'");
        target._ViewPage = finder.castView(view, R.id.viewpager, "field '_ViewPage'");
        view = finder.findRequiredView(source, R.id.tvAction, "field 'tvAction'");
        target.tvAction = finder.castView(view, R.id.tvAction, "field 'tvAction'");
        view = finder.findRequiredView(source, R.id.toolBar, "field 'toolBar'");
        target.toolBar = finder.castView(view, R.id.toolBar, "field 'toolBar'");
        view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui'");
        target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    }

    @Override
    public void unbind(T target) {
        // After this the view fields must not be read until bind runs again.
        target._ViewPage = null;
        target.tvAction = null;
        target.toolBar = null;
        target.fanhui = null;
    }
}
