/*
 * Binds each photo of one album category into a grid cell. The inflated row is itself the
 * ImageView, so no child lookup is needed. Glide loads the image, showing the launcher icon while
 * loading and on error.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.PhotoCategoryChildren;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;

import java.util.List;

/**
 * 商家相册一个分类的图片格子；list 供点击时按位置取图片
 */
public class Album_GridAdapter extends ListRowAdapter<PhotoCategoryChildren> {

    public Album_GridAdapter(Context context, List<PhotoCategoryChildren> list) {
        super(context, list, R.layout.item_album_grid);
    }

    @Override
    protected void bindRow(View row, PhotoCategoryChildren item) {
        String path = item.Path;
        // A Path that starts with "http" (which also covers https) is used as is. Any other Path
        // is appended to the fixed server prefix, e.g. "a/b.jpg" becomes prefix + "a/b.jpg".
        Glide.with(context).load(path.startsWith("http") ? path : "http://203.0.113.10/" + path)
                .placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into((ImageView) row);
    }
}
