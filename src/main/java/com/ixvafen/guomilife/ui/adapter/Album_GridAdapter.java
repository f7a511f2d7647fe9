package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.PhotoCategoryChildren;

import java.util.List;

/**
 * 商家相册一个分类的图片格子；list 供点击时按位置取图片
 */
public class Album_GridAdapter extends BaseAdapter {

    private Context context;
    public List<PhotoCategoryChildren> list;

    public Album_GridAdapter(Context context, List<PhotoCategoryChildren> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public PhotoCategoryChildren getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_album_grid, parent, false);
        }
        String path = list.get(position).Path;
        Glide.with(context).load(path.startsWith("http") ? path : "http://203.0.113.10/" + path)
                .placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into((ImageView) convertView);
        return convertView;
    }
}
