/*
 * Second ad carousel type, identical in behaviour to ImageCycleView3 and adding only the XML
 * constructor.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 广告轮播（商城各分类页），即 ImageCycleView3：setImageResources 与 ImageCycleViewListener 继承而来。
 */
public class ImageCycleView2 extends ImageCycleView3 {

    public ImageCycleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
