/*
 * Binds the six view fields of OnLineMarketShopAdapter.ViewHolder to the views of one shop row,
 * and clears them. Each lookup is optional, so an id missing from the layout leaves its field
 * null. castView throws, naming the field, when the widget's type differs from the field's.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;

/**
 * Used by ButterKnife.bind in the holder's constructor, with the item view as source.
 */
public class OnLineMarketShopAdapter$ViewHolder$$ViewBinder<T extends OnLineMarketShopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findOptionalView(source, R.id.txtName, null);
        target.txtName = (TextView) finder.castView(view, R.id.txtName, "field 'txtName'");
        view = (View) finder.findOptionalView(source, R.id.txtProductNum, null);
        target.txtProductNum = (TextView) finder.castView(view, R.id.txtProductNum, "field 'txtProductNum'");
        view = (View) finder.findOptionalView(source, R.id.txtCategory, null);
        target.txtCategory = (TextView) finder.castView(view, R.id.txtCategory, "field 'txtCategory'");
        view = (View) finder.findOptionalView(source, R.id.txtBuyNum, null);
        target.txtBuyNum = (TextView) finder.castView(view, R.id.txtBuyNum, "field 'txtBuyNum'");
        view = (View) finder.findOptionalView(source, R.id.imgHead, null);
        target.imgHead = (ImageView) finder.castView(view, R.id.imgHead, "field 'imgHead'");
        view = (View) finder.findOptionalView(source, R.id.imgLogo, null);
        target.imgLogo = (ImageView) finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
    }

    /**
     * Nulls all six references so the holder no longer keeps the row's views alive.
     */
    public void unbind(T target) {
        target.txtName = null;
        target.txtProductNum = null;
        target.txtCategory = null;
        target.txtBuyNum = null;
        target.imgHead = null;
        target.imgLogo = null;
    }
}
