/*
 * Shows the coin rules as a plain screen that only sets the activity_coin_rule layout and has no
 * logic of its own.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixvafen.guomilife.R;

public class CoinRuleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_rule);
    }
}
