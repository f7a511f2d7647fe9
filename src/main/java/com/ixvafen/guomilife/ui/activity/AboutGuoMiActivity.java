/*
 * Shows a server-hosted about page in a WebView, with a back button that closes the screen.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.utils.Const;

public class AboutGuoMiActivity extends BaseActivity2 {
    private ImageView fanhui;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_d1_about_guomi);

        fanhui = (ImageView) findViewById(R.id.about_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.web);
        // JavaScript is turned on before loading so that scripts on the page can run.
        webView.getSettings().setJavaScriptEnabled(true);
        try
        {
            // The URL is passed through Const.host first. If this throws, the stack trace is
            // printed and the page stays blank.
            webView.loadUrl(Const.host("http://203.0.113.10/About.aspx"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
