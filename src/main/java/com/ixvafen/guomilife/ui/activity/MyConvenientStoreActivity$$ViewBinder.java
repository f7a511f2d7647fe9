/*
 * Fills four fields of the store wallet screen from the inflated layout. Clicks on three of them,
 * the back icon, the statement label and the withdraw row, go through debouncing listeners to the
 * one onViewClicked handler. Lookups fail rather than yield null when an id is missing, and unbind
 * clears the same four fields.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

public class MyConvenientStoreActivity$$ViewBinder<T extends com.ixvafen.guomilife.ui.activity.MyConvenientStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shouzhimingxi, "field 'tvShouzhimingxi' and method 'onViewClicked'");
    target.tvShouzhimingxi = finder.castView(view, R.id.tv_shouzhimingxi, "field 'tvShouzhimingxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance text is bound without a click listener, unlike the other three views.
    view = finder.findRequiredView(source, R.id.mymoney_yue, "field 'mymoneyYue'");
    target.mymoneyYue = finder.castView(view, R.id.mymoney_yue, "field 'mymoneyYue'");
    view = finder.findRequiredView(source, R.id.rlWithDraw, "field 'rlWithDraw' and method 'onViewClicked'");
    target.rlWithDraw = finder.castView(view, R.id.rlWithDraw, "field 'rlWithDraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay on the views.
    target.fanhui = null;
    target.tvShouzhimingxi = null;
    target.mymoneyYue = null;
    target.rlWithDraw = null;
  }
}
