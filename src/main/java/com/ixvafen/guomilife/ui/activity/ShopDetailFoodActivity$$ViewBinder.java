/*
 * Wires ShopDetailFoodActivity's layout to its fields. bind looks up each required view in source
 * by resource id, casts it to the field's declared type and stores it on target. For the ten
 * clickable views it also installs a listener that forwards the click to target.onViewClicked,
 * which tells them apart by view id. unbind sets the same 39 fields back to null but leaves the
 * listeners on the views. bind has to run after the layout is in place, because findRequiredView
 * fails when an id is not in the view tree.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

/**
 * Generated-style binder typed on T so that subclasses of the activity reuse the same wiring. It
 * writes straight into the target's package-visible fields, so those fields cannot be private.
 */
public class ShopDetailFoodActivity$$ViewBinder<T extends ShopDetailFoodActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each value is only needed long enough to cast it and,
    // for clickable views, to attach a listener.
    View view;
    // The description string only goes into the failure message. It names both the field and the
    // click method, so a missing id can be traced to either use.
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgReport, "field 'imgReport' and method 'onViewClicked'");
    target.imgReport = finder.castView(view, R.id.imgReport, "field 'imgReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCollect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = finder.castView(view, R.id.imgCollect, "field 'imgCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgPhotoView, "field 'imgPhotoView' and method 'onViewClicked'");
    target.imgPhotoView = finder.castView(view, R.id.imgPhotoView, "field 'imgPhotoView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views like this one get a field but no listener.
    view = finder.findRequiredView(source, R.id.txtShopName, "field 'txtShopName'");
    target.txtShopName = finder.castView(view, R.id.txtShopName, "field 'txtShopName'");
    // This listener stays only while the shop detail response picks no single-button layout. The
    // one-button branches in the activity later call txtPay.setOnClickListener, which replaces it.
    view = finder.findRequiredView(source, R.id.txtPay, "field 'txtPay' and method 'onViewClicked'");
    target.txtPay = finder.castView(view, R.id.txtPay, "field 'txtPay'");
    // onViewClicked lists txtPay among its ids but has no case for it, so a click forwarded from
    // here does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = finder.castView(view, R.id.llAddress, "field 'llAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCall, "field 'imgCall' and method 'onViewClicked'");
    target.imgCall = finder.castView(view, R.id.imgCall, "field 'imgCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgBig, "field 'imgBig' and method 'onViewClicked'");
    target.imgBig = finder.castView(view, R.id.imgBig, "field 'imgBig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity fades this title bar's background from its scroll callback.
    view = finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rlTitle, "field 'rlTitle'");
    // Bound to ObservableScrollView, so the layout entry behind scrollView must be that class or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.llSend, "field 'llSend'");
    target.llSend = finder.castView(view, R.id.llSend, "field 'llSend'");
    view = finder.findRequiredView(source, R.id.llCard, "field 'llCard'");
    target.llCard = finder.castView(view, R.id.llCard, "field 'llCard'");
    view = finder.findRequiredView(source, R.id.llQuan, "field 'llQuan'");
    target.llQuan = finder.castView(view, R.id.llQuan, "field 'llQuan'");
    view = finder.findRequiredView(source, R.id.llDouble, "field 'llDouble'");
    target.llDouble = finder.castView(view, R.id.llDouble, "field 'llDouble'");
    view = finder.findRequiredView(source, R.id.txtCard, "field 'txtCard'");
    target.txtCard = finder.castView(view, R.id.txtCard, "field 'txtCard'");
    view = finder.findRequiredView(source, R.id.txtQuan, "field 'txtQuan'");
    target.txtQuan = finder.castView(view, R.id.txtQuan, "field 'txtQuan'");
    view = finder.findRequiredView(source, R.id.txtDoublePay, "field 'txtDoublePay'");
    target.txtDoublePay = finder.castView(view, R.id.txtDoublePay, "field 'txtDoublePay'");
    view = finder.findRequiredView(source, R.id.txtDoubleCard, "field 'txtDoubleCard'");
    target.txtDoubleCard = finder.castView(view, R.id.txtDoubleCard, "field 'txtDoubleCard'");
    view = finder.findRequiredView(source, R.id.txtYears, "field 'txtYears'");
    target.txtYears = finder.castView(view, R.id.txtYears, "field 'txtYears'");
    view = finder.findRequiredView(source, R.id.txtCategory, "field 'txtCategory'");
    target.txtCategory = finder.castView(view, R.id.txtCategory, "field 'txtCategory'");
    view = finder.findRequiredView(source, R.id.llFood, "field 'llFood'");
    target.llFood = finder.castView(view, R.id.llFood, "field 'llFood'");
    view = finder.findRequiredView(source, R.id.llPin2, "field 'llPin2'");
    target.llPin2 = finder.castView(view, R.id.llPin2, "field 'llPin2'");
    // rlVideo is clickable while imgVideo inside it is not, so taps on the thumbnail reach
    // onViewClicked through this container.
    view = finder.findRequiredView(source, R.id.rlVideo, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = finder.castView(view, R.id.rlVideo, "field 'rlVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgVideo, "field 'imgVideo'");
    target.imgVideo = finder.castView(view, R.id.imgVideo, "field 'imgVideo'");
    view = finder.findRequiredView(source, R.id.rlNoVideo, "field 'rlNoVideo'");
    target.rlNoVideo = finder.castView(view, R.id.rlNoVideo, "field 'rlNoVideo'");
    view = finder.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.llNoData, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.listviewSale, "field 'listviewSale'");
    target.listviewSale = finder.castView(view, R.id.listviewSale, "field 'listviewSale'");
    view = finder.findRequiredView(source, R.id.txtSpecialName, "field 'txtSpecialName'");
    target.txtSpecialName = finder.castView(view, R.id.txtSpecialName, "field 'txtSpecialName'");
    view = finder.findRequiredView(source, R.id.llPin, "field 'llPin'");
    target.llPin = finder.castView(view, R.id.llPin, "field 'llPin'");
    view = finder.findRequiredView(source, R.id.listviewPin, "field 'listviewPin'");
    target.listviewPin = finder.castView(view, R.id.listviewPin, "field 'listviewPin'");
    // view2 is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    // The resource id and the field name differ here. The failure message uses the field name
    // auFenleilist, not the id.
    view = finder.findRequiredView(source, R.id.server_details_content_view_product_gv2, "field 'auFenleilist'");
    target.auFenleilist = finder.castView(view, R.id.server_details_content_view_product_gv2, "field 'auFenleilist'");
    view = finder.findRequiredView(source, R.id.llSale, "field 'llSale'");
    target.llSale = finder.castView(view, R.id.llSale, "field 'llSale'");
    view = finder.findRequiredView(source, R.id.listviewShop, "field 'listviewShop'");
    target.listviewShop = finder.castView(view, R.id.listviewShop, "field 'listviewShop'");
    view = finder.findRequiredView(source, R.id.listviewCreator, "field 'listviewCreator'");
    target.listviewCreator = finder.castView(view, R.id.listviewCreator, "field 'listviewCreator'");
    view = finder.findRequiredView(source, R.id.txtCreatorNum, "field 'txtCreatorNum'");
    target.txtCreatorNum = finder.castView(view, R.id.txtCreatorNum, "field 'txtCreatorNum'");
    // txtAllCreator is the last clickable view. Its click opens the full comment list through
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.txtAllCreator, "field 'txtAllCreator' and method 'onViewClicked'");
    target.txtAllCreator = finder.castView(view, R.id.txtAllCreator, "field 'txtAllCreator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fields in the order bind set them. The views themselves keep the debouncing
   * listeners, which still hold a reference to target.
   */
  @Override
  public void unbind(T target) {
    target.fanhui = null;
    target.imgReport = null;
    target.imgCollect = null;
    target.imgPhotoView = null;
    target.txtShopName = null;
    target.txtPay = null;
    target.txtAddress = null;
    target.llAddress = null;
    target.imgCall = null;
    target.imgBig = null;
    target.rlTitle = null;
    target.scrollView = null;
    target.llSend = null;
    target.llCard = null;
    target.llQuan = null;
    target.llDouble = null;
    target.txtCard = null;
    target.txtQuan = null;
    target.txtDoublePay = null;
    target.txtDoubleCard = null;
    target.txtYears = null;
    target.txtCategory = null;
    target.llFood = null;
    target.llPin2 = null;
    target.rlVideo = null;
    target.imgVideo = null;
    target.rlNoVideo = null;
    target.llNoData = null;
    target.listviewSale = null;
    target.txtSpecialName = null;
    target.llPin = null;
    target.listviewPin = null;
    target.view2 = null;
    target.auFenleilist = null;
    target.llSale = null;
    target.listviewShop = null;
    target.listviewCreator = null;
    target.txtCreatorNum = null;
    // After this, any handler in the activity that reads a view field will see null.
    target.txtAllCreator = null;
  }
}
