/*
 * Binds the views of one row of the limited-time bargain list onto its holder and releases them
 * again. ButterKnife locates this class by name when the holder's constructor calls
 * ButterKnife.bind, then calls bind. Each widget is found by resource id and cast to its field's
 * type. unbind clears the same thirteen fields.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.widget.SaleProgressView;

public class OnLineMarketBargainLimitAdapter$ViewHolder$$ViewBinder<T extends OnLineMarketBargainLimitAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Passing null as the description is what marks the lookup optional, so no "required view"
        // error is raised for a missing id.
        view = finder.findOptionalView(source, R.id.shangjia_img, null);
        target.shangjiaImg = (SimpleDraweeView) finder.castView(view, R.id.shangjia_img, "field 'shangjiaImg'");
        view = finder.findOptionalView(source, R.id.shangpinName, null);
        target.shangpinName = (TextView) finder.castView(view, R.id.shangpinName, "field 'shangpinName'");
        view = finder.findOptionalView(source, R.id.shangjia_jiaqian, null);
        target.shangjiaJiaqian = (TextView) finder.castView(view, R.id.shangjia_jiaqian, "field 'shangjiaJiaqian'");
        view = finder.findOptionalView(source, R.id.txtBuy, null);
        target.txtBuy = (TextView) finder.castView(view, R.id.txtBuy, "field 'txtBuy'");
        view = finder.findOptionalView(source, R.id.txtSale, null);
        target.txtSale = (TextView) finder.castView(view, R.id.txtSale, "field 'txtSale'");
        view = finder.findOptionalView(source, R.id.txtStock, null);
        target.txtStock = (TextView) finder.castView(view, R.id.txtStock, "field 'txtStock'");
        view = finder.findOptionalView(source, R.id.txtSpecName, null);
        target.txtSpecName = (TextView) finder.castView(view, R.id.txtSpecName, "field 'txtSpecName'");
        view = finder.findOptionalView(source, R.id.txtOldPrice, null);
        target.txtOldPrice = (TextView) finder.castView(view, R.id.txtOldPrice, "field 'txtOldPrice'");
        view = finder.findOptionalView(source, R.id.txtEnd, null);
        target.txtEnd = (TextView) finder.castView(view, R.id.txtEnd, "field 'txtEnd'");
        view = finder.findOptionalView(source, R.id.rl, null);
        target.rl = (RelativeLayout) finder.castView(view, R.id.rl, "field 'rl'");
        view = finder.findOptionalView(source, R.id.imgSold, null);
        target.imgSold = (ImageView) finder.castView(view, R.id.imgSold, "field 'imgSold'");
        view = finder.findOptionalView(source, R.id.ll, null);
        target.ll = (LinearLayout) finder.castView(view, R.id.ll, "field 'll'");
        view = finder.findOptionalView(source, R.id.spv, null);
        target.spv = (SaleProgressView) finder.castView(view, R.id.spv, "field 'spv'");
    }

    /**
     * Nulls each field set by bind so the holder no longer points at the row's views. Any later
     * use of a field before rebinding sees null.
     */
    @Override public void unbind(T target) {
        target.shangjiaImg = null;
        target.shangpinName = null;
        target.shangjiaJiaqian = null;
        target.txtBuy = null;
        target.txtSale = null;
        target.txtStock = null;
        target.txtSpecName = null;
        target.txtOldPrice = null;
        target.txtEnd = null;
        target.rl = null;
        target.imgSold = null;
        target.ll = null;
        target.spv = null;
    }
}
