/*
 * Holds one product row with public ids, names, an image, prices, counts and a private checked
 * flag. MinPrice is an int while Price is a double, and toString lists every field except ShopId.
 */
package com.ixvafen.guomilife.model;

public class MyFavProduct {
	public int Id;
	public int ProductId;
	public int Length;
	public String Name;
	public String ProductImage;
	public String Description;
	public String AddressDetail;
	public String ProductName;
	public int MonthSaleNum;
	public int MinPrice;
	public double Price;
	public String OperateTime;

	public int ShopId;

	/**
	 * Starts false and changes only through setIschecked.
	 */
	private boolean ischecked;

	public boolean isIschecked() {
		return ischecked;
	}

	public void setIschecked(boolean ischecked) {
		this.ischecked = ischecked;
	}

	public int AvgScore;
	@Override
	public String toString() {
		return "MyFavProduct [Description=" + Description + ", Id=" + Id
				+ ", MinPrice=" + MinPrice + ", Name=" + Name
				+ ", OperateTime=" + OperateTime + ", Price=" + Price
				+ ", ProductId=" + ProductId + ", ProductImage=" + ProductImage
				+ ", ProductName=" + ProductName + ", MonthSaleNum="
				+ MonthSaleNum + ", AvgScore=" + AvgScore + ", AddressDetail="
				+ AddressDetail + ", Length=" + Length + ", ischecked=" + ischecked + "]";
	}


}
