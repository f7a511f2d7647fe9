/*
 * Describes one product line of a multi-item order, with identifiers, names, spec, quantity, price
 * and two freight amounts, all held as strings. The constructor fills only five display fields.
 * The shop and product ids, image, spec id, shop name and both freights stay null until their
 * setters run. Nothing is parsed or totalled here.
 */
package com.ixvafen.guomilife.model;

/**
 * 单个订单商品
 */
public class D999_1_CommitOrderMany_ProductBean {
	/**
	 * This is the only constructor, so every instance needs a name, subtitle, spec name, quantity
	 * and price up front. Quantity and price are passed as text, for example "2" and "9.90".
	 */
	public D999_1_CommitOrderMany_ProductBean(String production_name,
			String production_subtitle,
			String specs_name,String number,String price) {
		this.production_name = production_name;
		this.production_subtitle=production_subtitle;
		this.specs_name=specs_name;
		this.number=number;
		this.price=price;
	}
	/**
	 * Held as text like every other field here, so callers must parse it before adding it to any
	 * total.
	 */
	private String logistics_freight; // 物流费用
	public String getLogistics_freight() {
		return logistics_freight;
	}
	public void setLogistics_freight(String logistics_freight) {
		this.logistics_freight = logistics_freight;
	}
	public String getCity_freight() {
		return city_freight;
	}
	public void setCity_freight(String city_freight) {
		this.city_freight = city_freight;
	}
	/**
	 * Declared below its accessors, which is fine because Java field order affects only reading
	 * order, not access.
	 */
	private String city_freight; // 同城费用
	
	private String shop_id; // 店铺id
	private String production_id; // 商品ID
	private String production_name; // 商品名称
	private String production_subtitle; // 商品副标题
	private String list_img; // 商品列表图片
	
	private String specs_name; // 规格名称
	private String specs_id; // 规格id
	private String number; // 商品数量
	private String price; // 价格
	private String shop_name;//店铺名称
	public String getShop_id() {
		return shop_id;
	}
	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}
	public String getProduction_id() {
		return production_id;
	}
	public void setProduction_id(String production_id) {
		this.production_id = production_id;
	}
	public String getProduction_name() {
		return production_name;
	}
	public void setProduction_name(String production_name) {
		this.production_name = production_name;
	}
	public String getProduction_subtitle() {
		return production_subtitle;
	}
	public void setProduction_subtitle(String production_subtitle) {
		this.production_subtitle = production_subtitle;
	}
	public String getList_img() {
		return list_img;
	}
	public void setList_img(String list_img) {
		this.list_img = list_img;
	}
	public String getSpecs_name() {
		return specs_name;
	}
	public void setSpecs_name(String specs_name) {
		this.specs_name = specs_name;
	}
	public String getSpecs_id() {
		return specs_id;
	}
	public void setSpecs_id(String specs_id) {
		this.specs_id = specs_id;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getShop_name() {
		return shop_name;
	}
	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}
	
	
}
