/*
 * Serializable bill summary: shop id and name, total price, photo path and its ChildrenItem detail
 * lines.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BillList implements Serializable{

	public int Id;
	public int ShopId;
	public String ShopName;
	public double TotalPrice;
	public String PhotoPath;
	public ArrayList<ChildrenItem> BillDetailList;

}
