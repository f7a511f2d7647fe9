package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.OtherPrice;
import com.ixvafen.guomilife.utils.Const;

import java.util.List;

/**
 * 便利店列表里每家店的图片缩略图（最多三张）
 */
public class ConvenientStore_AlbumAdapter extends BaseAdapter {

    private Context context;
    private List<OtherPrice> list;

    public ConvenientStore_AlbumAdapter(Context context, List<OtherPrice> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public OtherPrice getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_convenientstore_album, parent, false);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.imgAlbum);
        String path = list.get(position).FilePath;
        if (path != null && !path.startsWith("http")) {
            path = Const.BASE_IMG + path;
        }
        Glide.with(context).load(path).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(img);
        return convertView;
    }
}
