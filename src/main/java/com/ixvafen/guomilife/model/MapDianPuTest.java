/*
 * Public fields for one place record, with latitude and longitude as doubles; no methods.
 */
package com.ixvafen.guomilife.model;

public class MapDianPuTest {
	public int Id;
	public String Name;
	public String PhotoPath;
	public double Price;
	public String CategoryName;
	public String Address;
	public int Apprice;
	public double Lat;
	public double Lng;
	public int Length;
}
