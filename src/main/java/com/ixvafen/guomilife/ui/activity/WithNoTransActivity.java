/*
 * Shows a fixed layout and nothing more: no views are looked up, no listeners are set and no
 * intent data is read.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;

public class WithNoTransActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_no_trans);
    }
}
