/*
 * Adds nothing to LoadMoreView; only its paging calls and BaseView's apply.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.ui.view.base.LoadMoreView;

public interface IndexCategorySecondView extends LoadMoreView {
}
