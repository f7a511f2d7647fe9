package com.ixvafen.guomilife.ui.activity.base;

import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;

/**
 * 与 SwipeRecycleViewFragment 相同（瀑布流列表页面用此名）
 */
public abstract class SwipeRecycleViewFragment2<P extends RefreshAndLoadMorePresenter, A extends BaseAdapter<?, M, ?>, M>
        extends SwipeRecycleViewFragment<P, A, M> {
}
