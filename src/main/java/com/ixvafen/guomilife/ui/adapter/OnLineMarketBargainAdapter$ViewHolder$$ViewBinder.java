/*
 * Wires the eleven view fields of OnLineMarketBargainAdapter.ViewHolder to the views in one item
 * layout, and clears them again. ButterKnife finds this class by its name when the holder's
 * constructor calls ButterKnife.bind. It then runs bind once for that holder. unbind nulls the
 * same fields so the holder no longer references the views.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;

public class OnLineMarketBargainAdapter$ViewHolder$$ViewBinder<T extends OnLineMarketBargainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the item view passed to ButterKnife.bind. If the layout lacks one of these ids,
    // that field stays null, and bindData would throw when it calls a setter on it.
    view = finder.findOptionalView(source, R.id.shangjia_img, null);
    target.shangjiaImg = finder.castView(view, R.id.shangjia_img, "field 'shangjiaImg'");
    view = finder.findOptionalView(source, R.id.shangpinName, null);
    target.shangpinName = finder.castView(view, R.id.shangpinName, "field 'shangpinName'");
    view = finder.findOptionalView(source, R.id.txtAddress, null);
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findOptionalView(source, R.id.imgPost, null);
    target.imgPost = finder.castView(view, R.id.imgPost, "field 'imgPost'");
    view = finder.findOptionalView(source, R.id.im_spfenxiang, null);
    target.imSpfenxiang = finder.castView(view, R.id.im_spfenxiang, "field 'imSpfenxiang'");
    view = finder.findOptionalView(source, R.id.shangjia_jiaqian, null);
    target.shangjiaJiaqian = finder.castView(view, R.id.shangjia_jiaqian, "field 'shangjiaJiaqian'");
    view = finder.findOptionalView(source, R.id.txtSale, null);
    target.txtSale = finder.castView(view, R.id.txtSale, "field 'txtSale'");
    view = finder.findOptionalView(source, R.id.txtStock, null);
    target.txtStock = finder.castView(view, R.id.txtStock, "field 'txtStock'");
    view = finder.findOptionalView(source, R.id.txtSpecName, null);
    target.txtSpecName = finder.castView(view, R.id.txtSpecName, "field 'txtSpecName'");
    view = finder.findOptionalView(source, R.id.rl, null);
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findOptionalView(source, R.id.imgSold, null);
    target.imgSold = finder.castView(view, R.id.imgSold, "field 'imgSold'");
  }

  /**
   * Nulls every field that bind set, so the holder keeps no views once unbound; a later bind call
   * fills them again.
   */
  public void unbind(T target) {
    target.shangjiaImg = null;
    target.shangpinName = null;
    target.txtAddress = null;
    target.imgPost = null;
    target.imSpfenxiang = null;
    target.shangjiaJiaqian = null;
    target.txtSale = null;
    target.txtStock = null;
    target.txtSpecName = null;
    target.rl = null;
    target.imgSold = null;
  }
}
