/*
 * Connects each view field of the adapter's row holder to the view with the matching resource id
 * inside the given source, and unbind clears those same eighteen fields again. Both methods cover
 * the same field list, so a field added to the holder needs a line in each.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvafen.guomilife.R;

public class IndexOtherCategoryListAdapter$ViewHolder$$ViewBinder<T extends IndexOtherCategoryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The null third argument is the description passed to the optional lookup. For an optional
    // view it is not needed to report a missing id.
    view = finder.findOptionalView(source, R.id.imgBig, null);
    target.imgBig = finder.castView(view, R.id.imgBig, "field 'imgBig'");
    view = finder.findOptionalView(source, R.id.txtShopName, null);
    target.txtShopName = finder.castView(view, R.id.txtShopName, "field 'txtShopName'");
    view = finder.findOptionalView(source, R.id.txtYears, null);
    target.txtYears = finder.castView(view, R.id.txtYears, "field 'txtYears'");
    view = finder.findOptionalView(source, R.id.txtCategory, null);
    target.txtCategory = finder.castView(view, R.id.txtCategory, "field 'txtCategory'");
    view = finder.findOptionalView(source, R.id.shangjia_didian, null);
    target.shangjiaDidian = finder.castView(view, R.id.shangjia_didian, "field 'shangjiaDidian'");
    view = finder.findOptionalView(source, R.id.shangjia_didian2, null);
    target.shangjiaDidian2 = finder.castView(view, R.id.shangjia_didian2, "field 'shangjiaDidian2'");
    view = finder.findOptionalView(source, R.id.shangjia_didian3, null);
    target.shangjiaDidian3 = finder.castView(view, R.id.shangjia_didian3, "field 'shangjiaDidian3'");
    view = finder.findOptionalView(source, R.id.llSend, null);
    target.llSend = finder.castView(view, R.id.llSend, "field 'llSend'");
    view = finder.findOptionalView(source, R.id.txtCard, null);
    target.txtCard = finder.castView(view, R.id.txtCard, "field 'txtCard'");
    view = finder.findOptionalView(source, R.id.llCard, null);
    target.llCard = finder.castView(view, R.id.llCard, "field 'llCard'");
    view = finder.findOptionalView(source, R.id.txtQuan, null);
    target.txtQuan = finder.castView(view, R.id.txtQuan, "field 'txtQuan'");
    view = finder.findOptionalView(source, R.id.llQuan, null);
    target.llQuan = finder.castView(view, R.id.llQuan, "field 'llQuan'");
    view = finder.findOptionalView(source, R.id.llPin2, null);
    target.llPin2 = finder.castView(view, R.id.llPin2, "field 'llPin2'");
    view = finder.findOptionalView(source, R.id.txtAddress, null);
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findOptionalView(source, R.id.llAddress, null);
    target.llAddress = finder.castView(view, R.id.llAddress, "field 'llAddress'");
    view = finder.findOptionalView(source, R.id.imgCall, null);
    target.imgCall = finder.castView(view, R.id.imgCall, "field 'imgCall'");
    view = finder.findOptionalView(source, R.id.txtSaleNum, null);
    target.txtSaleNum = finder.castView(view, R.id.txtSaleNum, "field 'txtSaleNum'");
    view = finder.findOptionalView(source, R.id.shangjia_juli, null);
    target.shangjiaJuli = finder.castView(view, R.id.shangjia_juli, "field 'shangjiaJuli'");
  }

  /**
   * Sets every field that bind assigned back to null, so the holder stops referring to views of
   * the layout it was bound to. Any field that bind sets must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.imgBig = null;
    target.txtShopName = null;
    target.txtYears = null;
    target.txtCategory = null;
    target.shangjiaDidian = null;
    target.shangjiaDidian2 = null;
    target.shangjiaDidian3 = null;
    target.llSend = null;
    target.txtCard = null;
    target.llCard = null;
    target.txtQuan = null;
    target.llQuan = null;
    target.llPin2 = null;
    target.txtAddress = null;
    target.llAddress = null;
    target.imgCall = null;
    target.txtSaleNum = null;
    target.shangjiaJuli = null;
  }
}
