/*
 * Binds the fragment's view fields and click handlers to the views in its inflated layout, and
 * clears those fields again on unbind. bind looks up each id in source, casts the result into the
 * matching field on target, and for five of the views attaches a click listener that forwards to
 * the fragment's single onViewClicked method, which tells the views apart by id.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

public class ConvenientStoreFragment$$ViewBinder<T extends ConvenientStoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string if the id is not in source, so every id
    // bound here must exist in the fragment's layout; castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = finder.castView(view, R.id.imgSearch, "field 'imgSearch'");
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so onViewClicked
    // runs once per deliberate tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llTitle, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.llTitle, "field 'llTitle'");
    // The field llCategory is bound to the id llCategory2; the names differ, and the description
    // string uses the field name.
    view = finder.findRequiredView(source, R.id.llCategory2, "field 'llCategory'");
    target.llCategory = finder.castView(view, R.id.llCategory2, "field 'llCategory'");
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.imgRefresh, "field 'imgRefresh' and method 'onViewClicked'");
    target.imgRefresh = finder.castView(view, R.id.imgRefresh, "field 'imgRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtCategoryAll2, "field 'txtCategoryAll2' and method 'onViewClicked'");
    target.txtCategoryAll2 = finder.castView(view, R.id.txtCategoryAll2, "field 'txtCategoryAll2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtCategoryNormal2, "field 'txtCategoryNormal2' and method 'onViewClicked'");
    target.txtCategoryNormal2 = finder.castView(view, R.id.txtCategoryNormal2, "field 'txtCategoryNormal2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtCategoryFruit2, "field 'txtCategoryFruit2' and method 'onViewClicked'");
    target.txtCategoryFruit2 = finder.castView(view, R.id.txtCategoryFruit2, "field 'txtCategoryFruit2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eight field references are cleared; the click listeners set in bind stay attached
    // to their views.
    target.imgSearch = null;
    target.llTitle = null;
    target.llCategory = null;
    target.txtAddress = null;
    target.imgRefresh = null;
    target.txtCategoryAll2 = null;
    target.txtCategoryNormal2 = null;
    target.txtCategoryFruit2 = null;
  }
}
