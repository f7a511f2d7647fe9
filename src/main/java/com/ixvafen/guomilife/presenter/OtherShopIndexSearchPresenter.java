/*
 * Searches one shop's products by text within the current city for the shop search view. getData
 * reads the search text and shop id from the view and the area id from the home activity's static
 * cityInfo, then posts the request through HttpUtils. The subscriber hands the list from a 200
 * response to the view and sends any other code or error to getDataError.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.activity.A0_ShouYeActivity;
import com.ixvafen.guomilife.ui.view.OtherShopIndexSearchView;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

public class OtherShopIndexSearchPresenter extends RefreshAndLoadMorePresenter<OtherShopIndexSearchView> {
    @Override
    public void getData(String RDM, String OSSIGN, String MSSIGN, int page, int pagesize) {

    }

    @Override
    public void getData(int page, int pagesize) {
        HashMap<String, Object> map = new HashMap<>();
        // cityInfo is read statically, so it must already be set when a search runs.
        map.put("areaid", A0_ShouYeActivity.cityInfo.Id);
        map.put("search", view.getContent());
        map.put("shopid", view.getShopId());
        map.put("startRowIndex", page);
        map.put("maximumRows", pagesize);
        String json = HttpUtils.getJSONParam("SelectProductBySearch", map);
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
                    // The total is passed as 0. The more/no-more state comes from the list-size
                    // overload, which ends paging once a page holds fewer than 10 items.
                    view.getDataSuccess(baseEntityRes.data, 0);
                    setDataStatus(baseEntityRes.data);
                } else {
                    view.getDataError(baseEntityRes.error);
                }
            }
        });
    }
}
