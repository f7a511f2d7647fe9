/*
 * Shows a received coin amount taken from the "num" extra. Both the on-screen back button and the
 * hardware back key set result code 1 before finishing, so the caller sees that code whichever way
 * the user leaves.
 */
package com.ixvafen.guomilife.ui.activity;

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

public class GetCoinSuccessActivity extends BaseActivity2 {
    @Bind(R.id.fanhui)
    ImageView fanhui;
    @Bind(R.id.txtCoinNum)
    TextView txtCoinNum;
    private String num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getcoin_success);
        ButterKnife.bind(this);
        num = getIntent().getStringExtra("num");
        txtCoinNum.setText(num);
    }

    @OnClick(R.id.fanhui)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                setResult(1);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here rather than by the default path, and result 1 is set before
        // finish so it reaches the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
