/*
 * Pages through one category's products, narrowed by the view's search text, for a
 * ShopCategoryProductView. getData(int, int) reads the view's content and category id at call
 * time. It sends them with the start index and size under SuperMarketProduct, and the reply goes
 * either to getDataSuccess with a list and total or to getDataError.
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

public class OnLineMarketOneProductPresenter extends RefreshAndLoadMorePresenter<ShopCategoryProductView> {

    @Override
    public void getData(String rdm, String sign, String userid, int page, int count) {

    }

    @Override
    public void getData(int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("search", view.getContent());
        map.put("categoryid", view.getCategoryId());
        map.put("startRowIndex", page);
        // page and count are sent as given in startRowIndex and maximumRows; no conversion from
        // page number to row offset happens here.
        map.put("maximumRows", count);
        HttpUtils.GetOnLineMarketCategoryProduct(
                HttpUtils.getJSONParam("SuperMarketProduct", map),
                new Subscriber<BaseEntityRes<ArrayList<CaiDanList>>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed request reaches the view as the exception's message.
                        view.getDataError(e.getMessage());
                    }
                    @Override
                    public void onNext(BaseEntityRes<ArrayList<CaiDanList>> caiDanListBaseEntityRes) {
                        if (caiDanListBaseEntityRes.code == 200) {
                            // Two fields can carry the total, and recordCount is preferred while
                            // it is above zero. Example: recordCount 5 sends 5, and recordCount 0
                            // with recordcount 40 sends 40.
                            if(caiDanListBaseEntityRes.recordCount>0){
                                view.getDataSuccess(caiDanListBaseEntityRes.data,caiDanListBaseEntityRes.recordCount);
                            }else{
                                view.getDataSuccess(caiDanListBaseEntityRes.data,caiDanListBaseEntityRes.recordcount);

                            }
                        } else {
                            // Codes other than 200 pass the server's error text on instead of the
                            // list.
                            view.getDataError(caiDanListBaseEntityRes.error);
                        }
                    }
                });
    }
}
