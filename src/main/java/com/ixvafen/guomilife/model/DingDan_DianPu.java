package com.ixvafen.guomilife.model;

import java.io.Serializable;
import java.util.List;

/**
 * 订单里每个店铺
 */
public class DingDan_DianPu implements Serializable{
	public String BuildTime; // 创建时间
	public String PayTime; // 支付时间
	public int Id;
	public String BillNo; // 订单编号
	public String BuyCode; // 券码
	public int CancleState; // 退款状态：0 未申请，1 等待退款，2 退款成功，3 退款被拒绝
	public int Flg; // 配送：0 无，1 到付，2 包邮
	public String BillRemark; // 订单备注
	/**
	 * State held as a bare int. No named values are defined in this class.
	 */
	public int BillState; // 订单状态
	public int BuyerId; // 购买人id
	public String BuyerMessage; // 留言
	public String BuyerName; // 购买人姓名
	public String Num; // 订单数量
	public int Type; // 订单类型
	public int DeliveryerId; // 配送的id
	public int DeliveryState; // 是否配送
	public double TotalPrice;
	/**
	 * An int fee, while TotalPrice is a double, so fractional fees cannot be stored here.
	 */
	public int TransportationFee; // 物流运费
	// 店铺
	public String ShopName; // 店名
	public String PhotoPath; // 店图片
	public String ShopPhone; // 店铺电话
	public String ShopAddress; // 店铺地址

	public List<AddressList> AddressList;// 订单对应的所有地址

	// 商品详情
	public List<DingDan_ShangPin> BillDetailList;

	/**
	 * Prints BillDetailList under the label ChildrenItem, and leaves out the shop phone and
	 * address.
	 */
	@Override
	public String toString() {
		return "DingDan_DianPu [BuildTime=" + BuildTime + ", PayTime=" + PayTime + ", BillNo=" + BillNo
				+ ", BillRemark=" + BillRemark + ", BillState=" + BillState + ", BuyerId=" + BuyerId + ", BuyerMessage="
				+ BuyerMessage + ", BuyerName=" + BuyerName + ", DeliveryerId=" + DeliveryerId + ", DeliveryState="
				+ DeliveryState + ", TotalPrice=" + TotalPrice + ", TransportationFee=" + TransportationFee + ", Type="
				+ Type + ", ShopName=" + ShopName + ", PhotoPath=" + PhotoPath + ", AddressList=" + AddressList
				+ ", ChildrenItem=" + BillDetailList + ", Id=" + Id + ", Num=" + Num + "]";
	}

	/**
	 * Removes the bill with this Id from the list, if it is there.
	 */
	public static void removeById(List<DingDan_DianPu> bills, int id) {
		for (int i = 0; i < bills.size(); i++) {
			if (bills.get(i).Id == id) {
				bills.remove(i);
				return;
			}
		}
	}
}
