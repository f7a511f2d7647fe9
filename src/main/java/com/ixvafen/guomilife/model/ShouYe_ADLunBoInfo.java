/*
 * Serializable record for one image entry: id, two image strings, a display order number and an
 * int res. All fields are public.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;

public class ShouYe_ADLunBoInfo implements Serializable{
    public int Id;
    public String ImageUrl;
	public String ImagePath;
	public int ShowOrder;
	public int res;
}
