/*
 * Carries one shop row: a name, an int commodity count and a money amount. Values come from the
 * three-argument constructor or from the setters, and toString prints all three.
 */
package com.ixvafen.guomilife.model;

public class GroupDaiFuKuanShopBean {
	private String shopName;
	private int commodityNumber;
	private double shifuMoney;

	public GroupDaiFuKuanShopBean() {
		super();
	}

	public GroupDaiFuKuanShopBean(String shopName, int commodityNumber, double shifuMoney) {
		super();
		this.shopName = shopName;
		this.commodityNumber = commodityNumber;
		this.shifuMoney = shifuMoney;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public int getCommodityNumber() {
		return commodityNumber;
	}

	public void setCommodityNumber(int commodityNumber) {
		this.commodityNumber = commodityNumber;
	}

	public double getShifuMoney() {
		return shifuMoney;
	}

	/**
	 * The amount is a double, so a value such as 0.1 is stored only approximately.
	 */
	public void setShifuMoney(double shifuMoney) {
		this.shifuMoney = shifuMoney;
	}

	@Override
	public String toString() {
		return "GroupDaiFuKuanShopBean [shopName=" + shopName
				+ ", commodityNumber=" + commodityNumber + ", shifuMoney="
				+ shifuMoney + "]";
	}

}
