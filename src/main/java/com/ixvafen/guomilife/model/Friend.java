package com.ixvafen.guomilife.model;

/**
 * 好友，按拼音首字母 topc 排序（"@" 在最前，"#" 在最后）。
 */
public class Friend {
	/**
	 * Public and mutable; the sort order rests only on this first-letter value.
	 */
	public String topc; // 拼音首字母
}
