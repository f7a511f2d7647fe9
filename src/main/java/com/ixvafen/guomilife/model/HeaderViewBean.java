/*
 * Pairs a name with an int icon value; the single constructor sets both public fields.
 */
package com.ixvafen.guomilife.model;

public class HeaderViewBean {
	public String name;
	public int iconRes;

	public HeaderViewBean(String name, int iconRes) {
		super();
		this.name = name;
		this.iconRes = iconRes;
	}

	@Override
	public String toString() {
		return "HeaderViewBean [name=" + name + ", iconRes=" + iconRes + "]";
	}

}
