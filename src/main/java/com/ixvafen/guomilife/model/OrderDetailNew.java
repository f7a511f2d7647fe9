/*
 * Holds one shop's part of an order together with its items; the values arrive already filled, and
 * only the delivery choice and the buyer message can change afterwards.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 确认订单里的一个店铺订单（OrderNew.BillList）。
 */
public class OrderDetailNew implements Serializable {
	private String Id; // 订单id
	private String ShopName; // 店名
	private String PeisongId; // 配送方式："1" 到付（不计运费），"2" 包邮
	private String TransportationFee; // 运费
	private String Message; // 买家留言（页面上填写）
	/**
	 * This list is serialized with the order, so every element must be Serializable; it stays null
	 * if it is never filled.
	 */
	private ArrayList<OrderDetailDoubleNew> BillDetailList; // 商品

	public String getId() {
		return Id;
	}

	public String getShopName() {
		return ShopName;
	}

	public String getPeisongId() {
		return PeisongId;
	}

	/**
	 * Changes this object in place, so any list or screen holding the same instance sees the new
	 * value.
	 */
	public void setPeisongId(String peisongId) {
		PeisongId = peisongId;
	}

	public String getTransportationFee() {
		return TransportationFee;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public ArrayList<OrderDetailDoubleNew> getBillDetailList() {
		return BillDetailList;
	}
}
