package com.ixvafen.guomilife.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yancy.imageselector.ImageLoader;

/**
 * Image loader handed to ImageSelector (ImageConfig.Builder); loads a local path or url with Glide,
 * centre-cropped into the view.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // centerCrop fills the view and cuts off the overflow, keeping the image's aspect ratio.
        Glide.with(context).load(path).centerCrop().into(imageView);
    }
}
