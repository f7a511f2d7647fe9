/*
 * Shows a payment success screen with the coin count passed as the "num" extra, and plays a coin
 * sound once on creation. Leaving through the back icon or the back key sets result code 1 before
 * finishing, so the caller gets the same result either way. txtCheck opens D1_MyJiFenActivity and
 * keeps this screen in place.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;

public class ShopPaySuccessActivity extends BaseActivity2 {

    @Bind(R.id.fanhui)
    ImageView fanhui;
    @Bind(R.id.txtCoinNum)
    TextView txtCoinNum;
    @Bind(R.id.txtCheck)
    TextView txtCheck;
    private String num;
    MediaPlayer mediaPlayer01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_pay_success);
        ButterKnife.bind(this);
        num = getIntent().getStringExtra("num");
        txtCoinNum.setText(num);

        // MediaPlayer.create returns an already prepared player, so start can follow directly.
        mediaPlayer01 = MediaPlayer.create(this, R.raw.coinsound);
        mediaPlayer01.start();
    }

    @OnClick({R.id.fanhui, R.id.txtCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                setResult(1);
                finish();
                break;
            case R.id.txtCheck:
                Intent intent = new Intent();
                intent.setClass(ShopPaySuccessActivity.this, D1_MyJiFenActivity.class);
                startActivity(intent);
                break;
        }
    }

    // 监听后退键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here and super is not called, so the result code is set before
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
