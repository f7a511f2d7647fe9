/*
 * Fetches a category list under the GetFruitCategory method name and passes it to an
 * OnLineMarketOneView. getCategory sends an empty parameter map, so the request carries nothing
 * but the method name. A reply with code 200 hands its list to getDataSuccess, and any other code
 * hands the server's error text to getDataError.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.model.AllFenLei;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.view.OnLineMarketOneView;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

public class OnLineMarketFruitPresenter extends BasePresenterImp<OnLineMarketOneView> {

    public void getCategory() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.GetOnLineMarketCategory(
                HttpUtils.getJSONParam("GetFruitCategory", map),
                new Subscriber<BaseEntityRes<ArrayList<AllFenLei>>>() {
                    @Override
                    public void onNext(BaseEntityRes<ArrayList<AllFenLei>> res) {
                        // Code 200 is the success test; the list in res.data goes to the view
                        // unchanged.
                        if (res.code == 200) {
                            view.getDataSuccess(res.data);

                        }else {
                            view.getDataError(res.error);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed request is written to the log through ToolsUtil.print, and no
                        // view callback runs on this path.
                        ToolsUtil.print("----", "积分商城分类错误：" + e.getMessage());
                    }

                }
        );
    }

}
