/*
 * Holds product id and score as strings, text content and a list of picture paths.
 */
package com.ixvafen.guomilife.model;

import java.util.ArrayList;
import java.util.List;

public class ProAppraise {

	public String ProductId;
	public String Score;
    public String Content;
    /**
     * Starts as an empty list, not null, so paths can be added at once.
     */
    public List<String> PicturePath = new ArrayList<String>();
	@Override
	public String toString() {
		return "ProAppraise [ProductId=" + ProductId + ", Score=" + Score
				+ ", Content=" + Content + ", PicturePath=" + PicturePath + "]";
	}


}
