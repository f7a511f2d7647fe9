/*
 * Public-field record for a shop entry, with no methods, constructors or checks.
 */
package com.ixvafen.guomilife.model;

public class DianPu {

	public int Id;
	public String PhotoPath;
	public String Name;
	public String Address;
	public double Price;
	public int Apprice;
	public int Length;
	public String CategoryName;

}
