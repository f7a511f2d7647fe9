/*
 * One city list entry; the name and group letter can be set, while citynum has only a getter and
 * stays 0 unless it is filled when the entry is built.
 */
package com.ixvafen.guomilife.model;

/**
 * 城市列表的一项，按拼音首字母分组。
 */
public class SortModel {
	private String cityname; // 城市名
	private int citynum; // 城市id
	private String sortLetters; // 拼音首字母，非字母为 "#"

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public int getCitynum() {
		return citynum;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
