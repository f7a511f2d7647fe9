/*
 * Holds one account, either a person or a store. Its fields cover identity, contact, location,
 * balance, coupon and membership values, plus lists of staff and products. Many values are public
 * Strings. Others are private behind getters and setters. Flags and numbers are kept as Strings or
 * a boxed Boolean, so callers parse or null-check them. toString joins only UserName and Name.
 */
package com.ixvafen.guomilife.model;

import java.util.ArrayList;

public class User {

	public String AreaId;//广告区域
	public String TypeOfId;//证件类型
	public String NumberOfId;//证件号码
	/**
	 * MinPrice is public and also has getMinPrice and setMinPrice. Both routes read and write the
	 * same field.
	 */
	public String MinPrice;
	public String Phone;
	public String ShopAnnouncement;//店铺公告
	public String RegTime;
	public int Id;
	public String UserName;
	public String PhoneBind;
	public String NicName;
	public String RemarkName;
	public String Name;
	public String Address;//地址
	public String PhotoPath;//头像
	public String Type;//1为个人2为会员
	public String BackImage;//背景图
	public String Content;//店铺介绍
	public String Token;//token
	public String OpenId;//聊天openid
	public String FansNum;//粉丝量
	public String TotalMoney;//总钱
	public String FreezeMoney;//冻结金额
	public String Lat;
	public String Lng;
	public String LatForPhone;
	public String LngForPhone;
	public String IsFriend;
	public String IsFavorite;//收藏
	public String FriendId;
	public String UserId;
	public String KeyWord;
	public String JifenRate;
	public String Key;
	
	
	/**
	 * isSpend, isCard and isCoupon are Strings. Compare them with equals, e.g.
	 * "1".equals(getIsCoupon()), which returns false for null.
	 */
	private String isSpend;
	private String isCard;
	
	
	private String CardMinPrice;//会员价格
	private String CardJiFenRate;//会员积分
	private String CategoryName;//所属分类
	
	
	private String VideoPath;//商家视频
	private String CouponMin;//优惠券最少金额
	private String CouponMax;//优惠券最大金额
	private String isCoupon;//店铺是否有优惠券1：是 0：否
	
	/**
	 * The getter returns the stored list itself, or null until setManagerList runs.
	 */
	private ArrayList<Saller> ManagerList; //店员列表

	public ArrayList<Saller> getManagerList() {
		return ManagerList;
	}
	public void setManagerList(ArrayList<Saller> managerList) {
		ManagerList = managerList;
	}
	private String Description;
	private String OpenTime;
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getOpenTime() {
		return OpenTime;
	}
	public void setOpenTime(String openTime) {
		OpenTime = openTime;
	}

	//商家相关
	private ArrayList<Product> ProductList;
	
	/**
	 * Returns the stored list reference. Adding to it changes this User's product list.
	 */
	public ArrayList<Product> getProductList() {
		return ProductList;
	}
	public void setProductList(ArrayList<Product> productList) {
		ProductList = productList;
	}

	
	
	public String getCategoryName() {
		return CategoryName;
	}
	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}
	public String getVideoPath() {
		return VideoPath;
	}
	public void setVideoPath(String videoPath) {
		VideoPath = videoPath;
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
	public String getIsCoupon() {
		return isCoupon;
	}
	public void setIsCoupon(String isCoupon) {
		this.isCoupon = isCoupon;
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
	public String getMinPrice() {
		return MinPrice;
	}
	public void setMinPrice(String minPrice) {
		MinPrice = minPrice;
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

	/**
	 * Boxed Boolean, so it can be null as well as true or false. Unboxing a null value, as in if
	 * (IsSetPayPwd), throws NullPointerException.
	 */
	public Boolean IsSetPayPwd;
	
	/**
	 * For example, UserName "u1" with Name unset gives "u1,null".
	 */
	@Override
	public String toString() {
		return UserName + "," + Name;
	}
}
