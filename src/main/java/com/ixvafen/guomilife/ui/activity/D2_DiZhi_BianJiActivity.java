/*
 * Edit screen for one delivery address that arrives in the launching Intent. initView binds the
 * form and the back, save and delete buttons, then fills the form from that address. Save merges
 * the edited text with identifiers kept from the original and posts it through sendAddress. Delete
 * posts only the address id. On server success, both requests show a toast and close the screen.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyAddress;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.HashMap;

public class D2_DiZhi_BianJiActivity extends BaseActivity2 {
	private final String TAG = "D1_DiZhiActivity";
	private ImageView fanhui;
	/**
	 * Protected so that subclasses can read and fill the same form fields.
	 */
	protected EditText shouhuo_name;//收货人
	protected EditText shouhuo_phone;//电话
	protected EditText shouhuo_youbian;//邮编
	protected EditText shouhuo_diqu;//地区
	protected EditText shouhuo_jiedao;//街道
	protected EditText shouhuo_xiangxidizhi;//地址
	private RelativeLayout layout_save,layout_delete;
	private MyAddress myAddress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.ui_d1_bianji_dizhi);
	}
	@Override
	public void initView(int viewId) {
		super.initView(viewId);
		fanhui = (ImageView) findViewById(R.id.fanhui);
		layout_save = (RelativeLayout) findViewById(R.id.layout_save);
		layout_delete = (RelativeLayout) findViewById(R.id.layout_delete);
		shouhuo_name = (EditText) findViewById(R.id.shouhuo_name);
		shouhuo_phone = (EditText) findViewById(R.id.shouhuo_phone);
		shouhuo_youbian = (EditText) findViewById(R.id.shouhuo_youbian);
		shouhuo_diqu = (EditText) findViewById(R.id.shouhuo_diqu);
		shouhuo_jiedao = (EditText) findViewById(R.id.shouhuo_jiedao);
		shouhuo_xiangxidizhi = (EditText) findViewById(R.id.shouhuo_xiangxidizhi);
		setListener(fanhui,layout_save,layout_delete);
		// Must run after the findViewById calls above, because showAddress writes into these
		// EditTexts.
		showAddress();
	}

	/**
	 * 显示要编辑的地址；新增地址页改为显示它的标题
	 */
	protected void showAddress() {
		// The caller must put a MyAddress under the key "myAddress" with Phone and PostCode set,
		// since toString is called on both directly.
		myAddress = (MyAddress) getIntent().getSerializableExtra("myAddress");
		shouhuo_name.setText(myAddress.Name);
		shouhuo_phone.setText(myAddress.Phone.toString());
		shouhuo_youbian.setText(myAddress.PostCode.toString());
		shouhuo_xiangxidizhi.setText(myAddress.AddressDetail);
		
	}
	
	//修改收货地址
	public void SaveAddress(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Id, area id and default flag come from the original address, so an edit never changes
		// which address is the default. Only the detail text is read back from the form.
		map.put("id", myAddress.Id);  
		map.put("addressdetail", shouhuo_xiangxidizhi.getText().toString().trim());  
		map.put("areaid", myAddress.AreaId);  
		map.put("isdefault", myAddress.IsDefault);  
		// Fixed coordinate values are sent in place of the address's own Lat and Lng.
		map.put("lat", 777);  
		map.put("lng", 777);  
		sendAddress(map, "修改收货地址成功");
	}

	/**
	 * 加上收货人、电话、邮编和用户id保存地址，成功时提示 done 并关闭
	 */
	protected void sendAddress(HashMap<String, Object> map, final String done){
		// These keys overwrite any same-named entries the caller already put in map. Text is
		// trimmed, so a blank field is sent as an empty string.
		map.put("shopid", BaseApp.getModel().getUserid());  
		map.put("phone", shouhuo_phone.getText().toString().trim());  
		map.put("postcode", shouhuo_youbian.getText().toString().trim());  
		map.put("name", shouhuo_name.getText().toString().trim());  
		HttpUtils.SaveAddress(HttpUtils.getJSONParam("SaveAddress", map),
				new AsyncSubscriber<MyAddress>(this) {

			@Override
			public void onRecevieSuccess(MyAddress t) {
				Log.i(TAG, "--->>新增（编辑）_修改收货地址");
				// A duration of 0 is Toast.LENGTH_SHORT. finish then returns the user to the
				// previous screen.
				Toast.makeText(D2_DiZhi_BianJiActivity.this, done, 0).show();
				D2_DiZhi_BianJiActivity.this.finish();
			}
		});
	}
	//根据收货地址Id删除收货地址
	public void DeleteAddressById(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The request uses the id of the address received in the Intent, not anything typed into
		// the form.
		map.put("addressid", myAddress.Id);
		HttpUtils.DeleteAddressById(HttpUtils.getJSONParam("DeleteAddressById", map),
				new AsyncSubscriber<MyAddress>(this) {
					@Override
					public void onRecevieSuccess(MyAddress t) {
						Log.i(TAG, "--->>根据ID删除收货地址");
						Toast.makeText(D2_DiZhi_BianJiActivity.this, "删除收货地址成功", 0).show();
						D2_DiZhi_BianJiActivity.this.finish();
					}
				});
	}

	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){	
		case R.id.fanhui:
			finish();
			break;
		case R.id.layout_save:
			SaveAddress();
			break;
		case R.id.layout_delete:
			DeleteAddressById();
			break;
		
		
		}
	}
	
}
