/*
 * Serializable address record with public fields; coordinates are kept as strings while Distance
 * is a double.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;

public class Address implements Serializable {

	public String AddressDetail;

	public String Phone;
	public String Name;
	public boolean Sex;
	public String HouseNum;
	public int Id;
	public int ShopId;
	public String Lng;
	public String Lat;
	public double Distance;
}
