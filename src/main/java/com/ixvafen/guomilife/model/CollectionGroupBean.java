/*
 * Holds one collected-group entry as plain mutable state: two strings, two ints and a selection
 * flag. Values are set through the full constructor or the setters and read back through the
 * getters. Nothing is validated or derived.
 */
package com.ixvafen.guomilife.model;

/**
 * 收藏的组的实体类
 */
public class CollectionGroupBean {
	private String shopName;
	private String commodity;
	private int fuMoney;
	private int juli;
	private boolean ischecked;
	/**
	 * Leaves shopName and commodity null, both ints at 0 and ischecked false until the setters
	 * run.
	 */
	public CollectionGroupBean() {	
	}
	public CollectionGroupBean(String shopName, String commodity, int fuMoney,
			int juli, boolean ischecked) {
		super();
		this.shopName = shopName;
		this.commodity = commodity;
		this.fuMoney = fuMoney;
		this.juli = juli;
		this.ischecked = ischecked;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public String getCommodity() {
		return commodity;
	}
	public void setCommodity(String commodity) {
		this.commodity = commodity;
	}
	public int getFuMoney() {
		return fuMoney;
	}
	public void setFuMoney(int fuMoney) {
		this.fuMoney = fuMoney;
	}
	public int getJuli() {
		return juli;
	}
	public void setJuli(int juli) {
		this.juli = juli;
	}
	/**
	 * Because this boolean getter uses the is-prefix form, JavaBean tools see the property as
	 * ischecked.
	 */
	public boolean isIschecked() {
		return ischecked;
	}
	public void setIschecked(boolean ischecked) {
		this.ischecked = ischecked;
	}
	@Override
	public String toString() {
		return "CollectionGroupBean [shopName=" + shopName + ", commodity="
				+ commodity + ", fuMoney=" + fuMoney + ", juli=" + juli
				+ ", ischecked=" + ischecked + "]";
	}
	
}
