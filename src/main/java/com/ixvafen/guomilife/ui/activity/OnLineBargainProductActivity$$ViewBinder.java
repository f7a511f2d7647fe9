/*
 * Connects the views of the bargain product layout to the matching fields of an
 * OnLineBargainProductActivity and wires up its tab clicks. bind looks up each view id in source
 * through the ButterKnife Finder, casts it to the field's type and stores it on target. Four
 * category text views also get a click listener that forwards to target.onViewClicked. unbind sets
 * back to null every field that bind filled, so bind must run before the fields are used.
 */
package com.ixvafen.guomilife.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.utils.ObservableScrollView;

/**
 * T is bounded by the activity type so that bind and unbind can reach the activity's
 * package-visible view fields directly.
 */
public class OnLineBargainProductActivity$$ViewBinder<T extends OnLineBargainProductActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception quoting the given description when the id is
        // missing from source, so every id listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.ad_view, "field 'adView'");
        // castView casts to the field's declared type, so a layout view of a different type fails
        // here rather than at its first later use.
        target.adView = finder.castView(view, R.id.ad_view, "field 'adView'");
        view = finder.findRequiredView(source, R.id.gridview, "field 'recyclerViewSpecial'");
        target.recyclerViewSpecial = finder.castView(view, R.id.gridview, "field 'recyclerViewSpecial'");
        view = finder.findRequiredView(source, R.id.gridview2, "field 'recyclerViewSpecial2'");
        target.recyclerViewSpecial2 = finder.castView(view, R.id.gridview2, "field 'recyclerViewSpecial2'");
        // The description names both the field and the click method because this one view serves
        // both; the same view reference is reused just below to attach the listener.
        view = finder.findRequiredView(source, R.id.txtCategoryOneName, "field 'txtCategoryOneName' and method 'onViewClicked'");
        target.txtCategoryOneName = finder.castView(view, R.id.txtCategoryOneName, "field 'txtCategoryOneName'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap runs onViewClicked once; all four tab views route to that same method, which tells
        // them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txtCategoryTwoName, "field 'txtCategoryTwoName' and method 'onViewClicked'");
        target.txtCategoryTwoName = finder.castView(view, R.id.txtCategoryTwoName, "field 'txtCategoryTwoName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txtCategoryOneNameStay, "field 'txtCategoryOneNameStay' and method 'onViewClicked'");
        target.txtCategoryOneNameStay = finder.castView(view, R.id.txtCategoryOneNameStay, "field 'txtCategoryOneNameStay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txtCategoryTwoNameStay, "field 'txtCategoryTwoNameStay' and method 'onViewClicked'");
        target.txtCategoryTwoNameStay = finder.castView(view, R.id.txtCategoryTwoNameStay, "field 'txtCategoryTwoNameStay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llCategory, "field 'llCategory'");
        target.llCategory = finder.castView(view, R.id.llCategory, "field 'llCategory'");
        view = finder.findRequiredView(source, R.id.llStay, "field 'llStay'");
        target.llStay = finder.castView(view, R.id.llStay, "field 'llStay'");
        view = finder.findRequiredView(source, R.id.recyclerLimit, "field 'recyclerLimit'");
        target.recyclerLimit = finder.castView(view, R.id.recyclerLimit, "field 'recyclerLimit'");
        view = finder.findRequiredView(source, R.id.txtNotic, "field 'txtNotic'");
        target.txtNotic = finder.castView(view, R.id.txtNotic, "field 'txtNotic'");
        view = finder.findRequiredView(source, R.id.txtCategoryLimitName, "field 'txtCategoryLimitName'");
        target.txtCategoryLimitName = finder.castView(view, R.id.txtCategoryLimitName, "field 'txtCategoryLimitName'");
        view = finder.findRequiredView(source, R.id.txtCategoryLimitName3, "field 'txtCategoryLimitName3'");
        target.txtCategoryLimitName3 = finder.castView(view, R.id.txtCategoryLimitName3, "field 'txtCategoryLimitName3'");
        view = finder.findRequiredView(source, R.id.txtCategoryLimithour, "field 'txtCategoryLimithour'");
        target.txtCategoryLimithour = finder.castView(view, R.id.txtCategoryLimithour, "field 'txtCategoryLimithour'");
        view = finder.findRequiredView(source, R.id.txtCategoryLimitminute, "field 'txtCategoryLimitminute'");
        target.txtCategoryLimitminute = finder.castView(view, R.id.txtCategoryLimitminute, "field 'txtCategoryLimitminute'");
        view = finder.findRequiredView(source, R.id.txtCategoryLimitsecond, "field 'txtCategoryLimitsecond'");
        target.txtCategoryLimitsecond = finder.castView(view, R.id.txtCategoryLimitsecond, "field 'txtCategoryLimitsecond'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.llLimit, "field 'llLimit'");
        target.llLimit = finder.castView(view, R.id.llLimit, "field 'llLimit'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same 18 fields set in bind, so after this any access to them from the
        // activity sees null; the click listeners attached in bind are not removed here.
        target.adView = null;
        target.recyclerViewSpecial = null;
        target.recyclerViewSpecial2 = null;
        target.txtCategoryOneName = null;
        target.txtCategoryTwoName = null;
        target.txtCategoryOneNameStay = null;
        target.txtCategoryTwoNameStay = null;
        target.llCategory = null;
        target.llStay = null;
        target.recyclerLimit = null;
        target.txtNotic = null;
        target.txtCategoryLimitName = null;
        target.txtCategoryLimitName3 = null;
        target.txtCategoryLimithour = null;
        target.txtCategoryLimitminute = null;
        target.txtCategoryLimitsecond = null;
        target.scrollView = null;
        target.llLimit = null;
    }
}
