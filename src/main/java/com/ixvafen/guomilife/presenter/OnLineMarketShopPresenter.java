/*
 * Pages the shops of one category into an OnLineMarketShopView. getData(int, int) sends the view's
 * content as the category id, together with the start index and page size, under
 * SelectShopByCategoryId. A reply with code 200 passes the shop list to the view and then to
 * setDataStatus; any other code passes the server's error text to getDataError.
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

public class OnLineMarketShopPresenter extends RefreshAndLoadMorePresenter<OnLineMarketShopView> {

    @Override
    public void getData(String rdm, String sign, String userid, int page, int count) {

    }

    @Override
    public void getData(int page, int count) {

        HashMap<String, Object> map = new HashMap<>();
        // getContent supplies the category id here, while the shop search presenters send the same
        // getter as search text.
        map.put("categoryid", view.getContent());
        map.put("startRowIndex", page);
        // page and count are sent as given in startRowIndex and maximumRows.
        map.put("maximumRows", count);
        HttpUtils.GetOnLineMarketShopList(
                HttpUtils.getJSONParam("SelectShopByCategoryId", map),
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
                            // setDataStatus runs only after the view has the data, and it receives
                            // the list alone, without page or count.
                            setDataStatus(shop.data);
                        } else {
                            view.getDataError(shop.error);
                        }
                    }
                }
        );
    }
}
