/*
 * Binds the imgBig and fanhui views of a SinglePicActivity into its fields; both ids must exist in
 * the layout. unbind clears both fields. Click handling is set by the activity itself.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;

public class SinglePicActivity$$ViewBinder<T extends SinglePicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgBig, "field 'imgBig'");
    target.imgBig = finder.castView(view, R.id.imgBig, "field 'imgBig'");
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
  }

  @Override
  public void unbind(T target) {
    target.imgBig = null;
    target.fanhui = null;
  }
}
