/*
 * Describes a category with public id, name and image fields and a private list of child
 * categories. The class is Serializable, so serializing an instance also serializes the Children
 * list.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ShouYe_ProductCategory implements Serializable {

	public int Id;
	public String Name;
	public String ImagePath;
	public String BackImage;
	public String Path;


	/**
	 * Children is null until setChildren runs, and the getter returns the stored list itself.
	 */
	private ArrayList<ChildrenCategory> Children;

	public ArrayList<ChildrenCategory> getChildren() {
		return Children;
	}

	public void setChildren(ArrayList<ChildrenCategory> children) {
		Children = children;
	}

	public ShouYe_ProductCategory() {

	}
	
	/**
	 * Sets only Name and ImagePath. Id stays 0, and Children, BackImage and Path stay null.
	 */
	public ShouYe_ProductCategory(String name, String imagePath) {
        Name=name;
        ImagePath=imagePath;
	}

}
