/*
 * Fetches a page of shops in one category through a SelectShopIndexNew request. It filters by
 * search text, area and sort order, and sends the home screen's coordinates. A code of 200 hands
 * the list to the view and updates paging status from it; other codes and errors go to
 * getDataError. Only the two-argument getData does any work.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.activity.A0_ShouYeActivity;
import com.ixvafen.guomilife.ui.view.IndexOtherCategoryListView;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

public class IndexOtherCategoryListPresenter extends RefreshAndLoadMorePresenter<IndexOtherCategoryListView> {
    @Override
    public void getData(String rdm, String sign, String userid, int page, int count) {

    }

    @Override
    public void getData(int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startRowIndex",page);
        map.put("maximumRows",count);
        map.put("search",view.getSearch());
        map.put("categoryid",view.getId());
        // Length is fixed at the string "-1" here, whereas IndexOtherCategoryListPresenter2 takes
        // it from its view.
        map.put("length", "-1");
        map.put("areaid",view.getCountryId());
        map.put("isallcity",1);
        map.put("ordertype",view.getOrderType());
        // lat and lng are static fields on A0_ShouYeActivity, read when the request is built, so
        // they carry whatever values were last stored there.
        map.put("lat", A0_ShouYeActivity.lat);
        map.put("lng", A0_ShouYeActivity.lng);
        HttpUtils.SelectShopIndexNew(HttpUtils.getJSONParam("SelectShopIndexNew",map), new Subscriber<BaseEntityRes<ArrayList<DianPuNew>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.getDataError(e.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<DianPuNew>> baseEntityRes) {
                if (baseEntityRes.code==200) {
                    view.getDataSuccess(baseEntityRes.data);
                    setDataStatus(baseEntityRes.data);
                }else{
                    view.getDataError(baseEntityRes.error);
                }
            }

        });
    }
}
