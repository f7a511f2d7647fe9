/*
 * A read-only holder of one image path; with no setter, Path stays null unless it is filled when
 * the object is built.
 */
package com.ixvafen.guomilife.model;

/**
 * 评价里的一张图片。
 */
public class ShopDetailPingJiaItemEntity {
	private String Path; // 图片路径

	public String getPath() {
		return Path;
	}
}
