/*
 * Connects six views of the bank-account layout to the matching fields of
 * ShareSetBankAccountActivity, and later clears those fields. bind runs once per activity instance
 * from ButterKnife.bind, after the layout is set. unbind nulls the same six fields, so the target
 * keeps no views after that point.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;

public class ShareSetBankAccountActivity$$ViewBinder<T extends ShareSetBankAccountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up on source through the Finder and cast to the field's type; the quoted
   * text names the field in the error raised when a required view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3'");
    target.ll3 = finder.castView(view, R.id.ll3, "field 'll3'");
    view = finder.findRequiredView(source, R.id.ll4, "field 'll4'");
    target.ll4 = finder.castView(view, R.id.ll4, "field 'll4'");
    view = finder.findRequiredView(source, R.id.llNoBank, "field 'llNoBank'");
    target.llNoBank = finder.castView(view, R.id.llNoBank, "field 'llNoBank'");
    view = finder.findRequiredView(source, R.id.llBank, "field 'llBank'");
    target.llBank = finder.castView(view, R.id.llBank, "field 'llBank'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
  }

  /**
   * Clears exactly the fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.llNoBank = null;
    target.llBank = null;
    target.txtName = null;
  }
}
