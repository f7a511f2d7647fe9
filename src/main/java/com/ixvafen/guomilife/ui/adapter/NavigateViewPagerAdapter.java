/*
 * Fragment pager adapter that keeps fragments in the order they were added. getItem returns the
 * fragment at a position and getCount returns how many have been added.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 按加入顺序翻页的 Fragment 适配器（大图浏览每页一张）
 */
public class NavigateViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<Fragment>();

    public NavigateViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        // Adding after the adapter is attached changes getCount. As with any PagerAdapter, the
        // pager picks this up only after notifyDataSetChanged.
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
