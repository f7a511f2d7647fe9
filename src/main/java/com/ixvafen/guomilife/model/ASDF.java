/*
 * Plain mutable holder for one product line: product id and name, price, a price option id and
 * name, quantity, image path and its own id. Each field is private and is read and written through
 * a paired getter and setter. The seven-argument constructor fills everything except id. toString
 * lists all eight fields for logging.
 */
package com.ixvafen.guomilife.model;

public class ASDF {
	public String getImagePath() {
		return ImagePath;
	}

	public void setImagePath(String imagePath) {
		ImagePath = imagePath;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getProductId() {
		return ProductId;
	}

	public void setProductId(int productId) {
		ProductId = productId;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public float getProductPrice() {
		return ProductPrice;
	}

	public void setProductPrice(float productPrice) {
		ProductPrice = productPrice;
	}

	public int getProductPriceId() {
		return ProductPriceId;
	}

	public void setProductPriceId(int productPriceId) {
		ProductPriceId = productPriceId;
	}

	public String getProductPriceName() {
		return ProductPriceName;
	}

	public void setProductPriceName(String productPriceName) {
		ProductPriceName = productPriceName;
	}

	public int getProductNum() {
		return ProductNum;
	}

	public void setProductNum(int productNum) {
		ProductNum = productNum;
	}

	private int id;
	private int ProductId;
	private String ProductName;
	private float ProductPrice;
	private int ProductPriceId;
	private String ProductPriceName;
	private String ImagePath;
	private int ProductNum;

	/**
	 * Sets every field except id, which stays 0 until setId is called; for example new ASDF(3,
	 * name, 9.5f, 1, option, 2, path).getId() returns 0.
	 */
	public ASDF(int productId, String productName, float productPrice,
			int productPriceId, String productPriceName, int productNum,
			String imagePath) {
		super();
		ProductId = productId;
		ProductName = productName;
		ProductPrice = productPrice;
		ProductPriceId = productPriceId;
		ProductPriceName = productPriceName;
		ProductNum = productNum;
		ImagePath = imagePath;
	}

	public ASDF() {
		super();
	}

	/**
	 * String concatenation prints a null name or path as the text null instead of throwing.
	 */
	@Override
	public String toString() {
		return "ASDF [id=" + id + ", ProductId=" + ProductId
				+ ", ProductName=" + ProductName + ", ProductPrice="
				+ ProductPrice + ", ProductPriceId=" + ProductPriceId
				+ ", ProductPriceName=" + ProductPriceName + ", ImagePath="
				+ ImagePath + ", ProductNum=" + ProductNum + "]";
	}

}
