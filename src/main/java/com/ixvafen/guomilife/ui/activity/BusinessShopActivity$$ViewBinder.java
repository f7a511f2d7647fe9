/*
 * Copies three views from the inflated layout into the activity's fields when binding, and clears
 * the same fields when unbinding so the activity stops holding those views.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;

import org.angmarch.views.NiceSpinner;

public class BusinessShopActivity$$ViewBinder<T extends com.ixvafen.guomilife.ui.activity.BusinessShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife fails with the quoted field name if the layout lacks the id. The cast then
    // matches the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.imgTop, "field 'imgTop'");
    target.imgTop = finder.castView(view, R.id.imgTop, "field 'imgTop'");
    view = finder.findRequiredView(source, R.id.nice_spinner, "field 'niceSpinner'");
    target.niceSpinner = finder.castView(view, R.id.nice_spinner, "field 'niceSpinner'");
    view = finder.findRequiredView(source, R.id.nice_spinner2, "field 'niceSpinner2'");
    target.niceSpinner2 = finder.castView(view, R.id.nice_spinner2, "field 'niceSpinner2'");
  }

  @Override
  public void unbind(T target) {
    target.imgTop = null;
    target.niceSpinner = null;
    target.niceSpinner2 = null;
  }
}
