/*
 * Binds the cooperation form's views into a BusinessCooperateActivity and releases them again.
 * bind looks up each required view by resource id in the source, casts it into the matching target
 * field, and wires the confirm button to the target's click handler. unbind sets all eight bound
 * fields back to null, so bind must run first, and the fields cannot be used after unbind.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.guomilife.R;

import org.angmarch.views.NiceSpinner;

public class BusinessCooperateActivity$$ViewBinder<T extends BusinessCooperateActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with an error if the id is absent from the inflated layout, and
		// the description string names the field in that error.
		view = finder.findRequiredView(source, R.id.imgTopBack, "field 'imgTopBack'");
		target.imgTopBack = finder.castView(view, R.id.imgTopBack, "field 'imgTopBack'");
		view = finder.findRequiredView(source, R.id.nice_spinner, "field 'niceSpinner'");
		target.niceSpinner = finder.castView(view, R.id.nice_spinner, "field 'niceSpinner'");
		view = finder.findRequiredView(source, R.id.nice_spinner2, "field 'niceSpinner2'");
		target.niceSpinner2 = finder.castView(view, R.id.nice_spinner2, "field 'niceSpinner2'");
		view = finder.findRequiredView(source, R.id.nice_spinner3, "field 'niceSpinner3'");
		target.niceSpinner3 = finder.castView(view, R.id.nice_spinner3, "field 'niceSpinner3'");
		// This one view fills a field and also receives the click listener, so its description
		// names both.
		view = finder.findRequiredView(source, R.id.txtConfirm, "field 'txtConfirm' and method 'onViewClicked'");
		target.txtConfirm = finder.castView(view, R.id.txtConfirm, "field 'txtConfirm'");
		// The debouncing listener lets taps that arrive together reach onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
		target.etName = finder.castView(view, R.id.etName, "field 'etName'");
		view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
		target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
		view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
		target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
	}

	@Override
	public void unbind(T target) {
		// Dropping the references lets the views be collected after the activity's views are gone.
		target.imgTopBack = null;
		target.niceSpinner = null;
		target.niceSpinner2 = null;
		target.niceSpinner3 = null;
		target.txtConfirm = null;
		target.etName = null;
		target.etAddress = null;
		target.etPhone = null;
	}
}
