/*
 * Binds the six view fields of an OnLineMarketTwoAdapter.ViewHolder by resource id and clears them
 * again. bind looks up each id with findOptionalView, so a view missing from the row layout leaves
 * its field null instead of failing. castView then returns the view typed for the field.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;

public class OnLineMarketTwoAdapter$ViewHolder$$ViewBinder<T extends OnLineMarketTwoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes null as the description because the view is optional. The field name
    // string given to castView is only used to label a type-mismatch error.
    view = finder.findOptionalView(source, R.id.txtName, null);
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findOptionalView(source, R.id.txtProductNum, null);
    target.txtProductNum = finder.castView(view, R.id.txtProductNum, "field 'txtProductNum'");
    view = finder.findOptionalView(source, R.id.txtCategory, null);
    target.txtCategory = finder.castView(view, R.id.txtCategory, "field 'txtCategory'");
    view = finder.findOptionalView(source, R.id.txtBuyNum, null);
    target.txtBuyNum = finder.castView(view, R.id.txtBuyNum, "field 'txtBuyNum'");
    view = finder.findOptionalView(source, R.id.imgHead, null);
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view = finder.findOptionalView(source, R.id.imgLogo, null);
    target.imgLogo = finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the same six fields that bind set, so the holder stops referencing the row's
    // views.
    target.txtName = null;
    target.txtProductNum = null;
    target.txtCategory = null;
    target.txtBuyNum = null;
    target.imgHead = null;
    target.imgLogo = null;
  }
}
