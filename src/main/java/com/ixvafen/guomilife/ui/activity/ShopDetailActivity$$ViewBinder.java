/*
 * Connects ShopDetailActivity's annotated fields to views in its inflated layout and forwards taps
 * on the clickable ones to the activity. bind looks up each id through the Finder, casts the view
 * to the field's type and assigns it. For ids that also have a click binding, it installs a
 * DebouncingOnClickListener that calls target.onViewClicked with the tapped view. unbind clears
 * the same fields afterwards, so bind must have run on that target first.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.utils.ListViewForScroll;
import com.ixvafen.guomilife.utils.ObservableScrollView;
import com.ixvafen.guomilife.utils.RatingBar;

/**
 * The class is generic over T so the same binder also serves subclasses of ShopDetailActivity.
 * ButterKnife finds it by the activity class name plus the $$ViewBinder suffix when the activity
 * calls ButterKnife.bind(this).
 */
public class ShopDetailActivity$$ViewBinder<T extends ShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Here source is the object the Finder searches, which is the activity itself. findRequiredView
   * raises an error quoting the description string when an id is absent from the layout. castView
   * does the same when the view is not of the field's type. A layout change therefore fails at
   * bind time instead of leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup, so each listener must be set right after its own
    // field, while view still points at that id.
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    // The debouncing listener drops a rapid second tap, so a double tap triggers one action. All
    // clickable ids share the single onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgReport, "field 'imgReport' and method 'onViewClicked'");
    target.imgReport = finder.castView(view, R.id.imgReport, "field 'imgReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCollect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = finder.castView(view, R.id.imgCollect, "field 'imgCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgPhotoView, "field 'imgPhotoView' and method 'onViewClicked'");
    target.imgPhotoView = finder.castView(view, R.id.imgPhotoView, "field 'imgPhotoView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Ids from here that carry no method in their description get only a field assignment and no
    // listener.
    view = finder.findRequiredView(source, R.id.txtShopName, "field 'txtShopName'");
    target.txtShopName = finder.castView(view, R.id.txtShopName, "field 'txtShopName'");
    view = finder.findRequiredView(source, R.id.rating, "field 'rating'");
    target.rating = finder.castView(view, R.id.rating, "field 'rating'");
    view = finder.findRequiredView(source, R.id.txtStarNum, "field 'txtStarNum'");
    target.txtStarNum = finder.castView(view, R.id.txtStarNum, "field 'txtStarNum'");
    // txtPay gets this forwarding listener now. The activity replaces it with its own
    // setOnClickListener when the shop data shows only one kind of payment, so the forwarding
    // stays in effect only in the other cases.
    view = finder.findRequiredView(source, R.id.txtPay, "field 'txtPay' and method 'onViewClicked'");
    target.txtPay = finder.castView(view, R.id.txtPay, "field 'txtPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = finder.castView(view, R.id.llAddress, "field 'llAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCall, "field 'imgCall' and method 'onViewClicked'");
    target.imgCall = finder.castView(view, R.id.imgCall, "field 'imgCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgBig, "field 'imgBig' and method 'onViewClicked'");
    target.imgBig = finder.castView(view, R.id.imgBig, "field 'imgBig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // rlTitle is the bar whose background alpha the activity changes while the page scrolls, so it
    // needs a field but no click.
    view = finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rlTitle, "field 'rlTitle'");
    // The field type is WebView, so the view with this id must be a WebView in the layout or
    // castView fails.
    view = finder.findRequiredView(source, R.id.txtWeb, "field 'txtWeb'");
    target.txtWeb = finder.castView(view, R.id.txtWeb, "field 'txtWeb'");
    view = finder.findRequiredView(source, R.id.rating2, "field 'rating2'");
    target.rating2 = finder.castView(view, R.id.rating2, "field 'rating2'");
    view = finder.findRequiredView(source, R.id.txtStarNum2, "field 'txtStarNum2'");
    target.txtStarNum2 = finder.castView(view, R.id.txtStarNum2, "field 'txtStarNum2'");
    view = finder.findRequiredView(source, R.id.txtPingJiaNum, "field 'txtPingJiaNum'");
    target.txtPingJiaNum = finder.castView(view, R.id.txtPingJiaNum, "field 'txtPingJiaNum'");
    view = finder.findRequiredView(source, R.id.txtPingJiaNum2, "field 'txtPingJiaNum2'");
    target.txtPingJiaNum2 = finder.castView(view, R.id.txtPingJiaNum2, "field 'txtPingJiaNum2'");
    view = finder.findRequiredView(source, R.id.listviewPingJia, "field 'listviewPingJia'");
    target.listviewPingJia = finder.castView(view, R.id.listviewPingJia, "field 'listviewPingJia'");
    view = finder.findRequiredView(source, R.id.rlPingJia, "field 'rlPingJia' and method 'onViewClicked'");
    target.rlPingJia = finder.castView(view, R.id.rlPingJia, "field 'rlPingJia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // listviewShop and scrollView are typed as the project's own ListViewForScroll and
    // ObservableScrollView. The layout must declare those classes rather than a plain ListView or
    // ScrollView, or castView fails.
    view = finder.findRequiredView(source, R.id.listviewShop, "field 'listviewShop'");
    target.listviewShop = finder.castView(view, R.id.listviewShop, "field 'listviewShop'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.llSend, "field 'llSend'");
    target.llSend = finder.castView(view, R.id.llSend, "field 'llSend'");
    view = finder.findRequiredView(source, R.id.llCard, "field 'llCard'");
    target.llCard = finder.castView(view, R.id.llCard, "field 'llCard'");
    view = finder.findRequiredView(source, R.id.llDouble, "field 'llDouble'");
    target.llDouble = finder.castView(view, R.id.llDouble, "field 'llDouble'");
    view = finder.findRequiredView(source, R.id.txtCard, "field 'txtCard'");
    target.txtCard = finder.castView(view, R.id.txtCard, "field 'txtCard'");
    view = finder.findRequiredView(source, R.id.txtDoublePay, "field 'txtDoublePay'");
    target.txtDoublePay = finder.castView(view, R.id.txtDoublePay, "field 'txtDoublePay'");
    view = finder.findRequiredView(source, R.id.txtDoubleCard, "field 'txtDoubleCard'");
    target.txtDoubleCard = finder.castView(view, R.id.txtDoubleCard, "field 'txtDoubleCard'");
  }

  /**
   * Sets every field assigned in bind back to null so the activity no longer references the view
   * hierarchy. The click listeners installed in bind stay on the views. After this call, any
   * activity code that reads one of these fields gets null.
   */
  @Override public void unbind(T target) {
    target.fanhui = null;
    target.imgReport = null;
    target.imgCollect = null;
    target.imgPhotoView = null;
    target.txtShopName = null;
    target.rating = null;
    target.txtStarNum = null;
    target.txtPay = null;
    target.txtAddress = null;
    target.llAddress = null;
    target.imgCall = null;
    target.imgBig = null;
    target.rlTitle = null;
    target.txtWeb = null;
    target.rating2 = null;
    target.txtStarNum2 = null;
    target.txtPingJiaNum = null;
    target.txtPingJiaNum2 = null;
    target.listviewPingJia = null;
    target.rlPingJia = null;
    target.listviewShop = null;
    target.scrollView = null;
    target.llSend = null;
    target.llCard = null;
    target.llDouble = null;
    target.txtCard = null;
    target.txtDoublePay = null;
    target.txtDoubleCard = null;
  }
}
