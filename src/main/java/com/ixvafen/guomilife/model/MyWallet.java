/*
 * Holds wallet totals as doubles, a list of detail entries, and four private int order counts with
 * getters and setters. The counts start at zero, and List stays null until assigned.
 */
package com.ixvafen.guomilife.model;

import java.util.ArrayList;

public class MyWallet {

	public double HealthMoney;

	public double TotalMoney;

	public double TotalPoint;

	public ArrayList<MyWalletDetail> List;

	private int Pay;

	private int UnPay;// 待付款

	public int getUnPay() {
		return UnPay;
	}

	public void setUnPay(int unPay) {
		UnPay = unPay;
	}

	public int getPay() {
		return Pay;
	}

	public void setPay(int pay) {
		Pay = pay;
	}

	public int getUnReceived() {
		return UnReceived;
	}

	public void setUnReceived(int unReceived) {
		UnReceived = unReceived;
	}

	public int getUnAppraise() {
		return UnAppraise;
	}

	public void setUnAppraise(int unAppraise) {
		UnAppraise = unAppraise;
	}

	private int UnReceived;// 待收货

	private int UnAppraise;// 待评价

}
