/*
 * Serializable node with id, name and a list of AreaShi children.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;
import java.util.List;

public class AreaSheng implements Serializable {

	public int Id;
	public String Name;
	public List<AreaShi> Children;

}
