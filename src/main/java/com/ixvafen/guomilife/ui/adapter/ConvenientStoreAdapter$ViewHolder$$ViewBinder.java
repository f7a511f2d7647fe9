/*
 * Binds and unbinds the nine view fields of a ConvenientStoreAdapter.ViewHolder for ButterKnife.
 * bind looks each id up in the source as an optional view and casts the result onto the matching
 * holder field. unbind clears those same fields to null. The lookups pass null as their
 * description, so an absent view gives a null field rather than an error, which fits the @Nullable
 * marks on the holder's fields.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;

public class ConvenientStoreAdapter$ViewHolder$$ViewBinder<T extends ConvenientStoreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every pair reuses the single local view variable, so each cast must come straight after its
    // own lookup.
    view = finder.findOptionalView(source, R.id.imgHead, null);
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view = finder.findOptionalView(source, R.id.txtConvenientName, null);
    target.txtConvenientName = finder.castView(view, R.id.txtConvenientName, "field 'txtConvenientName'");
    view = finder.findOptionalView(source, R.id.txtConvenientType, null);
    target.txtConvenientType = finder.castView(view, R.id.txtConvenientType, "field 'txtConvenientType'");
    view = finder.findOptionalView(source, R.id.txtConvenientAddress, null);
    target.txtConvenientAddress = finder.castView(view, R.id.txtConvenientAddress, "field 'txtConvenientAddress'");
    view = finder.findOptionalView(source, R.id.txtConvenientDistance, null);
    target.txtConvenientDistance = finder.castView(view, R.id.txtConvenientDistance, "field 'txtConvenientDistance'");
    view = finder.findOptionalView(source, R.id.gridview, null);
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findOptionalView(source, R.id.imgRoad, null);
    target.imgRoad = finder.castView(view, R.id.imgRoad, "field 'imgRoad'");
    view = finder.findOptionalView(source, R.id.imgCall, null);
    target.imgCall = finder.castView(view, R.id.imgCall, "field 'imgCall'");
    view = finder.findOptionalView(source, R.id.txtPay, null);
    target.txtPay = finder.castView(view, R.id.txtPay, "field 'txtPay'");
  }

  /**
   * Drops every reference that bind set. A field added to bind must also be nulled here, or the
   * holder keeps pointing at old views.
   */
  @Override public void unbind(T target) {
    target.imgHead = null;
    target.txtConvenientName = null;
    target.txtConvenientType = null;
    target.txtConvenientAddress = null;
    target.txtConvenientDistance = null;
    target.gridview = null;
    target.imgRoad = null;
    target.imgCall = null;
    target.txtPay = null;
  }
}
