/*
 * Public-field record of one entry: id, card type and number, a double amount, a name, an int
 * state and two time strings kept as text.
 */
package com.ixvafen.guomilife.model;

public class TiXianJiLu {
	public int Id;
	public int CardType;
	public double Amount;
	public String WithDrawTime;
	public int State;
	public String Name;
	public String CardNo;
	public String CheckTime;
	
}
