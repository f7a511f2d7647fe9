/*
 * Serializable category with id, name, image path and a private DianPuNew list behind getList and
 * setList.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ChildrenCategory implements Serializable{
	
	public String ImagePath;
	public int Id;
	public String Name;
	private ArrayList<DianPuNew> List;

	public ArrayList<DianPuNew> getList() {
		return List;
	}

	public void setList(ArrayList<DianPuNew> list) {
		this.List = list;
	}
	public ChildrenCategory(){
		super();
	}
	/**
	 * Sets only id and name; ImagePath and the list stay null.
	 */
	public ChildrenCategory(int id,String name){
		super();
		this.Id=id;
		this.Name=name;
	}
}
