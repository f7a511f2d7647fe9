/*
 * Hosts the group-buy order screens as five tabs that share one container, group_content. A tab
 * tap in onClick replaces the container's fragment with a new instance for that tab. It marks only
 * that tab view as selected and clears the other four. On creation initView finds the views and
 * registers their clicks. setDefaultFragment then opens the to-store-payment tab.
 */
package com.ixvafen.guomilife.ui.activity;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.fragment.D1_Group_DaiFuiKuanFragment;
import com.ixvafen.guomilife.ui.fragment.D1_Group_DaiPingJiaFragment;
import com.ixvafen.guomilife.ui.fragment.D1_Group_DaiUseFragment;
import com.ixvafen.guomilife.ui.fragment.D1_Group_DaoDianZhiFuFragment;
import com.ixvafen.guomilife.ui.fragment.D1_Group_TuiKuanShouHouFragment;

/**
 * 团购订单
 *
 */
public class D1_GroupDingDanActivity extends BaseActivity2 {

    private ImageView fanhui;
    private TextView group_daifukuan, group_daishiyong, group_daipingjia, group_tuikuanshouhou, group_daodianzhifu;
    private SoundPool soundPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.ui_d1_groupdingdan);
        // Must follow initView, because it calls setSelected on group_daodianzhifu, which initView
        // looks up.
        setDefaultFragment();
    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);
        group_daishiyong = (TextView) findViewById(R.id.group_daishiyong);
        group_daifukuan = (TextView) findViewById(R.id.group_daifukuan);
        group_daipingjia = (TextView) findViewById(R.id.group_daipingjia);
        fanhui = (ImageView) findViewById(R.id.fanhui);
        group_tuikuanshouhou = (TextView) findViewById(R.id.group_tuikuanshouhou);
        group_daodianzhifu = (TextView) findViewById(R.id.group_daodianzhifu);

        // Registers the five tabs and the back button so their taps reach onClick.
        setListener(group_daifukuan, group_daishiyong, group_daipingjia, fanhui, group_tuikuanshouhou, group_daodianzhifu);

    }


    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // One transaction is begun for every click and committed after the switch; for the back
        // button or any other id it carries no fragment change.
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fanhui:  //返回
                finish();
                break;
            case R.id.group_daishiyong:  //待使用
                D1_Group_DaiUseFragment daiUseFragment = new D1_Group_DaiUseFragment();
                // replace removes whatever fragment group_content holds and adds this new one, so
                // switching back to a tab builds a fresh fragment each time.
                transaction.replace(R.id.group_content, daiUseFragment);

                // All five tabs get their selected state set on each tap; for example, tapping 待使用
                // leaves only group_daishiyong selected.
                group_daifukuan.setSelected(false);
                group_daishiyong.setSelected(true);
                group_daipingjia.setSelected(false);
                group_tuikuanshouhou.setSelected(false);
                group_daodianzhifu.setSelected(false);
         break;
            case R.id.group_daifukuan:  //待付款
                D1_Group_DaiFuiKuanFragment daiFuiKuanFragment = new D1_Group_DaiFuiKuanFragment();
                transaction.replace(R.id.group_content, daiFuiKuanFragment);

                group_daifukuan.setSelected(true);
                group_daishiyong.setSelected(false);
                group_daipingjia.setSelected(false);
                group_tuikuanshouhou.setSelected(false);
                group_daodianzhifu.setSelected(false);

                break;
            case R.id.group_daipingjia:  //待评价
                D1_Group_DaiPingJiaFragment daiPingJiaFragment = new D1_Group_DaiPingJiaFragment();
                transaction.replace(R.id.group_content, daiPingJiaFragment);

                group_daifukuan.setSelected(false);
                group_daishiyong.setSelected(false);
                group_daipingjia.setSelected(true);
                group_tuikuanshouhou.setSelected(false);
                group_daodianzhifu.setSelected(false);
                break;
            case R.id.group_tuikuanshouhou:  //待退款
               D1_Group_TuiKuanShouHouFragment tuiKuanShouHouFragment = new D1_Group_TuiKuanShouHouFragment();
                transaction.replace(R.id.group_content, tuiKuanShouHouFragment);

                group_daifukuan.setSelected(false);
                group_daishiyong.setSelected(false);
                group_daipingjia.setSelected(false);
                group_tuikuanshouhou.setSelected(true);
                group_daodianzhifu.setSelected(false);
                break;
            case R.id.group_daodianzhifu:  //到店支付
                D1_Group_DaoDianZhiFuFragment daoDianZhiFuFragment = new D1_Group_DaoDianZhiFuFragment();
                transaction.replace(R.id.group_content, daoDianZhiFuFragment);

                group_daifukuan.setSelected(false);
                group_daishiyong.setSelected(false);
                group_daipingjia.setSelected(false);
                group_tuikuanshouhou.setSelected(false);
                group_daodianzhifu.setSelected(true);
                break;
        }
        // Sits outside the switch so every tab case shares a single commit.
        transaction.commit();
    }

    /**
     * 初始化将Fragment添加到容器中
     */
    @SuppressLint("NewApi")
    private void setDefaultFragment() {
        // Marks the default tab selected, matching what onClick sets when that same tab is tapped.
        group_daodianzhifu.setSelected(true);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        D1_Group_DaoDianZhiFuFragment fragment = new D1_Group_DaoDianZhiFuFragment();
        // replace works the same whether group_content is empty or already holds a fragment.
        transaction.replace(R.id.group_content, fragment);
        transaction.commit();

    }
}
