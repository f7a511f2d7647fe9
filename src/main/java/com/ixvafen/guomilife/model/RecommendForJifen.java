/*
 * Serializable public fields for one product, with int stock and sale counts and a double price.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;

public class RecommendForJifen implements Serializable {


    public int Id;
    public int ShopId;
    public String Name;
    public String ImagePath;
    public double Price;
    public int StockNum;
    public int SaleNum;
    public String CategoryName;
}
