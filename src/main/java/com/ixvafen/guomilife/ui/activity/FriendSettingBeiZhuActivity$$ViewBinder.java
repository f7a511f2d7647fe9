/*
 * Binds the remark input field of a FriendSettingBeiZhuActivity from the given source, failing
 * with the quoted description if the view is missing, and clears it in unbind.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;

public class FriendSettingBeiZhuActivity$$ViewBinder<T extends FriendSettingBeiZhuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et, "field 'et'");
    target.et = finder.castView(view, R.id.et, "field 'et'");
  }

  @Override
  public void unbind(T target) {
    target.et = null;
  }
}
