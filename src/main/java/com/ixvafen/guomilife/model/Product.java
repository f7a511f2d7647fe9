/*
 * Combines product data with order, buyer, cancel and shop fields in one Serializable type that
 * declares no serialVersionUID. Public fields carry the product's id, name, score, price, image
 * and counts. Private fields such as PayTime, BillState, BuyerId, TotalPrice and BillRemark are
 * reached through getters and setters. Most private values, numbers included, are strings, so
 * callers parse them and handle null.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Product implements Serializable {
    public int Id;
    public String Name;
    public int ShopId;
    /**
     * 星星评分
     */
    public int AvgScore;
    public String Description;
    /**
     * 评价数
     */
    public double Length;
    public double Price;
    public String ImagePath;
    public String ShowOrder;
    /**
     * SeleNum and SaleNum are separate ints, and nothing here keeps them in step.
     */
    public int SeleNum;
    public String CategoryName;
    /**
     * 本月
     */
    public int SaleNum;

    /**
     * All private fields start null; MaxStockNum and MinPrice are text, although the public
     * StockNum is an int.
     */
    private String ShopName;
    private String MaxStockNum;
    private String MinPrice;
    private String PayTime;
    private String TodayRecommendEnd;
    private String TodayRecommendStart;
    private String CancleState;

    /**
     * The accessors follow the field spellings exactly, giving getCancleState beside
     * getCancelTime.
     */
    public String getCancleState() {
        return CancleState;
    }

    public String getCancelTime() {
        return CancelTime;
    }

    public void setCancelTime(String cancelTime) {
        CancelTime = cancelTime;
    }

    public void setCancleState(String cancleState) {
        CancleState = cancleState;
    }

    private String CancelTime;
    private String BillState;

    public String getBillState() {
        return BillState;
    }

    public void setBillState(String billState) {
        BillState = billState;
    }

    public String getBuyerId() {
        return BuyerId;
    }

    public void setBuyerId(String buyerId) {
        BuyerId = buyerId;
    }

    private String BuyerId;
    /**
     * A private string kept apart from the public int Id; nothing here links the two.
     */
    private String ProductId;
    public int StockNum;

    private String TotalPrice;
    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    private String BillRemark;

    /**
     * Holds shop objects as a list, and the getter returns that stored list itself.
     */
    private ArrayList<Shop> ShopMassage;

    public ArrayList<Shop> getShopMassage() {
        return ShopMassage;
    }

    public void setShopMassage(ArrayList<Shop> shopMassage) {
        ShopMassage = shopMassage;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }


    public String getBillRemark() {
        return BillRemark;
    }

    public void setBillRemark(String billRemark) {
        BillRemark = billRemark;
    }

    public String getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(String minPrice) {
        MinPrice = minPrice;
    }

    public String getMaxStockNum() {
        return MaxStockNum;
    }

    public void setMaxStockNum(String maxStockNum) {
        MaxStockNum = maxStockNum;
    }

    public String getTodayRecommendStart() {
        return TodayRecommendStart;
    }

    public void setTodayRecommendStart(String todayRecommendStart) {
        TodayRecommendStart = todayRecommendStart;
    }

    public String getTodayRecommendEnd() {
        return TodayRecommendEnd;
    }

    public void setTodayRecommendEnd(String todayRecommendEnd) {
        TodayRecommendEnd = todayRecommendEnd;
    }

    /**
     * Prints only Id, Name, ImagePath, Price and Length.
     */
    @Override
    public String toString() {
        return "Product [Id=" + Id + ", Name=" + Name + ", ImagePath="
                + ImagePath + ", Price=" + Price + ", Length=" + Length + "]";
    }
}
