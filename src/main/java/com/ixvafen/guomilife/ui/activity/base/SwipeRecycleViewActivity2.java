package com.ixvafen.guomilife.ui.activity.base;

import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;

/**
 * 与 SwipeRecycleViewActivity 相同（瀑布流列表页面用此名）
 */
public abstract class SwipeRecycleViewActivity2<P extends RefreshAndLoadMorePresenter, A extends BaseAdapter<?, M, ?>, M>
        extends SwipeRecycleViewActivity<P, A, M> {
}
