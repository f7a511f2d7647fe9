/*
 * Ad carousel that behaves exactly like ImageCycleView3 and adds only the XML-inflation
 * constructor.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 广告轮播（首页、网上商城），即 ImageCycleView3：setImageResources 与 ImageCycleViewListener 继承而来。
 */
public class ImageCycleView extends ImageCycleView3 {

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
