/*
 * Serializable leaf with only an id and a name.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;

public class AreaShi implements Serializable{

	public int Id;
	public String Name;

}
