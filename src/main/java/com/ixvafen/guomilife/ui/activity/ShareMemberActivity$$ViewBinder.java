/*
 * Looks up the two commission TextViews by id in the given source and assigns them to the
 * activity's fields, failing if either view is missing; unbind sets both fields back to null so
 * the activity no longer holds the views.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;

public class ShareMemberActivity$$ViewBinder<T extends ShareMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.txtTab11, "field 'txtTab11'");
    target.txtTab11 = (TextView)finder.castView(view, R.id.txtTab11, "field 'txtTab11'");
    view = (View) finder.findRequiredView(source, R.id.txtTab21, "field 'txtTab21'");
    target.txtTab21 = (TextView)finder.castView(view, R.id.txtTab21, "field 'txtTab21'");
  }

  @Override public void unbind(T target) {
    target.txtTab11 = null;
    target.txtTab21 = null;
  }
}
