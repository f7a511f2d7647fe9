/*
 * Binds the views of a ShopSpecialFoodActivity layout into that activity's fields and wires their
 * clicks. bind looks up each required view by id and casts it into the matching field on the
 * target. For back, next and imgClose it also attaches a listener that forwards the click to
 * target.onViewClicked. like_or_not is only assigned. unbind nulls the same four fields, so bind
 * must have run before the activity touches them.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.linyuzai.likeornot.LikeOrNotView;
import com.ixvafen.guomilife.R;

public class ShopSpecialFoodActivity$$ViewBinder<T extends ShopSpecialFoodActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Butter Knife's debouncing listener ignores a further click until the current one has been
    // handled, so one tap cannot reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = finder.castView(view, R.id.imgClose, "field 'imgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The swipe view gets no click listener here; the activity drives it through its own adapter
    // and listener.
    view = finder.findRequiredView(source, R.id.like_or_not, "field 'mLikeOrNotView'");
    target.mLikeOrNotView = finder.castView(view, R.id.like_or_not, "field 'mLikeOrNotView'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.next = null;
    target.imgClose = null;
    target.mLikeOrNotView = null;
  }
}
