/*
 * Butter Knife binder that sets the activity's fanhui and listview fields from the layout and
 * routes back-button clicks to onViewClicked. unbind clears both fields.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

public class AdvertiseListActivity$$ViewBinder<T extends AdvertiseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is missing, and the description string is used in that
    // error.
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked is not called again
    // for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.fanhui = null;
    target.listview = null;
  }
}
