/*
 * Only a public mutable Path string, read and written directly with no accessors.
 */
package com.ixvafen.guomilife.model;

/**
 * 相册分类下的一张图片（PhotoCategory.Children）。
 */
public class PhotoCategoryChildren {
	public String Path; // 图片路径
}
