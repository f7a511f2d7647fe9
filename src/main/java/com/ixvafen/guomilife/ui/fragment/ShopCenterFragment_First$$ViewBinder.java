/*
 * Binds four views of ShopCenterFragment_First by resource id and wires one click handler. bind
 * looks up each view with findRequiredView, casts it to the field's type with castView and stores
 * it on the target. unbind nulls the same four fields so the fragment drops its view references.
 * Clicks on imgGoToTop go through a DebouncingOnClickListener to the target's onViewClicked.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.utils.HorizontalListView;

public class ShopCenterFragment_First$$ViewBinder<T extends ShopCenterFragment_First> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.server_details_content_view_product_gv2, "field 'auFenleilist2'");
    target.auFenleilist2 = (HorizontalListView) finder.castView(view, R.id.server_details_content_view_product_gv2, "field 'auFenleilist2'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = (LinearLayout) finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.layout_gengduo_chanpin, "field 'layoutGengduoChanpin'");
    target.layoutGengduoChanpin = (RelativeLayout) finder.castView(view, R.id.layout_gengduo_chanpin, "field 'layoutGengduoChanpin'");
    // The description names both the field and the click method, so a failed lookup reports every
    // user of this id.
    view = finder.findRequiredView(source, R.id.imgGoToTop, "field 'imgGoToTop' and method 'onViewClicked'");
    target.imgGoToTop = (ImageView) finder.castView(view, R.id.imgGoToTop, "field 'imgGoToTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.auFenleilist2 = null;
    target.textView3 = null;
    target.layoutGengduoChanpin = null;
    target.imgGoToTop = null;
  }
}
