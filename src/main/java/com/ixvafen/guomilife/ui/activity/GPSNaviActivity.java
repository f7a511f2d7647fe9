/*
 * Hands a shop's coordinates to the installed map app as a geo: URI and then closes, so this
 * activity never shows a screen of its own. Missing coordinates, or no app that can open the URI,
 * end in a toast instead.
 */
package com.ixvafen.guomilife.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixvafen.guomilife.utils.ToolsUtil;

/**
 * 导航到店：把目的地（extra lat、lng、name，字符串或数字）以 geo: 地址交给手机上的地图应用，然后关闭本页
 */
public class GPSNaviActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // String.valueOf turns a missing extra into the text "null", so the check below tests for
        // that string as well as for null. For example, lat 30.5, lng 120.1 and name "A B" build
        // geo:30.5,120.1?q=30.5,120.1(A%20B).
        String lat = extras == null ? null : String.valueOf(extras.get("lat"));
        String lng = extras == null ? null : String.valueOf(extras.get("lng"));
        String name = extras == null || extras.get("name") == null ? "" : String.valueOf(extras.get("name"));
        if (lat == null || lng == null || "null".equals(lat) || "null".equals(lng)) {
            ToolsUtil.toast(this, "没有该商家的位置");
        } else {
            Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(name) + ")");
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                ToolsUtil.toast(this, "没有可用的地图应用");
            }
        }
        finish();
    }
}
