/*
 * Round image view that behaves exactly like CircleImageView and adds only the constructor used
 * when inflating from XML.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像/店铺图，同 CircleImageView。
 */
public class CustomImageView extends CircleImageView {

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
