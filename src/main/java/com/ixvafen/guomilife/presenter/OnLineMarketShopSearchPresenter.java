/*
 * Searches shops by the view's text under GetVipShopList and pages the results into an
 * OnLineMarketShopView. getData(int, int) sends the search string, start index and page size and
 * subscribes. A 200 reply passes the shop list to getDataSuccess and then to setDataStatus, and
 * any other code passes the server's error text to getDataError.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.view.OnLineMarketShopView;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

public class OnLineMarketShopSearchPresenter extends RefreshAndLoadMorePresenter<OnLineMarketShopView> {
    @Override
    public void getData(String rdm, String sign, String userid, int page, int count) {

    }

    @Override
    public void getData(int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        // getContent is sent as search text and no category id goes out, so only the search and
        // the paging limit the results.
        map.put("search", view.getContent());
        map.put("startRowIndex", page);
        // page becomes startRowIndex and count becomes maximumRows without change.
        map.put("maximumRows", count);
        HttpUtils.GetOnLineMarketShopList(
                HttpUtils.getJSONParam("GetVipShopList", map),
                new Subscriber<BaseEntityRes<ArrayList<Shop>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reaches the view as the exception's message.
                        view.getDataError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntityRes<ArrayList<Shop>> shop) {
                        if (shop.code == 200) {
                            view.getDataSuccess(shop.data);
                            // The inherited setDataStatus receives the list only after the view
                            // has it, and no page or count is passed with it.
                            setDataStatus(shop.data);
                        } else {
                            view.getDataError(shop.error);
                        }
                    }
                }
        );
    }
}
