/*
 * Fills the fields of an OtherShopIndexAdapter2.ViewHolder with the views of one list row, and
 * clears them again. bind finds each of the fourteen ids in the source, casts each view to the
 * field's type and assigns it. unbind nulls the same fourteen fields. The holder constructor
 * triggers bind through ButterKnife.bind.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

/**
 * T may be any subclass of the holder, since the binder only writes fields declared on
 * OtherShopIndexAdapter2.ViewHolder.
 */
public class OtherShopIndexAdapter2$ViewHolder$$ViewBinder<T extends OtherShopIndexAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id yields null rather than an error, and castView hands that null on, so the
    // @Nullable field simply stays empty.
    view = finder.findOptionalView(source, R.id.shangjia_img, null);
    // The field description appears only in the error thrown when the view found has the wrong
    // type for the field.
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
    view = finder.findOptionalView(source, R.id.shangpinName1, null);
    target.shangpinName1 = finder.castView(view, R.id.shangpinName1, "field 'shangpinName1'");
    view = finder.findOptionalView(source, R.id.shangjia_star, null);
    target.shangjiaStar = finder.castView(view, R.id.shangjia_star, "field 'shangjiaStar'");
    view = finder.findOptionalView(source, R.id.shangjia_pingjia, null);
    target.shangjiaPingjia = finder.castView(view, R.id.shangjia_pingjia, "field 'shangjiaPingjia'");
    view = finder.findOptionalView(source, R.id.shangjia_qita, null);
    target.shangjiaQita = finder.castView(view, R.id.shangjia_qita, "field 'shangjiaQita'");
    view = finder.findOptionalView(source, R.id.shangjia_juli, null);
    target.shangjiaJuli = finder.castView(view, R.id.shangjia_juli, "field 'shangjiaJuli'");
    view = finder.findOptionalView(source, R.id.shangjia_didian, null);
    target.shangjiaDidian = finder.castView(view, R.id.shangjia_didian, "field 'shangjiaDidian'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field is null and the row views are no longer referenced by the holder,
    // so the holder must not be bound with data again.
    target.shangjiaImg = null;
    target.shangpinName = null;
    target.txtAddress = null;
    target.imgPost = null;
    target.imSpfenxiang = null;
    target.shangjiaJiaqian = null;
    target.txtSale = null;
    target.txtStock = null;
    target.shangpinName1 = null;
    target.shangjiaStar = null;
    target.shangjiaPingjia = null;
    target.shangjiaQita = null;
    target.shangjiaJuli = null;
    target.shangjiaDidian = null;
  }
}
