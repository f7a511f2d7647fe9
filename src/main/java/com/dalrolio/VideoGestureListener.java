/*
 * Callback contract for touch gestures: vertical scroll with a percentage, horizontal scroll, and
 * a single tap.
 */
package com.dalrolio;

import android.view.MotionEvent;

public interface VideoGestureListener {
	void onVerticalScroll(MotionEvent e, float distance, int percent);
	void onHorizontalScroll(MotionEvent e, float distance);
	void onSingleTap();
}
