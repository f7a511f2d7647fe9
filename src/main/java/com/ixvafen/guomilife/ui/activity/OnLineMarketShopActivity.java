/*
 * Builds a swipeable tab page of merchant lists from a bundle passed under the "data" extra. The
 * ViewPager adapter asks providePage for each tab's fragment and reads each tab's label from the
 * title list. Subclasses change the title and the per-tab fragment through provideTitle and
 * providePage. The tab to open first comes from a string in the same bundle.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.viewpagerindicator.TabPageIndicator2;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.SecondCate;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.fragment.OnLineMarketShopFragment;

import java.util.ArrayList;

/**
 * 名店：data 里 title 为二级分类列表，positonId 为一级分类id，pos（字符串）为先打开的页签。
 * 第0页"全部"按一级分类取商家，第 i 页为第 i-1 个二级分类。
 */
public class OnLineMarketShopActivity extends BaseActivity2 {

    protected ArrayList<SecondCate> titles;
    protected String positonId;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_on_line_market_tab);
        Bundle data = getIntent().getBundleExtra("data");
        // A missing title list becomes empty, which leaves only the "全部" tab.
        titles = (ArrayList<SecondCate>) data.getSerializable("title");
        if (titles == null) {
            titles = new ArrayList<>();
        }
        positonId = data.getString("positonId");
        int pos = 0;
        try {
            // A missing or non-numeric pos leaves the first tab selected.
            pos = Integer.parseInt(data.getString("pos"));
        } catch (Exception e) {
        }
        findViewById(R.id.tvSygouwuche).setVisibility(View.GONE);
        setListener(findViewById(R.id.fanhui));
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return providePage(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "全部" : titles.get(position - 1).Name;
            }

            @Override
            public int getCount() {
                // One extra page is counted for "全部", so indexes run from 0 to titles.size() and
                // page i reads titles.get(i - 1).
                return titles.size() + 1;
            }
        });
        TabPageIndicator2 tabPageIndicator = (TabPageIndicator2) findViewById(R.id.tabPageIndicator);
        tabPageIndicator.setViewPager(viewPager);
        // A pos beyond the last tab falls back to tab 0; e.g. with 3 second-level categories the
        // tabs are 0 to 3, so pos 4 opens 全部.
        tabPageIndicator.setCurrentItem(pos <= titles.size() ? pos : 0);
        ((TextView) findViewById(R.id.txtTitle)).setText(provideTitle());
    }

    protected String provideTitle() {
        return "名店";
    }

    protected Fragment providePage(int position) {
        Fragment fragment = new OnLineMarketShopFragment();
        Bundle args = new Bundle();
        args.putString("positonId", positonId);
        args.putString("position", position + "");
        // Tab 0 queries with the first-level id itself and the other tabs with their second-level
        // id; e.g. position 2 sends titles.get(1).Id. The first-level id and the position are
        // passed as well.
        args.putString("id", position == 0 ? positonId : titles.get(position - 1).Id + "");
        args.putString("content", "");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.fanhui) {
            finish();
        }
    }
}
