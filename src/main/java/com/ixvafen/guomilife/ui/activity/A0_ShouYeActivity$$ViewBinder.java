/*
 * Connects every bound view to the target. bind fills 35 fields from the layout and sets click
 * handling on 21 of them, and unbind clears the same 35 fields. bind must run once the layout
 * exists and before the target reads any of these fields; after unbind they are null again. Each
 * method lists the fields one by one, so adding or renaming a field means editing both methods
 * together.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

/**
 * Looks up each bound view of ui_a0_shouye by id and stores it in the fragment's package-visible
 * fields; findRequiredView fails if the layout lacks one of these ids. The clickable ids all go to
 * onViewClicked.
 */
public class A0_ShouYeActivity$$ViewBinder<T extends A0_ShouYeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local variable holds each found view in turn. The listener for a clickable id is set right
   * after that id's lookup, before the variable moves on, so the order of steps inside each block
   * must stay as it is.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only the text of the error raised when the id is missing; changing it
    // does not change which view is found.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    // castView casts to the declared type of the field, so a layout view of another type fails
    // here during binding rather than at first use.
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.txtSpecialFood, "field 'txtSpecialFood'");
    target.txtSpecialFood = finder.castView(view, R.id.txtSpecialFood, "field 'txtSpecialFood'");
    view = finder.findRequiredView(source, R.id.rlSpecialFood, "field 'rlSpecialFood'");
    target.rlSpecialFood = finder.castView(view, R.id.rlSpecialFood, "field 'rlSpecialFood'");
    // The description names both the field and the method, because this one view serves as a
    // stored field and as a click source.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all of its instances.
    // Once it accepts a click, clicks on any debounced view are ignored until a task posted to the
    // view's looper re-enables the flag, so two fast taps on back and then next start only one
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler is identical and passes the clicked view on, so the id of p0 is the only
        // thing that tells the 21 sources apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    // Each clickable block repeats the same three steps: find the view, cast it into the field,
    // then attach the shared handler.
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgClose joins the same handler as back and next; nothing specific to its id is attached
    // here.
    view = finder.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = finder.castView(view, R.id.imgClose, "field 'imgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id like_or_not and the field mLikeOrNotView differ in name; the layout must contain the
    // id as written here.
    view = finder.findRequiredView(source, R.id.like_or_not, "field 'mLikeOrNotView'");
    target.mLikeOrNotView = finder.castView(view, R.id.like_or_not, "field 'mLikeOrNotView'");
    // Of the sixteen flippers, only Top, School, Fit and Student are bound as plain fields; the
    // other twelve also forward their clicks.
    view = finder.findRequiredView(source, R.id.viewFlipperTop, "field 'viewFlipperTop'");
    target.viewFlipperTop = finder.castView(view, R.id.viewFlipperTop, "field 'viewFlipperTop'");
    // The three category rows are clickable containers. Their text views and the three
    // viewCategoryName views that follow are bound without listeners.
    view = finder.findRequiredView(source, R.id.llCategoryName1, "field 'llCategoryName1' and method 'onViewClicked'");
    target.llCategoryName1 = finder.castView(view, R.id.llCategoryName1, "field 'llCategoryName1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCategoryName2, "field 'llCategoryName2' and method 'onViewClicked'");
    target.llCategoryName2 = finder.castView(view, R.id.llCategoryName2, "field 'llCategoryName2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCategoryName3, "field 'llCategoryName3' and method 'onViewClicked'");
    target.llCategoryName3 = finder.castView(view, R.id.llCategoryName3, "field 'llCategoryName3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six lookups only fill fields, but a missing id here still fails bind, just as a
    // missing clickable id does.
    view = finder.findRequiredView(source, R.id.txtCategoryName1, "field 'txtCategoryName1'");
    target.txtCategoryName1 = finder.castView(view, R.id.txtCategoryName1, "field 'txtCategoryName1'");
    view = finder.findRequiredView(source, R.id.txtCategoryName2, "field 'txtCategoryName2'");
    target.txtCategoryName2 = finder.castView(view, R.id.txtCategoryName2, "field 'txtCategoryName2'");
    view = finder.findRequiredView(source, R.id.txtCategoryName3, "field 'txtCategoryName3'");
    target.txtCategoryName3 = finder.castView(view, R.id.txtCategoryName3, "field 'txtCategoryName3'");
    view = finder.findRequiredView(source, R.id.viewCategoryName1, "field 'viewCategoryName1'");
    target.viewCategoryName1 = finder.castView(view, R.id.viewCategoryName1, "field 'viewCategoryName1'");
    view = finder.findRequiredView(source, R.id.viewCategoryName2, "field 'viewCategoryName2'");
    target.viewCategoryName2 = finder.castView(view, R.id.viewCategoryName2, "field 'viewCategoryName2'");
    view = finder.findRequiredView(source, R.id.viewCategoryName3, "field 'viewCategoryName3'");
    target.viewCategoryName3 = finder.castView(view, R.id.viewCategoryName3, "field 'viewCategoryName3'");
    // llCarSchool is a clickable header, and viewFlipperSchool below it only fills a field; the
    // same header-and-flipper pairing repeats for llFit with viewFlipperFit and for llStudent with
    // viewFlipperStudent.
    view = finder.findRequiredView(source, R.id.llCarSchool, "field 'llCarSchool' and method 'onViewClicked'");
    target.llCarSchool = finder.castView(view, R.id.llCarSchool, "field 'llCarSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewFlipperSchool, "field 'viewFlipperSchool'");
    target.viewFlipperSchool = finder.castView(view, R.id.viewFlipperSchool, "field 'viewFlipperSchool'");
    // From here the flippers themselves are click sources, so p0 is the flipper view itself.
    view = finder.findRequiredView(source, R.id.viewFlipperCarService, "field 'viewFlipperCarService' and method 'onViewClicked'");
    target.viewFlipperCarService = finder.castView(view, R.id.viewFlipperCarService, "field 'viewFlipperCarService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewFlipperCarBeautyService, "field 'viewFlipperCarBeautyService' and method 'onViewClicked'");
    target.viewFlipperCarBeautyService = finder.castView(view, R.id.viewFlipperCarBeautyService, "field 'viewFlipperCarBeautyService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewFlipperHealthy, "field 'viewFlipperHealthy' and method 'onViewClicked'");
    target.viewFlipperHealthy = finder.castView(view, R.id.viewFlipperHealthy, "field 'viewFlipperHealthy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llFit, "field 'llFit' and method 'onViewClicked'");
    target.llFit = finder.castView(view, R.id.llFit, "field 'llFit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewFlipperFit, "field 'viewFlipperFit'");
    target.viewFlipperFit = finder.castView(view, R.id.viewFlipperFit, "field 'viewFlipperFit'");
    view = finder.findRequiredView(source, R.id.viewFlipperShaping, "field 'viewFlipperShaping' and method 'onViewClicked'");
    target.viewFlipperShaping = finder.castView(view, R.id.viewFlipperShaping, "field 'viewFlipperShaping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewFlipperBicycle, "field 'viewFlipperBicycle' and method 'onViewClicked'");
    target.viewFlipperBicycle = finder.castView(view, R.id.viewFlipperBicycle, "field 'viewFlipperBicycle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewFlipperElect, "field 'viewFlipperElect' and method 'onViewClicked'");
    target.viewFlipperElect = finder.castView(view, R.id.viewFlipperElect, "field 'viewFlipperElect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewFlipperHome, "field 'viewFlipperHome' and method 'onViewClicked'");
    target.viewFlipperHome = finder.castView(view, R.id.viewFlipperHome, "field 'viewFlipperHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewFlipperHomeService, "field 'viewFlipperHomeService' and method 'onViewClicked'");
    target.viewFlipperHomeService = finder.castView(view, R.id.viewFlipperHomeService, "field 'viewFlipperHomeService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewFlipperWedding, "field 'viewFlipperWedding' and method 'onViewClicked'");
    target.viewFlipperWedding = finder.castView(view, R.id.viewFlipperWedding, "field 'viewFlipperWedding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewFlipperPhoto, "field 'viewFlipperPhoto' and method 'onViewClicked'");
    target.viewFlipperPhoto = finder.castView(view, R.id.viewFlipperPhoto, "field 'viewFlipperPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id is spelled viewFlipperBuilding and the field viewFlipperBuliding; this binder
    // is the only place that maps one to the other, so renaming either one means changing it here.
    view = finder.findRequiredView(source, R.id.viewFlipperBuilding, "field 'viewFlipperBuliding' and method 'onViewClicked'");
    target.viewFlipperBuliding = finder.castView(view, R.id.viewFlipperBuilding, "field 'viewFlipperBuliding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewFlipperSafe, "field 'viewFlipperSafe' and method 'onViewClicked'");
    target.viewFlipperSafe = finder.castView(view, R.id.viewFlipperSafe, "field 'viewFlipperSafe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llStudent, "field 'llStudent' and method 'onViewClicked'");
    target.llStudent = finder.castView(view, R.id.llStudent, "field 'llStudent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup; once bind returns without an exception, all 35 fields hold views.
    view = finder.findRequiredView(source, R.id.viewFlipperStudent, "field 'viewFlipperStudent'");
    target.viewFlipperStudent = finder.castView(view, R.id.viewFlipperStudent, "field 'viewFlipperStudent'");
  }

  /**
   * Sets the 35 fields to null in bind order. The listeners set in bind remain on the views, so a
   * click that arrives after this still calls onViewClicked while these fields are null.
   */
  @Override
  public void unbind(T target) {
    target.recycler_view = null;
    target.txtSpecialFood = null;
    target.rlSpecialFood = null;
    target.back = null;
    target.next = null;
    target.imgClose = null;
    target.mLikeOrNotView = null;
    target.viewFlipperTop = null;
    target.llCategoryName1 = null;
    target.llCategoryName2 = null;
    target.llCategoryName3 = null;
    target.txtCategoryName1 = null;
    target.txtCategoryName2 = null;
    target.txtCategoryName3 = null;
    target.viewCategoryName1 = null;
    target.viewCategoryName2 = null;
    target.viewCategoryName3 = null;
    target.llCarSchool = null;
    target.viewFlipperSchool = null;
    target.viewFlipperCarService = null;
    target.viewFlipperCarBeautyService = null;
    target.viewFlipperHealthy = null;
    target.llFit = null;
    target.viewFlipperFit = null;
    target.viewFlipperShaping = null;
    target.viewFlipperBicycle = null;
    target.viewFlipperElect = null;
    target.viewFlipperHome = null;
    target.viewFlipperHomeService = null;
    target.viewFlipperWedding = null;
    target.viewFlipperPhoto = null;
    target.viewFlipperBuliding = null;
    target.viewFlipperSafe = null;
    target.llStudent = null;
    target.viewFlipperStudent = null;
  }
}
