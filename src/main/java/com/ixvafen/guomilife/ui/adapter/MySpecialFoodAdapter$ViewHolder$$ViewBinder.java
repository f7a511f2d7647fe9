/*
 * Fills and clears the view fields of a MySpecialFoodAdapter.ViewHolder for ButterKnife. bind
 * looks up each of the eight views by its R.id in source and casts it to the field's type. unbind
 * sets the same eight fields back to null. Each lookup goes through findOptionalView, which
 * matches the @Nullable fields in the holder, so a row layout lacking one of these ids leaves that
 * field null.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;

public class MySpecialFoodAdapter$ViewHolder$$ViewBinder<T extends com.ixvafen.guomilife.ui.adapter.MySpecialFoodAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView gives the found view the field's declared type; the quoted field name is what its
    // error message reports if the cast fails.
    view = finder.findOptionalView(source, R.id.imgFood, null);
    target.imgFood = finder.castView(view, R.id.imgFood, "field 'imgFood'");
    view = finder.findOptionalView(source, R.id.txtFoodName, null);
    target.txtFoodName = finder.castView(view, R.id.txtFoodName, "field 'txtFoodName'");
    view = finder.findOptionalView(source, R.id.txtDate, null);
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view = finder.findOptionalView(source, R.id.txtNum, null);
    target.txtNum = finder.castView(view, R.id.txtNum, "field 'txtNum'");
    view = finder.findOptionalView(source, R.id.txtPrice, null);
    target.txtPrice = finder.castView(view, R.id.txtPrice, "field 'txtPrice'");
    view = finder.findOptionalView(source, R.id.txtState, null);
    target.txtState = finder.castView(view, R.id.txtState, "field 'txtState'");
    view = finder.findOptionalView(source, R.id.txtCheck, null);
    target.txtCheck = finder.castView(view, R.id.txtCheck, "field 'txtCheck'");
    view = finder.findOptionalView(source, R.id.txtShopName, null);
    target.txtShopName = finder.castView(view, R.id.txtShopName, "field 'txtShopName'");
  }

  @Override
  public void unbind(T target) {
    // Drops every reference that bind set, so the holder no longer points at the row's views; the
    // views themselves are left as they are.
    target.imgFood = null;
    target.txtFoodName = null;
    target.txtDate = null;
    target.txtNum = null;
    target.txtPrice = null;
    target.txtState = null;
    target.txtCheck = null;
    target.txtShopName = null;
  }
}
