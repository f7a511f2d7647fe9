/*
 * Binds the online shop application form's views into a BusinessOnLineActivity. bind finds each
 * view by id, casts it into its field and wires the confirm button's debounced clicks to
 * onViewClicked. unbind clears all five fields.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

public class BusinessOnLineActivity$$ViewBinder<T extends BusinessOnLineActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.imgTop, "field 'imgTop'");
		target.imgTop = finder.castView(view, R.id.imgTop, "field 'imgTop'");
		view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
		target.etName = finder.castView(view, R.id.etName, "field 'etName'");
		view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
		target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
		view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
		target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
		// The confirm button is the only view here with a click listener, and it calls the
		// no-argument onViewClicked.
		view = finder.findRequiredView(source, R.id.txtConfirm, "field 'txtConfirm' and method 'onViewClicked'");
		target.txtConfirm = finder.castView(view, R.id.txtConfirm, "field 'txtConfirm'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// After unbind, none of these fields may be used until bind runs again.
		target.imgTop = null;
		target.etName = null;
		target.etPhone = null;
		target.etAddress = null;
		target.txtConfirm = null;
	}
}
