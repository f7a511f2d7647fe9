/*
 * Shows the user's current point total and opens points history, details and an online market
 * screen. The total is fetched on every onResume through a SelectAllWalletDetail request, so it
 * refreshes whenever the user returns from one of those screens. Only TotalPoint from the MyWallet
 * reply is displayed.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.model.MyWalletDetail;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class D1_MyJiFenActivity extends BaseActivity2{

	private TextView tv_huoqujilu;
	private TextView tv_dangqianJiFen;
	
	private ImageView fanhui;
	private RelativeLayout rlDetail, rlGoInMarket;
	private MyWallet myWallet;
	private List<MyWalletDetail> walletDetails = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.ui_d1_myjifen);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		SelectAllWalletDetail();
	}
	
	@Override
	public void initView(int viewId) {
		super.initView(viewId);
		
		tv_huoqujilu = (TextView) findViewById(R.id.tv_huoqujilu);
		tv_dangqianJiFen = (TextView) findViewById(R.id.tv_dangqianJiFen);
		fanhui = (ImageView) findViewById(R.id.fanhui);
		
		rlDetail = (RelativeLayout) findViewById(R.id.rlDetail);
		rlGoInMarket = (RelativeLayout) findViewById(R.id.rlGoInOnLineMarket);
		
		setListener(tv_huoqujilu,fanhui,rlDetail, rlGoInMarket);
		
	}
	@Override
	public void onClick(View v) {
		// One Intent is built before the switch and reused by the detail and market cases, while
		// the history case builds its own.
		Intent it = new Intent();
		super.onClick(v);
		switch (v.getId()) {
		case R.id.fanhui:
			finish();
			break;
		case R.id.tv_huoqujilu:
			Intent intent = new Intent();
			intent.setClass(this, D2_MyJiFen_HuoQuJiLuActivity.class);
			startActivity(intent);
			break;
			
		case R.id.rlDetail:
			it.setClass(this, JiFenListActivity.class);
			startActivity(it);
			break;
		
		case R.id.rlGoInOnLineMarket:
			it.setClass(this, OnLineMarketActivity2.class);
			startActivity(it);
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * 查询当前积分
	 */
	public void SelectAllWalletDetail(){
		HashMap<String, Object> map = new HashMap<>();
		// Asks for the first page of at most 10 rows, type 8, for the user id held in BaseApp's
		// model; only the total is used afterwards, not the rows.
		map.put("startRowIndex", 0);
		map.put("maximumRows", 10);
		map.put("userid", BaseApp.getModel().getUserid());
		map.put("type", 8);
		HttpUtils.SelectAllWalletDetail(HttpUtils.getJSONParam("SelectAllWalletDetail", map), new AsyncSubscriber<MyWallet>(this){
			@Override
			public void onRecevieSuccess(MyWallet t) {
				// Runs only on a successful reply: the reply is kept in myWallet and its
				// TotalPoint is turned into text by string concatenation.
				myWallet = t;
				tv_dangqianJiFen.setText(myWallet.TotalPoint + "");
			}
		});
	}
}
