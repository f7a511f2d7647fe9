/*
 * Fills a ListView with eight identical sample entries through HealthyMoneyAdapter_, and tapping
 * the back icon finishes the screen.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.HealthyMoneyBean;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.adapter.HealthyMoneyAdapter_;

import java.util.ArrayList;
import java.util.List;

/**
 *我的积分获取记录页面，列表为固定的示例数据
 */
public class D2_MyJiFen_HuoQuJiLuActivity extends BaseActivity2 {
	private HealthyMoneyBean healthyBean;
	private List<HealthyMoneyBean> healthyList;
	private ListView listView;
	private ImageView fanhui;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.ui_d2_huoqujilu);
		healthyList=new ArrayList<>();
		// i runs from 0 through 7 inclusive, so eight rows are added, each one a new bean with the
		// same values.
		for(int i=0;i<=7;i++){
			healthyBean=new HealthyMoneyBean("充值(银行卡支付)",50,100, "06-12-20");
			healthyList.add(healthyBean);
			}
		HealthyMoneyAdapter_ adapter = new HealthyMoneyAdapter_(this, healthyList);
		listView.setAdapter(adapter);
	}
	@Override
	public void initView(int viewId) {
		super.initView(viewId);
		listView = (ListView) findViewById(R.id.listview_myJifen_huoqujilu);
		fanhui = (ImageView) findViewById(R.id.fanhui);
		// onClick below reacts only to fanhui; any other id falls through to default.
		setListener(fanhui);
	}
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.fanhui:
			finish();
			break;

		default:
			break;
		}
	}
}
