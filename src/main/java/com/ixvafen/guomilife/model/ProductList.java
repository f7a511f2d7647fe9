/*
 * Holds one product entry with float prices and fees, int counts, a recommend flag and a list of
 * price entries. PriceList stays null unless assigned.
 */
package com.ixvafen.guomilife.model;

import java.util.ArrayList;

public class ProductList {
    public int Id;
    public String Name;
    public String ImagePath;
    public float Price;
    public float MinPrice;
    public int MinNum;
    public float DistributionFee;
    public float DistributionRange;
    public String Unit;
    public int SaleNum;
    public boolean IsRecommend;
    public int StockNum;
    public String CategoryName;
    public int MonthSaleNum;
    public int CategoryId;
    public ArrayList<PriceList> PriceList;

}
