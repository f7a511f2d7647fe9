/*
 * Backs a product screen: it loads one product's details, marks or unmarks that product as a
 * favorite of the current user, and pages other products of a shop. Each request wraps a parameter
 * map with HttpUtils.getJSONParam under its own method name, and each reply is checked for code
 * 200 before the view receives its data. The product id, shop id and user id are read when each
 * call is made, from the view and from BaseApp.getModel(), so they must be available by then. All
 * four requests report failures through the same getDataError callback.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.model.MyFavProduct;
import com.ixvafen.guomilife.model.SelectProductByIdBean;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.view.OnLineMarketProductView;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

public class OnLineMarketProductPresenter extends RefreshAndLoadMorePresenter<OnLineMarketProductView> {

    /**
     * Fetches one product's details under GetProductMessage, sending the product id together with
     * the user id.
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("prodcutid", view.getProductId());
        map.put("userid", BaseApp.getModel().getUserid());
        HttpUtils.getProductDetail(
                HttpUtils.getJSONParam("GetProductMessage", map),
                new Subscriber<BaseEntityRes<SelectProductByIdBean>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        view.getDataError(e.getMessage());
                    }
                    @Override
                    public void onNext(BaseEntityRes<SelectProductByIdBean> productBeanBaseEntityRes) {
                        if (productBeanBaseEntityRes.code == 200) {
                            // On code 200 the SelectProductByIdBean goes to getDataSuccess; other
                            // codes forward the server's error text.
                            view.getDataSuccess(productBeanBaseEntityRes.data);
                        } else {
                            view.getDataError(productBeanBaseEntityRes.error);
                        }
                    }
                });
    }

    /**
     * Marks the current product as a favorite of the current user under FavProduct, then passes
     * the returned MyFavProduct to getFavorite.
     */
    public void favorite() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productid", view.getProductId());
        map.put("userid", BaseApp.getModel().getUserid());
        HttpUtils.productFavorite(
                HttpUtils.getJSONParam("FavProduct", map),
                new Subscriber<BaseEntityRes<MyFavProduct>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        view.getDataError(e.getMessage());
                    }
                    @Override
                    public void onNext(BaseEntityRes<MyFavProduct> myFavProduct) {
                        if (myFavProduct.code == 200) {
                            view.getFavorite(myFavProduct.data);
                        } else {
                            view.getDataError(myFavProduct.error);
                        }
                    }
                });
    }

    /**
     * Removes the favorite through the same productFavorite call. Only the method name differs,
     * CancelFavProduct instead of FavProduct.
     */
    public void cancelFavorite() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productid", view.getProductId());
        map.put("userid", BaseApp.getModel().getUserid());
        HttpUtils.productFavorite(
                HttpUtils.getJSONParam("CancelFavProduct", map),
                new Subscriber<BaseEntityRes<MyFavProduct>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        view.getDataError(e.getMessage());
                    }
                    @Override
                    public void onNext(BaseEntityRes<MyFavProduct> myFavProduct) {
                        if (myFavProduct.code == 200) {
                            // Cancelling reports through the same getFavorite callback as
                            // favoriting, so the view gets no separate signal for which action
                            // finished.
                            view.getFavorite(myFavProduct.data);
                        } else {
                            view.getDataError(myFavProduct.error);
                        }
                    }
                });
    }

    @Override
    public void getData(String rdm, String sign, String userid, int page, int count) {

    }

    @Override
    public void getData(int page, int count) {
        // Lists a shop's products page by page under GetPointProductByShopId, with the shop id
        // taken from the view at call time.
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopid", view.getShopId());
        map.put("startRowIndex", page);
        // page and count are sent unchanged as startRowIndex and maximumRows.
        map.put("maximumRows", count);
        HttpUtils.getOtherShopIndex(
                HttpUtils.getJSONParam("GetPointProductByShopId", map),
                new Subscriber<BaseEntityRes<ArrayList<CaiDanList>>>() {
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
                    public void onNext(BaseEntityRes<ArrayList<CaiDanList>> res) {
                        if (res.code == 200) {
                            // The list goes to getOtherSuccess, so these shop products are kept
                            // apart from the detail data that getDataSuccess receives.
                            view.getOtherSuccess(res.data);
                            // The anonymous subscriber can read page and count because Java allows
                            // captured parameters that are never reassigned. The whole reply,
                            // together with these paging values, goes to the inherited
                            // setDataStatus overload after the view has the list.
                            setDataStatus(page, count, res);
                        } else {
                            view.getDataError(res.error);
                        }
                    }
                });
    }

}
