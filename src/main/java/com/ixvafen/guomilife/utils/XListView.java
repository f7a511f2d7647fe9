/*
 * Turns drags past the list's top and bottom into pull-to-refresh and pull-to-load-more.
 * onTouchEvent feeds scaled finger movement into the header content's height or the footer
 * content's bottom padding. On release it decides whether to start a refresh or a load, and one
 * shared Scroller, driven from computeScroll, animates the pulled part back. mPullRefreshing and
 * mPullLoading stay set until the caller's stopRefresh or stopLoadMore, which prevents the same
 * work from starting twice.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.ixvafen.guomilife.R;

/**
 * 下拉刷新、上拉加载更多的 ListView。
 * 头部（下拉提示）是第 0 行，所以条目点击的 position 要减一；底部（加载更多）在 setAdapter 时加上。
 * 下拉超过头部高度松手 → onRefresh，上拉超过 PULL_LOAD_MORE_DELTA 松手或点底部 → onLoadMore；
 * 调用方数据回来后 stopRefresh / stopLoadMore 收起提示。
 */
public class XListView extends ListView {

    /** 刷新、加载更多的回调 */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int SCROLLBACK_HEADER = 0;
    private static final int SCROLLBACK_FOOTER = 1;
    private static final int SCROLL_DURATION = 400;
    /** 手指移动距离与拉出距离之比 */
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener mListViewListener;
    private Scroller mScroller;
    /**
     * Tells computeScroll whether the running animation sets the header height or the footer
     * padding; both share mScroller, so starting one replaces the other.
     */
    private int mScrollBack;
    /**
     * -1 means no gesture is being tracked; the next event then becomes the reference point, so
     * its delta is zero.
     */
    private float mLastY = -1;

    // 头部
    private View mHeaderContent;
    private TextView mHeaderHint;
    private ProgressBar mHeaderProgress;
    /**
     * This is both the refresh threshold and the height the header holds while refreshing: 60dp,
     * e.g. 165px at density 2.75.
     */
    private int mHeaderHeight;
    private boolean mPullRefreshing = false;

