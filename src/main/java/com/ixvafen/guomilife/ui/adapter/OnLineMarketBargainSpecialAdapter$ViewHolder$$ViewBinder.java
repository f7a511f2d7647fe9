/*
 * Binds the views of one special-offer row onto its holder and releases them again. ButterKnife
 * finds it by class name from the holder constructor's ButterKnife.bind call. Both the left and
 * right row layouts go through this binder, so each is expected to use the same ids. An id missing
 * from one layout leaves its field null for rows built from that layout.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

public class OnLineMarketBargainSpecialAdapter$ViewHolder$$ViewBinder<T extends OnLineMarketBargainSpecialAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.shangjia_img, null);
        target.shangjiaImg = (RoundCornerImageView) finder.castView(view, R.id.shangjia_img, "field 'shangjiaImg'");
        view = finder.findOptionalView(source, R.id.shangpinName, null);
        target.shangpinName = (TextView) finder.castView(view, R.id.shangpinName, "field 'shangpinName'");
        view = finder.findOptionalView(source, R.id.txtAddress, null);
        target.txtAddress = (TextView) finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
        view = finder.findOptionalView(source, R.id.imgPost, null);
        target.imgPost = (TextView) finder.castView(view, R.id.imgPost, "field 'imgPost'");
        view = finder.findOptionalView(source, R.id.im_spfenxiang, null);
        target.imSpfenxiang = (ImageView) finder.castView(view, R.id.im_spfenxiang, "field 'imSpfenxiang'");
        view = finder.findOptionalView(source, R.id.shangjia_jiaqian, null);
        target.shangjiaJiaqian = (TextView) finder.castView(view, R.id.shangjia_jiaqian, "field 'shangjiaJiaqian'");
        view = finder.findOptionalView(source, R.id.txtSale, null);
        target.txtSale = (TextView) finder.castView(view, R.id.txtSale, "field 'txtSale'");
        view = finder.findOptionalView(source, R.id.txtStock, null);
        target.txtStock = (TextView) finder.castView(view, R.id.txtStock, "field 'txtStock'");
        view = finder.findOptionalView(source, R.id.txtSpecName, null);
        target.txtSpecName = (TextView) finder.castView(view, R.id.txtSpecName, "field 'txtSpecName'");
        view = finder.findOptionalView(source, R.id.rl, null);
        target.rl = (RelativeLayout) finder.castView(view, R.id.rl, "field 'rl'");
        view = finder.findOptionalView(source, R.id.imgSold, null);
        target.imgSold = (ImageView) finder.castView(view, R.id.imgSold, "field 'imgSold'");
    }

    /**
     * Clears all eleven fields set by bind so the holder drops its view references.
     */
    @Override public void unbind(T target) {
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
