/*
 * Shows the signed-in user's delivery addresses in a list and keeps one of them marked as default.
 * Each time the screen becomes visible, onStart asks the server for all addresses of the current
 * user id. The response replaces myAddresslist, and a new adapter is built with the default entry
 * checked. If no address carries the default flag, the first one is sent back to the server as the
 * default.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyAddress;
import com.ixvafen.guomilife.model.ShouHuoDiZhiBean;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.ShouHuoDiZhiAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class D1_ShouHuoDiZhiActivity extends BaseActivity2 {
	private final String TAG = "A0_ShouYeActivity";
	private ListView listView;
	private List<ShouHuoDiZhiBean> list;
	private ShouHuoDiZhiBean bean;
	private ImageView fanhui;//返回
	private TextView text_bianji;//编辑
	private Button btn_xinzeng_dizhi;//新增地址
	private ShouHuoDiZhiAdapter adapter;
	/**
	 * Index into myAddresslist of the checked address. Every load resets it, so it is 0 when the
	 * list is empty.
	 */
	private int mCheckedPosition;
	private List<MyAddress> myAddresslist;
	private MyAddress myAddress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.ui_d1_shouhuodizhi);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Loading here instead of in onCreate refreshes the list whenever the user returns, for
		// example from the new-address screen.
		SelectAllAddressByUserId();
	}
	
	@Override
	public void initView(int viewId) {
		super.initView(viewId);
		listView = (ListView) findViewById(R.id.shouhuodizhi_lv);
		btn_xinzeng_dizhi = (Button) findViewById(R.id.btn_xinzeng_dizhi);
		fanhui = (ImageView) findViewById(R.id.fanhui);
		text_bianji = (TextView) findViewById(R.id.text_bianji);
		setListener(btn_xinzeng_dizhi,fanhui);
	}
	
	//根据Id查询该用户下所有收货地址
	public void SelectAllAddressByUserId(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userid", BaseApp.getModel().getUserid());
		HttpUtils.SelectAllAddressByUserId(HttpUtils.getJSONParam("SelectAllAddressByUserId", map),
				new AsyncSubscriber<ArrayList<MyAddress>>(this) {
			@Override
			public void onRecevieSuccess(ArrayList<MyAddress> t) {
				myAddresslist = t;
				// Set when at least one address carries the default flag. It decides below whether
				// the first address must be promoted.
				boolean haveMoReAddress = false;
				mCheckedPosition = 0;
				// If several addresses are flagged as default, the last one wins. If none is
				// flagged, mCheckedPosition stays 0, the first address.
				for (int i = 0; i < myAddresslist.size(); i++) {
					if (myAddresslist.get(i).IsDefault) {
						mCheckedPosition = i;
						haveMoReAddress = true;
					}
				}
				//没有默认地址时把第一个地址设为默认
				if (!haveMoReAddress && !myAddresslist.isEmpty()) {
					// The isEmpty check keeps get(0) from running for a user with no addresses.
					// The save reply is ignored, and the local entry keeps IsDefault false.
					SaveAddress(myAddresslist.get(0));
				}
				// A fresh adapter is built on every load, so its checked position always matches
				// this response.
				adapter = new ShouHuoDiZhiAdapter(D1_ShouHuoDiZhiActivity.this, myAddresslist);
				adapter.setmCheckedPosition(mCheckedPosition);
				listView.setAdapter(adapter);
			}
		});
	}
	//根据地址Id删除收货地址
	public void DeleteAddressById(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Uses the adapter's checked position. This needs the adapter from a finished load and a
		// non-empty list.
		map.put("addressid", myAddresslist.get(adapter.getmCheckedPosition()).Id);
		HttpUtils.DeleteAddressById(HttpUtils.getJSONParam("DeleteAddressById", map),
				new AsyncSubscriber<MyAddress>(this) {
			@Override
			public void onRecevieSuccess(MyAddress t) {
				// The full reload that follows replaces both myAddresslist and the adapter with
				// the server's state.
				myAddresslist.remove(adapter.getmCheckedPosition());
				SelectAllAddressByUserId();
			}
		});
	}
	
	//将该地址保存为默认收货地址
	public void SaveAddress(MyAddress myAddress){
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Every field of the given address is sent unchanged, except that isdefault is forced to
		// true and the user id goes under the shopid key.
		map.put("id", myAddress.Id);  
		map.put("addressdetail", myAddress.AddressDetail);  
		map.put("areaid", myAddress.AreaId);  
		map.put("isdefault", true);  
		map.put("lat", myAddress.Lat);  
		map.put("lng", myAddress.Lng);  
		map.put("shopid", BaseApp.getModel().getUserid());  
		map.put("phone", myAddress.Phone);  
		map.put("postcode", myAddress.PostCode);  
		map.put("name", myAddress.Name);  
		HttpUtils.SaveAddress(HttpUtils.getJSONParam("SaveAddress", map),
				new AsyncSubscriber<MyAddress>(this) {

			@Override
			public void onRecevieSuccess(MyAddress t) {
			}
		});
	}

	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.fanhui://返回
			finish();
			break;
		case R.id.btn_xinzeng_dizhi://新增地址
			intent.setClass(this, D2_DiZhi_XinZengActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}	
}
