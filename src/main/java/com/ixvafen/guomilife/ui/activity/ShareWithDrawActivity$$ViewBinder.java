/*
 * Wires three views from the given source into a ShareWithDrawActivity and clears them again. bind
 * looks each view up by id and casts it into the target's field. It also gives rlRecord a
 * debounced click listener that calls onViewClicked; unbind nulls the same three fields.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

public class ShareWithDrawActivity$$ViewBinder<T extends ShareWithDrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtCanUseMoney, "field 'txtCanUseMoney'");
    target.txtCanUseMoney = finder.castView(view, R.id.txtCanUseMoney, "field 'txtCanUseMoney'");
    // The description string names both the field and the method, so Finder can report either one
    // if rlRecord is absent from the layout.
    view = finder.findRequiredView(source, R.id.rlRecord, "field 'rlRecord' and method 'onViewClicked'");
    target.rlRecord = finder.castView(view, R.id.rlRecord, "field 'rlRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.llPast, "field 'llPast'");
    target.llPast = finder.castView(view, R.id.llPast, "field 'llPast'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays attached to the
   * rlRecord view.
   */
  @Override public void unbind(T target) {
    target.txtCanUseMoney = null;
    target.rlRecord = null;
    target.llPast = null;
  }
}
