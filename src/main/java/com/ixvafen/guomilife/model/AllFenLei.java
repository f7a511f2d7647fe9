/*
 * Serializable group with description, two image strings, name and id, plus three lists;
 * SecondCate and SecondCategoryList share the SecondCate element type.
 */
package com.ixvafen.guomilife.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AllFenLei implements Serializable {

	public String Description;
	public String BackImage;
	public String Name;
	public String ImagePath;
	public int Id;
	public ArrayList<RecommendForJifen> Category;
	public ArrayList<SecondCate> SecondCate;
	public ArrayList<SecondCate> SecondCategoryList;

}
