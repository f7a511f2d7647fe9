/*
 * Wires the list activity's layout views into its fields and routes clicks to its onViewClicked.
 * bind finds each view by resource id and casts it into the matching field on the target. It gives
 * four of the seven views (fanhui, imgRefresh, txtNear, txtSaleNum) a click listener, and all four
 * forward to the same onViewClicked, which tells them apart by view id. unbind clears the same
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

public class IndexOtherCategoryListActivity$$ViewBinder<T extends IndexOtherCategoryListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A required view that is absent makes the lookup fail, and the quoted description names the
    // field and method in that error. The single view variable is reused so each listener attaches
    // to the view just looked up.
    View view;
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    // ButterKnife's debouncing listener swallows rapid repeat clicks, so a double tap on the back
    // button triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The layout id my_image_view differs from the field name imgHead; the description uses the
    // field name.
    view = finder.findRequiredView(source, R.id.my_image_view, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.my_image_view, "field 'imgHead'");
  }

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
