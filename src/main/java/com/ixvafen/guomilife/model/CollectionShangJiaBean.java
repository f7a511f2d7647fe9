/*
 * Holds one collected-merchant entry as mutable state: a name, two rating ints, two free-text
 * strings, a price int, the double juli and a selection flag. Values arrive through the full
 * constructor or the setters and leave through the getters and toString. Nothing is computed.
 */
package com.ixvafen.guomilife.model;

/**
 * 商家收藏类
 *
 */
public class CollectionShangJiaBean {
	private String shangpinName;
	private int star;
	private int pingjia;
	private String qita;
	private String didian;
	private boolean ischecked;
	private int jiaqian;
	private double juli;
	
	/**
	 * Leaves the strings null, the numbers zero and ischecked false.
	 */
	public CollectionShangJiaBean(){		
	}
	
	/**
	 * The juli parameter is an int that widens into the double field, so passing 3 stores 3.0. A
	 * fractional value can only be set through setJuli.
	 */
	public CollectionShangJiaBean(String shangpinName, int star, int pingjia,
			String qita, String didian, boolean ischecked, int jiaqian,
			int juli) {
		super();
		this.shangpinName = shangpinName;
		this.star = star;
		this.pingjia = pingjia;
		this.qita = qita;
		this.didian = didian;
		this.ischecked = ischecked;
		this.jiaqian = jiaqian;
		this.juli = juli;
	}

	public String getShangpinName() {
		return shangpinName;
	}
	public void setShangpinName(String shangpinName) {
		this.shangpinName = shangpinName;
	}
	public int getStar() {
		return star;
	}
	public void setStar(int star) {
		this.star = star;
	}
	public int getPingjia() {
		return pingjia;
	}
	public void setPingjia(int pingjia) {
		this.pingjia = pingjia;
	}
	public String getQita() {
		return qita;
	}
	public void setQita(String qita) {
		this.qita = qita;
	}
	public String getDidian() {
		return didian;
	}
	public void setDidian(String didian) {
		this.didian = didian;
	}
	public boolean isIschecked() {
		return ischecked;
	}
	public void setIschecked(boolean ischecked) {
		this.ischecked = ischecked;
	}
	public int getJiaqian() {
		return jiaqian;
	}
	public void setJiaqian(int jiaqian) {
		this.jiaqian = jiaqian;
	}
	/**
	 * Returns the double field, so a value given to the constructor comes back with a zero
	 * fraction, for example 3 as 3.0.
	 */
	public double getJuli() {
		return juli;
	}
	public void setJuli(double juli) {
		this.juli = juli;
	}

	@Override
	public String toString() {
		return "CollectionShangJiaBean [shangpinName=" + shangpinName
				+ ", star=" + star + ", pingjia=" + pingjia + ", qita=" + qita
				+ ", didian=" + didian + ", ischecked=" + ischecked
				+ ", jiaqian=" + jiaqian + ", juli=" + juli + "]";
	}
	
}
