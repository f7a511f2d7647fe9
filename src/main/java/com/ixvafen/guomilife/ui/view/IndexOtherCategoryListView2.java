/*
 * Like IndexOtherCategoryListView, but getAreaId stands in place of getCountryId, and getLength
 * and getIsAllCity are added; getLength returns a boxed Double, so it can be null.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;

import java.util.ArrayList;

public interface IndexOtherCategoryListView2 extends LoadMoreView {

    void getDataSuccess(ArrayList<DianPuNew> items);

    void getDataError(String msg);

    int getId();
    int getAreaId();
    String getSearch();
    int getSearchOrder();
    int getOrderType();
    Double getLength();
    int getIsAllCity();
}
