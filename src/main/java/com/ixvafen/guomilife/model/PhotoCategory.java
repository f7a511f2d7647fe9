/*
 * One category with an int id, a name and its list of children.
 */
package com.ixvafen.guomilife.model;

import java.util.List;

public class PhotoCategory {


		public int Id;
		public String Name;
		public List<PhotoCategoryChildren> Children;


}
