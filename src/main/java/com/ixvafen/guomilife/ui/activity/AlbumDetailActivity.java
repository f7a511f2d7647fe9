/*
 * Resolves the image path, loads it with Glide using the launcher icon as both placeholder and
 * error image, and routes every registered click to finish.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;

/**
 * 网页（评价、商家、商品）里点开的一张大图：extra "img_path"（相对路径加图片服务器地址），点图或返回关闭
 */
public class AlbumDetailActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_single_pic);
        String path = getIntent().getStringExtra("img_path");
        // A path that already starts with "http" (including https) is used as given. Any other
        // path loses its leading slashes and gets the fixed server prefix, so "//upload/a.jpg"
        // becomes the prefix plus "upload/a.jpg". A null extra skips this step.
        if (path != null && !path.startsWith("http")) {
            path = "http://203.0.113.10/" + path.replaceFirst("^/+", "");
        }
        ImageView imgBig = (ImageView) findViewById(R.id.imgBig);
        Glide.with(this).load(path).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imgBig);
        setListener(imgBig, findViewById(R.id.fanhui));
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
