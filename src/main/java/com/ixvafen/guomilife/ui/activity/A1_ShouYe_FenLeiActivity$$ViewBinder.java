/*
 * Connects the shop-category activity's views through ButterKnife. bind looks up each required
 * view by id in source, casts four of them and stores them in the target's fields. It also gives
 * five clickable views a debouncing listener that forwards the click to target.onViewClicked,
 * where the view id picks the action. unbind clears the four fields again.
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

public class A1_ShouYe_FenLeiActivity$$ViewBinder<T extends A1_ShouYe_FenLeiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id; the description string
    // names the field or method in that error message.
    view = (View) finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = (TextView) finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    // imgRefresh is both a field and a click source, so one lookup serves the cast and the
    // listener.
    view = (View) finder.findRequiredView(source, R.id.imgRefresh, "field 'imgRefresh' and method 'onViewClicked'");
    target.imgRefresh = (ImageView) finder.castView(view, R.id.imgRefresh, "field 'imgRefresh'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.llNoData, "field 'llNoData'");
    view = (View) finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.etSearch, "field 'etSearch'");
    // fanhui and the three tab layouts are looked up only to attach the click listener; no field
    // receives them here.
    view = (View) finder.findRequiredView(source, R.id.fanhui, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.shangjia_ll_fenlei, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.shangjia_ll_fujin, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.shangjia_ll_paixu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to their views.
    target.txtAddress = null;
    target.imgRefresh = null;
    target.llNoData = null;
    target.etSearch = null;
  }
}
