/*
 * Binds the video fragment's views by resource id into its package-visible fields and routes
 * clicks on three of them to the fragment's single click handler. bind must run after the
 * fragment's layout exists and before any of those fields are read. unbind reverses only the field
 * assignments.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.widget.MyVideoView;

public class OnLineMarketProductFragment_Video$$ViewBinder<T extends OnLineMarketProductFragment_Video> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with a required lookup and then cast to its field's type. The
   * description string names the field (and method) so that a failed lookup or cast reports which
   * binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.surface_view, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.surface_view, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.imgVideo, "field 'imgVideo'");
    target.imgVideo = finder.castView(view, R.id.imgVideo, "field 'imgVideo'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl' and method 'onViewClicked'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    // The debouncing listener drops rapid repeat clicks. rl, imgPlayFirst and imgPlay all call the
    // same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mediacontroller_seekbar, "field 'seekbar'");
    target.seekbar = finder.castView(view, R.id.mediacontroller_seekbar, "field 'seekbar'");
    view = finder.findRequiredView(source, R.id.imgPlayFirst, "field 'imgPlayFirst' and method 'onViewClicked'");
    target.imgPlayFirst = finder.castView(view, R.id.imgPlayFirst, "field 'imgPlayFirst'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.a2_1_1_activity_shipindetail_llbottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.a2_1_1_activity_shipindetail_llbottom, "field 'llBottom'");
  }

  /**
   * Nulls each of the nine fields set in bind, so the fragment holds no view references once its
   * view is gone. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mVideoView = null;
    target.imgVideo = null;
    target.rl = null;
    target.seekbar = null;
    target.imgPlayFirst = null;
    target.imgPlay = null;
    target.txtCurrent = null;
    target.txtTotal = null;
    target.llBottom = null;
  }
}
