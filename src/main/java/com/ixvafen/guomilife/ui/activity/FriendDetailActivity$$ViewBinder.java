/*
 * Connects the remark row, the remark text and the remark-settings row of a FriendDetailActivity
 * to views found in the given source, and clears those fields again in unbind. Clicks on the
 * settings row reach the target's onViewClicked through a debouncing listener.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

public class FriendDetailActivity$$ViewBinder<T extends FriendDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is absent, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.llBeizhu, "field 'llBeiZhu'");
    target.llBeiZhu = finder.castView(view, R.id.llBeizhu, "field 'llBeiZhu'");
    view = finder.findRequiredView(source, R.id.txtBeiZhu, "field 'txtBeiZhu'");
    target.txtBeiZhu = finder.castView(view, R.id.txtBeiZhu, "field 'txtBeiZhu'");
    view = finder.findRequiredView(source, R.id.llSettingBeizhu, "field 'llSettingBeizhu' and method 'onViewClicked'");
    target.llSettingBeizhu = finder.castView(view, R.id.llSettingBeizhu, "field 'llSettingBeizhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llBeiZhu = null;
    target.txtBeiZhu = null;
    target.llSettingBeizhu = null;
  }
}
