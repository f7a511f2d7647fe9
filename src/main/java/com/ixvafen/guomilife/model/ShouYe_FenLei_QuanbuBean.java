/*
 * Pairs a type string with an int count. Both can be set through the constructor or the setters.
 */
package com.ixvafen.guomilife.model;

public class ShouYe_FenLei_QuanbuBean {
	
	private String type;
	
	private int shumu;

	public ShouYe_FenLei_QuanbuBean() {
		
	}
	
	public ShouYe_FenLei_QuanbuBean(String type, int shumu) {
		super();
		this.type = type;
		this.shumu = shumu;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getShumu() {
		return shumu;
	}

	public void setShumu(int shumu) {
		this.shumu = shumu;
	}

	/**
	 * For example, new ShouYe_FenLei_QuanbuBean("a", 3) prints "ShouYe_FenLei_QuanbuBean [type=a,
	 * shumu=3]". A null type prints as "null".
	 */
	@Override
	public String toString() {
		return "ShouYe_FenLei_QuanbuBean [type=" + type + ", shumu=" + shumu
				+ "]";
	}
	
	

}
