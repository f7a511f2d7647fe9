/*
 * Child entry of AllCategory with id, name and image path, all of which toString prints.
 */
package com.ixvafen.guomilife.model;

public class AllCategory_Children{

	public int Id;
	public String Name;
	public String ImagePath;

	@Override
	public String toString() {
		return "AllCategory_Children [Id=" + Id + ", Name=" + Name
				+ ", ImagePath=" + ImagePath + "]";
	}
	
}
