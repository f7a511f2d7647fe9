/*
 * Binds eight views of the video screen into a ShopDetailNewVideoActivity by id and releases them
 * in unbind. fanhui and imgPlay each get a debounced click listener. Both listeners call the
 * single onViewClicked(View) and pass the tapped view, so the activity can tell them apart by id.
 * Every lookup is required, so the layout must contain all eight ids.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

public class ShopDetailNewVideoActivity$$ViewBinder<T extends ShopDetailNewVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id surface_view fills the field mVideoView; the description string carries the
    // field name for Finder's messages.
    view = finder.findRequiredView(source, R.id.surface_view, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.surface_view, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.mediacontroller_seekbar, "field 'seekbar'");
    target.seekbar = finder.castView(view, R.id.mediacontroller_seekbar, "field 'seekbar'");
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    // Passing p0 through lets onViewClicked switch on the id, because this listener and the one on
    // imgPlay share the method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = finder.castView(view, R.id.imgPlay, "field 'imgPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtCurrent, "field 'txtCurrent'");
    target.txtCurrent = finder.castView(view, R.id.txtCurrent, "field 'txtCurrent'");
    view = finder.findRequiredView(source, R.id.txtTotal, "field 'txtTotal'");
    target.txtTotal = finder.castView(view, R.id.txtTotal, "field 'txtTotal'");
    // llBottom is found by a layout id whose name differs from the field; the activity later
    // changes its background while seeking.
    view = finder.findRequiredView(source, R.id.a2_1_1_activity_shipindetail_llbottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.a2_1_1_activity_shipindetail_llbottom, "field 'llBottom'");
  }

  /**
   * All eight fields are cleared; the listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.mVideoView = null;
    target.seekbar = null;
    target.fanhui = null;
    target.txtName = null;
    target.imgPlay = null;
    target.txtCurrent = null;
    target.txtTotal = null;
    target.llBottom = null;
  }
}
