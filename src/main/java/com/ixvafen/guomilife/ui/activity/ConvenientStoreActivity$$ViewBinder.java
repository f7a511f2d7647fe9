/*
 * Connects ConvenientStoreActivity to its layout: bind looks up each view the activity uses by
 * resource id, casts it into the matching field of the target, and wires the back image and the
 * confirm text to the activity's onViewClicked. unbind clears the same fields afterward, so bind
 * must run before the activity touches any of them.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

public class ConvenientStoreActivity$$ViewBinder<T extends ConvenientStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so every
    // field bound here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    // DebouncingOnClickListener drops rapid repeat clicks; both listeners forward to one
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.etMoney, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.etMoney, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.txtRemainCoin, "field 'txtRemainCoin'");
    target.txtRemainCoin = finder.castView(view, R.id.txtRemainCoin, "field 'txtRemainCoin'");
    view = finder.findRequiredView(source, R.id.txtCoinNum, "field 'txtCoinNum'");
    target.txtCoinNum = finder.castView(view, R.id.txtCoinNum, "field 'txtCoinNum'");
    view = finder.findRequiredView(source, R.id.txtCoinNum2, "field 'txtCoinNum2'");
    target.txtCoinNum2 = finder.castView(view, R.id.txtCoinNum2, "field 'txtCoinNum2'");
    view = finder.findRequiredView(source, R.id.txtConfirm, "field 'txtConfirm' and method 'onViewClicked'");
    target.txtConfirm = finder.castView(view, R.id.txtConfirm, "field 'txtConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtRemainCoinMore, "field 'txtRemainCoinMore'");
    target.txtRemainCoinMore = finder.castView(view, R.id.txtRemainCoinMore, "field 'txtRemainCoinMore'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field means the activity no longer references its views once unbound;
    // any later access to these fields sees null.
    target.fanhui = null;
    target.imgHead = null;
    target.txtName = null;
    target.etMoney = null;
    target.txtRemainCoin = null;
    target.txtCoinNum = null;
    target.txtCoinNum2 = null;
    target.txtConfirm = null;
    target.txtRemainCoinMore = null;
  }
}
