/*
 * Connects a D0_MyActivity instance to its inflated layout. bind looks up each id in the source,
 * casts the view to the field's declared type and stores it on the target. It also hooks two of
 * those views to the target's onViewClicked. unbind clears the same eleven fields, so the target's
 * own code can test them for null once its view is gone. bind must run on a fully inflated layout
 * before any of these fields is read.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.widget.MarqueeText;

public class D0_MyActivity$$ViewBinder<T extends D0_MyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent from the source, so a layout missing any of these ids stops binding instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.txtCoinNum, "field 'txtCoinNum'");
    // castView converts the found view to the field's type; a layout view of another type makes it
    // fail with an error naming the field.
    target.txtCoinNum = finder.castView(view, R.id.txtCoinNum, "field 'txtCoinNum'");
    view = finder.findRequiredView(source, R.id.txtWalletNum, "field 'txtWalletNum'");
    target.txtWalletNum = finder.castView(view, R.id.txtWalletNum, "field 'txtWalletNum'");
    view = finder.findRequiredView(source, R.id.txtCoinTotal, "field 'txtCoinTotal'");
    target.txtCoinTotal = finder.castView(view, R.id.txtCoinTotal, "field 'txtCoinTotal'");
    view = finder.findRequiredView(source, R.id.user_ll_pingjia, "field 'user_ll_pingjia' and method 'onViewClicked'");
    target.user_ll_pingjia = finder.castView(view, R.id.user_ll_pingjia, "field 'user_ll_pingjia'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wode_shoucang, "field 'wode_shoucang' and method 'onViewClicked'");
    target.wode_shoucang = finder.castView(view, R.id.wode_shoucang, "field 'wode_shoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtBanner, "field 'txtBanner'");
    target.txtBanner = finder.castView(view, R.id.txtBanner, "field 'txtBanner'");
    view = finder.findRequiredView(source, R.id.imgBackground, "field 'imgBackground'");
    target.imgBackground = finder.castView(view, R.id.imgBackground, "field 'imgBackground'");
    view = finder.findRequiredView(source, R.id.txtDaiFuKuan, "field 'txtDaiFuKuan'");
    target.txtDaiFuKuan = finder.castView(view, R.id.txtDaiFuKuan, "field 'txtDaiFuKuan'");
    view = finder.findRequiredView(source, R.id.txtDaiFaHuo, "field 'txtDaiFaHuo'");
    target.txtDaiFaHuo = finder.castView(view, R.id.txtDaiFaHuo, "field 'txtDaiFaHuo'");
    view = finder.findRequiredView(source, R.id.txtDaiShouHuo, "field 'txtDaiShouHuo'");
    target.txtDaiShouHuo = finder.castView(view, R.id.txtDaiShouHuo, "field 'txtDaiShouHuo'");
    view = finder.findRequiredView(source, R.id.txtDaiPingJia, "field 'txtDaiPingJia'");
    target.txtDaiPingJia = finder.castView(view, R.id.txtDaiPingJia, "field 'txtDaiPingJia'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the eleven fields bind filled. The fragment calls unbind from onDestroyView,
    // and its network callbacks rely on these nulls to skip responses that arrive after the view
    // is destroyed.
    target.txtCoinNum = null;
    target.txtWalletNum = null;
    target.txtCoinTotal = null;
    target.user_ll_pingjia = null;
    target.wode_shoucang = null;
    target.txtBanner = null;
    target.imgBackground = null;
    target.txtDaiFuKuan = null;
    target.txtDaiFaHuo = null;
    target.txtDaiShouHuo = null;
    target.txtDaiPingJia = null;
  }
}
