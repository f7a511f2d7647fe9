/*
 * Shows the wallet balance and opens the recharge, withdrawal and income-detail screens. On every
 * onResume the detail list is emptied and a SelectAllWalletDetail request (type 9, first 7 rows)
 * fetches the wallet again. The reply appends its rows to walletDetails, sets the balance text and
 * stores TotalMoney in the static myYuE, which the withdrawal click passes on.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.HealthyMoneyBean;
import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.model.MyWalletDetail;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.MyMoneyAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class D1_MyMoneyActivity extends BaseActivity2{
	/**
	 * 充值
	 */
	private TextView mymoney_chongzhi,mymoney_tixian,layout_zhifumima,mymoney_yue;
	private MyWallet myWallet;
	private List<MyWalletDetail> walletDetails = new ArrayList<>();

	private ImageView fanhui;

	/**
	 * 收支明细
	 */
	private TextView tv_shouzhimingxi;
	/**
	 * 健康币
	 */
	private MyMoneyAdapter adapter;
	private List<HealthyMoneyBean> healthyList;
	
	private HealthyMoneyBean healthyBean;
	
	/**
	 * 余额
	 */
	public static double myYuE;
	private Handler mHandler = new Handler();

	private int startRowIndex = 0;
	private int maximumRows = 7;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView receives the layout id first and the lookups follow it; rlIncharge and
		// rlWithDraw must be found before setListener receives them.
		initView(R.layout.ui_d1_mymoney);
		mymoney_chongzhi = (TextView) findViewById(R.id.mymoney_chongzhi);
		mymoney_tixian = (TextView) findViewById(R.id.mymoney_tixian);
		layout_zhifumima = (TextView) findViewById(R.id.layout_zhifumima);
		mymoney_yue = (TextView) findViewById(R.id.mymoney_yue);
		
		tv_shouzhimingxi = (TextView) findViewById(R.id.tv_shouzhimingxi);
		
		fanhui = (ImageView) findViewById(R.id.fanhui);
		rlIncharge = (RelativeLayout) findViewById(R.id.rlIncharge);
		rlWithDraw = (RelativeLayout) findViewById(R.id.rlWithDraw);

		setListener(rlIncharge, mymoney_chongzhi,rlWithDraw,mymoney_tixian,fanhui,tv_shouzhimingxi);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Cleared before the request because the reply appends with addAll; without it, each
		// resume would stack another copy of the rows.
		walletDetails.clear();
		SelectAllWalletDetail();
	}
	
	@Override
	public void initView(int viewId) {
		super.initView(viewId);
		fanhui = (ImageView) findViewById(R.id.fanhui);
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.fanhui:
			finish();
			break;
		case R.id.tv_shouzhimingxi:
			Intent szmxint = new Intent();
			szmxint.setClass(this, ShouZhiMingXiActivity.class);
			startActivity(szmxint);
			
			break;
		case R.id.rlWithDraw:
		// The row and the text view share this branch by fall-through; myYuE goes out as the yu_e
		// extra, so a tap before the reply arrives passes the previous or default balance.
		case R.id.mymoney_tixian:
			Intent intent = new Intent(this,
					C1_1_3_TiXianActivity.class);
			intent.putExtra("yu_e", myYuE);
			startActivity(intent);
			break;
		case R.id.rlIncharge:
		case R.id.mymoney_chongzhi:
			intent = new Intent(this, D2_MyMoney_ChongZhiActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * startRowIndex and maximumRows are sent as stored, 0 and 7 as set at start; nothing here
	 * advances them, so each call fetches the same first page.
	 */
	public void SelectAllWalletDetail(){
		HashMap<String, Object> map = new HashMap<>();
		map.put("startRowIndex", startRowIndex);
		map.put("maximumRows", maximumRows);
		map.put("userid", BaseApp.getModel().getUserid());
		map.put("type", 9);
		HttpUtils.SelectAllWalletDetail(HttpUtils.getJSONParam("SelectAllWalletDetail", map), new AsyncSubscriber<MyWallet>(this){
			@Override
			public void onRecevieSuccess(MyWallet t) {
				myWallet = t;
				walletDetails.addAll(t.List);
				mymoney_yue.setText(myWallet.TotalMoney + "");
				myYuE = myWallet.TotalMoney;
			}
		});
	}
	private boolean isfristJiaZai = true;
	RelativeLayout rlIncharge;
	RelativeLayout rlWithDraw;
	
}
