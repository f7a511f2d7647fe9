/*
 * Feeds a screen that shows a category index and a list of recommended products. onLineMarket
 * fetches the categories under GetPointIndex, and getData(int, int) pages the recommended products
 * for the current area under SelectRecommendForJifen. Each request has its own success callback on
 * the OnLineMarketView, getDataSuccess for categories and getProductListSuceess for products,
 * while both report failures through getDataError.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.model.AllFenLei;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.activity.A0_ShouYeActivity;
import com.ixvafen.guomilife.ui.view.OnLineMarketView;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

public class OnLineMarketPresenter extends RefreshAndLoadMorePresenter<OnLineMarketView> {

    @Override
    public void getData(String rdm, String sign, String userid, int page, int count) {

    }

    @Override
    public void getData(int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        // page and count go out unchanged as startRowIndex and maximumRows.
        map.put("startRowIndex", page);
        map.put("maximumRows", count);
        // The area id is read from the static A0_ShouYeActivity.cityInfo when the call is made, so
        // cityInfo must be set before this runs or the field access throws a NullPointerException.
        map.put("areaid", A0_ShouYeActivity.cityInfo.Id);
        HttpUtils.SelectRecommendForJifen(
                HttpUtils.getJSONParam("SelectRecommendForJifen", map),
                new Subscriber<BaseEntityRes<ArrayList<CaiDanList>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getDataError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntityRes<ArrayList<CaiDanList>> recommendBeanBaseEntityRes) {
                        // Products go to getProductListSuceess rather than getDataSuccess, so the
                        // view can tell them apart from the category list that onLineMarket
                        // delivers.
                        if (recommendBeanBaseEntityRes.code == 200) {
                            view.getProductListSuceess(recommendBeanBaseEntityRes.data);
                        } else {
                            view.getDataError(recommendBeanBaseEntityRes.error);
                        }
                    }
                });
    }

    /**
     * Requests the category index with an empty parameter map, so only the GetPointIndex method
     * name is sent.
     */
    public void onLineMarket() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.SelectOnLineMarket(
                HttpUtils.getJSONParam("GetPointIndex", map),
                new Subscriber<BaseEntityRes<ArrayList<AllFenLei>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getDataError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntityRes<ArrayList<AllFenLei>> res) {
                        if (res.code == 200) {
                            view.getDataSuccess(res.data);
                            // The view receives the list first, and only then is the same list
                            // handed to the inherited setDataStatus.
                            setDataStatus(res.data);
                        }else {
                            view.getDataError(res.error);
                        }
                    }
                }
        );
    }

}
