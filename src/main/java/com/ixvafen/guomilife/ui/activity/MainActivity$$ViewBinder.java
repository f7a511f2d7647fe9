/*
 * Connects MainActivity's view fields to the views of its inflated layout. bind takes a Finder and
 * a source, looks up each layout id in turn, casts the found view to the field's declared type and
 * stores it on the target. unbind clears the same twenty fields back to null. The ids and field
 * names here must stay in step with the @Bind annotations in MainActivity, and bind must run after
 * the layout holding these ids is in place, or the lookups fail.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;

/**
 * Generic over T, which extends MainActivity, so the binder works for MainActivity or any subclass
 * of it. It writes the target's fields directly, which is why those fields cannot be private in
 * MainActivity.
 */
public class MainActivity$$ViewBinder<T extends com.ixvafen.guomilife.ui.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls follows one pattern. findRequiredView fails when the id is absent from
     * source, and castView fails when the view is not of the field's type. The quoted text names
     * the field in that failure.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fram_content, "field 'framContent'");
        target.framContent = finder.castView(view, R.id.fram_content, "field 'framContent'");
        // The five bottom-bar containers come first, then their icons and then their labels, each
        // group in the order one, two, five, three, four.
        view = finder.findRequiredView(source, R.id.menu_one, "field 'menuOne'");
        target.menuOne = finder.castView(view, R.id.menu_one, "field 'menuOne'");
        view = finder.findRequiredView(source, R.id.menu_two, "field 'menuTwo'");
        target.menuTwo = finder.castView(view, R.id.menu_two, "field 'menuTwo'");
        view = finder.findRequiredView(source, R.id.menu_five, "field 'menuFive'");
        target.menuFive = finder.castView(view, R.id.menu_five, "field 'menuFive'");
        view = finder.findRequiredView(source, R.id.menu_three, "field 'menuThree'");
        target.menuThree = finder.castView(view, R.id.menu_three, "field 'menuThree'");
        view = finder.findRequiredView(source, R.id.menu_four, "field 'menuFour'");
        target.menuFour = finder.castView(view, R.id.menu_four, "field 'menuFour'");
        view = finder.findRequiredView(source, R.id.menu_one_img, "field 'menuOneImg'");
        target.menuOneImg = finder.castView(view, R.id.menu_one_img, "field 'menuOneImg'");
        view = finder.findRequiredView(source, R.id.menu_two_img, "field 'menuTwoImg'");
        target.menuTwoImg = finder.castView(view, R.id.menu_two_img, "field 'menuTwoImg'");
        view = finder.findRequiredView(source, R.id.menu_five_img, "field 'menuFiveImg'");
        target.menuFiveImg = finder.castView(view, R.id.menu_five_img, "field 'menuFiveImg'");
        view = finder.findRequiredView(source, R.id.menu_three_img, "field 'menuThreeImg'");
        target.menuThreeImg = finder.castView(view, R.id.menu_three_img, "field 'menuThreeImg'");
        view = finder.findRequiredView(source, R.id.menu_four_img, "field 'menuFourImg'");
        target.menuFourImg = finder.castView(view, R.id.menu_four_img, "field 'menuFourImg'");
        view = finder.findRequiredView(source, R.id.menu_one_text, "field 'menuOneText'");
        target.menuOneText = finder.castView(view, R.id.menu_one_text, "field 'menuOneText'");
        view = finder.findRequiredView(source, R.id.menu_two_text, "field 'menuTwoText'");
        target.menuTwoText = finder.castView(view, R.id.menu_two_text, "field 'menuTwoText'");
        view = finder.findRequiredView(source, R.id.menu_five_text, "field 'menuFiveText'");
        target.menuFiveText = finder.castView(view, R.id.menu_five_text, "field 'menuFiveText'");
        view = finder.findRequiredView(source, R.id.menu_three_text, "field 'menuThreeText'");
        target.menuThreeText = finder.castView(view, R.id.menu_three_text, "field 'menuThreeText'");
        view = finder.findRequiredView(source, R.id.menu_four_text, "field 'menuFourText'");
        target.menuFourText = finder.castView(view, R.id.menu_four_text, "field 'menuFourText'");
        // Three overlay images that MainActivity shows or hides according to flags kept in shared
        // preferences.
        view = finder.findRequiredView(source, R.id.imgIntro, "field 'imgIntro'");
        target.imgIntro = finder.castView(view, R.id.imgIntro, "field 'imgIntro'");
        view = finder.findRequiredView(source, R.id.imgIntro0, "field 'imgIntro0'");
        target.imgIntro0 = finder.castView(view, R.id.imgIntro0, "field 'imgIntro0'");
        view = finder.findRequiredView(source, R.id.imgSpreadIntro, "field 'imgSpreadIntro'");
        target.imgSpreadIntro = finder.castView(view, R.id.imgSpreadIntro, "field 'imgSpreadIntro'");
        // Badge text that MainActivity.onCountChanged fills with the unread message count or
        // hides.
        view = finder.findRequiredView(source, R.id.txtNum, "field 'txtNum'");
        target.txtNum = finder.castView(view, R.id.txtNum, "field 'txtNum'");
    }

    /**
     * Drops every reference that bind took, so the target holds none of these views once it is
     * unbound. The order matches bind but nothing depends on it.
     */
    @Override
    public void unbind(T target) {
        target.framContent = null;
        target.menuOne = null;
        target.menuTwo = null;
        target.menuFive = null;
        target.menuThree = null;
        target.menuFour = null;
        target.menuOneImg = null;
        target.menuTwoImg = null;
        target.menuFiveImg = null;
        target.menuThreeImg = null;
        target.menuFourImg = null;
        target.menuOneText = null;
        target.menuTwoText = null;
        target.menuFiveText = null;
        target.menuThreeText = null;
        target.menuFourText = null;
        target.imgIntro = null;
        target.imgIntro0 = null;
        target.imgSpreadIntro = null;
        target.txtNum = null;
    }
}
