/*
 * Binds SpreadRuleActivity's img and txtUse fields to the layout and sends txtUse clicks,
 * debounced, to the no-argument onViewClicked; unbind clears both fields again. A missing id makes
 * the Finder fail, quoting the given description.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

public class SpreadRuleActivity$$ViewBinder<T extends SpreadRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.txtUse, "field 'txtUse' and method 'onViewClicked'");
    target.txtUse = finder.castView(view, R.id.txtUse, "field 'txtUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, because the bound handler takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.img = null;
    target.txtUse = null;
  }
}
