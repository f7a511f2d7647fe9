/*
 * Opens a customer-service chat page in a WebView with the title bar hidden. JavaScript, the app
 * cache and DOM storage are enabled, and every link the page follows is kept inside the same
 * WebView. The page can close the screen by calling Android.openAndroid, which the JSAndroid
 * bridge maps to finish().
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.utils.Const;

public class MyServiceActivity extends BaseActivity2 {
    private ImageView fanhui;
    private TextView txtTitle;
    private RelativeLayout rlTitle;
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_d1_user_xieyi);
        fanhui = (ImageView) findViewById(R.id.userxieyi_fanhui);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        rlTitle = (RelativeLayout) findViewById(R.id.rlTitle);
        // Hides the title bar, while the back listener and title text are still set up below.
        rlTitle.setVisibility(View.GONE);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtTitle.setText("客服");
        webView = (WebView) findViewById(R.id.web);
        final WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);

        wSet.setAppCacheEnabled(true);
        wSet.setCacheMode(WebSettings.LOAD_DEFAULT);
        wSet.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps each navigation inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

                // Any exception from building or loading the address is printed, and onCreate
                // still goes on to register the bridge.
                try {
                    webView.loadUrl(Const.host("http://tb.53kf.com/webCompany.php?arg=YOUR_53KF_ID&style=1&device=android"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

        // JS调用android的方法
        webView.addJavascriptInterface(new JSAndroid(), "Android");
    }

    class JSAndroid {
        /**
         * Only methods marked with this annotation are reachable from page script; msg is ignored
         * and the call just closes the screen.
         */
        @JavascriptInterface
        public void openAndroid(String msg) {
            finish();
        }
    }
}
