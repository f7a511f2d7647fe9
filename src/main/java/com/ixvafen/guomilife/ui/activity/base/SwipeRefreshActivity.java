/*
 * Adds pull-to-refresh to activities whose layout has a view with id swipe_refresh_layout; without
 * that view, setup and refresh do nothing. initThings finds the layout and wires it. A pull
 * gesture calls requestDataRefresh, which here only raises a flag that subclasses can extend.
 * refresh(boolean) drives the spinner. requestDataRefresh, refresh and isRequestDataRefresh share
 * that one flag.
 */
package com.ixvafen.guomilife.ui.activity.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.view.base.SwipeRefreshView;
import com.ixvafen.guomilife.utils.WindowUtil;

/**
 * 下拉刷新Activity基类
 */
public abstract class SwipeRefreshActivity<P extends BasePresenterImp> extends ToolBarActivity<P> implements SwipeRefreshView {


    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * True while a refresh is requested. It is set by a pull gesture or by refresh(true) and
     * cleared by refresh(false).
     */
    private boolean mIsRequestDataRefresh = false;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        trySetupSwipeRefresh();
    }


    void trySetupSwipeRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(
                    R.color.refresh_progress_3,
                    R.color.theme_color,
                    R.color.refresh_progress_1);
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });
            // The spinner starts at offset 0 and comes to rest at 24 dp, passed through
            // WindowUtil.dip2px to get the end offset.
            setProgressViewOffset(false, 0,
                    WindowUtil.dip2px(getContext(), 24.0F));
        }
    }

    public void requestDataRefresh() {
        mIsRequestDataRefresh = true;
    }

    /**
     * true shows the spinner at once. false clears the flag and hides the spinner after 1000 ms,
     * so even a quick load shows it briefly.
     */
    @Override
    public void refresh(boolean forceClearState) {
        if (mSwipeRefreshLayout != null) {
            mIsRequestDataRefresh = forceClearState;
            if (!mIsRequestDataRefresh) {
                mIsRequestDataRefresh = false;
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the runnable runs a second later, and the public
                        // field may have changed by then.
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            } else {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }
    }

    /**
     * Calls the layout without a null check, so this must only run once mSwipeRefreshLayout is
     * set, as the guarded call in trySetupSwipeRefresh does.
     */
    public void setProgressViewOffset(boolean scale, int start, int end) {
        mSwipeRefreshLayout.setProgressViewOffset(scale, start, end);
    }

    public boolean isRequestDataRefresh() {
        return mIsRequestDataRefresh;
    }


}
