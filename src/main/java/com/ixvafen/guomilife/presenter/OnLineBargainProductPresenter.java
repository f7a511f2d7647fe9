/*
 * Loads the products of the category the view names and passes them back to an
 * OnLineBargainProductView. getData(int, int) builds a parameter map from the view's category id
 * and the paging start, wraps it with HttpUtils.getJSONParam under the SelectProductByCategoryId
 * method name, and subscribes. The reply then picks one of the view's two callbacks:
 * getDataSuccess with the list, or getDataError with a message.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.view.OnLineBargainProductView;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

public class OnLineBargainProductPresenter extends RefreshAndLoadMorePresenter<OnLineBargainProductView> {
    @Override
    public void getData(String rdm, String sign,String userid, int page, int count) {

    }

    @Override
    public void getData(int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        // Search text is always sent empty, so only the category narrows the list.
        map.put("search", "");
        map.put("categoryid", view.getCategoryId());
        map.put("startRowIndex", page);
        // The row limit is the fixed 1000 rather than count, so one call can return up to 1000
        // products starting at page.
        map.put("maximumRows", 1000);
        map.put("ordertype", 0);
        HttpUtils.SelectProductByCategoryId(
                HttpUtils.getJSONParam("SelectProductByCategoryId", map),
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
                    public void onNext(BaseEntityRes<ArrayList<CaiDanList>> res) {
                        // Only code 200 counts as success; any other code forwards the server's
                        // error text instead of data.
                        if (res.code == 200) {
                            view.getDataSuccess(res.data);
                        }else {
                            view.getDataError(res.error);
                        }
                    }
                }
        );
    }
}
