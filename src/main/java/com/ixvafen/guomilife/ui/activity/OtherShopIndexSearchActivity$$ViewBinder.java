/*
 * Binds four views from the inflated layout into the target activity's fields and wires two of
 * them to the activity's click handler. bind looks each id up with findRequiredView, casts it to
 * the field's widget type and stores it on the target. The back image and the search text get a
 * DebouncingOnClickListener that forwards the clicked view to onViewClicked, where its id picks
 * the action. unbind clears the same four fields.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

public class OtherShopIndexSearchActivity$$ViewBinder<T extends com.ixvafen.guomilife.ui.activity.OtherShopIndexSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the error ButterKnife raises when this id is absent from
    // the layout, so a missing view fails here during bind.
    view = finder.findRequiredView(source, R.id.fanhuiscss, "field 'fanhuiscss' and method 'onViewClicked'");
    target.fanhuiscss = (ImageView) finder.castView(view, R.id.fanhuiscss, "field 'fanhuiscss'");
    // The debouncing listener drops a click that arrives straight after another, so one tap cannot
    // trigger back or search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_searchjfsp, "field 'tvSearchjfsp' and method 'onViewClicked'");
    target.tvSearchjfsp = (TextView) finder.castView(view, R.id.tv_searchjfsp, "field 'tvSearchjfsp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.llNoData, "field 'llNoData'");
  }

  /**
   * Nulls exactly the fields set in bind; a field added to bind should be cleared here too.
   */
  @Override
  public void unbind(T target) {
    target.fanhuiscss = null;
    target.etSearch = null;
    target.tvSearchjfsp = null;
    target.llNoData = null;
  }
}
