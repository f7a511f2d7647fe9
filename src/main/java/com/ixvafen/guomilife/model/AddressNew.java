/*
 * Holds one delivery address as four strings with getters only, so any field missing from the data
 * stays null; Serializable lets it go into an Intent or Bundle.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;

/**
 * 确认订单时的收货地址（OrderNew.AddressList）。
 */
public class AddressNew implements Serializable {
	private String Id;
	private String Name; // 收货人
	private String Phone;
	private String AddressDetail; // 详细地址

	public String getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}

	public String getPhone() {
		return Phone;
	}

	public String getAddressDetail() {
		return AddressDetail;
	}
}
