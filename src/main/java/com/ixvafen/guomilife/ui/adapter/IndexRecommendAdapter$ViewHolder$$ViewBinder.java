/*
 * Connects the twelve view fields of IndexRecommendAdapter.ViewHolder to views in a row layout and
 * later clears them. ButterKnife calls bind when a holder is built: each id is resolved with
 * findOptionalView and then castView. unbind sets every field back to null. Both methods cover the
 * same fields, so a field added to the holder needs a matching line in each.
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
 * The type bound lets the same binder fill any subclass of the holder, since it only writes fields
 * declared on ViewHolder.
 */
public class IndexRecommendAdapter$ViewHolder$$ViewBinder<T extends IndexRecommendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public IndexRecommendAdapter$ViewHolder$$ViewBinder() {
    }

    /**
     * Each lookup passes findOptionalView a null description, so an id absent from source leaves
     * the field null instead of throwing. castView then casts the found view to the field's type
     * and uses the quoted field name to describe a mismatch.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View)finder.findOptionalView(source, R.id.shangjia_img, null);
        target.shangjiaImg = (ImageView)finder.castView(view, R.id.shangjia_img, "field \'shangjiaImg\'");
        view = (View)finder.findOptionalView(source, R.id.shangjia_juli, null);
        target.shangjiaJuli = (TextView)finder.castView(view, R.id.shangjia_juli, "field \'shangjiaJuli\'");
        view = (View)finder.findOptionalView(source, R.id.ll, null);
        // ll is cast to RelativeLayout and rl to LinearLayout, so these casts must agree with the
        // view classes the layout declares for those ids.
        target.ll = (RelativeLayout)finder.castView(view, R.id.ll, "field \'ll\'");
        view = (View)finder.findOptionalView(source, R.id.rl, null);
        target.rl = (LinearLayout)finder.castView(view, R.id.rl, "field \'rl\'");
        view = (View)finder.findOptionalView(source, R.id.shangjia_didian, null);
        target.shangjiaDidian = (TextView)finder.castView(view, R.id.shangjia_didian, "field \'shangjiaDidian\'");
        view = (View)finder.findOptionalView(source, R.id.shangpinName, null);
        target.shangpinName = (TextView)finder.castView(view, R.id.shangpinName, "field \'shangpinName\'");
        view = (View)finder.findOptionalView(source, R.id.shangjia_yishou, null);
        target.shangjiaYishou = (TextView)finder.castView(view, R.id.shangjia_yishou, "field \'shangjiaYishou\'");
        view = (View)finder.findOptionalView(source, R.id.llSend, null);
        target.llSend = (LinearLayout)finder.castView(view, R.id.llSend, "field \'llSend\'");
        view = (View)finder.findOptionalView(source, R.id.txtCard, null);
        target.txtCard = (TextView)finder.castView(view, R.id.txtCard, "field \'txtCard\'");
        view = (View)finder.findOptionalView(source, R.id.llCard, null);
        target.llCard = (LinearLayout)finder.castView(view, R.id.llCard, "field \'llCard\'");
        view = (View)finder.findOptionalView(source, R.id.txtQuan, null);
        target.txtQuan = (TextView)finder.castView(view, R.id.txtQuan, "field \'txtQuan\'");
        view = (View)finder.findOptionalView(source, R.id.llQuan, null);
        target.llQuan = (LinearLayout)finder.castView(view, R.id.llQuan, "field \'llQuan\'");
    }

    /**
     * Nulls every bound field so the holder keeps no reference to the row's views after unbinding.
     */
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
    }
}
