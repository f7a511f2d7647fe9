/*
 * Shows the comment page for one item in a WebView, with the item id and type taken from the
 * intent. Once the page loads it calls the page's startFunction, and the page can call back
 * through the "android" object to close the screen or open one image full size.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.utils.Const;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;

public class AllPingLunActivity extends BaseActivity2 {
	WebView webView;
	String id = "";
	String type = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_allpinglun);
		webView = (WebView) findViewById(R.id.web);
		webView.getSettings().setJavaScriptEnabled(true);// 支持js

		id = getIntent().getStringExtra("id");
		type = getIntent().getStringExtra("type");
		// Missing extras turn into the text "null" in the query string, because string
		// concatenation writes null that way.
		String uil = Const.host("http://203.0.113.10/Pinglun.aspx?id=") + id + "&type="
				+ type;
		try {
			webView.loadUrl(uil);// 加载url
		} catch (Exception e) {
			e.printStackTrace();
		}
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// Runs after every page load, including loads started by navigation inside the
				// page.
				view.loadUrl("javascript:startFunction()");//调用js中startFunction方法
			}
		});
		// Only the methods marked @JavascriptInterface can be called from the page.
		webView.addJavascriptInterface(new MyJSInterface(), "android"); // 添加了js接口，参数1：js对应的对象
	}

	class MyJSInterface {
		@JavascriptInterface
		public void back() {
			finish();
		}
		@JavascriptInterface
		public void openbigimage(String path) {
			Intent intent = new Intent(AllPingLunActivity.this,
					AlbumDetailActivity.class);
			// fromPingJia tells AlbumDetailActivity that the image comes from a comment and not
			// from an album.
			intent.putExtra("img_path", path);
			intent.putExtra("fromPingJia", true);
			startActivity(intent);
		}
	}
}
