/*
 * Shows a layout whose only handled interaction is the fanhui image, which finishes the activity.
 * onCreate passes the layout id to the overridden initView, which runs the base version before
 * looking up fanhui and registering it for clicks.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;

public class D2_MyMoney_TiXianActivity extends BaseActivity2{
	private ImageView fanhui;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.ui_d2_mymoney_tixian);
	}
	@Override
	public void initView(int viewId) {
		super.initView(viewId);
		fanhui=(ImageView) findViewById(R.id.fanhui);
		setListener(fanhui);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.fanhui:
			finish();
			break;
		default:
			break;
		}
		
	}
}
