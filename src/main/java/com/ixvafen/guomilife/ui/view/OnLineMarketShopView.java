/*
 * Paged Shop list screen that exposes one String, getContent, and receives a Shop list or an error
 * message.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;

import java.util.ArrayList;

public interface OnLineMarketShopView extends LoadMoreView {

    void getDataSuccess(ArrayList<Shop> items);
    void getDataError(String msg);
    String getContent();
}
