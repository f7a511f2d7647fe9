/*
 * One record type serves every picker list; read only the fields that list fills, because the
 * others stay null.
 */
package com.ixvafen.guomilife.model;

/**
 * 银行卡绑定用的列表项：银行（GetBankMes）、省份（GetProvince）、城市（GetAreaMes）和支行（GetCode）共用。
 */
public class Bank {
	private String Name; // 银行、省份或支行名称
	private String Code; // 银行代码、城市代码或支行行号
	private String CityName; // 城市名称（GetAreaMes）

	public String getName() {
		return Name;
	}

	public String getCode() {
		return Code;
	}

	public String getCityName() {
		return CityName;
	}
}
