/*
 * A frame view that starts GONE and flips on each toggle; each show schedules one delayed hide,
 * and any hide, manual or timed, cancels whatever is still pending.
 */
package com.dalrolio;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 视频控制层：点视频时 toggleContollerView 显示/隐藏，显示后 3 秒无操作自动隐藏。
 */
public class VideoControllerView extends FrameLayout {
	private static final int sDefaultTimeout = 3000;
	private boolean mShowing;

	private final Runnable mHideRunnable = new Runnable() {
		@Override
		public void run() {
			hide();
		}
	};

	public VideoControllerView(Context context) {
		super(context);
		setVisibility(GONE);
	}

	public void toggleContollerView() {
		if (mShowing) {
			hide();
		} else {
			show();
		}
	}

	private void show() {
		mShowing = true;
		setVisibility(VISIBLE);
		// Removing first keeps at most one pending hide, so the view stays up the full 3000 ms
		// from this show.
		removeCallbacks(mHideRunnable);
		postDelayed(mHideRunnable, sDefaultTimeout);
	}

	private void hide() {
		mShowing = false;
		removeCallbacks(mHideRunnable);
		setVisibility(GONE);
	}
}
