/*
 * Declares no members, relying wholly on LoadMoreView's paging calls and BaseView's.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.ui.view.base.LoadMoreView;

public interface IndexCategoryView extends LoadMoreView{
}
