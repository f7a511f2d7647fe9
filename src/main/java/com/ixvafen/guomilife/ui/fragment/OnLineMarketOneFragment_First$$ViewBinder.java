/*
 * Fills the view fields of OnLineMarketOneFragment_First from its layout and clears them again. In
 * bind, each required view is found in source by id, then cast to the field's type and stored on
 * the target. The go-to-top image also gets a debouncing click listener that forwards to the
 * target's onViewClicked. unbind sets to null each field that bind filled.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.utils.HorizontalListView;
import com.ixvafen.guomilife.utils.ImageCycleView2;
import com.ixvafen.guomilife.utils.ObservableScrollView;

public class OnLineMarketOneFragment_First$$ViewBinder<T extends OnLineMarketOneFragment_First> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so every one
    // of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.ad_view, "field 'adView'");
    target.adView = finder.castView(view, R.id.ad_view, "field 'adView'");
    view = finder.findRequiredView(source, R.id.server_details_content_view_product_gv, "field 'auFenleilist'");
    target.auFenleilist = finder.castView(view, R.id.server_details_content_view_product_gv, "field 'auFenleilist'");
    view = finder.findRequiredView(source, R.id.server_details_content_view_product_gv2, "field 'auFenleilist2'");
    target.auFenleilist2 = finder.castView(view, R.id.server_details_content_view_product_gv2, "field 'auFenleilist2'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.layout_gengduo_chanpin, "field 'layoutGengduoChanpin'");
    target.layoutGengduoChanpin = finder.castView(view, R.id.layout_gengduo_chanpin, "field 'layoutGengduoChanpin'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // This lookup is shared by the field and the click handler, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.imgGoToTop, "field 'imgGoToTop' and method 'onViewClicked'");
    target.imgGoToTop = finder.castView(view, R.id.imgGoToTop, "field 'imgGoToTop'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // DebouncingOnClickListener calls doClick, which routes to the fragment's onViewClicked,
        // where the id switch scrolls to the top.
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
  }

  @Override
  public void unbind(T target) {
    // Only view references are dropped here; the click listener set in bind stays on the view.
    target.adView = null;
    target.auFenleilist = null;
    target.auFenleilist2 = null;
    target.textView3 = null;
    target.layoutGengduoChanpin = null;
    target.scrollView = null;
    target.imgGoToTop = null;
    target.rl = null;
  }
}
