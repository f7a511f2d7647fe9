/*
 * Holds the details of a single product. Some parts are public fields. The review entries, picture
 * entries, shop entries and spec price list are private lists reached through getters and setters.
 * The class implements Serializable, so Java serialization of an instance succeeds only while
 * every object reachable from its fields is serializable too. Shop and ShopDetailPingJiaEntity as
 * shown do not implement it, so their lists should be null or empty when an instance is
 * serialized.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectProductByIdBean implements Serializable {
    /**
     * Each getter returns the stored list itself. Adding to the returned list changes this bean,
     * and the getter returns null until a setter runs.
     */
    private ArrayList<ShopDetailPingJiaEntity> ProductAppraiseList;

    public ArrayList<ShopDetailPingJiaEntity> getProductAppraiseList() {
        return ProductAppraiseList;
    }

    public void setProductAppraiseList(
            ArrayList<ShopDetailPingJiaEntity> productAppraiseList) {
        ProductAppraiseList = productAppraiseList;
    }

    public int Id;
    public String Name;
    public String BuyNum;

    public ArrayList<ShouYe_ADLunBoInfo> getPicList() {
        return PicList;
    }

    public void setPicList(ArrayList<ShouYe_ADLunBoInfo> picList) {
        PicList = picList;
    }

    public String IsFavorite;
    public int CategoryId;
    /**
     * Declared after its accessors. Java field order does not affect them.
     */
    private ArrayList<ShouYe_ADLunBoInfo> PicList;

    public ArrayList<Shop> getShopMassage() {
        return ShopMassage;
    }

    public void setShopMassage(ArrayList<Shop> shopMassage) {
        ShopMassage = shopMassage;
    }

    private ArrayList<Shop> ShopMassage;
    /**
     * SalesPrice is an int while Price is a double, so a value like 9.5 fits only in Price.
     */
    public int SalesPrice;
    public int StockNum;
    public int PinglunCount;
    public String CategoryName;
    public String ImagePath;
    public int ScanNum;
    public AppraiseTotal AppraiseTotal;
    public String Content;
    public double Price;
    public int SaleNum;
    public boolean IsRecommend;
    public String TodayRecommendStart;
    public String TodayRecommendEnd;
    public boolean TodayRecommend;
    /**
     * priceList and ProductPriceList are two independent lists of different element types. Setting
     * one leaves the other untouched.
     */
    public ArrayList<SelectProductById_PriceList> priceList;
    private ArrayList<Spec> ProductPriceList;

    public ArrayList<Spec> getProductPriceList() {
        return ProductPriceList;
    }

    public void setProductPriceList(ArrayList<Spec> productPriceList) {
        ProductPriceList = productPriceList;
    }
}
