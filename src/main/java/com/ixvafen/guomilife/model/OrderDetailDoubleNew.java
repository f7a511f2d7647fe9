/*
 * Holds one ordered item as strings with getters only, so quantity and subtotal must be parsed
 * before arithmetic; it must be Serializable because the shop order serializes its list of these.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;

/**
 * 确认订单里店铺订单的一件商品（OrderDetailNew.BillDetailList）。
 */
public class OrderDetailDoubleNew implements Serializable {
	private String BillId; // 订单id
	private String ProductNum; // 数量
	private String DetailPrice; // 小计
	private String ProductName; // 商品名称
	private String ProductImage; // 商品图片

	public String getBillId() {
		return BillId;
	}

	public String getProductNum() {
		return ProductNum;
	}

	public String getDetailPrice() {
		return DetailPrice;
	}

	public String getProductName() {
		return ProductName;
	}

	public String getProductImage() {
		return ProductImage;
	}
}
