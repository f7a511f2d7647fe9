/*
 * Public-field record for one price option: id, name, image path, a double price and a stock
 * count.
 */
package com.ixvafen.guomilife.model;

public class SelectProductById_PriceList {

	public int Id;
	public String Name;
	public String ImagePath;
	public double Price;
	public int StockNum;
	
}
