/*
 * Shows the coin amount passed in under the "num" extra after a send. The back icon and the
 * hardware back key both close the screen with result code 1. The check label opens
 * D1_MyJiFenActivity.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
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

public class SendCoinSuccessActivity extends BaseActivity2 {

    @Bind(R.id.fanhui)
    ImageView fanhui;
    @Bind(R.id.txtCoinNum)
    TextView txtCoinNum;
    @Bind(R.id.txtCheck)
    TextView txtCheck;
private  String num;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendcoin_success);
        ButterKnife.bind(this);
        // A missing extra gives null here, and that value goes straight to the TextView with no
        // check.
        num=getIntent().getStringExtra("num");
        txtCoinNum.setText(num);
    }

    @OnClick({R.id.fanhui, R.id.txtCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                // Result code 1 goes back to the caller on this path and on the back key, so the
                // caller sees the same code whichever way the user leaves.
                setResult(1);
                finish();
                break;
            case R.id.txtCheck:
                // This branch does not finish, so the success screen stays underneath the opened
                // activity.
                Intent it=new Intent();
                it.setClass(this, D1_MyJiFenActivity.class);
                startActivity(it);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here and not passed to super.onKeyDown, so the default back
        // handling is skipped in favour of setResult(1) and finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
