/*
 * Binds llNoData in a D1_DiZhiActivity to its field through ButterKnife's finder, then clears that
 * field again on unbind.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;

public class D1_DiZhiActivity$$ViewBinder<T extends D1_DiZhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null if the layout has no llNoData.
    view = finder.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.llNoData, "field 'llNoData'");
  }

  @Override
  public void unbind(T target) {
    target.llNoData = null;
  }
}
