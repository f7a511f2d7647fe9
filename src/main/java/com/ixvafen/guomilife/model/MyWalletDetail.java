/*
 * One entry: a double amount, a description and a time string.
 */
package com.ixvafen.guomilife.model;

public class MyWalletDetail {

	public double Amount;

	public String Description;

	public String OperateTime;
}
