// Stand-in for com.yancy.imageselector (ImageSelector library, not served by a registry).
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    /** 结果以此请求码回到调用方的 onActivityResult。 */
    public static final int IMAGE_REQUEST_CODE = 1002;

    public static void open(Activity activity, ImageConfig config) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_MULTI, config.mutiSelect);
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX, config.maxSize);
        activity.startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }
}
