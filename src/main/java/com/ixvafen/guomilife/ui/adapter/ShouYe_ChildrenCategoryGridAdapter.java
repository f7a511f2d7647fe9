package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.ChildrenCategory;

import java.util.List;

/**
 * 分类页子分类网格（ViewPager的一页）：每页两行，每行 R.integer.HomePageHeaderColumn 个
 */
public class ShouYe_ChildrenCategoryGridAdapter extends BaseAdapter {

    private Context context;
    private List<ChildrenCategory> list;
    private int page;
    private int pageSize;

    public ShouYe_ChildrenCategoryGridAdapter(Context context, List<ChildrenCategory> list, int page) {
        this.context = context;
        this.list = list;
        this.page = page;
        this.pageSize = 2 * context.getResources().getInteger(R.integer.HomePageHeaderColumn);
    }

    @Override
    public int getCount() {
        return Math.max(0, Math.min(pageSize, list.size() - page * pageSize));
    }

    @Override
    public ChildrenCategory getItem(int position) {
        return list.get(position + page * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + page * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShouYe_ProductCategoryGridAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shouye_category_grid, parent, false);
            holder = new ShouYe_ProductCategoryGridAdapter.ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.img_category);
            holder.name = (TextView) convertView.findViewById(R.id.txt_category);
            convertView.setTag(holder);
        } else {
            holder = (ShouYe_ProductCategoryGridAdapter.ViewHolder) convertView.getTag();
        }
        ChildrenCategory item = getItem(position);
        holder.name.setText(item.Name);
        ShouYe_ProductCategoryGridAdapter.loadImage(context, item.ImagePath, holder.img);
        return convertView;
    }
}
