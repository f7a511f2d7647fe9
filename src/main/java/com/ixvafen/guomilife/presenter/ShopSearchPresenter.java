/*
 * Runs a text search across the current city and shows the results in a ShopCategoryProductView.
 * getData sends the area id from the home activity's static cityInfo, the view's search text and
 * the paging values as a JifenSearch request. The subscriber passes a 200 response's list to the
 * view with a total of 0 and sets the more/no-more state from the list size. Other codes and
 * errors go to getDataError.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.activity.A0_ShouYeActivity;
import com.ixvafen.guomilife.ui.view.ShopCategoryProductView;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

/**
 * 搜索积分商城
 */

public class ShopSearchPresenter extends RefreshAndLoadMorePresenter<ShopCategoryProductView> {
    @Override
    public void getData(String RDM, String OSSIGN, String MSSIGN, int page, int pagesize) {

    }

    @Override
    public void getData(final int page, final int pagesize) {
        HashMap<String, Object> map = new HashMap<>();
        // cityInfo must already be set, because this line reads its Id.
        map.put("areaid", A0_ShouYeActivity.cityInfo.Id);
        map.put("search", view.getContent());
        map.put("startRowIndex", page);
        map.put("maximumRows", pagesize);
        String json = HttpUtils.getJSONParam("JifenSearch", map);
        HttpUtils.SeachJiFenChanPin(json, new Subscriber<BaseEntityRes<ArrayList<CaiDanList>>>() {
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
                    view.getDataSuccess(baseEntityRes.data, 0);
                    // Paging stops once a page returns fewer than 10 items, whatever pagesize was
                    // requested.
                    setDataStatus(baseEntityRes.data);
                } else {
                    view.getDataError(baseEntityRes.error);
                }
            }
        });
    }
}
