/*
 * Shows the merchant entry agreement in a WebView with JavaScript on. The user can go on to the
 * shop application form only after ticking the agreement radio button; otherwise a toast asks for
 * consent. The back icon closes the screen.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;

/** 商家入驻协议 */
public class E1_More_XieYiActivity extends BaseActivity2{
	
	private ImageView fanhui;
	private Button  myjifen_qugouwu;
	private RadioButton radiobutton1;
	
	WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.ui_e1_xieyi);
		
		webView = (WebView) findViewById(R.id.web);
		webView.getSettings().setJavaScriptEnabled(true);
		try{			
			// Any exception from loadUrl is only printed, and the screen stays open.
			webView.loadUrl("http://203.0.113.10/Xieyi.aspx?id=2");	
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void initView(int layoutId) {
		super.initView(layoutId);
		
		fanhui = (ImageView) findViewById(R.id.hezuo_fanhui);
		myjifen_qugouwu = (Button) findViewById(R.id.hezuo_qugouwu);
		
		radiobutton1 = (RadioButton) findViewById(R.id.hezuo_radiobutton1);
		
		setListener(fanhui, myjifen_qugouwu);
		
		
	}
	
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.hezuo_fanhui:
			finish();
			break;
		case R.id.hezuo_qugouwu:
			
			// The form is started on top of this screen, so leaving the form without applying
			// comes back to the agreement.
			if(radiobutton1.isChecked()){
				
				 Intent intent = new Intent(E1_More_XieYiActivity.this, E1_More_KaiDianActivity.class);
				 startActivity(intent);
			}
			else {
				Toast.makeText(E1_More_XieYiActivity.this,"请同意此声明",Toast.LENGTH_SHORT).show();
			}
			
		break;
			
			
		}
	}
}
