/*
 * Copies the views of an inflated special-food detail screen into the matching fields of a
 * MySpecialFoodDetailActivity and wires its clickable views. bind looks up each required view by
 * ID in source through the Finder, casts it to the field's declared type and stores it on target.
 * Five of those views (llTop, txtRefund, txtCheckCode, imgCall, rlAddress) also get a click
 * listener that forwards to target.onViewClicked, so one method handles every tap. unbind sets the
 * same 23 fields back to null, so it belongs after bind, once the screen is done with its views.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

/**
 * The type bound T extends MySpecialFoodDetailActivity, so subclasses reuse this binder and their
 * inherited fields are filled the same way.
 */
public class MySpecialFoodDetailActivity$$ViewBinder<T extends MySpecialFoodDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgTop, "field 'imgTop'");
    target.imgTop = finder.castView(view, R.id.imgTop, "field 'imgTop'");
    view = finder.findRequiredView(source, R.id.txtShopName, "field 'txtShopName'");
    target.txtShopName = finder.castView(view, R.id.txtShopName, "field 'txtShopName'");
    view = finder.findRequiredView(source, R.id.txtFoodName, "field 'txtFoodName'");
    target.txtFoodName = finder.castView(view, R.id.txtFoodName, "field 'txtFoodName'");
    view = finder.findRequiredView(source, R.id.txtPrice, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txtPrice, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txtOldPrice, "field 'txtOldPrice'");
    target.txtOldPrice = finder.castView(view, R.id.txtOldPrice, "field 'txtOldPrice'");
    // The description names both the field and onViewClicked because this view is stored and also
    // given a listener; the same pattern repeats for each clickable view below.
    view = finder.findRequiredView(source, R.id.llTop, "field 'llTop' and method 'onViewClicked'");
    target.llTop = finder.castView(view, R.id.llTop, "field 'llTop'");
    // DebouncingOnClickListener turns a burst of taps that arrive before the first one is handled
    // into a single doClick, so a double tap runs onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.txtRefund, "field 'txtRefund' and method 'onViewClicked'");
    target.txtRefund = finder.castView(view, R.id.txtRefund, "field 'txtRefund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtCheckCode, "field 'txtCheckCode' and method 'onViewClicked'");
    target.txtCheckCode = finder.castView(view, R.id.txtCheckCode, "field 'txtCheckCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCode, "field 'llCode'");
    target.llCode = finder.castView(view, R.id.llCode, "field 'llCode'");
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
    // The field is typed as plain View, so the found view is stored as is with no castView step.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.txtOrderCode, "field 'txtOrderCode'");
    target.txtOrderCode = finder.castView(view, R.id.txtOrderCode, "field 'txtOrderCode'");
    view = finder.findRequiredView(source, R.id.txtOrderPhone, "field 'txtOrderPhone'");
    target.txtOrderPhone = finder.castView(view, R.id.txtOrderPhone, "field 'txtOrderPhone'");
    view = finder.findRequiredView(source, R.id.txtOrderDate, "field 'txtOrderDate'");
    target.txtOrderDate = finder.castView(view, R.id.txtOrderDate, "field 'txtOrderDate'");
    view = finder.findRequiredView(source, R.id.txtOrderNum, "field 'txtOrderNum'");
    target.txtOrderNum = finder.castView(view, R.id.txtOrderNum, "field 'txtOrderNum'");
    view = finder.findRequiredView(source, R.id.txtOrderPrice, "field 'txtOrderPrice'");
    target.txtOrderPrice = finder.castView(view, R.id.txtOrderPrice, "field 'txtOrderPrice'");
    view = finder.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = finder.castView(view, R.id.rlAddress, "field 'rlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCancel, "field 'llCancel'");
    target.llCancel = finder.castView(view, R.id.llCancel, "field 'llCancel'");
    view = finder.findRequiredView(source, R.id.txtCancelDate, "field 'txtCancelDate'");
    target.txtCancelDate = finder.castView(view, R.id.txtCancelDate, "field 'txtCancelDate'");
  }

  /**
   * Clears every field set in bind so the activity no longer holds references to its views; it
   * does not touch the views or their listeners.
   */
  @Override
  public void unbind(T target) {
    target.imgTop = null;
    target.txtShopName = null;
    target.txtFoodName = null;
    target.txtPrice = null;
    target.txtOldPrice = null;
    target.llTop = null;
    target.txtDate = null;
    target.txtRefund = null;
    target.txtCheckCode = null;
    target.llCode = null;
    target.txtShopName2 = null;
    target.txtShopAddress = null;
    target.txtDistance = null;
    target.imgCall = null;
    target.view = null;
    target.txtOrderCode = null;
    target.txtOrderPhone = null;
    target.txtOrderDate = null;
    target.txtOrderNum = null;
    target.txtOrderPrice = null;
    target.rlAddress = null;
    target.llCancel = null;
    target.txtCancelDate = null;
  }
}
