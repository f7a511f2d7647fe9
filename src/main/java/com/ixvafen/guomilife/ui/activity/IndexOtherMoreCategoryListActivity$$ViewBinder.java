/*
 * Looks up seven views by resource id in the source and casts each into the matching field of the
 * target screen. Four of them get a debouncing click listener: the back icon, the refresh icon,
 * the nearest-sort label and the sales-sort label. All four listeners call the target's single
 * onViewClicked, which branches on the view id. bind needs the layout already set so every lookup
 * finds its view; unbind clears the same seven fields.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvafen.guomilife.R;

public class IndexOtherMoreCategoryListActivity$$ViewBinder<T extends com.ixvafen.guomilife.ui.activity.IndexOtherMoreCategoryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtAddress and etSearch get no click listener, so the screen sets their behaviour itself.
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
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.txtNear, "field 'txtNear' and method 'onViewClicked'");
    target.txtNear = finder.castView(view, R.id.txtNear, "field 'txtNear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtSaleNum, "field 'txtSaleNum' and method 'onViewClicked'");
    target.txtSaleNum = finder.castView(view, R.id.txtSaleNum, "field 'txtSaleNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id my_image_view fills the field named imgHead, so renaming either side means
    // changing this pair together.
    view = finder.findRequiredView(source, R.id.my_image_view, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.my_image_view, "field 'imgHead'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.fanhui = null;
    target.txtAddress = null;
    target.imgRefresh = null;
    target.etSearch = null;
    target.txtNear = null;
    target.txtSaleNum = null;
    target.imgHead = null;
  }
}
