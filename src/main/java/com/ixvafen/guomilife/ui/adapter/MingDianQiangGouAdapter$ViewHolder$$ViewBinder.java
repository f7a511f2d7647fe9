/*
 * Connects the fourteen view fields of MingDianQiangGouAdapter.ViewHolder to the views of a row
 * and releases them again. bind resolves each id with findOptionalView, which returns null for a
 * missing view, then castView casts the result to the field's declared type. unbind sets every
 * field back to null. Both methods must list the same fields, so adding a bound field to the
 * holder means editing both.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

/**
 * Bounded by the holder type so any subclass can be passed in, while only fields of ViewHolder are
 * written.
 */
public class MingDianQiangGouAdapter$ViewHolder$$ViewBinder<T extends MingDianQiangGouAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public MingDianQiangGouAdapter$ViewHolder$$ViewBinder() {
    }

    /**
     * Views are looked up in source, the row view handed over by ButterKnife.bind. A view found
     * under an id but of another class fails in castView, which reports the quoted field name.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // shangjia_img is cast to RoundCornerImageView, so the layout must declare that class or a
        // subclass for this id.
        view = (View)finder.findOptionalView(source, R.id.shangjia_img, null);
        target.shangjia_img = (RoundCornerImageView)finder.castView(view, R.id.shangjia_img, "field \'shangjia_img\'");
        view = (View)finder.findOptionalView(source, R.id.shangpinName, null);
        target.shangpinName = (TextView)finder.castView(view, R.id.shangpinName, "field \'shangpinName\'");
        view = (View)finder.findOptionalView(source, R.id.shangjia_juli, null);
        target.shangjiaJuli = (TextView)finder.castView(view, R.id.shangjia_juli, "field \'shangjiaJuli\'");
        view = (View)finder.findOptionalView(source, R.id.shangjia_star, null);
        target.shangjiaStar = (RatingBar)finder.castView(view, R.id.shangjia_star, "field \'shangjiaStar\'");
        view = (View)finder.findOptionalView(source, R.id.shangjia_didian, null);
        target.shangjiaDidian = (TextView)finder.castView(view, R.id.shangjia_didian, "field \'shangjiaDidian\'");
        view = (View)finder.findOptionalView(source, R.id.llSend, null);
        target.llSend = (LinearLayout)finder.castView(view, R.id.llSend, "field \'llSend\'");
        view = (View)finder.findOptionalView(source, R.id.txtCard, null);
        target.txtCard = (TextView)finder.castView(view, R.id.txtCard, "field \'txtCard\'");
        view = (View)finder.findOptionalView(source, R.id.llCard, null);
        target.llCard = (LinearLayout)finder.castView(view, R.id.llCard, "field \'llCard\'");
        view = (View)finder.findOptionalView(source, R.id.shangjia_pingjia, null);
        target.shangjiaPingjia = (TextView)finder.castView(view, R.id.shangjia_pingjia, "field \'shangjiaPingjia\'");
        view = (View)finder.findOptionalView(source, R.id.shangjia_jiaqian, null);
        target.shangjiaJiaqian = (TextView)finder.castView(view, R.id.shangjia_jiaqian, "field \'shangjiaJiaqian\'");
        view = (View)finder.findOptionalView(source, R.id.shangjia_yishou, null);
        target.shangjiaYishou = (TextView)finder.castView(view, R.id.shangjia_yishou, "field \'shangjiaYishou\'");
        view = (View)finder.findOptionalView(source, R.id.shangjia_qita, null);
        target.shangjiaQita = (TextView)finder.castView(view, R.id.shangjia_qita, "field \'shangjiaQita\'");
        // shangjia_juli1 and shangjia_didian1 are ids separate from shangjia_juli and
        // shangjia_didian, and each binds to its own field.
        view = (View)finder.findOptionalView(source, R.id.shangjia_juli1, null);
        target.shangjiaJuli1 = (TextView)finder.castView(view, R.id.shangjia_juli1, "field \'shangjiaJuli1\'");
        view = (View)finder.findOptionalView(source, R.id.shangjia_didian1, null);
        target.shangjiaDidian1 = (TextView)finder.castView(view, R.id.shangjia_didian1, "field \'shangjiaDidian1\'");
    }

    /**
     * Clears all fourteen references so the holder no longer keeps the row's views reachable.
     */
    public void unbind(T target) {
        target.shangjia_img = null;
        target.shangpinName = null;
        target.shangjiaJuli = null;
        target.shangjiaStar = null;
        target.shangjiaDidian = null;
        target.llSend = null;
        target.txtCard = null;
        target.llCard = null;
        target.shangjiaPingjia = null;
        target.shangjiaJiaqian = null;
        target.shangjiaYishou = null;
        target.shangjiaQita = null;
        target.shangjiaJuli1 = null;
        target.shangjiaDidian1 = null;
    }
}
