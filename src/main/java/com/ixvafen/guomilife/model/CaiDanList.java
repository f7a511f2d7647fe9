/*
 * Item with name, price, recommendation window strings, counts and a ProductList list; prices
 * appear as float, String and int, and click starts false.
 */
package com.ixvafen.guomilife.model;

import java.util.ArrayList;

public class CaiDanList{

	public int Id;
	public String Name;
	public boolean TodayRecommend;
	public String TodayRecommendStart;
	public String TodayRecommendEnd;
	public float Price;
	public int ScanNum;
	public String ImagePath;
	public ArrayList<ProductList> ProductList;
	public String StockNum;
	public String SaleNum;
	public String SalesPrice;
	public String Address;
	public int MinPrice;
	public boolean click;

}
