package com.ixvafen.guomilife.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Review draft pairing paths with bitmaps; indexes in both lists are meant to line up.
 */
public class ProAppraise_adapterBean {

	public String ProductId;
	public String ProductName;
	public String Score;
	public String Content;
	public List<String> PicturePath = new ArrayList<String>();
	private ArrayList<Bitmap> bitmapList = new ArrayList<Bitmap>();

	/**
	 * Replaces the entry at index size when it exists, otherwise appends. Once three bitmaps are
	 * held, neither the path nor the bitmap is appended, so the lists stay aligned.
	 */
	public void addOrSetImage(Bitmap bmp, int size, String path) {
		if (size + 1 <= bitmapList.size()) {
			PicturePath.set(size, path);
			bitmapList.set(size, bmp);
		} else if (bitmapList.size() < 3) {
			addBitMap(bmp);
			save(path);
		}

	}

	public void addBitMap(Bitmap bmp) {
		// Caps the bitmaps at three; a fourth call does nothing.
		if (bitmapList.size() < 3)// 限制图片的数量为三张
			bitmapList.add(bmp);
	}

	public void save(String path) {
		PicturePath.add(path);
	}

	/**
	 * Joins the paths with ";", e.g. a and b give "a;b". With no paths it returns a single space,
	 * not an empty string.
	 */
	public String getItemUrl() {
		String url = "";
		if (PicturePath.size() > 0) {
			for (int i = 0; i < PicturePath.size(); i++) {
				url += PicturePath.get(i) + ";";
			}
			// Drops the trailing separator.
			url = url.substring(0, (url.length() - 1));
		} else {
			url = " ";
		}
		return url;
	}

	/**
	 * Removes by index from both lists, but only when the index is below the number of paths; the
	 * bitmap list, capped at three, loses an entry only when it has one at that index.
	 */
	public void deleteImg(int size) {
		if (PicturePath.size() > size) {
			PicturePath.remove(size);
			if (bitmapList.size() > size)
				bitmapList.remove(size);
		}
	}
}
