/*
 * Six public fields and no methods; chicun is an int, the rest strings.
 */
package com.ixvafen.guomilife.model;

public class PingJiaGroupBean {

	public String Name;
	public String shangpinName;
	public String date;
	public int chicun;
	public String pingjia;
	public String shangjiahuifu;
}
