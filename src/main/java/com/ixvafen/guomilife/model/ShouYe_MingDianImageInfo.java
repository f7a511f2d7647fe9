/*
 * Public-field record of id, name, image path, price and length, with a toString that lists all
 * five.
 */
package com.ixvafen.guomilife.model;

public class ShouYe_MingDianImageInfo {
    public int Id;
    public String Name;
	public String ImagePath;
	public double Price;
	public double Length;
	/**
	 * A fresh instance prints Id=0, Name=null, ImagePath=null, Price=0.0 and Length=0.0.
	 */
	@Override
	public String toString() {
		return "ShouYe_MingDianImageInfo [Id=" + Id + ", Name=" + Name
				+ ", ImagePath=" + ImagePath + ", Price=" + Price + ", Length="
				+ Length + "]";
	}
	
	
}
