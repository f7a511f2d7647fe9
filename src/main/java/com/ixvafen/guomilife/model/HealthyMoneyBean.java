/*
 * Holds one record with a type string, an int money amount, an int jifen count and a date. The
 * date is plain text, so it is neither parsed nor checked here.
 */
package com.ixvafen.guomilife.model;

public class HealthyMoneyBean {
	private String chongzhi_type;
	private int money;
	private int jifen;
	private String date;

	public HealthyMoneyBean() {
		super();
	}

	public HealthyMoneyBean(String chongzhi_type, int money, int jifen, String date) {
		super();
		this.chongzhi_type = chongzhi_type;
		this.money = money;
		this.jifen = jifen;
		this.date = date;
	}

	/**
	 * These accessor names keep the field's underscore and lowercase, unlike getMoney and the
	 * rest, so callers must spell them exactly.
	 */
	public String getchongzhi_type() {
		return chongzhi_type;
	}

	public void setchongzhi_type(String chongzhi_type) {
		this.chongzhi_type = chongzhi_type;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public int getJifen() {
		return jifen;
	}

	public void setJifen(int jifen) {
		this.jifen = jifen;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	@Override
	public String toString() {
		return "HealthyMoneyBean [chongzhi_type=" + chongzhi_type + ", money=" + money + ", jifen=" + jifen + ", date="
				+ date + "]";
	}

}
