/*
 * Connects SpreadActivity's annotated view fields to the inflated layout and routes clicks on
 * eleven of them to its single onViewClicked(View) handler. bind looks up each id in source
 * through the Finder, casts the found view to the field's type and stores it on target. For
 * clickable ids it also attaches a debouncing listener. unbind nulls the same twenty fields so the
 * activity drops its view references. bind has to run once the layout exists, and unbind undoes
 * only the field assignments.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

/**
 * T is bounded by SpreadActivity so the binder can write its package-private fields directly;
 * target is final because every anonymous listener below captures it.
 */
public class SpreadActivity$$ViewBinder<T extends SpreadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every id: it holds the found view just long enough to cast it into
    // its field and, for clickable ids, to attach a listener to that same view.
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source. The
    // mention of onViewClicked in the text only labels the error; the listener itself is attached
    // separately below.
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    // A DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap reaches onViewClicked once, for example finishing the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can switch on its id; all eleven listeners
        // call this same handler.
        target.onViewClicked(p0);
      }
    });
    // Ids whose description names no method get no listener; txtShareCode is only written to.
    view = finder.findRequiredView(source, R.id.txtShareCode, "field 'txtShareCode'");
    target.txtShareCode = finder.castView(view, R.id.txtShareCode, "field 'txtShareCode'");
    view = finder.findRequiredView(source, R.id.imgTab1, "field 'imgTab1' and method 'onViewClicked'");
    target.imgTab1 = finder.castView(view, R.id.imgTab1, "field 'imgTab1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab containers themselves are bound but not clickable; only the inner views such as
    // txtTab2Withdraw react.
    view = finder.findRequiredView(source, R.id.llTab1, "field 'llTab1'");
    target.llTab1 = finder.castView(view, R.id.llTab1, "field 'llTab1'");
    view = finder.findRequiredView(source, R.id.txtTab2TotalMoney, "field 'txtTab2TotalMoney'");
    target.txtTab2TotalMoney = finder.castView(view, R.id.txtTab2TotalMoney, "field 'txtTab2TotalMoney'");
    view = finder.findRequiredView(source, R.id.txtTab2Money, "field 'txtTab2Money'");
    target.txtTab2Money = finder.castView(view, R.id.txtTab2Money, "field 'txtTab2Money'");
    view = finder.findRequiredView(source, R.id.txtTab2TotalMoney2, "field 'txtTab2TotalMoney2'");
    target.txtTab2TotalMoney2 = finder.castView(view, R.id.txtTab2TotalMoney2, "field 'txtTab2TotalMoney2'");
    view = finder.findRequiredView(source, R.id.txtTab2Withdraw, "field 'txtTab2Withdraw' and method 'onViewClicked'");
    target.txtTab2Withdraw = finder.castView(view, R.id.txtTab2Withdraw, "field 'txtTab2Withdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llTab2, "field 'llTab2'");
    target.llTab2 = finder.castView(view, R.id.llTab2, "field 'llTab2'");
    view = finder.findRequiredView(source, R.id.txtTab3People, "field 'txtTab3People'");
    target.txtTab3People = finder.castView(view, R.id.txtTab3People, "field 'txtTab3People'");
    // Both the row llTab3People and rlPeople below are clickable and lead to the same case in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.llTab3People, "field 'llTab3People' and method 'onViewClicked'");
    target.llTab3People = finder.castView(view, R.id.llTab3People, "field 'llTab3People'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtTab3List, "field 'txtTab3List'");
    target.txtTab3List = finder.castView(view, R.id.txtTab3List, "field 'txtTab3List'");
    view = finder.findRequiredView(source, R.id.llTab3List, "field 'llTab3List' and method 'onViewClicked'");
    target.llTab3List = finder.castView(view, R.id.llTab3List, "field 'llTab3List'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llTab3, "field 'llTab3'");
    target.llTab3 = finder.castView(view, R.id.llTab3, "field 'llTab3'");
    view = finder.findRequiredView(source, R.id.rlRule, "field 'rlRule' and method 'onViewClicked'");
    target.rlRule = finder.castView(view, R.id.rlRule, "field 'rlRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlPeople, "field 'rlPeople' and method 'onViewClicked'");
    target.rlPeople = finder.castView(view, R.id.rlPeople, "field 'rlPeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlWithDraw, "field 'rlWithDraw' and method 'onViewClicked'");
    target.rlWithDraw = finder.castView(view, R.id.rlWithDraw, "field 'rlWithDraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlRecord, "field 'rlRecord' and method 'onViewClicked'");
    target.rlRecord = finder.castView(view, R.id.rlRecord, "field 'rlRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtShare, "field 'txtShare' and method 'onViewClicked'");
    target.txtShare = finder.castView(view, R.id.txtShare, "field 'txtShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlShare and txtShare share one case in onViewClicked, so tapping either opens the share
    // dialog.
    view = finder.findRequiredView(source, R.id.rlShare, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = finder.castView(view, R.id.rlShare, "field 'rlShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the twenty fields that bind assigned. The click listeners stay on the views
   * themselves and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.fanhui = null;
    target.txtShareCode = null;
    target.imgTab1 = null;
    target.llTab1 = null;
    target.txtTab2TotalMoney = null;
    target.txtTab2Money = null;
    target.txtTab2TotalMoney2 = null;
    target.txtTab2Withdraw = null;
    target.llTab2 = null;
    target.txtTab3People = null;
    target.llTab3People = null;
    target.txtTab3List = null;
    target.llTab3List = null;
    target.llTab3 = null;
    target.rlRule = null;
    target.rlPeople = null;
    target.rlWithDraw = null;
    target.rlRecord = null;
    target.txtShare = null;
    target.rlShare = null;
  }
}
