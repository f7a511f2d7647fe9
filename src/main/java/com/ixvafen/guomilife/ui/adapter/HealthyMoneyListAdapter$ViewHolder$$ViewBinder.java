/*
 * Fills the three text-view fields of a HealthyMoneyListAdapter row holder from the row view, and
 * clears them again on unbind. Each lookup is optional, so a missing id leaves its field null
 * instead of throwing. castView converts the found View to the field's declared type.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;

public class HealthyMoneyListAdapter$ViewHolder$$ViewBinder<T extends HealthyMoneyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.healthy_chongzhi_type, null);
    target.healthyChongzhiType = finder.castView(view, R.id.healthy_chongzhi_type, "field 'healthyChongzhiType'");
    view = finder.findOptionalView(source, R.id.healthy_date, null);
    target.healthyDate = finder.castView(view, R.id.healthy_date, "field 'healthyDate'");
    view = finder.findOptionalView(source, R.id.healthy_jifen, null);
    target.healthyJifen = finder.castView(view, R.id.healthy_jifen, "field 'healthyJifen'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views.
    target.healthyChongzhiType = null;
    target.healthyDate = null;
    target.healthyJifen = null;
  }
}
