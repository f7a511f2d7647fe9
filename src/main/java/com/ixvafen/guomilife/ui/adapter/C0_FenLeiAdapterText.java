/*
 * Lists SecondCate categories as text only and marks the selected one. Each item's isShow flag
 * decides whether the viewShow indicator is visible and whether the name is orange or black. The
 * adapter never changes isShow itself, so the owner updates the flags and refreshes the list to
 * move the mark.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.SecondCate;

import java.util.ArrayList;

public class C0_FenLeiAdapterText extends BaseAdapter {
    int curPosition;
    Context context;
    ArrayList<SecondCate> list;

    public C0_FenLeiAdapterText(Context context, ArrayList<SecondCate> arrayList) {
        this.context = context;
        this.list = arrayList;
    }

    @Override
    public int getCount() {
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
            // Passing parent with false gives the row layout params from the list without
            // attaching it, which the list does itself.
            view = LayoutInflater.from(this.context).inflate(R.layout.fenlei_listitem2, parent, false);
            holder.tv_fenleiname = (TextView) view.findViewById(R.id.tv_fenleiname);
            holder.rl_c0_fenlei = (RelativeLayout) view.findViewById(R.id.rl_c0_fenlei);
            holder.im_c0_flimg = (ImageView) view.findViewById(R.id.im_c0_flimg);
            holder.view = view.findViewById(R.id.viewShow);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        SecondCate classifyResList = this.list.get(position);
        holder.tv_fenleiname.setText(classifyResList.Name);
        if (classifyResList.isShow()) {
            // 0 is View.VISIBLE and 8 is View.GONE; both branches set visibility and colour
            // because a recycled row keeps the state of the row it last showed.
            holder.view.setVisibility(0);
            holder.tv_fenleiname.setTextColor(Color.rgb(253, 80, 1));
        } else {
            holder.view.setVisibility(8);
            holder.tv_fenleiname.setTextColor(this.context.getResources().getColor(R.color.black));
        }
        return view;
    }

    class ViewHolder {
        ImageView im_c0_flimg;
        RelativeLayout rl_c0_fenlei;
        TextView tv_fenleiname;
        View view;
    }
}
