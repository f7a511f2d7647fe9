/*
 * Fetches recommended shops for the view's category in the current city. It sends a
 * SelectRecomendShopForTuangouByCategoryId request through the same HttpUtils.SelectShopIndexNew
 * helper that the shop lists use.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.activity.A0_ShouYeActivity;
import com.ixvafen.guomilife.ui.view.IndexRecommendView;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

public class IndexRecommendPresenter extends RefreshAndLoadMorePresenter<IndexRecommendView> {
    @Override
    public void getData(String rdm, String sign, String userid, int page, int count) {

    }

    @Override
    public void getData(int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        // page and count are ignored: every call asks from row index 0 with maximumRows 10, so
        // repeated calls request the same first batch.
        map.put("startRowIndex",0);
        map.put("maximumRows",10);
        map.put("categoryid",view.getCategoryId());
        map.put("length", "-1");
        // cityInfo must be set on A0_ShouYeActivity before this runs, or reading its Id throws
        // NullPointerException before any request is made.
        map.put("areaid", A0_ShouYeActivity.cityInfo.Id);
        map.put("lat", A0_ShouYeActivity.lat);
        map.put("lng", A0_ShouYeActivity.lng);
        HttpUtils.SelectShopIndexNew(HttpUtils.getJSONParam("SelectRecomendShopForTuangouByCategoryId",map), new Subscriber<BaseEntityRes<ArrayList<DianPuNew>>>() {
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
                    // No setDataStatus call follows, so this list never updates paging status.
                    view.getDataSuccess(baseEntityRes.data);
                }else{
                    view.getDataError(baseEntityRes.error);
                }
            }

        });
    }
}
