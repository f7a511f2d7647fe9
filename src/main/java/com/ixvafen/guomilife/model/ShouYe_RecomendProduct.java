/*
 * Public-field record for a product entry with id, name, image, price, distance, score, sale
 * counts and category name.
 */
package com.ixvafen.guomilife.model;

public class ShouYe_RecomendProduct {

	public int Id;
    public String Name;
	public String ImagePath;
	public int Price;
	public double Length;
	public int AvgScore;
	public String SaleNum;
	/**
	 * SaleNum and SeleNum are separate fields. Nothing here fills one from the other.
	 */
	public String SeleNum;
	public String CategoryName;
	/**
	 * Prints only Id, Name, ImagePath, Price and Length. Two instances that differ only in
	 * AvgScore, SaleNum, SeleNum or CategoryName print identically.
	 */
	@Override
	public String toString() {
		return "ShouYe_RecomendProduct [Id=" + Id + ", Name=" + Name
				+ ", ImagePath=" + ImagePath + ", Price=" + Price + ", Length="
				+ Length + "]";
	}
	
	
}
