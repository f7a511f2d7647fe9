/*
 * Loads one page of a shop's products for the shop index view. getData sends the view's shop id
 * and the paging values through HttpUtils, and an anonymous subscriber routes the answer back. A
 * code of 200 hands the list to the view and then sets the more/no-more state; any other code or a
 * thrown error goes to getDataError.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.view.OtherShopIndexView;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

public class OtherShopIndexPresenter extends RefreshAndLoadMorePresenter<OtherShopIndexView> {
    @Override
    public void getData(String RDM, String OSSIGN, String MSSIGN, final int page, final int pagesize) {

    }

    @Override
    public void getData(final int page, final int pagesize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopid", view.getShopId());
        // The page argument is sent unchanged as the start row index, which matches the row-offset
        // arithmetic of the setDataStatus overload used below.
        map.put("startRowIndex", page);
        map.put("maximumRows", pagesize);
        HttpUtils.getOtherShopIndex(HttpUtils.getJSONParam("GetPointProductByShopId", map), new Subscriber<BaseEntityRes<ArrayList<CaiDanList>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failures are logged and passed on to the view.
                ToolsUtil.print("----", "获取商家商品失败：" + e.getMessage());
                view.getDataError(e.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<CaiDanList>> baseEntityRes) {
                if (baseEntityRes.code == 200) {
                    view.getDataSuccess(baseEntityRes.data);
                    // This call resolves to the BaseEntityRes overload: page 20, pagesize 10 and a
                    // total of 25 give 30 >= 25, so the view is told there is no more.
                    setDataStatus(page, pagesize, baseEntityRes);
                } else {
                    view.getDataError(baseEntityRes.error);
                }
            }
        });
    }
}
