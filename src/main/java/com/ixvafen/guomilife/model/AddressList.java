/*
 * Serializable address entry whose Id and ShopId are strings and Distance an int, unlike Address.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;

public class AddressList implements Serializable{

	public String Id;
	public String Name;
	public String Phone;
	public int Distance;
	public String Lng;
	public String Lat;
	public String AddressDetail;
	public String ShopId;

}
