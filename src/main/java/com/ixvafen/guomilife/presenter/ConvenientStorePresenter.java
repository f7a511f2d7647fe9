/*
 * Loads one page of the store list for the view. It gathers paging, type, location and search text
 * from the view, posts them as a GetStoreList request, and reports the result on the main thread.
 * A code of 200 sends the list to view.success and updates paging status; any other code, or a
 * transport error, goes to view.error.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.view.ConvenientStoreView;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.Net;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConvenientStorePresenter extends RefreshAndLoadMorePresenter<ConvenientStoreView> {
    @Override
    public void getData(int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startRowIndex", page);
        map.put("maximumRows", count);
        map.put("type", view.getType());
        map.put("lat", view.getLat());
        map.put("lng", view.getLng());
        String s = view.getSearch();
        map.put("search", s);
        String json = HttpUtils.getJSONParam("GetStoreList", map);
        // The request runs on an IO thread and the callbacks switch to the Android main thread,
        // because they touch the view.
        Subscription subscribe = Net.getService().getConvenientStoreList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntityRes<ArrayList<Shop>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null", so error
                        // always receives a non-null string.
                        view.error(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseEntityRes<ArrayList<Shop>> baseEntityRes) {
                        if (baseEntityRes.code==200) {
                            view.success(baseEntityRes.data);
                            setDataStatus(page,count,baseEntityRes);
                        } else {
                            view.error(baseEntityRes.error);
                        }
                    }
                });
        addSubscription(subscribe);
    }

    @Override
    public void getData(String rdm, String sign, String userid, int page, int count) {

    }
}
