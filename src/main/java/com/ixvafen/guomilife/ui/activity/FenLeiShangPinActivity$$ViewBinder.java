/*
 * Wires the views of FenLeiShangPinActivity's layout into its fields and sends their clicks back
 * to the activity. bind looks up each view by id in the source, casts it into the matching field,
 * and for six of the nine views attaches a debouncing listener that forwards to onViewClicked.
 * unbind clears the same nine fields so the activity stops holding the views after teardown.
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

public class FenLeiShangPinActivity$$ViewBinder<T extends com.ixvafen.guomilife.ui.activity.FenLeiShangPinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup so the cast and the listener that follow act on the view just found.
    View view;
    // The description string only goes into the error message raised when this id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, which tells the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; no click handler is attached for this view.
    view = finder.findRequiredView(source, R.id.tv_xiaofenlei, "field 'tvXiaofenlei'");
    target.tvXiaofenlei = finder.castView(view, R.id.tv_xiaofenlei, "field 'tvXiaofenlei'");
    view = finder.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = finder.castView(view, R.id.imgSearch, "field 'imgSearch'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box and its container are bound as fields only; typing and the search key are
    // handled by listeners the activity adds itself.
    view = finder.findRequiredView(source, R.id.editText_search, "field 'editTextSearch'");
    target.editTextSearch = finder.castView(view, R.id.editText_search, "field 'editTextSearch'");
    view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.llSearch, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.txtAll, "field 'txtAll' and method 'onViewClicked'");
    target.txtAll = finder.castView(view, R.id.txtAll, "field 'txtAll'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtSale, "field 'txtSale' and method 'onViewClicked'");
    target.txtSale = finder.castView(view, R.id.txtSale, "field 'txtSale'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtPrice, "field 'txtPrice' and method 'onViewClicked'");
    target.txtPrice = finder.castView(view, R.id.txtPrice, "field 'txtPrice'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgGoToTop, "field 'imgGoToTop' and method 'onViewClicked'");
    target.imgGoToTop = finder.castView(view, R.id.imgGoToTop, "field 'imgGoToTop'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.fanhui = null;
    target.tvXiaofenlei = null;
    target.imgSearch = null;
    target.editTextSearch = null;
    target.llSearch = null;
    target.txtAll = null;
    target.txtSale = null;
    target.txtPrice = null;
    target.imgGoToTop = null;
  }
}
