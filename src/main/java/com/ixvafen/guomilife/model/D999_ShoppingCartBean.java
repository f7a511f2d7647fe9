/*
 * Holds one shopping-cart row as strings covering product, shop, stock and count data, plus two
 * local values: a selection flag and a float amount. The long constructor fills every field except
 * specs_name, which only its setter sets. Getters and setters then read and change the row in
 * place. No method parses, validates or computes anything, so arithmetic and checks are up to the
 * callers.
 */
package com.ixvafen.guomilife.model;

public class D999_ShoppingCartBean {
	
	/**
	 * Takes twenty-eight positional parameters, twenty-six of them strings, so the compiler cannot
	 * catch two swapped string arguments. Each caller has to follow this exact order, from
	 * shopcart_id through is_maker, then isChecked and allprice.
	 */
	public D999_ShoppingCartBean(String shopcart_id, String specs_id,
			String production_id, String number, String price,
			String member_id, String image, String production_name,
			String production_subtitle, String shop_id, String production_no,
			String category_id, String manager_id, String production_keyword,
			String logistics_freight, String city_freight, String city_id,
			String list_img, String store_count, String sell_count,
			String collect_count, String production_intro, String create_time,
			String click, String is_sell, String is_maker, boolean isChecked,
			float allprice) {
		super();
		this.shopcart_id = shopcart_id;
		this.specs_id = specs_id;
		this.production_id = production_id;
		this.number = number;
		this.price = price;
		this.member_id = member_id;
		this.image = image;
		this.production_name = production_name;
		this.production_subtitle = production_subtitle;
		this.shop_id = shop_id;
		this.production_no = production_no;
		this.category_id = category_id;
		this.manager_id = manager_id;
		this.production_keyword = production_keyword;
		this.logistics_freight = logistics_freight;
		this.city_freight = city_freight;
		this.city_id = city_id;
		this.list_img = list_img;
		this.store_count = store_count;
		this.sell_count = sell_count;
		this.collect_count = collect_count;
		this.production_intro = production_intro;
		this.create_time = create_time;
		this.click = click;
		this.is_sell = is_sell;
		this.is_maker = is_maker;
		this.isChecked = isChecked;
		this.allprice = allprice;
	}
	/**
	 * This is the one field the constructor leaves out, so it stays null until setSpecs_name is
	 * called. Code that displays the spec must allow for that null.
	 */
	private String specs_name; // 规格名称
	private String shopcart_id; // 购物车id
	private String specs_id; // 规格id
	private String production_id; // 商品id
	/**
	 * Quantity and unit price are text, so changing a quantity means parsing, adjusting and
	 * writing back a string, for example "2" to "3".
	 */
	private String number; // 商品数量
	private String price; // 商品单价
	private String member_id; // 用户id
	private String image; // 图片
	private String production_name; // 商品名称
	private String production_subtitle; // 商品副标题
	private String shop_id; // 店铺id
	private String production_no; // 商品编号
	private String category_id; // 所属分类
	private String manager_id; // 管理员ID
	private String production_keyword; // 商品关键字
	private String logistics_freight; // 物流运费
	private String city_freight; // 同城运费
	private String city_id; // 所在城市
	private String list_img; // 列表图片
	/**
	 * The stock, sales, favourite and click counts are strings too, and nothing here compares or
	 * parses them, so any stock check is done by the caller.
	 */
	private String store_count; // 库存
	private String sell_count; // 销量
	private String collect_count; // 收藏量
	private String production_intro; // 商品介绍
	/**
	 * Kept as the raw string it was given, with no parsing into a date, so its format is whatever
	 * the caller supplies.
	 */
	private String create_time; // 创建时间
	private String click; // 点击量
	private String is_sell; // 是否可卖
	/**
	 * Like is_sell, this flag is a string, so null is distinct from any text value, and callers
	 * decide what each value means.
	 */
	private String is_maker; // 是否制作
	
	/**
	 * Selection state for the row, set by the constructor and changed only through setChecked.
	 */
	private boolean isChecked;	
	/**
	 * Stored exactly as passed, and no method here recomputes it from price or number. Changing
	 * number from "2" to "3" through setNumber leaves allprice at whatever it held before, for
	 * example 25.0.
	 */
	private float allprice;

	public String getSpecs_name() {
		return specs_name;
	}
	public void setSpecs_name(String specs_name) {
		this.specs_name = specs_name;
	}
	public String getShopcart_id() {
		return shopcart_id;
	}
	public void setShopcart_id(String shopcart_id) {
		this.shopcart_id = shopcart_id;
	}
	public String getSpecs_id() {
		return specs_id;
	}
	public void setSpecs_id(String specs_id) {
		this.specs_id = specs_id;
	}
	public String getProduction_id() {
		return production_id;
	}
	public void setProduction_id(String production_id) {
		this.production_id = production_id;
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
	public String getMember_id() {
		return member_id;
	}
	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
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
	public String getShop_id() {
		return shop_id;
	}
	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}
	public String getProduction_no() {
		return production_no;
	}
	public void setProduction_no(String production_no) {
		this.production_no = production_no;
	}
	public String getCategory_id() {
		return category_id;
	}
	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}
	public String getManager_id() {
		return manager_id;
	}
	public void setManager_id(String manager_id) {
		this.manager_id = manager_id;
	}
	public String getProduction_keyword() {
		return production_keyword;
	}
	public void setProduction_keyword(String production_keyword) {
		this.production_keyword = production_keyword;
	}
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
	public String getCity_id() {
		return city_id;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	public String getList_img() {
		return list_img;
	}
	public void setList_img(String list_img) {
		this.list_img = list_img;
	}
	public String getStore_count() {
		return store_count;
	}
	public void setStore_count(String store_count) {
		this.store_count = store_count;
	}
	public String getSell_count() {
		return sell_count;
	}
	public void setSell_count(String sell_count) {
		this.sell_count = sell_count;
	}
	public String getCollect_count() {
		return collect_count;
	}
	public void setCollect_count(String collect_count) {
		this.collect_count = collect_count;
	}
	public String getProduction_intro() {
		return production_intro;
	}
	public void setProduction_intro(String production_intro) {
		this.production_intro = production_intro;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getClick() {
		return click;
	}
	public void setClick(String click) {
		this.click = click;
	}
	public String getIs_sell() {
		return is_sell;
	}
	public void setIs_sell(String is_sell) {
		this.is_sell = is_sell;
	}
	public String getIs_maker() {
		return is_maker;
	}
	public void setIs_maker(String is_maker) {
		this.is_maker = is_maker;
	}
	
	/**
	 * Under JavaBean naming, this getter and setChecked form a boolean property called checked,
	 * even though the field itself is named isChecked.
	 */
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public float getAllprice() {
		return allprice;
	}
	public void setAllprice(float allprice) {
		this.allprice = allprice;
	}

	
}
