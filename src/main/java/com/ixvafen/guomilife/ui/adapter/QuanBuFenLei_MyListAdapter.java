package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.AllCategory;
import com.ixvafen.guomilife.model.AllCategory_Children;

import java.util.List;

/**
 * 全部分类：每个一级分类一行（图标、名称），下面列出它的二级分类名
 */
public class QuanBuFenLei_MyListAdapter extends BaseAdapter {

    private Context context;
    private List<AllCategory> list;

    public QuanBuFenLei_MyListAdapter(Context context, List<AllCategory> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public AllCategory getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_quanbufenlei, parent, false);
        }
        AllCategory item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.Name);
        ShouYe_ProductCategoryGridAdapter.loadImage(context, item.ImagePath, (ImageView) convertView.findViewById(R.id.img_icon));
        StringBuilder children = new StringBuilder();
        if (item.Children != null) {
            for (AllCategory_Children child : item.Children) {
                children.append(children.length() > 0 ? "    " : "").append(child.Name);
            }
        }
        TextView tv_children = (TextView) convertView.findViewById(R.id.tv_children);
        tv_children.setText(children);
        tv_children.setVisibility(children.length() > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
