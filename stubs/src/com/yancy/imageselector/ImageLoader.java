// Stand-in for com.yancy.imageselector (ImageSelector library, not served by a registry).
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/** 图片加载器，由调用方提供（如 GlideLoader）。 */
public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
