/*
 * Connects SpecialFoodActivity to its layout: bind looks up each view id in the given source
 * through the Finder, casts the view and stores it in the matching target field, and unbind clears
 * those same fields. Three views, txtBuy, imgCall and rlAddress, also get click listeners that all
 * call the one target.onViewClicked, which tells them apart by view id. bind must run after the
 * layout is set and before the activity reads any of these fields.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

/**
 * The type bound T lets the same binder serve subclasses of SpecialFoodActivity, because it writes
 * only fields they inherit.
 */
public class SpecialFoodActivity$$ViewBinder<T extends SpecialFoodActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the source, so a
    // layout lacking any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.imgBig, "field 'imgBig'");
    target.imgBig = finder.castView(view, R.id.imgBig, "field 'imgBig'");
    view = finder.findRequiredView(source, R.id.txtFoodName, "field 'txtFoodName'");
    target.txtFoodName = finder.castView(view, R.id.txtFoodName, "field 'txtFoodName'");
    view = finder.findRequiredView(source, R.id.txtFoodDescription, "field 'txtFoodDescription'");
    target.txtFoodDescription = finder.castView(view, R.id.txtFoodDescription, "field 'txtFoodDescription'");
    view = finder.findRequiredView(source, R.id.txtPrice, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txtPrice, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txtOldPrice, "field 'txtOldPrice'");
    target.txtOldPrice = finder.castView(view, R.id.txtOldPrice, "field 'txtOldPrice'");
    // The description names both the field and the method because this one view serves both.
    view = finder.findRequiredView(source, R.id.txtBuy, "field 'txtBuy' and method 'onViewClicked'");
    target.txtBuy = finder.castView(view, R.id.txtBuy, "field 'txtBuy'");
    // The debouncing listener drops repeat clicks that arrive before it re-arms, then forwards the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtSaleNum, "field 'txtSaleNum'");
    target.txtSaleNum = finder.castView(view, R.id.txtSaleNum, "field 'txtSaleNum'");
    view = finder.findRequiredView(source, R.id.txtShopName2, "field 'txtShopName2'");
    target.txtShopName2 = finder.castView(view, R.id.txtShopName2, "field 'txtShopName2'");
    view = finder.findRequiredView(source, R.id.txtShopAddress, "field 'txtShopAddress'");
    target.txtShopAddress = finder.castView(view, R.id.txtShopAddress, "field 'txtShopAddress'");
    view = finder.findRequiredView(source, R.id.txtDistance, "field 'txtDistance'");
    target.txtDistance = finder.castView(view, R.id.txtDistance, "field 'txtDistance'");
    view = finder.findRequiredView(source, R.id.imgCall, "field 'imgCall' and method 'onViewClicked'");
    target.imgCall = finder.castView(view, R.id.imgCall, "field 'imgCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = finder.castView(view, R.id.rlAddress, "field 'rlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay attached to the views.
    target.imgBig = null;
    target.txtFoodName = null;
    target.txtFoodDescription = null;
    target.txtPrice = null;
    target.txtOldPrice = null;
    target.txtBuy = null;
    target.txtSaleNum = null;
    target.txtShopName2 = null;
    target.txtShopAddress = null;
    target.txtDistance = null;
    target.imgCall = null;
    target.txtDate = null;
    target.rlAddress = null;
  }
}
