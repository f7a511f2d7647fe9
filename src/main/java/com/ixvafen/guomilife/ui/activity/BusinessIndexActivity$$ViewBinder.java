/*
 * Binds the four option rows of a BusinessIndexActivity and routes all their clicks to the single
 * onViewClicked(View) handler. bind finds each row by id and casts it into its field. It also
 * attaches a debouncing listener that passes the tapped view on, so the handler can tell the rows
 * apart by id. unbind nulls all four fields.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

public class BusinessIndexActivity$$ViewBinder<T extends BusinessIndexActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The row's description names both its field and its click method, because one lookup
		// serves both.
		view = finder.findRequiredView(source, R.id.rlShop, "field 'rlShop' and method 'onViewClicked'");
		target.rlShop = finder.castView(view, R.id.rlShop, "field 'rlShop'");
		// The listener passes p0, the tapped view, so onViewClicked can switch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rlOnLine, "field 'rlOnLine' and method 'onViewClicked'");
		target.rlOnLine = finder.castView(view, R.id.rlOnLine, "field 'rlOnLine'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rlCooperate, "field 'rlCooperate' and method 'onViewClicked'");
		target.rlCooperate = finder.castView(view, R.id.rlCooperate, "field 'rlCooperate'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rlService, "field 'rlService' and method 'onViewClicked'");
		target.rlService = finder.castView(view, R.id.rlService, "field 'rlService'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Clearing the references after unbind keeps the activity from holding its old views.
		target.rlShop = null;
		target.rlOnLine = null;
		target.rlCooperate = null;
		target.rlService = null;
	}
}
