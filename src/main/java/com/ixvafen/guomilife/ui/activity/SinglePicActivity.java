/*
 * Shows a single image and closes on a tap. onCreate binds the views, then takes the image from
 * one of two sources. When the "data" flag is set, it uses a bitmap held by the app model.
 * Otherwise it loads the url extra with Glide, using it as-is when it begins with "http" or
 * prefixing the image server otherwise. Tapping either the image or the back icon finishes the
 * activity.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;

public class SinglePicActivity extends BaseActivity2 {

    private String url;
    @Bind(R.id.imgBig)
    ImageView imgBig;
    @Bind(R.id.fanhui)
    ImageView fanhui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_pic);
        ButterKnife.bind(this);
        // A url extra is required whenever the "data" flag is absent, since startsWith is called
        // on it directly.
        url = getIntent().getStringExtra("url");
        // A "data" bundle extra holding the "data" string "1" shows the bitmap held by the app
        // model instead of loading from url.
        if(getIntent().getBundleExtra("data") != null && "1".equals(getIntent().getBundleExtra("data").getString("data"))){
            imgBig.setImageBitmap(BaseApp.getModel().getCode());
        }else {
            // The "http" prefix check also matches "https" addresses, which are loaded unchanged.
            if (url.startsWith("http")) {
                // The launcher icon serves both as the placeholder while loading and as the image
                // shown on failure.
                Glide.with(SinglePicActivity.this).load(url)
                        .placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imgBig);
            } else {
                // relative paths are resolved against the image server
                Glide.with(SinglePicActivity.this).load("http://203.0.113.10/" + url)
                        .placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(imgBig);
            }
        }
        // The picture itself acts as a close button, in addition to the back icon below.
        imgBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
