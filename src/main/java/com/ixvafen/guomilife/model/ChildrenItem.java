/*
 * Serializable line item combining product data, bill data, shop data and selection flags. Its two
 * constructors fill different subsets, one with shop name, shop id and stock and the other with
 * bill id and detail price; fields a constructor leaves out keep Java defaults. It carries two
 * integer ids whose names differ only in case, id and Id, each with its own accessor pair. getName
 * and setName read and write ShopName.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;

public class ChildrenItem implements Serializable {
	private int id;// 自己的id
	private int ProductId;// 商品id
	private int BillId;// 订单id
	private double DetailPrice;// 价格
	private String ProductImage;// 商品图片
	private String ProductName;// 商品名称
	private int ProductNum;// 商品数量
	private double ProductPrice;// 商品价格
	private String ProductPriceName;// 商品价名称
	private int ProductPriceId;// 商品价格Id
	private String ShopName;// 店铺名
	private String StockNum;//商品库存

	public String getStockNum() {
		return StockNum;
	}

	public void setStockNum(String stockNum) {
		StockNum = stockNum;
	}

	private String Kilogram;

	public String getKilogram() {
		return Kilogram;
	}

	public void setKilogram(String kilogram) {
		Kilogram = kilogram;
	}

	public int getShopId() {
		return ShopId;
	}

	public void setShopId(int shopId) {
		ShopId = shopId;
	}

	/**
	 * Returns ShopName, not a product name.
	 */
	public String getName() {
		return ShopName;
	}

	public void setName(String name) {
		ShopName = name;
	}


	private int ShopId;

	/**
	 * Separate from the lowercase id; reached only through getid and setid, not getId.
	 */
	private int Id;
	private Shop shopMessage;
	private boolean isSelect = false;
	/**
	 * Starts at 2, not 0, so a read before setIsFirst returns 2.
	 */
	private int isFirst = 2;
	private boolean isShopSelect = false;
	/**
	 * isChecked is independent of isSelect and isShopSelect; all three start false.
	 */
	private boolean isChecked = false;

	public ChildrenItem(){
		
	};

	/**
	 * Converts the int stock count to text by string concatenation, for example 12 becomes "12";
	 * id, Id, BillId and DetailPrice stay 0.
	 */
	public ChildrenItem(int productId, String productImage, String productName,
						int productNum, double productPrice, String productPriceName,
						int productPriceId,int stocknum,String ShopName,int ShopId) {
		super();
		ProductId = productId;
		ProductImage = productImage;
		ProductName = productName;
		ProductNum = productNum;
		ProductPrice = productPrice;
		ProductPriceName = productPriceName;
		ProductPriceId = productPriceId;
		StockNum=""+stocknum;
		this.ShopName=ShopName;
		this.ShopId=ShopId;
	}

	/**
	 * Accesses the lowercase id field; getid below accesses Id.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getid() {
		return Id;
	}

	public void setid(int id) {
		this.Id = id;
	}

	/**
	 * The Id parameter goes into the lowercase id field, so getId returns it and getid stays 0;
	 * ShopName, ShopId and StockNum are left unset.
	 */
	public ChildrenItem(int Id, int ProductId, int BillId, double DetailPrice,
						String ProductImage, String ProductName, int ProductNum,
						double ProductPrice, String ProductPriceName, int ProductPriceId) {
		super();
		this.id = Id;
		this.ProductId = ProductId;
		this.BillId = BillId;
		this.DetailPrice = DetailPrice;
		this.ProductImage = ProductImage;
		this.ProductName = ProductName;
		this.ProductNum = ProductNum;
		this.ProductPrice = ProductPrice;
		this.ProductPriceName = ProductPriceName;
		this.ProductPriceId = ProductPriceId;
	}

	public int getProductId() {
		return ProductId;
	}

	public void setProductId(int productId) {
		ProductId = productId;
	}

	public int getBillId() {
		return BillId;
	}

	public void setBillId(int billId) {
		BillId = billId;
	}

	public double getDetailPrice() {
		return DetailPrice;
	}

	public void setDetailPrice(double detailPrice) {
		DetailPrice = detailPrice;
	}

	public String getProductImage() {
		return ProductImage;
	}

	public void setProductImage(String productImage) {
		ProductImage = productImage;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public int getProductNum() {
		return ProductNum;
	}

	public void setProductNum(int productNum) {
		ProductNum = productNum;
	}

	public double getProductPrice() {
		return ProductPrice;
	}

	public void setProductPrice(double productPrice) {
		ProductPrice = productPrice;
	}

	public String getProductPriceName() {
		return ProductPriceName;
	}

	public void setProductPriceName(String productPriceName) {
		ProductPriceName = productPriceName;
	}

	public int getProductPriceId() {
		return ProductPriceId;
	}

	public void setProductPriceId(int productPriceId) {
		ProductPriceId = productPriceId;
	}

	/**
	 * Getter and setter names differ here: getIsSelect pairs with setSelect, and getIsShopSelect
	 * with setShopSelect.
	 */
	public boolean getIsSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public int getIsFirst() {
		return isFirst;
	}

	public void setIsFirst(int isFirst) {
		this.isFirst = isFirst;
	}

	public boolean getIsShopSelect() {
		return isShopSelect;
	}

	public void setShopSelect(boolean isShopSelect) {
		this.isShopSelect = isShopSelect;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

}
