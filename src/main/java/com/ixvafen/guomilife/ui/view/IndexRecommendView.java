/*
 * Paged DianPuNew list screen keyed by an int category id; it receives a List rather than an
 * ArrayList.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;

import java.util.List;

public interface IndexRecommendView extends LoadMoreView {

    void getDataSuccess(List<DianPuNew> items);

    void getDataError(String msg);

    int getCategoryId();
}
