/*
 * Circular image view: a RoundCornerImageView whose corner radius is half the view's shorter side.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片（头像）：圆角半径取短边一半的 RoundCornerImageView。
 */
public class CircleImageView extends RoundCornerImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getRadius(int width, int height) {
        // For example, a 100 by 80 view gets a radius of 40.
        return Math.min(width, height) / 2f;
    }
}
