/*
 * Shows the user's reviews under two tabs, group-buy and merchant, by swapping one of two
 * fragments into collection_fragment. Both fragments are created once with the activity and reused
 * on every tab switch. Before a fragment is swapped in, a tab click sets that fragment class's
 * static isFrist flag. The selected state of the two labels marks which tab is active, and the
 * group tab is the default.
 */
package com.ixvafen.guomilife.ui.activity;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.fragment.D1_PingJia_GroupFragment;
import com.ixvafen.guomilife.ui.fragment.D1_PingJia_ShangJiaFragment;

public class D1_PingJiaActivity extends BaseActivity2 {

        private LinearLayout collection_group;
        // 团购标签中View
        private TextView group_tuangou;
        // 商家标签中View
        private TextView group_shangjia;
        private LinearLayout collection_shangjia;
        private ImageView fanhui;
        /**
         * Holds the name of the tab chosen last, starting as the group tab.
         */
        private String whichFragment = "groupFragment";
        /**
         * Field initialisers create each fragment once per activity, so switching tabs reattaches
         * the same instance instead of building a new one.
         */
        D1_PingJia_GroupFragment groupFragment = new D1_PingJia_GroupFragment();
        D1_PingJia_ShangJiaFragment shangJiaFragment = new D1_PingJia_ShangJiaFragment();
        /**
         * These are static, so their values are shared by every instance of this activity.
         */
        public static int count_group = 0;
        public static int count_shangjia = 0;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                initView(R.layout.ui_d1_pingjia);
        }

        // 初始化

        @SuppressLint("NewApi")
        @Override
        public void initView(int viewId) {
                super.initView(viewId);
                collection_group = (LinearLayout) findViewById(R.id.collection_group);
                group_tuangou = (TextView) findViewById(R.id.group_tuangou);
                group_shangjia = (TextView) findViewById(R.id.group_shangjia);
                collection_shangjia = (LinearLayout) findViewById(R.id.collection_shangjia);
                fanhui = (ImageView) findViewById(R.id.fanhui);
                setListener(collection_group, collection_shangjia, fanhui);
                // 设置默认内容为团购
                FragmentManager manager = getFragmentManager();
                // The group fragment is put in place during initView, so the screen opens on the
                // group tab.
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.collection_fragment, groupFragment);
                transaction.commit();
                group_tuangou.setSelected(true);
                group_shangjia.setSelected(false);
        }

        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {
                // A transaction is begun for every click and committed after the switch; for the
                // back button it carries no changes.
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                super.onClick(v);
                switch (v.getId()) {
                        case R.id.fanhui:
                                D1_PingJiaActivity.this.finish();
                                break;
                        case R.id.collection_group:
                                // The static flag is set on the fragment class before the replace,
                                // so it is already true when the fragment is attached.
                                D1_PingJia_GroupFragment.isFrist = true;
                                transaction.replace(R.id.collection_fragment, groupFragment);
                                whichFragment = "groupFragment";
                                group_tuangou.setSelected(true);
                                group_shangjia.setSelected(false);

                                break;
                        case R.id.collection_shangjia:
                                D1_PingJia_ShangJiaFragment.isFrist = true;
                                transaction.replace(R.id.collection_fragment, shangJiaFragment);
                                whichFragment = "shangJiaFragment";
                                group_tuangou.setSelected(false);
                                group_shangjia.setSelected(true);

                                break;

                }
                transaction.commit();
        }

}
