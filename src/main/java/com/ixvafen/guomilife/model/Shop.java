/*
 * Describes one shop. Its fields cover location, contact details, shipping rules, rating values
 * and product and picture lists. Most values are private Strings reached through matching getters
 * and setters. A few ints and image paths are public fields with no accessors. No method computes
 * anything, so numbers stored as Strings must be parsed by the caller. There are two constructors:
 * an empty one, and one that fills only the name and stock.
 */
package com.ixvafen.guomilife.model;

import java.util.ArrayList;

public class Shop {
	
	/**
	 * LatForPhone/LngForPhone and Lat/Lng are two separate coordinate pairs. Nothing copies a
	 * value from one pair to the other.
	 */
	private String LatForPhone;
	private String LngForPhone;
	private String Phone;
	private String Lat;
	private String Lng;
	
	public String getLatForPhone() {
		return LatForPhone;
	}
	public void setLatForPhone(String latForPhone) {
		LatForPhone = latForPhone;
	}
	public String getLngForPhone() {
		return LngForPhone;
	}
	public void setLngForPhone(String lngForPhone) {
		LngForPhone = lngForPhone;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public String getLat() {
		return Lat;
	}
	public void setLat(String lat) {
		Lat = lat;
	}
	public String getLng() {
		return Lng;
	}
	public void setLng(String lng) {
		Lng = lng;
	}

	private String ShopCategory;
	/**
	 * Length is kept as a String, so any distance math needs a parse first.
	 */
	private String Length;
	public String getShopCategory() {
		return ShopCategory;
	}
	public void setShopCategory(String shopCategory) {
		ShopCategory = shopCategory;
	}
	public String getLength() {
		return Length;
	}
	public void setLength(String length) {
		Length = length;
	}
	
	/**
	 * PictureList and list share the element type OtherPrice but are independent references. Each
	 * getter returns the stored list itself, so changes made through it show up on the shop.
	 */
	private ArrayList<OtherPrice> PictureList;
    
    public ArrayList<OtherPrice> getPictureList() {
		return PictureList;
	}
	public void setPictureList(ArrayList<OtherPrice> pictureList) {
		PictureList = pictureList;
	}

	private ArrayList<OtherPrice> list;
    
    public ArrayList<OtherPrice> getList() {
		return list;
	}
	public void setList(ArrayList<OtherPrice> list) {
		this.list = list;
	}
	
	private String MainCategory;    //主营分类
	public String getMainCategory() {
		return MainCategory;
	}
	public void setMainCategory(String mainCategory) {
		MainCategory = mainCategory;
	}
	private String Postage;//满多少钱免邮
	private String OverPostage;//距离多远邮费  单位千米
	/**
	 * PostageFlg is a String, so test it with equals, e.g. "1".equals(getPostageFlg()), which also
	 * copes with null. Using == on strings compares references.
	 */
	private String PostageFlg;//是否免邮 0不免邮1免邮
	
	public String getPostage() {
		return Postage;
	}
	public void setPostage(String postage) {
		Postage = postage;
	}
	public String getOverPostage() {
		return OverPostage;
	}
	public void setOverPostage(String overPostage) {
		OverPostage = overPostage;
	}
	public String getPostageFlg() {
		return PostageFlg;
	}
	public void setPostageFlg(String postageFlg) {
		PostageFlg = postageFlg;
	}
	
	private String FansNum;
	public String getFansNum() {
		return FansNum;
	}
	public void setFansNum(String fansNum) {
		FansNum = fansNum;
	}
	
	private String ProductNum;
	public String getProductNum() {
		return ProductNum;
	}
	public void setProductNum(String productNum) {
		ProductNum = productNum;
	}
	/**
	 * Name is public and has no accessor. Inside this class only the two-argument constructor
	 * writes it.
	 */
	public String Name;
	
	private ArrayList<CaiDanList> ProductList;
	public ArrayList<CaiDanList> getProductList() {
		return ProductList;
	}
	public void setProductList(ArrayList<CaiDanList> productList) {
		ProductList = productList;
	}
	private String JifenRate;
	private String RenJun;
	/**
	 * Leaves every String and list null and every int 0. Each getter returns null until its setter
	 * has run.
	 */
	public Shop(){
		
	}
	
	
	public String getJifenRate() {
		return JifenRate;
	}
	public void setJifenRate(String jifenRate) {
		JifenRate = jifenRate;
	}
	public String getRenJun() {
		return RenJun;
	}
	public void setRenJun(String renJun) {
		RenJun = renJun;
	}
	private String Address;
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getMinPrice() {
		return MinPrice;
	}
	public void setMinPrice(String minPrice) {
		MinPrice = minPrice;
	}
	private String MinPrice;
	
	/**
	 * Stores stock into the String field StockNum. For example, new Shop("A", "5") gives
	 * getStockNum() == "5" and Name "A". Every other field keeps its default.
	 */
	public Shop(String name, String stock) {
		this.Name = name;
		this.StockNum = stock;
	}
	
	public String getAvagerPrice() {
		return avagerPrice;
	}
	public void setAvagerPrice(String avagerPrice) {
		this.avagerPrice = avagerPrice;
	}
	public String getSpendBack() {
		return spendBack;
	}
	public void setSpendBack(String spendBack) {
		this.spendBack = spendBack;
	}
	public String getStar() {
		return star;
	}
	public void setStar(String star) {
		this.star = star;
	}
	/**人均*/
	private String avagerPrice;
	/**人均消费购物币*/
	private String spendBack;
	/**星级*/
	private String star;
	
	private String CategoryId;
	public String getCategoryId() {
		return CategoryId;
	}
	public void setCategoryId(String categoryId) {
		CategoryId = categoryId;
	}
	public String getCategoryName() {
		return CategoryName;
	}
	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getImagePath() {
		return ImagePath;
	}
	public void setImagePath(String imagePath) {
		ImagePath = imagePath;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public String getSaleNum() {
		return SaleNum;
	}
	public void setSaleNum(String saleNum) {
		SaleNum = saleNum;
	}
	public String getStockNum() {
		return StockNum;
	}
	public void setStockNum(String stockNum) {
		StockNum = stockNum;
	}
	/**
	 * Price, SaleNum and StockNum are Strings, so compareTo orders them as text:
	 * "10".compareTo("9") is negative. Parse them before comparing numbers.
	 */
	private String CategoryName;
	private String Id;
	private String ImagePath;
	private String Price;
	private String SaleNum;
	private String StockNum;
	
	/**
	 * These public ints default to 0. An unset value reads as 0, not null, unlike the String
	 * fields.
	 */
	public int BillNum;
	public int BillSum;
	public int ShopState;
	public String PhotoPath;
	public String SmallImagePath;
	public String BigImagePath;
	public String BackImage;
}
