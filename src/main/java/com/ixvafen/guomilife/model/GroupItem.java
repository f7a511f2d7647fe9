/*
 * Pairs a list of SelectBasket_Shop entries with a list of ChildrenItem rows. It also holds
 * checked and selected flags, a float total and one ShopMessage shop. The two-argument constructor
 * fills only the two lists, and every other field starts null, false or zero.
 */
package com.ixvafen.guomilife.model;

import java.util.List;

public class GroupItem {
	/**
	 * ShopId is public, and neither a constructor nor an accessor sets it.
	 */
	public String ShopId;
	private SelectBasket_Shop ShopMessage;

	public List<SelectBasket_Shop> Shop;// title
	public List<ChildrenItem> DetailList;// content
	private boolean isChecked;
	private boolean isSelected;
	private float allprice;

	public GroupItem(List<SelectBasket_Shop> shops, List<ChildrenItem> childrenItems) {
		super();
		Shop = shops;
		DetailList = childrenItems;
	}

	public GroupItem() {
		super();
	}

	public SelectBasket_Shop getShopMessage() {
		return ShopMessage;
	}

	public void setShopMessage(SelectBasket_Shop shopMessage) {
		ShopMessage = shopMessage;
	}

	public List<SelectBasket_Shop> getShop() {
		return Shop;
	}

	public void setShop(List<SelectBasket_Shop> shop) {
		Shop = shop;
	}

	/**
	 * Returns the list held in the public DetailList field itself, so a change made through either
	 * one is seen by both.
	 */
	public List<ChildrenItem> getBillDetailList() {
		return DetailList;
	}

	public void setBillDetailList(List<ChildrenItem> billDetailList) {
		DetailList = billDetailList;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public float getAllprice() {
		return allprice;
	}

	public void setAllprice(float allprice) {
		this.allprice = allprice;
	}

}
