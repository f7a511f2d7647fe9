/*
 * Adds pull-to-refresh on top of RecycleViewFragment. After the parent has wired the list and
 * paging, it looks up an optional SwipeRefreshLayout and sets its spinner colours. A pull clears
 * the paging loading flag and requests row 0, so the next bd replaces the list. refresh(boolean),
 * from SwipeRefreshView, shows or hides the spinner. When the layout has no swipe_refresh_layout,
 * both steps are skipped.
 */
package com.ixvafen.guomilife.ui.activity.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.ui.view.base.SwipeRefreshView;

/**
 * 下拉刷新 + 上拉加载更多的列表Fragment基类。
 * 布局需含 R.id.swipe_refresh_layout 和 R.id.recycler_view（可 include @layout/base_swipe_recycler_view）。
 * 下拉刷新从第0行重新请求。
 */
public abstract class SwipeRecycleViewFragment<P extends RefreshAndLoadMorePresenter, A extends BaseAdapter<?, M, ?>, M>
        extends RecycleViewFragment<P, A, M> implements SwipeRefreshView {

    /**
     * 布局没有 swipe_refresh_layout 时为null
     */
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void initThings(View view) {
        // The parent runs first, so recyclerView and paging exist before the refresh listener can
        // call requestPage.
        super.initThings(view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(
                    R.color.refresh_progress_3,
                    R.color.theme_color,
                    R.color.refresh_progress_1);
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Same reset as a pull-down refresh in the activity version: clearing
                    // isLoading, then requesting row 0, makes bd replace the list, because index
                    // defaults to 0.
                    paging().isLoading = false;
                    requestPage(0);
                }
            });
        }
    }

    @Override
    public void refresh(boolean refresh) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(refresh);
        }
    }
}
