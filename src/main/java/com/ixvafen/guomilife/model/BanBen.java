package com.ixvafen.guomilife.model;

/**
 * 版本
 * 
 */
public class BanBen {
	/**
	 * Holds the version value as a string.
	 */
	public String Result;// 版本代码
}
