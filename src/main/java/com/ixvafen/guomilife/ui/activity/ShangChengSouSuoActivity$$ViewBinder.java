/*
 * Connects the product search screen's views to its activity. bind looks up and casts the back
 * icon, search box, search label and empty-state layout into the target's fields. The back icon
 * and search label get debouncing click listeners that forward to onViewClicked. unbind nulls all
 * four fields.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

public class ShangChengSouSuoActivity$$ViewBinder<T extends ShangChengSouSuoActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fanhuiscss, "field 'fanhuiscss' and method 'onViewClicked'");
    target.fanhuiscss = finder.castView(view, R.id.fanhuiscss, "field 'fanhuiscss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box and empty-state layout are bound without listeners; the activity adds its own
    // text and editor listeners after binding.
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    // The resource id tv_searchjfsp is stored in the field named tvSearchjfsp.
    view = finder.findRequiredView(source, R.id.tv_searchjfsp, "field 'tvSearchjfsp' and method 'onViewClicked'");
    target.tvSearchjfsp = finder.castView(view, R.id.tv_searchjfsp, "field 'tvSearchjfsp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.llNoData, "field 'llNoData'");
  }

  @Override
  public void unbind(T target) {
    target.fanhuiscss = null;
    target.etSearch = null;
    target.tvSearchjfsp = null;
    target.llNoData = null;
  }
}
