/*
 * Serializable public-field record of one product line within an order, linked to the order and
 * product by BillId and ProductId. It holds the unit price, count, line total and spec name.
 * Nothing here derives DetailPrice from ProductPrice and ProductNum.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;

public class DingDan_ShangPin implements Serializable{
	// 商品详情
	public int Id; // 订单商品详情id
	public int ProductId; // 商品id
	public int BillId; // 订单id
	public double DetailPrice; // 订单商品总价格
	public String ProductImage; // 图片
	public String ProductName; // 商品名字
	public int ProductNum; // 商品个数
	public double ProductPrice; // 商品单价
	public int ProductPriceId;
	public String ProductPriceName; // 商品组合名称以及规格

	@Override
	public String toString() {
		return "DingDan_ShangPin [Id=" + Id + ", ProductId=" + ProductId + ", BillId=" + BillId + ", DetailPrice="
				+ DetailPrice + ", ProductImage=" + ProductImage + ", ProductName=" + ProductName + ", ProductNum="
				+ ProductNum + ", ProductPrice=" + ProductPrice + ", ProductPriceName=" + ProductPriceName
				+ ", ProductPriceId=" + ProductPriceId + "]";
	}

}
