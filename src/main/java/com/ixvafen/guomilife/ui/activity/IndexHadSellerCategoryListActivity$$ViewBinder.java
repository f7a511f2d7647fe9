/*
 * Connects the activity's view fields to the inflated layout and sends taps on four of those views
 * to one handler, onViewClicked. bind looks up each id through the finder, which fails if a
 * required view is missing, casts it and stores it on the target. unbind later clears the same
 * seven fields.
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

public class IndexHadSellerCategoryListActivity$$ViewBinder<T extends IndexHadSellerCategoryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the handler, so a failed lookup reports
    // every binding that depends on this id.
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.imgRefresh, "field 'imgRefresh' and method 'onViewClicked'");
    target.imgRefresh = finder.castView(view, R.id.imgRefresh, "field 'imgRefresh'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.txtNear, "field 'txtNear' and method 'onViewClicked'");
    target.txtNear = finder.castView(view, R.id.txtNear, "field 'txtNear'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtSaleNum, "field 'txtSaleNum' and method 'onViewClicked'");
    target.txtSaleNum = finder.castView(view, R.id.txtSaleNum, "field 'txtSaleNum'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The layout id my_image_view differs from the field name imgHead, and the messages use the
    // field name.
    view = finder.findRequiredView(source, R.id.my_image_view, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.my_image_view, "field 'imgHead'");
  }

  /**
   * Nulls every field that bind set, so the activity holds no view references afterwards; the
   * click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.fanhui = null;
    target.txtAddress = null;
    target.imgRefresh = null;
    target.etSearch = null;
    target.txtNear = null;
    target.txtSaleNum = null;
    target.imgHead = null;
  }
}
