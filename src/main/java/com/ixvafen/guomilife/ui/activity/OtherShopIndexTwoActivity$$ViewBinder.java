/*
 * Binds the views of OtherShopIndexTwoActivity by resource ID and wires its click handlers. The
 * bind method looks up each view in source through the finder, casts it to the target field's type
 * and assigns it. Five views (fanhui, etSearch, layoutSearch, tvSygouwuche and llFocus) also get a
 * debouncing listener that forwards to the activity's onViewClicked, where the view ID picks the
 * action. unbind clears all eighteen fields that bind set, so the activity holds no view
 * references afterwards.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

/**
 * The binder is generic over T, so the same code binds any subclass of the activity; every field
 * it writes must be visible from this package.
 */
public class OtherShopIndexTwoActivity$$ViewBinder<T extends com.ixvafen.guomilife.ui.activity.OtherShopIndexTwoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * bind must run after the activity's layout is in place, because each lookup is a required one.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted description if the ID is absent from
    // source; castView does the same if the view does not match the field's type.
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgTopBack, "field 'imgTopBack'");
    target.imgTopBack = finder.castView(view, R.id.imgTopBack, "field 'imgTopBack'");
    view = finder.findRequiredView(source, R.id.tabPageIndicator, "field 'tabPageIndicator'");
    target.tabPageIndicator = finder.castView(view, R.id.tabPageIndicator, "field 'tabPageIndicator'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sygouwuche, "field 'tvSygouwuche' and method 'onViewClicked'");
    target.tvSygouwuche = finder.castView(view, R.id.tv_sygouwuche, "field 'tvSygouwuche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtPrice, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txtPrice, "field 'txtPrice'");
    // The field rlTitle is filled from the view with ID title, not from an ID named rlTitle.
    view = finder.findRequiredView(source, R.id.title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rlTitle2, "field 'rlTitle2'");
    target.rlTitle2 = finder.castView(view, R.id.rlTitle2, "field 'rlTitle2'");
    view = finder.findRequiredView(source, R.id.collapsing_tool_bar_test_ctl, "field 'collapsingToolBarTestCtl'");
    target.collapsingToolBarTestCtl = finder.castView(view, R.id.collapsing_tool_bar_test_ctl, "field 'collapsingToolBarTestCtl'");
    view = finder.findRequiredView(source, R.id.id_appbarlayout, "field 'idAppbarlayout'");
    target.idAppbarlayout = finder.castView(view, R.id.id_appbarlayout, "field 'idAppbarlayout'");
    view = finder.findRequiredView(source, R.id.txtFansNum, "field 'txtFansNum'");
    target.txtFansNum = finder.castView(view, R.id.txtFansNum, "field 'txtFansNum'");
    view = finder.findRequiredView(source, R.id.llFocus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = finder.castView(view, R.id.llFocus, "field 'llFocus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtFocus1, "field 'txtFocus1'");
    target.txtFocus1 = finder.castView(view, R.id.txtFocus1, "field 'txtFocus1'");
    view = finder.findRequiredView(source, R.id.txtFocus2, "field 'txtFocus2'");
    target.txtFocus2 = finder.castView(view, R.id.txtFocus2, "field 'txtFocus2'");
  }

  /**
   * Nulls every field that bind assigned, in the same order; the click listeners stay attached to
   * the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.imgHead = null;
    target.txtName = null;
    target.fanhui = null;
    target.imgTopBack = null;
    target.tabPageIndicator = null;
    target.viewPager = null;
    target.etSearch = null;
    target.layoutSearch = null;
    target.tvSygouwuche = null;
    target.txtPrice = null;
    target.rlTitle = null;
    target.rlTitle2 = null;
    target.collapsingToolBarTestCtl = null;
    target.idAppbarlayout = null;
    target.txtFansNum = null;
    target.llFocus = null;
    target.txtFocus1 = null;
    target.txtFocus2 = null;
  }
}
