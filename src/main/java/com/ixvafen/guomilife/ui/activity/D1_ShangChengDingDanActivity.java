/*
 * Shows the user's shop orders under five status tabs: pending payment, pending shipment, pending
 * receipt, pending review and pay in store. Every tab click builds a new fragment, replaces it
 * into shangcheng_content and marks only that tab's label as selected. The tab the screen opens on
 * comes from the intent extra position, which setDefaultFragment maps from 0 to 3. Any other
 * value, including the pay-in-store tab's 4, leaves the content empty until a tab is tapped.
 */
package com.ixvafen.guomilife.ui.activity;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.fragment.D1_ShangCheng_DaiFaHuoFragment;
import com.ixvafen.guomilife.ui.fragment.D1_ShangCheng_DaiFuKuanFragment;
import com.ixvafen.guomilife.ui.fragment.D1_ShangCheng_DaiPingJiaFragment;
import com.ixvafen.guomilife.ui.fragment.D1_ShangCheng_DaiShouHuoFragment;
import com.ixvafen.guomilife.ui.fragment.D1_ShangCheng_DaoDianZhiFuFragment;

public class D1_ShangChengDingDanActivity extends BaseActivity2 {

	private ImageView fanhui;
	private TextView shangcheng_daifukuan, shangcheng_daifahuo, shangcheng_daishouhuo, shangcheng_daipingjia,
			shangcheng_daodianzhifu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.ui_d1_shangchengdingdan);

		// 接收传入的默认页位置参数
		Intent intent = getIntent();
		// A missing extra gives 0, so the screen opens on pending payment.
		int i = intent.getIntExtra("position", 0);
		// This must run after initView, because setDefaultFragment marks labels that initView
		// looks up.
		setDefaultFragment(i);

	}

	@Override
	public void initView(int viewId) {
		super.initView(viewId);

		shangcheng_daifahuo = (TextView) findViewById(R.id.shangcheng_daifahuo);
		shangcheng_daifukuan = (TextView) findViewById(R.id.shangcheng_daifukuan);
		shangcheng_daipingjia = (TextView) findViewById(R.id.shangcheng_daipingjia);
		shangcheng_daishouhuo = (TextView) findViewById(R.id.shangcheng_daishouhuo);
		shangcheng_daodianzhifu = (TextView) findViewById(R.id.shangcheng_daodianzhifu);
		fanhui = (ImageView) findViewById(R.id.fanhui);
		setListener(shangcheng_daifukuan, shangcheng_daifahuo, shangcheng_daipingjia, fanhui, shangcheng_daishouhuo,
				shangcheng_daodianzhifu);

	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// The transaction is begun before the switch and committed after it, so every branch
		// shares one commit; the back and default branches commit an empty one.
		FragmentManager manager = getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		super.onClick(v);
		switch (v.getId()) {
		case R.id.fanhui:
			D1_ShangChengDingDanActivity.this.finish();
			break;
		// 待付款
		case R.id.shangcheng_daifukuan:
			// A new fragment is made on each click, so returning to a tab rebuilds its content
			// instead of reusing an earlier instance.
			D1_ShangCheng_DaiFuKuanFragment daiFuiKuanFragment = new D1_ShangCheng_DaiFuKuanFragment();
			transaction.replace(R.id.shangcheng_content, daiFuiKuanFragment);
			// Each branch sets all five labels, so exactly one tab shows as selected no matter
			// which was active before.
			shangcheng_daifukuan.setSelected(true);
			shangcheng_daifahuo.setSelected(false);
			shangcheng_daishouhuo.setSelected(false);
			shangcheng_daipingjia.setSelected(false);
			shangcheng_daodianzhifu.setSelected(false);

			break;
		// 待发货
		case R.id.shangcheng_daifahuo:
			D1_ShangCheng_DaiFaHuoFragment daiFaHuoFragment = new D1_ShangCheng_DaiFaHuoFragment();
			transaction.replace(R.id.shangcheng_content, daiFaHuoFragment);
			shangcheng_daifukuan.setSelected(false);
			shangcheng_daifahuo.setSelected(true);
			shangcheng_daishouhuo.setSelected(false);
			shangcheng_daipingjia.setSelected(false);
			shangcheng_daodianzhifu.setSelected(false);
			break;
		// 待收货
		case R.id.shangcheng_daishouhuo:
			D1_ShangCheng_DaiShouHuoFragment daiShouHuoFragment = new D1_ShangCheng_DaiShouHuoFragment();
			transaction.replace(R.id.shangcheng_content, daiShouHuoFragment);
			shangcheng_daifukuan.setSelected(false);
			shangcheng_daifahuo.setSelected(false);
			shangcheng_daishouhuo.setSelected(true);
			shangcheng_daipingjia.setSelected(false);
			shangcheng_daodianzhifu.setSelected(false);
			break;
		// 待评价
		case R.id.shangcheng_daipingjia:
			D1_ShangCheng_DaiPingJiaFragment daiPingJiaFragment = new D1_ShangCheng_DaiPingJiaFragment();
			transaction.replace(R.id.shangcheng_content, daiPingJiaFragment);
			shangcheng_daifukuan.setSelected(false);
			shangcheng_daifahuo.setSelected(false);
			shangcheng_daishouhuo.setSelected(false);
			shangcheng_daipingjia.setSelected(true);
			shangcheng_daodianzhifu.setSelected(false);
			break;
		// 到店支付
		case R.id.shangcheng_daodianzhifu:
			D1_ShangCheng_DaoDianZhiFuFragment daoDianZhiFuFragment = new D1_ShangCheng_DaoDianZhiFuFragment();
			transaction.replace(R.id.shangcheng_content, daoDianZhiFuFragment);
			shangcheng_daifukuan.setSelected(false);
			shangcheng_daifahuo.setSelected(false);
			shangcheng_daishouhuo.setSelected(false);
			shangcheng_daipingjia.setSelected(false);
			shangcheng_daodianzhifu.setSelected(true);
			break;

		default:
			break;
		}
		transaction.commit();
	}

	@SuppressLint("NewApi")
	private void setDefaultFragment(int i) {
		FragmentManager manager = getFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		switch (i) {
		case 0:
			D1_ShangCheng_DaiFuKuanFragment fragment = new D1_ShangCheng_DaiFuKuanFragment();
			transaction.replace(R.id.shangcheng_content, fragment);
			shangcheng_daifukuan.setSelected(true);
			break;
		case 1:
			D1_ShangCheng_DaiFaHuoFragment daiFaHuoFragment = new D1_ShangCheng_DaiFaHuoFragment();
			transaction.replace(R.id.shangcheng_content, daiFaHuoFragment);
			shangcheng_daifahuo.setSelected(true);
			break;
		case 2:
			D1_ShangCheng_DaiShouHuoFragment daiShouHuoFragment = new D1_ShangCheng_DaiShouHuoFragment();
			transaction.replace(R.id.shangcheng_content, daiShouHuoFragment);
			shangcheng_daishouhuo.setSelected(true);

			break;
		case 3:
			D1_ShangCheng_DaiPingJiaFragment daiPingJiaFragment = new D1_ShangCheng_DaiPingJiaFragment();
			transaction.replace(R.id.shangcheng_content, daiPingJiaFragment);
			shangcheng_daipingjia.setSelected(true);
			break;

		// Values outside 0 to 3 still reach the commit, which then shows nothing and selects no
		// label.
		default:
			break;
		}
		transaction.commit();

	}
}
