/*
 * One shop header with ids, a name and a photo, plus a private list of ChildrenItem rows reached
 * through getBillDetailList and setBillDetailList.
 */
package com.ixvafen.guomilife.model;

import java.util.List;

public class SelectBasket_Shop {
	public String ShopId;
	public int Id;
	public String Name;
	public String PhotoPath;
	private List<ChildrenItem> DetailList;

	public List<ChildrenItem> getBillDetailList() {
		return DetailList;
	}

	public void setBillDetailList(List<ChildrenItem> billDetailList) {
		DetailList = billDetailList;
	}

}
