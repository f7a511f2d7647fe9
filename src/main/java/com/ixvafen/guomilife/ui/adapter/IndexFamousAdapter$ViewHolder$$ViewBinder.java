/*
 * Links each view field of an IndexFamousAdapter.ViewHolder to the view with the matching resource
 * id inside the given source, and later clears those links. bind looks up every id with
 * findOptionalView, so an id missing from the inflated layout leaves the field null instead of
 * failing. castView then converts the view to the field's declared type and uses the quoted field
 * name in its error message. unbind nulls the same fields so the holder stops referencing the
 * views. The ViewHolder constructor starts this binding through ButterKnife.bind(this, itemView).
 */
package com.ixvafen.guomilife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;

/**
 * The binder assigns the holder's fields directly, so those fields must stay non-private and
 * reachable from this package, and the type bound lets it serve ViewHolder or any subclass.
 */
public class IndexFamousAdapter$ViewHolder$$ViewBinder<T extends IndexFamousAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every field follows the same two steps, reusing the single view variable: an optional
    // lookup, then a typed cast. This pairing matches the @Nullable marks on the holder's fields.
    view = finder.findOptionalView(source, R.id.shangjia_img, null);
    target.shangjiaImg = finder.castView(view, R.id.shangjia_img, "field 'shangjiaImg'");
    view = finder.findOptionalView(source, R.id.shangjia_juli, null);
    target.shangjiaJuli = finder.castView(view, R.id.shangjia_juli, "field 'shangjiaJuli'");
    view = finder.findOptionalView(source, R.id.ll, null);
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findOptionalView(source, R.id.rl, null);
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findOptionalView(source, R.id.shangjia_didian, null);
    target.shangjiaDidian = finder.castView(view, R.id.shangjia_didian, "field 'shangjiaDidian'");
    view = finder.findOptionalView(source, R.id.shangpinName, null);
    target.shangpinName = finder.castView(view, R.id.shangpinName, "field 'shangpinName'");
    view = finder.findOptionalView(source, R.id.shangjia_yishou, null);
    target.shangjiaYishou = finder.castView(view, R.id.shangjia_yishou, "field 'shangjiaYishou'");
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
    view = finder.findOptionalView(source, R.id.txtSaleNum, null);
    target.txtSaleNum = finder.castView(view, R.id.txtSaleNum, "field 'txtSaleNum'");
    view = finder.findOptionalView(source, R.id.txtShopName, null);
    target.txtShopName = finder.castView(view, R.id.txtShopName, "field 'txtShopName'");
    view = finder.findOptionalView(source, R.id.txtLength, null);
    target.txtLength = finder.castView(view, R.id.txtLength, "field 'txtLength'");
    view = finder.findOptionalView(source, R.id.imgBig, null);
    target.imgBig = finder.castView(view, R.id.imgBig, "field 'imgBig'");
    view = finder.findOptionalView(source, R.id.txtAddress, null);
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findOptionalView(source, R.id.txtCategory, null);
    target.txtCategory = finder.castView(view, R.id.txtCategory, "field 'txtCategory'");
    view = finder.findOptionalView(source, R.id.shangjia_didian2, null);
    // The quoted name must match the declared field, so the underscored spelling is kept here as
    // well.
    target.shangjia_didian2 = finder.castView(view, R.id.shangjia_didian2, "field 'shangjia_didian2'");
    view = finder.findOptionalView(source, R.id.txtCard2, null);
    target.txtCard2 = finder.castView(view, R.id.txtCard2, "field 'txtCard2'");
    view = finder.findOptionalView(source, R.id.imgCall, null);
    target.imgCall = finder.castView(view, R.id.imgCall, "field 'imgCall'");
    view = finder.findOptionalView(source, R.id.imgPhotoView, null);
    target.imgPhotoView = finder.castView(view, R.id.imgPhotoView, "field 'imgPhotoView'");
  }

  @Override
  public void unbind(T target) {
    target.shangjiaImg = null;
    target.shangjiaJuli = null;
    target.ll = null;
    target.rl = null;
    target.shangjiaDidian = null;
    target.shangpinName = null;
    target.shangjiaYishou = null;
    target.llSend = null;
    target.txtCard = null;
    target.llCard = null;
    target.txtQuan = null;
    target.llQuan = null;
    target.txtSaleNum = null;
    target.txtShopName = null;
    target.txtLength = null;
    target.imgBig = null;
    target.txtAddress = null;
    target.txtCategory = null;
    target.shangjia_didian2 = null;
    target.txtCard2 = null;
    target.imgCall = null;
    target.imgPhotoView = null;
  }
}
