/*
 * Describes a single product submitted as an order, with shop, product, price, freight and flag
 * data all held as strings. The constructor fills the five fields shown to the buyer: shop name,
 * product name, introduction, unit and selling price. Everything else, including the ids, both
 * freights, net price and the flags, stays null until its setter is called. No field is parsed,
 * checked or combined here.
 */
package com.ixvafen.guomilife.model;

/**
 * 提交订单的bean
 */
public class D999_1_CommitOrderSingleBean {
	/**
	 * This is the only constructor, and its arguments run shop name, product name, intro, unit,
	 * then price. All five share the String type, so swapping two of them still compiles.
	 */
	public D999_1_CommitOrderSingleBean(String shop_name,String production_name,
			String production_intro,String production_unit,String sell_price) {
		this.shop_name = shop_name;
		this.production_name = production_name;
		this.production_intro = production_intro;
		this.production_unit=production_unit;
		this.sell_price = sell_price;
	}
	private String production_unit; // 商品单位
	public String getProduction_unit() {
		return production_unit;
	}
	public void setProduction_unit(String production_unit) {
		this.production_unit = production_unit;
	}
	/**
	 * Both freight fields are text and null unless set, so code that adds them must parse and
	 * null-check each one.
	 */
	private String city_freight; // 同城费用
	private String logistics_freight; // 物流费用

	private String shop_id; // 店铺id
	/**
	 * The selling price is kept as text, separate from net_price, and this class never relates the
	 * two.
	 */
	private String sell_price; // 售卖价格
	private String production_id; // 商品ID
	private String production_name; // 商品名称
	private String production_subtitle; // 商品副标题
	private String list_img; // 商品列表图片
	private String net_price; // 净价
	/**
	 * is_sell and is_maker are strings, not booleans, so null means the value was never set, which
	 * is distinct from any text a caller stores.
	 */
	private String is_sell; // 是否可卖
	private String category_id; // 分类id
	private String city_id; // 城市id
	private String production_intro; // 商品介绍
	private String is_maker; // 是否制作
	private String shop_name; // 店铺名称

	public String getCity_freight() {
		return city_freight;
	}

	public void setCity_freight(String city_freight) {
		this.city_freight = city_freight;
	}

	public String getLogistics_freight() {
		return logistics_freight;
	}

	public void setLogistics_freight(String logistics_freight) {
		this.logistics_freight = logistics_freight;
	}

	public String getShop_id() {
		return shop_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public String getProduction_subtitle() {
		return production_subtitle;
	}

	public void setProduction_subtitle(String production_subtitle) {
		this.production_subtitle = production_subtitle;
	}

	public String getSell_price() {
		return sell_price;
	}

	public void setSell_price(String sell_price) {
		this.sell_price = sell_price;
	}

	public String getNet_price() {
		return net_price;
	}

	public void setNet_price(String net_price) {
		this.net_price = net_price;
	}

	public String getCategory_id() {
		return category_id;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getProduction_intro() {
		return production_intro;
	}

	public void setProduction_intro(String production_intro) {
		this.production_intro = production_intro;
	}

	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public String getIs_maker() {
		return is_maker;
	}

	public void setIs_maker(String is_maker) {
		this.is_maker = is_maker;
	}

	public String getProduction_id() {
		return production_id;
	}

	public void setProduction_id(String production_id) {
		this.production_id = production_id;
	}

	public String getList_img() {
		return list_img;
	}

	public void setList_img(String list_img) {
		this.list_img = list_img;
	}

	public String getIs_sell() {
		return is_sell;
	}

	public void setIs_sell(String is_sell) {
		this.is_sell = is_sell;
	}

	public String getProduction_name() {
		return production_name;
	}

	public void setProduction_name(String production_name) {
		this.production_name = production_name;
	}

}
