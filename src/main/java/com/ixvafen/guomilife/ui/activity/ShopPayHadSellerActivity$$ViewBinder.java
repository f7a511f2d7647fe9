/*
 * Connects the views of the activity's inflated layout to the activity's view fields, and sends
 * clicks on six of them to its single onViewClicked handler. bind looks up each view by resource
 * id in source, casts it to the field's declared type and stores it on target. unbind later clears
 * those same fields. bind needs the layout to be present in source already, because every lookup
 * is a required one and fails on a missing id.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.utils.FlowRadioGroup;

/**
 * Typed on T so the fields are assigned directly on the concrete activity, with no casts needed
 * where it is called.
 */
public class ShopPayHadSellerActivity$$ViewBinder<T extends ShopPayHadSellerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One holder is reused for each looked-up view; each listener is attached to the view it holds
    // at that moment, before the next lookup replaces it.
    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a layout missing
    // any of these ids stops binding at the first gap instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    // castView converts the view to the field's type and reports the same description if the view
    // is of another class.
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    // The debouncing listener ignores further clicks on any debounced view until a posted
    // re-enable runs on the main thread, so a quick double tap calls onViewClicked once. p0 is the
    // clicked view, which lets the handler branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rlTitle, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    // etMoney is both a bound field and a click source; its click goes to the same onViewClicked
    // as the buttons.
    view = finder.findRequiredView(source, R.id.etMoney, "field 'etMoney' and method 'onViewClicked'");
    target.etMoney = finder.castView(view, R.id.etMoney, "field 'etMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview_weixinsss, "field 'imageviewWeixinsss'");
    target.imageviewWeixinsss = finder.castView(view, R.id.imageview_weixinsss, "field 'imageviewWeixinsss'");
    view = finder.findRequiredView(source, R.id.radioButton_zhifubao, "field 'radioButtonZhifubao'");
    target.radioButtonZhifubao = finder.castView(view, R.id.radioButton_zhifubao, "field 'radioButtonZhifubao'");
    view = finder.findRequiredView(source, R.id.imageview_weixin, "field 'imageviewWeixin'");
    target.imageviewWeixin = finder.castView(view, R.id.imageview_weixin, "field 'imageviewWeixin'");
    view = finder.findRequiredView(source, R.id.radioButton_weixin, "field 'radioButtonWeixin'");
    target.radioButtonWeixin = finder.castView(view, R.id.radioButton_weixin, "field 'radioButtonWeixin'");
    view = finder.findRequiredView(source, R.id.imageview_weixinx, "field 'imageviewWeixinx'");
    target.imageviewWeixinx = finder.castView(view, R.id.imageview_weixinx, "field 'imageviewWeixinx'");
    view = finder.findRequiredView(source, R.id.radioButton_yinhangka, "field 'radioButtonYinhangka'");
    target.radioButtonYinhangka = finder.castView(view, R.id.radioButton_yinhangka, "field 'radioButtonYinhangka'");
    view = finder.findRequiredView(source, R.id.chongzhi_radio, "field 'chongzhiRadio'");
    target.chongzhiRadio = finder.castView(view, R.id.chongzhi_radio, "field 'chongzhiRadio'");
    view = finder.findRequiredView(source, R.id.txtConfirm, "field 'txtConfirm' and method 'onViewClicked'");
    target.txtConfirm = finder.castView(view, R.id.txtConfirm, "field 'txtConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_jifen1 to my_jifen3 each get their own listener instance but share one handler, which can
    // tell them apart only through the view passed in.
    view = finder.findRequiredView(source, R.id.my_jifen1, "field 'my_jifen1' and method 'onViewClicked'");
    target.my_jifen1 = finder.castView(view, R.id.my_jifen1, "field 'my_jifen1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_jifen2, "field 'my_jifen2' and method 'onViewClicked'");
    target.my_jifen2 = finder.castView(view, R.id.my_jifen2, "field 'my_jifen2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_jifen3, "field 'my_jifen3' and method 'onViewClicked'");
    target.my_jifen3 = finder.castView(view, R.id.my_jifen3, "field 'my_jifen3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scrollView is bound last and gets no listener.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.fanhui = null;
    target.rlTitle = null;
    target.imgHead = null;
    target.txtName = null;
    target.etMoney = null;
    target.imageviewWeixinsss = null;
    target.radioButtonZhifubao = null;
    target.imageviewWeixin = null;
    target.radioButtonWeixin = null;
    target.imageviewWeixinx = null;
    target.radioButtonYinhangka = null;
    target.chongzhiRadio = null;
    target.txtConfirm = null;
    target.my_jifen1 = null;
    target.my_jifen2 = null;
    target.my_jifen3 = null;
    target.scrollView = null;
  }
}
