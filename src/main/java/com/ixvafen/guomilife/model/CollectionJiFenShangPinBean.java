/*
 * Carries one collected points-goods entry as plain mutable state: a name, a points value, a sales
 * count and a selection flag. It has getters, setters and a debug string, but no logic or checks.
 */
package com.ixvafen.guomilife.model;

/**
 * 收藏积分商品的实体类
 */
public class CollectionJiFenShangPinBean {
	private String shangpinName;//商品名称
	private int jifen;//积分
	private int xiaoliang;//销量
	private boolean ischecked;
	/**
	 * Fields start as null, 0, 0 and false, and callers fill them through the setters.
	 */
	public CollectionJiFenShangPinBean(){		
	}
	public CollectionJiFenShangPinBean(String shangpinName, int jifen,
			int xiaoliang, boolean ischecked) {
		super();
		this.shangpinName = shangpinName;
		this.jifen = jifen;
		this.xiaoliang = xiaoliang;
		this.ischecked = ischecked;
	}
	public String getShangpinName() {
		return shangpinName;
	}
	public void setShangpinName(String shangpinName) {
		this.shangpinName = shangpinName;
	}
	public int getJifen() {
		return jifen;
	}
	public void setJifen(int jifen) {
		this.jifen = jifen;
	}
	public int getXiaoliang() {
		return xiaoliang;
	}
	public void setXiaoliang(int xiaoliang) {
		this.xiaoliang = xiaoliang;
	}
	public boolean isIschecked() {
		return ischecked;
	}
	public void setIschecked(boolean ischecked) {
		this.ischecked = ischecked;
	}
	@Override
	public String toString() {
		// Lists every field, so a newly added field must also be added here to appear in logs.
		return "CollectionJiFenShangPinBean [shangpinName=" + shangpinName
				+ ", jifen=" + jifen + ", xiaoliang=" + xiaoliang
				+ ", ischecked=" + ischecked + "]";
	}
	
}
