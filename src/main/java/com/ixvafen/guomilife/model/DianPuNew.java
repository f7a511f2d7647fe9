/*
 * Holds a shop record with public location and rating fields plus private, accessor-backed fields
 * for keyword, flag, tag, product list, job posting, coupon and card settings. The sole
 * constructor sets only tag and PhotoPath. Numbers stay at zero and other references stay null
 * until assigned directly or through the setters. Most settings are strings, including coordinates
 * and yes/no flags, and nothing here computes or validates them.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization writes every non-transient field, including ProductList, so the list's
 * elements must also be serializable or writing the object fails.
 */
public class DianPuNew implements Serializable {
	public int Id;
	public String Name;
	public String PhotoPath;
	public String Address;
	public String SeleNum;
	/**
	 * The coordinates are strings, so any arithmetic on them needs parsing first, whereas Length
	 * is already a double.
	 */
	public String Lat;
	public String Lng;
	public String Category;

	public double RenJun; // 人均消费
	public double JifenRate; // 积分率
	public int AvgScore; // 评分
	public double Length; // 距离
	public String CategoryName; // 所属分类名

	private String KeyWord; // 搜索关键字
	private String Flg; // 标志位
	private String tag; // tag测试
	/**
	 * Null until setProductList is called. The setter keeps the caller's list reference itself, so
	 * later changes to that list show up here.
	 */
	private ArrayList<Product> ProductList; // 商品列表

	public String getKeyWord() {
		return KeyWord;
	}

	public void setKeyWord(String keyWord) {
		KeyWord = keyWord;
	}

	public String getFlg() {
		return Flg;
	}

	public void setFlg(String flg) {
		Flg = flg;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public ArrayList<Product> getProductList() {
		return ProductList;
	}

	public void setProductList(ArrayList<Product> productList) {
		ProductList = productList;
	}

	/**
	 * This is the only constructor, so every instance starts from a tag and a photo path. Id stays
	 * 0, the doubles stay 0.0 and every other reference stays null.
	 */
	public DianPuNew(String tag, String photoPath) {
		this.tag = tag;
		this.PhotoPath = photoPath;
	}

	private String Wages; // 工资
	private String Position; // 招聘职位
	private String PublishTime; // 发布时间
	private String IsHaveAdvertise; // 是否有广告
	private String isCoupon; // 是否优惠券
	private String CouponMin; // 优惠券范围
	private String CouponMax;
	private String Phone; // 手机号
	private String isCard; // 是否会员卡
	private String isSpend;// 是否次卡消费
	private String MinPrice; // 购买次卡最低金额
	private String CardMinPrice; // 会员卡最低金额
	private String CardJiFenRate; // 会员卡积分率
	/**
	 * Separate from the public SeleNum, and nothing here keeps the two in step.
	 */
	private String SaleNum; // 售卖量

	public String getWages() {
		return Wages;
	}

	public void setWages(String wages) {
		Wages = wages;
	}

	public String getPosition() {
		return Position;
	}

	public void setPosition(String position) {
		Position = position;
	}

	public String getPublishTime() {
		return PublishTime;
	}

	public void setPublishTime(String publishTime) {
		PublishTime = publishTime;
	}

	public String getIsHaveAdvertise() {
		return IsHaveAdvertise;
	}

	public void setIsHaveAdvertise(String isHaveAdvertise) {
		IsHaveAdvertise = isHaveAdvertise;
	}

	public String getIsCoupon() {
		return isCoupon;
	}

	public void setIsCoupon(String isCoupon) {
		this.isCoupon = isCoupon;
	}

	public String getCouponMin() {
		return CouponMin;
	}

	public void setCouponMin(String couponMin) {
		CouponMin = couponMin;
	}

	public String getCouponMax() {
		return CouponMax;
	}

	public void setCouponMax(String couponMax) {
		CouponMax = couponMax;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getIsCard() {
		return isCard;
	}

	public void setIsCard(String isCard) {
		this.isCard = isCard;
	}

	public String getIsSpend() {
		return isSpend;
	}

	public void setIsSpend(String isSpend) {
		this.isSpend = isSpend;
	}

	public String getMinPrice() {
		return MinPrice;
	}

	public void setMinPrice(String minPrice) {
		MinPrice = minPrice;
	}

	public String getCardMinPrice() {
		return CardMinPrice;
	}

	public void setCardMinPrice(String cardMinPrice) {
		CardMinPrice = cardMinPrice;
	}

	public String getCardJiFenRate() {
		return CardJiFenRate;
	}

	public void setCardJiFenRate(String cardJiFenRate) {
		CardJiFenRate = cardJiFenRate;
	}

	public String getSaleNum() {
		return SaleNum;
	}

	public void setSaleNum(String saleNum) {
		SaleNum = saleNum;
	}

	@Override
	public String toString() {
		// Prints only identity, location, distance, score and category, leaving out the coupon,
		// card, job and product fields.
		return "DianPuNew [Id=" + Id + ", Name=" + Name + ", PhotoPath=" + PhotoPath + ", Address=" + Address + ", Lat="
				+ Lat + ", Lng=" + Lng + ", Length=" + Length + ", AvgScore=" + AvgScore + ", CategoryName="
				+ CategoryName + "]";
	}

}
