package com.ixvafen.guomilife.model;

import java.io.Serializable;

/**
 * Image reference; which of FilePath or ImagePath gets filled depends on the constructor used.
 */
public class Image implements Serializable{
	public int Id;
	public int ParentId;
    public String PictureUrl;
    
    public Image() {
		super();
	}

	/**
	 * Sets both path fields to the same value.
	 */
	public Image(String imagePath) {
    	FilePath = imagePath;
    	ImagePath = imagePath;
    }
	public String FilePath;

	public String ImagePath;//Product FilePath

	// the int argument only distinguishes this overload; FilePath stays unset
	public Image(String imagePath, int ignored) {
		ImagePath = imagePath;

	}

}
