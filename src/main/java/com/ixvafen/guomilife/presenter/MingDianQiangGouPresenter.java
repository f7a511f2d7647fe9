/*
 * Loads a page of recommended shops for the current city and location via SelectRecomendShopNew.
 * It then converts each DianPuNew into a MingDianQiangGou before handing the list to the view.
 * Non-200 codes and transport errors go to getDataError.
 */
package com.ixvafen.guomilife.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.model.MingDianQiangGou;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.activity.A0_ShouYeActivity;
import com.ixvafen.guomilife.ui.view.MingDianQiangGouView;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

public class MingDianQiangGouPresenter extends RefreshAndLoadMorePresenter<MingDianQiangGouView> {
    @Override
    public void getData(String rdm, String sign, String userid, int page, int count) {

    }

    @Override
    public void getData(int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        // A0_ShouYeActivity.cityInfo must be non-null here, or this line throws
        // NullPointerException.
        map.put("areaid", A0_ShouYeActivity.cityInfo.Id);
        map.put("startRowIndex", page);
        map.put("maximumRows", count);
        map.put("lat", A0_ShouYeActivity.lat);
        map.put("lng", A0_ShouYeActivity.lng);
        HttpUtils.SelectRecomendShopNew(
                HttpUtils.getJSONParam("SelectRecomendShopNew",map),
                new Subscriber<BaseEntityRes<ArrayList<DianPuNew>>>() {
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
                            // 名店与商家是同一份数据，按列表条目的类型转换后交给页面
                            Gson gson = new Gson();
                            // The copy goes through JSON: the list is serialized and parsed back
                            // as MingDianQiangGou, so only fields whose JSON names match carry
                            // values over. The anonymous TypeToken keeps the element type that
                            // erasure would otherwise drop.
                            view.getDataSuccess(gson.<ArrayList<MingDianQiangGou>>fromJson(gson.toJson(baseEntityRes.data),
                                    new TypeToken<ArrayList<MingDianQiangGou>>() {}.getType()));
                            // Paging status is set from the original list, which has the same
                            // number of entries as the converted one.
                            setDataStatus(baseEntityRes.data);
                        }else{
                            view.getDataError(baseEntityRes.error);
                        }
                    }

                });
    }
}
