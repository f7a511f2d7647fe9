/*
 * Lists SecondCate categories, each row showing the category Name and an image loaded with Glide.
 * Rows are recycled through a ViewHolder kept as the view tag. getItem returns null, so callers
 * read the backing list themselves.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.SecondCate;

import java.util.ArrayList;

public class C0_FenLeiAdapter extends BaseAdapter {
    int curPosition;
    Context context;
    ArrayList<SecondCate> list;

    public C0_FenLeiAdapter(Context context, ArrayList<SecondCate> arrayList) {
        this.context = context;
        this.list = arrayList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.fenlei_listitem, null);
            holder.tv_fenleiname = (TextView) view.findViewById(R.id.tv_fenleiname);
            holder.rl_c0_fenlei = (RelativeLayout) view.findViewById(R.id.rl_c0_fenlei);
            holder.im_c0_flimg = (ImageView) view.findViewById(R.id.im_c0_flimg);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_fenleiname.setText(this.list.get(position).Name);
        if (this.list.get(position).ImagePath.startsWith("http")) {
            // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, and the launcher
            // icon stands in while loading and on failure.
            Glide.with(this.context).load(this.list.get(position).ImagePath).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.im_c0_flimg);
        } else {
            Glide.with(this.context).load("http://203.0.113.10/" + this.list.get(position).ImagePath).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.im_c0_flimg);
        }
        return view;
    }

    class ViewHolder {
        ImageView im_c0_flimg;
        RelativeLayout rl_c0_fenlei;
        TextView tv_fenleiname;
    }
}
