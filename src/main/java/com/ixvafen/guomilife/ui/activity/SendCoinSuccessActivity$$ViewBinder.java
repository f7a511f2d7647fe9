/*
 * Connects the coin-sent success screen's views to its activity. bind finds each required view in
 * the source, casts it and stores it on the target's field. The back icon and the check label also
 * get a debouncing click listener that forwards to onViewClicked. unbind clears the same three
 * fields.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

public class SendCoinSuccessActivity$$ViewBinder<T extends SendCoinSuccessActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a missing view reports
    // which binding needs it.
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtCoinNum, "field 'txtCoinNum'");
    target.txtCoinNum = finder.castView(view, R.id.txtCoinNum, "field 'txtCoinNum'");
    view = finder.findRequiredView(source, R.id.txtCheck, "field 'txtCheck' and method 'onViewClicked'");
    target.txtCheck = finder.castView(view, R.id.txtCheck, "field 'txtCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are released here; the listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.fanhui = null;
    target.txtCoinNum = null;
    target.txtCheck = null;
  }
}
