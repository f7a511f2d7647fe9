/*
 * A single public, mutable field that callers read and write directly, with no accessors.
 */
package com.ixvafen.guomilife.model;

/**
 * 一张图片：店铺图片（Shop.PictureList）或评价时选的本地图片。
 */
public class OtherPrice {
	public String FilePath; // 图片路径
}
