/*
 * Binds the purchase screen's views onto the activity's fields at runtime and wires up its click
 * handling. bind looks up each required view by id in the source through the Finder, casts it to
 * the field's type and assigns it. Five of those views also get a debouncing click listener that
 * forwards to the target's onViewClicked. unbind sets the same thirteen fields back to null.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.utils.FlowRadioGroup;

/**
 * T is bounded by SpecialFoodBuyActivity so the binder can assign that class's package-visible
 * fields directly.
 */
public class SpecialFoodBuyActivity$$ViewBinder<T extends SpecialFoodBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is only needed long enough to cast it
    // and maybe attach a listener.
    View view;
    // The description string goes into the error that findRequiredView raises when the id is
    // absent from the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.imgTop, "field 'imgTop'");
    // castView fails with the same kind of described error if the view is not of the field's
    // declared type.
    target.imgTop = (ImageView) finder.castView(view, R.id.imgTop, "field 'imgTop'");
    view = (View) finder.findRequiredView(source, R.id.txtFoodName, "field 'txtFoodName'");
    target.txtFoodName = (TextView) finder.castView(view, R.id.txtFoodName, "field 'txtFoodName'");
    view = (View) finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = (TextView) finder.castView(view, R.id.txtDate, "field 'txtDate'");
    // The description names both the field and the method because this view is bound to both.
    view = (View) finder.findRequiredView(source, R.id.imgMinus, "field 'imgMinus' and method 'onViewClicked'");
    target.imgMinus = (ImageView) finder.castView(view, R.id.imgMinus, "field 'imgMinus'");
    // The debouncing listener drops a rapid repeat click, so a double tap on minus, plus or buy
    // acts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click handlers call the same method, which tells the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txtNum, "field 'txtNum'");
    target.txtNum = (TextView) finder.castView(view, R.id.txtNum, "field 'txtNum'");
    view = (View) finder.findRequiredView(source, R.id.imgAdd, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = (ImageView) finder.castView(view, R.id.imgAdd, "field 'imgAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txtMoney, "field 'txtMoney'");
    target.txtMoney = (TextView) finder.castView(view, R.id.txtMoney, "field 'txtMoney'");
    view = (View) finder.findRequiredView(source, R.id.txtBuy, "field 'txtBuy' and method 'onViewClicked'");
    target.txtBuy = (TextView) finder.castView(view, R.id.txtBuy, "field 'txtBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.radioButton_zhifubao, "field 'radioButtonZhifubao'");
    target.radioButtonZhifubao = (RadioButton) finder.castView(view, R.id.radioButton_zhifubao, "field 'radioButtonZhifubao'");
    view = (View) finder.findRequiredView(source, R.id.rlAlipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = (RelativeLayout) finder.castView(view, R.id.rlAlipay, "field 'rlAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.radioButton_weixin, "field 'radioButtonWeixin'");
    target.radioButtonWeixin = (RadioButton) finder.castView(view, R.id.radioButton_weixin, "field 'radioButtonWeixin'");
    view = (View) finder.findRequiredView(source, R.id.rlWeChat, "field 'rlWeChat' and method 'onViewClicked'");
    target.rlWeChat = (RelativeLayout) finder.castView(view, R.id.rlWeChat, "field 'rlWeChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.chongzhi_radio, "field 'chongzhiRadio'");
    // The activity attaches its own checked-change listener to this group in initThings, so the
    // field must be bound before that runs.
    target.chongzhiRadio = (FlowRadioGroup) finder.castView(view, R.id.chongzhi_radio, "field 'chongzhiRadio'");
  }

  /**
   * Only the field references are cleared; the click listeners set on the views during bind stay
   * attached.
   */
  @Override
  public void unbind(T target) {
    target.imgTop = null;
    target.txtFoodName = null;
    target.txtDate = null;
    target.imgMinus = null;
    target.txtNum = null;
    target.imgAdd = null;
    target.txtMoney = null;
    target.txtBuy = null;
    target.radioButtonZhifubao = null;
    target.rlAlipay = null;
    target.radioButtonWeixin = null;
    target.rlWeChat = null;
    target.chongzhiRadio = null;
  }
}
