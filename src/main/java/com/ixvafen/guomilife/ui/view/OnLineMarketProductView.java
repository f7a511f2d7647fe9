/*
 * Product detail screen identified by getProductId and getShopId; a SelectProductByIdBean, a list
 * of other CaiDanList items and a MyFavProduct each arrive through their own callback, with
 * getDataError as the only error callback.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.model.MyFavProduct;
import com.ixvafen.guomilife.model.SelectProductByIdBean;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;

import java.util.ArrayList;

public interface OnLineMarketProductView extends LoadMoreView {

    void getDataSuccess(SelectProductByIdBean item);
    void getOtherSuccess(ArrayList<CaiDanList> items);
    void getDataError(String msg);
    void getFavorite(MyFavProduct item);
    int getProductId();
    int getShopId();
}
