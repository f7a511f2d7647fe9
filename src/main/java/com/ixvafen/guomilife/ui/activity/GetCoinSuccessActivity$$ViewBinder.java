/*
 * Wires GetCoinSuccessActivity's back button and coin amount text from the given source and clears
 * both in unbind. Clicks on the back button reach onViewClicked through a debouncing listener,
 * which passes the clicked view so the target can switch on its id.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

public class GetCoinSuccessActivity$$ViewBinder<T extends GetCoinSuccessActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.txtCoinNum, "field 'txtCoinNum'");
    target.txtCoinNum = finder.castView(view, R.id.txtCoinNum, "field 'txtCoinNum'");
  }

  @Override
  public void unbind(T target) {
    target.fanhui = null;
    target.txtCoinNum = null;
  }
}
