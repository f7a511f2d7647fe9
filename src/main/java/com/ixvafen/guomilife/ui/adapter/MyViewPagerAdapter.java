/*
 * Pager adapter whose pages are prebuilt Views held in a list. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key. isViewFromObject then
 * matches pages by identity, and destroyItem removes the view again. Because the views are reused
 * rather than rebuilt, their state survives paging.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager适配器：每页是列表里的一个现成View（首页、分类页的分类网格）
 */
public class MyViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    public MyViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // The page count follows the list passed in, which is not copied, so changing that list
        // changes the count.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A View can have only one parent, so re-adding works because destroyItem removes the view
        // before the pager asks for that position again.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
