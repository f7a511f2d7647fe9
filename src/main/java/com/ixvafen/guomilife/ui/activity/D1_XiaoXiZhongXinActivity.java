/*
 * Message-center menu screen. The recommendation row opens D2_XiaoXi_TuiJianActivity, the
 * transaction row opens D2_XiaoXi_JiaoYiActivity, and the back icon closes the screen. initView
 * registers all three views through setListener, which routes their taps to onClick.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;

public class D1_XiaoXiZhongXinActivity extends BaseActivity2 {
	private RelativeLayout layout_tuijian;
	private RelativeLayout layout_jiaoyixinxi;
	private ImageView fanhui;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.ui_d1_xiaoxizhongxin);
	}
	@Override
	public void initView(int viewId) {
		super.initView(viewId);
		layout_tuijian=(RelativeLayout)findViewById(R.id.layout_tuijian);
		layout_jiaoyixinxi=(RelativeLayout)findViewById(R.id.layout_jiaoyixinxi);
		fanhui=(ImageView)findViewById(R.id.fanhui);
		setListener(layout_tuijian,layout_jiaoyixinxi,fanhui);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Ids outside these three cases do nothing here.
		switch (v.getId()) {
		case R.id.fanhui:
			finish();
			break;
		case R.id.layout_tuijian:
			Intent intent=new Intent(this,D2_XiaoXi_TuiJianActivity.class);
			startActivity(intent);		
			break;
		case R.id.layout_jiaoyixinxi:
			Intent intent2=new Intent(this,D2_XiaoXi_JiaoYiActivity.class);
			startActivity(intent2);
			break;
		}
		
	}
	
	
	
	
}
