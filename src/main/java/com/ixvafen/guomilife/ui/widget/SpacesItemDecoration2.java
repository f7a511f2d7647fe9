/*
 * Gives every RecyclerView item the same pixel gap on its left, right and bottom and none on top,
 * so stacked items are separated only by the bottom gap.
 */
package com.ixvafen.guomilife.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目间距：每个条目左、右、下各留 space 像素。
 */
public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration {
	/**
	 * Applied unchanged to all three sides of every item; it is fixed at construction.
	 */
	private int space;

	public SpacesItemDecoration2(int space) {
		this.space = space;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.left = space;
		outRect.right = space;
		outRect.bottom = space;
	}
}
