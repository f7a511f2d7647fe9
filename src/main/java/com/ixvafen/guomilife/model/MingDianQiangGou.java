/*
 * Describes a shop listing with public id, name, photo, address and location fields. It also holds
 * private strings for card and spend flags, prices and a card rate, which are reached through
 * getters and setters. Lat and Lng are strings here, while Length is a double.
 */
package com.ixvafen.guomilife.model;

public class MingDianQiangGou {
	public int Id;
	public String Name;
	public String PhotoPath;
	public String Address;
	public String Lat;
	public String Lng;
	public double Length;
	/**
	 * isCard and isSpend are strings rather than booleans, so callers compare text.
	 */
	private String isCard;
	private String isSpend;
	private String CardMinPrice;
	private String MinPrice;
	private String CardJiFenRate;
	public double JifenRate;// 积分抵现

	public String getCardMinPrice() {
		return CardMinPrice;
	}

	public void setCardMinPrice(String cardMinPrice) {
		CardMinPrice = cardMinPrice;
	}

	public String getCardJiFenRate() {
		return CardJiFenRate;
	}

	public void setCardJiFenRate(String cardJiFenRate) {
		CardJiFenRate = cardJiFenRate;
	}

	public String getMinPrice() {
		return MinPrice;
	}

	public void setMinPrice(String minPrice) {
		MinPrice = minPrice;
	}

	public String getIsCard() {
		return isCard;
	}

	public void setIsCard(String isCard) {
		this.isCard = isCard;
	}

	public String getIsSpend() {
		return isSpend;
	}

	public void setIsSpend(String isSpend) {
		this.isSpend = isSpend;
	}
	/**
	 * RenJun, SeleNum and CategoryName are public, and toString leaves them out along with every
	 * private field.
	 */
	public double RenJun;
	public int SeleNum;
	public String CategoryName;

	public MingDianQiangGou(String name, String photoPath) {
		super();
		Name = name;
		PhotoPath = photoPath;
	}

	/**
	 * Prints only the first seven public fields, from Id through Length.
	 */
	@Override
	public String toString() {
		return "MingDianQiangGou [Id=" + Id + ", Name=" + Name + ", PhotoPath=" + PhotoPath + ", Address=" + Address
				+ ", Lat=" + Lat + ", Lng=" + Lng + ", Length=" + Length + "]";
	}

	public MingDianQiangGou() {
		super();
	}

}
