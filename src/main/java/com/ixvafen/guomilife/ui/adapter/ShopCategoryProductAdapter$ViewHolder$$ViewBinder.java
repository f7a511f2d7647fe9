/*
 * Connects the ViewHolder's fourteen view fields to the child views of one row, and later releases
 * them. bind looks up each id in source through the finder and casts the result to the field's
 * declared type. unbind nulls the same fields so the holder stops referencing the row's views.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

public class ShopCategoryProductAdapter$ViewHolder$$ViewBinder<T extends ShopCategoryProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView is used for every id because every field is marked @Nullable, so an id
    // absent from this layout leaves its field null instead of stopping the bind. The string given
    // to castView names the field in the error raised when a view has the wrong class.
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
