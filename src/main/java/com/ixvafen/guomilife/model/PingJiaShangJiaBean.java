/*
 * Has the same six public fields and types as PingJiaGroupBean.
 */
package com.ixvafen.guomilife.model;

public class PingJiaShangJiaBean {

	public String Name;
	public String shangpinName;
	public String date;
	public int chicun;
	public String pingjia;
	public String shangjiahuifu;
}
