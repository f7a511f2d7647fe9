/*
 * Binds fanhui, txtCoinNum and txtCheck into a ShopPaySuccessActivity by id, and unbind nulls the
 * three fields. fanhui and txtCheck get debounced click listeners, and both call onViewClicked
 * with the tapped view.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

public class ShopPaySuccessActivity$$ViewBinder<T extends ShopPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtCoinNum is only displayed, so it gets no listener.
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
   * Only the references are cleared; the two click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.fanhui = null;
    target.txtCoinNum = null;
    target.txtCheck = null;
  }
}