    // 底部
    private View mFooterView;
    private View mFooterContent;
    private TextView mFooterHint;
    private ProgressBar mFooterProgress;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private boolean mIsFooterReady = false;
    private int mPullLoadMoreDelta;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mScroller = new Scroller(context, new DecelerateInterpolator());
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density);
        mPullLoadMoreDelta = (int) (50 * density);

        View header = LayoutInflater.from(context).inflate(R.layout.xlistview_header, this, false);
        mHeaderContent = header.findViewById(R.id.xlistview_header_content);
        mHeaderHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
        mHeaderProgress = (ProgressBar) header.findViewById(R.id.xlistview_header_progressbar);
        // The header row stays in the list and only its content height changes, so it starts
        // collapsed at 0.
        setHeaderVisibleHeight(0);
        addHeaderView(header);

        mFooterView = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, this, false);
        mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
        mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
        mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.xlistview_footer_progressbar);
        // Loading more starts disabled, so the footer content stays hidden until the caller
        // enables it.
        setPullLoadEnable(false);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 底部只加一次，且在最后
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    /** 开关上拉加载更多；关闭时底部不显示 */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!mEnablePullLoad) {
            mFooterContent.setVisibility(View.GONE);
            mFooterView.setOnClickListener(null);
        } else {
            // Enabling also clears mPullLoading, so a new load can start even if an earlier one
            // never called stopLoadMore.
            mPullLoading = false;
            mFooterContent.setVisibility(View.VISIBLE);
            setFooterLoading(false, false);
            mFooterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /** 刷新结束，收起头部 */
    public void stopRefresh() {
        // This clears the flag before resetHeaderHeight, so the header collapses to 0 instead of
        // holding at mHeaderHeight; extra calls do nothing.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            resetHeaderHeight();
            setHeaderState(false, false);
        }
    }

    /** 加载更多结束，底部回到“查看更多” */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            setFooterLoading(false, false);
        }
    }

    private int getHeaderVisibleHeight() {
        return mHeaderContent.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
        lp.height = Math.max(0, height);
        mHeaderContent.setLayoutParams(lp);
    }

    private void setHeaderState(boolean ready, boolean refreshing) {
        mHeaderProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        // Refreshing takes priority; otherwise ready, meaning the header is pulled past
        // mHeaderHeight, shows the release prompt, and anything else shows the pull prompt.
        mHeaderHint.setText(refreshing ? "正在加载..." : ready ? "松开刷新数据" : "下拉刷新");
    }

    private int getFooterPull() {
        // The footer pull is stored as the footer content's bottom padding, which setFooterPull
        // never lets go below 0.
        return mFooterContent.getPaddingBottom();
    }

    private void setFooterPull(int pull) {
        mFooterContent.setPadding(mFooterContent.getPaddingLeft(), mFooterContent.getPaddingTop(),
                mFooterContent.getPaddingRight(), Math.max(0, pull));
    }

    private void setFooterLoading(boolean ready, boolean loading) {
        mFooterProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        mFooterHint.setText(loading ? "正在加载..." : ready ? "松开载入更多" : "查看更多");
    }

    private void updateHeaderHeight(float delta) {
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (!mPullRefreshing) {
            setHeaderState(getHeaderVisibleHeight() > mHeaderHeight, false);
        }
        setSelection(0); // 拉动时保持在顶部
    }

    /** 松手后头部回弹：刷新中停在头部高度，否则收起 */
    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        // When collapsed there is nothing to animate. While refreshing, a header at or under
        // mHeaderHeight stays put and a taller one animates down to it; for example, from 200px
        // with mHeaderHeight 165 it scrolls by -35 over 400ms. When not refreshing, the header
        // animates to 0.
        if (height == 0) {
            return;
        }
        if (mPullRefreshing && height <= mHeaderHeight) {
            return;
        }
        int finalHeight = mPullRefreshing ? mHeaderHeight : 0;
        mScrollBack = SCROLLBACK_HEADER;
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // delta is the upward pull, already scaled; the hint switches to the release prompt past
        // mPullLoadMoreDelta, unless loading is disabled or already running.
        int pull = getFooterPull() + (int) delta;
        if (mEnablePullLoad && !mPullLoading) {
            setFooterLoading(pull > mPullLoadMoreDelta, false);
        }
        setFooterPull(pull);
    }

    private void resetFooterHeight() {
        int pull = getFooterPull();
        if (pull > 0) {
            mScrollBack = SCROLLBACK_FOOTER;
            // The padding always springs back to 0, even during a load; only the hint and progress
            // bar show the loading state.
            mScroller.startScroll(0, pull, 0, -pull, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startRefresh() {
        mPullRefreshing = true;
        setHeaderState(false, true);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (mPullLoading) {
            return;
        }
        mPullLoading = true;
        setFooterLoading(false, true);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Covers a gesture whose ACTION_DOWN never reached this method.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header grows when its row is visible and either it is already open or the
                // finger moves down, by the move divided by OFFSET_RADIO: a 90px drag adds 50px.
                // Otherwise, with loading enabled and the last row visible, an upward move or an
                // open footer pulls the footer.
                if (getFirstVisiblePosition() == 0 && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    // 在顶部下拉
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (mEnablePullLoad && getLastVisiblePosition() == getCount() - 1
                        && (getFooterPull() > 0 || deltaY < 0)) {
                    // 在底部上拉
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            // Every action other than DOWN and MOVE, including UP, CANCEL and secondary-pointer
            // events, ends tracking and settles both ends.
            default:
                mLastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // startRefresh sets mPullRefreshing before resetHeaderHeight runs, so a
                    // triggered refresh settles at mHeaderHeight rather than at 0.
                    if (!mPullRefreshing && getHeaderVisibleHeight() > mHeaderHeight) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                // getCount includes the header and footer rows, so this checks whether the footer
                // row is on screen.
                if (getLastVisiblePosition() == getCount() - 1) {
                    if (mEnablePullLoad && getFooterPull() > mPullLoadMoreDelta) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // The event still reaches ListView, so normal scrolling and item clicks keep working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's current value to the part chosen by mScrollBack and
        // asks for another draw, which calls this method again until the animation ends.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                setHeaderVisibleHeight(mScroller.getCurrY());
            } else {
                setFooterPull(mScroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }
}
