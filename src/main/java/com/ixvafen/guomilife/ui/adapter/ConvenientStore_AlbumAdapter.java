/*
 * Binds one store thumbnail per row. It reads each OtherPrice's FilePath, makes it absolute when
 * needed, and loads it with Glide into imgAlbum, with the launcher icon as placeholder and error
 * image.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.OtherPrice;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;
import com.ixvafen.guomilife.utils.Const;

import java.util.List;

/**
 * 便利店列表里每家店的图片缩略图（最多三张）
 */
public class ConvenientStore_AlbumAdapter extends ListRowAdapter<OtherPrice> {

    public ConvenientStore_AlbumAdapter(Context context, List<OtherPrice> list) {
        super(context, list, R.layout.item_convenientstore_album);
    }

    @Override
    protected void bindRow(View row, OtherPrice item) {
        ImageView img = (ImageView) row.findViewById(R.id.imgAlbum);
        String path = item.FilePath;
        // The null check keeps a missing path null instead of turning it into Const.BASE_IMG +
        // "null". Absolute http or https paths skip the prefix.
        if (path != null && !path.startsWith("http")) {
            path = Const.BASE_IMG + path;
        }
        Glide.with(context).load(path).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(img);
    }
}
