/*
 * Pages through the products of one category for the category product view. The search text,
 * category id and sort order all come from the view and are sent with the paging values. The
 * subscriber gives a 200 response's list and its recordCount to the view and then updates the
 * more/no-more state. Other codes and errors go to getDataError.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.view.ShopCategoryProductView;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

/**
 * 满包邮商品
 */

public class ShopCategoryProductPresenter extends RefreshAndLoadMorePresenter<ShopCategoryProductView> {
    @Override
    public void getData(String RDM, String OSSIGN, String MSSIGN, int page, int pagesize) {

    }

    /**
     * Pages through the free-postage products of one category, filtered by the search text, in the view's order.
     */
    @Override
    public void getData(final int page, final int pagesize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("search", view.getContent());
        map.put("categoryid", view.getCategoryId());
        // page is sent as the start row index, in line with the page + pagesize test in the
        // setDataStatus overload used below.
        map.put("startRowIndex", page);
        map.put("maximumRows", pagesize);
        map.put("ordertype", view.getOrderType());
        String json = HttpUtils.getJSONParam("FreePostageProduct", map);
        HttpUtils.GetOnLineMarketCategoryProduct(json, new Subscriber<BaseEntityRes<ArrayList<CaiDanList>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.getDataError(e.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<CaiDanList>> baseEntityRes) {
                if (baseEntityRes.code == 200) {
                    // Unlike the search presenters, this passes the server's real record count to
                    // the view.
                    view.getDataSuccess(baseEntityRes.data, baseEntityRes.recordCount);
                    // This resolves to the BaseEntityRes overload: page 0, pagesize 10 and 8
                    // records give 10 >= 8, so noMore.
                    setDataStatus(page, pagesize, baseEntityRes);
                } else {
                    view.getDataError(baseEntityRes.error);
                }
            }
        });
    }
}
