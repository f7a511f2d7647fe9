/*
 * Binds the view fields of OnLineMarketOneAdapter.ViewHolder to the views of one product row, and
 * clears them again. For each field, bind looks up the id in the source with findOptionalView.
 * castView then converts the result to the field's widget type, naming the field in its error if
 * the types do not match. Because the lookup is optional, an id missing from the layout leaves its
 * field null, which is why every holder field is @Nullable. unbind sets the same sixteen fields
 * back to null.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

/**
 * ButterKnife.bind in the holder's constructor finds this class by the holder's name and calls
 * bind with the item view as source. T is the holder type, so each assignment writes the
 * package-private field directly.
 */
public class OnLineMarketOneAdapter$ViewHolder$$ViewBinder<T extends OnLineMarketOneAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder hides what kind of object source is; for this holder it is the row's item view.
     * Each lookup is independent of the others, so their order has no effect.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findOptionalView(source, R.id.shangjia_img, null);
        target.shangjiaImg = (RoundCornerImageView) finder.castView(view, R.id.shangjia_img, "field 'shangjiaImg'");
        view = (View) finder.findOptionalView(source, R.id.shangpinName, null);
        target.shangpinName = (TextView) finder.castView(view, R.id.shangpinName, "field 'shangpinName'");
        view = (View) finder.findOptionalView(source, R.id.txtAddress, null);
        target.txtAddress = (TextView) finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
        view = (View) finder.findOptionalView(source, R.id.imgPost, null);
        // The cast target comes from the holder field's declared type, TextView here. A widget of
        // another type under this id makes castView throw, naming the field.
        target.imgPost = (TextView) finder.castView(view, R.id.imgPost, "field 'imgPost'");
        view = (View) finder.findOptionalView(source, R.id.im_spfenxiang, null);
        target.imSpfenxiang = (ImageView) finder.castView(view, R.id.im_spfenxiang, "field 'imSpfenxiang'");
        view = (View) finder.findOptionalView(source, R.id.shangjia_jiaqian, null);
        target.shangjiaJiaqian = (TextView) finder.castView(view, R.id.shangjia_jiaqian, "field 'shangjiaJiaqian'");
        view = (View) finder.findOptionalView(source, R.id.txtSale, null);
        target.txtSale = (TextView) finder.castView(view, R.id.txtSale, "field 'txtSale'");
        view = (View) finder.findOptionalView(source, R.id.txtStock, null);
        target.txtStock = (TextView) finder.castView(view, R.id.txtStock, "field 'txtStock'");
        view = (View) finder.findOptionalView(source, R.id.shangpinName1, null);
        target.shangpinName1 = (TextView) finder.castView(view, R.id.shangpinName1, "field 'shangpinName1'");
        view = (View) finder.findOptionalView(source, R.id.shangjia_star, null);
        // A RatingBar under this id is required for the cast; any other widget type fails here
        // when the row is created, not when it is bound.
        target.shangjiaStar = (RatingBar) finder.castView(view, R.id.shangjia_star, "field 'shangjiaStar'");
        view = (View) finder.findOptionalView(source, R.id.shangjia_pingjia, null);
        target.shangjiaPingjia = (TextView) finder.castView(view, R.id.shangjia_pingjia, "field 'shangjiaPingjia'");
        view = (View) finder.findOptionalView(source, R.id.shangjia_qita, null);
        target.shangjiaQita = (TextView) finder.castView(view, R.id.shangjia_qita, "field 'shangjiaQita'");
        view = (View) finder.findOptionalView(source, R.id.shangjia_juli, null);
        target.shangjiaJuli = (TextView) finder.castView(view, R.id.shangjia_juli, "field 'shangjiaJuli'");
        view = (View) finder.findOptionalView(source, R.id.shangjia_didian, null);
        target.shangjiaDidian = (TextView) finder.castView(view, R.id.shangjia_didian, "field 'shangjiaDidian'");
        view = (View) finder.findOptionalView(source, R.id.rlAddShopCart, null);
        target.rlAddShopCart = (RelativeLayout) finder.castView(view, R.id.rlAddShopCart, "field 'rlAddShopCart'");
        view = (View) finder.findOptionalView(source, R.id.txtSpecName, null);
        target.txtSpecName = (TextView) finder.castView(view, R.id.txtSpecName, "field 'txtSpecName'");
    }

    /**
     * Drops every view reference taken in bind, so a holder kept after its views are gone does not
     * keep them alive. After this call, every field read on the holder gives null.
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
        target.shangpinName1 = null;
        target.shangjiaStar = null;
        target.shangjiaPingjia = null;
        target.shangjiaQita = null;
        target.shangjiaJuli = null;
        target.shangjiaDidian = null;
        target.rlAddShopCart = null;
        target.txtSpecName = null;
    }
}
