/*
 * Limits the shared cart screen to one shop: only groups whose ShopId equals the shopid in the
 * data bundle are listed. Without that bundle, every shop is listed.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;

/**
 * 店铺里的购物车：由店铺首页打开，data{shopid}；只列出这个店铺的商品，其余同 GouWuCheActivity2。
 */
public class GouWuCheActivityFruit extends GouWuCheActivity2 {

    @Override
    protected boolean showShop(String shopId) {
        Bundle data = getIntent().getBundleExtra("data");
        return data == null || String.valueOf(data.getString("shopid")).equals(shopId);
    }
}
