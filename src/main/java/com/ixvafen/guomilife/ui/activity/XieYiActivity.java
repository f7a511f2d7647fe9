/*
 * Shows an agreement page in a WebView with JavaScript enabled, with a back icon that finishes the
 * activity. The address passes through Const.host before loadUrl. Any exception from either call
 * is printed and not rethrown, so the screen still opens.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.utils.Const;

public class XieYiActivity extends BaseActivity2 {
WebView webView;
    private ImageView fanhui;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_d1_user_xieyi);
         fanhui = (ImageView) findViewById(R.id.userxieyi_fanhui);
         fanhui.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 finish();
             }
         });
        // The WebView is looked up only after setContentView, since findViewById searches the
        // inflated layout.
        webView = (WebView) findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);//设置支持JavaScript脚本
        try {
            webView.loadUrl(Const.host("http://203.0.113.10/Xieyi.aspx?id=1"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
