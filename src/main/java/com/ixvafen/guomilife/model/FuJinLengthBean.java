/*
 * Holds one length both as display text and as a double; the no-argument constructor leaves the
 * text null and the number zero.
 */
package com.ixvafen.guomilife.model;

public class FuJinLengthBean {
	private String strLength;
	private double intLength;
	
	public FuJinLengthBean() {
		super();
	}
	
	public FuJinLengthBean(String strLength, double intLength) {
		super();
		this.strLength = strLength;
		this.intLength = intLength;
	}

	public String getStrLength() {
		return strLength;
	}

	public void setStrLength(String strLength) {
		this.strLength = strLength;
	}

	public double getIntLength() {
		return intLength;
	}

	/**
	 * Takes an int, which widens to the double field, so a fractional value can be set only
	 * through the two-argument constructor.
	 */
	public void setIntLength(int intLength) {
		this.intLength = intLength;
	}

	@Override
	public String toString() {
		return "FuJinLengthBean [strLength=" + strLength + ", intLength="
				+ intLength + "]";
	}
	

}
