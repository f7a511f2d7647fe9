/*
 * Three public string fields and no methods; each starts null.
 */
package com.ixvafen.guomilife.model;

public class Livery {

	public String LiveryCode;

	public String LiveryName;

	public String LiveryNo;

}
