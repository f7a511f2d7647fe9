/*
 * City record with id, name and ParentId; toString leaves out OperateContent.
 */
package com.ixvafen.guomilife.model;

public class CityInfo{

	public int Id;
	public String Name;
	public int ParentId;
	public String OperateContent;
	@Override
	public String toString() {
		return "CityInfo [Id=" + Id + ", Name=" + Name + ", ParentId="
				+ ParentId + "]";
	}
	
}
