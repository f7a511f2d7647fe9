/*
 * Category node with id, name, image path and a list of child entries; toString also prints that
 * children list.
 */
package com.ixvafen.guomilife.model;

import java.util.List;

public class AllCategory{

	public int Id;
	public String Name;
	public String ImagePath;
	public List<AllCategory_Children> Children;

	@Override
	public String toString() {
		return "AllCategory [Id=" + Id + ", Name=" + Name + ", ImagePath="
				+ ImagePath + ", Children=" + Children + "]";
	}
	
}
