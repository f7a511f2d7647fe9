package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.ShouYe_ProductCategory;
import com.ixvafen.guomilife.utils.Const;

import java.util.List;

/**
 * 首页分类网格（ViewPager的一页）：拿到全部分类和页码，只显示本页的一段，
 * 每页 R.integer.HomePageHeaderColumn 个
 */
public class ShouYe_ProductCategoryGridAdapter extends BaseAdapter {

    private Context context;
    private List<ShouYe_ProductCategory> list;
    private int page;
    private int pageSize;

    public ShouYe_ProductCategoryGridAdapter(Context context, List<ShouYe_ProductCategory> list, int page) {
        this.context = context;
        this.list = list;
        this.page = page;
        this.pageSize = context.getResources().getInteger(R.integer.HomePageHeaderColumn);
    }

    @Override
    public int getCount() {
        return Math.max(0, Math.min(pageSize, list.size() - page * pageSize));
    }

    @Override
    public ShouYe_ProductCategory getItem(int position) {
        return list.get(position + page * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + page * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shouye_category_grid, parent, false);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.img_category);
            holder.name = (TextView) convertView.findViewById(R.id.txt_category);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShouYe_ProductCategory item = getItem(position);
        holder.name.setText(item.Name);
        loadImage(context, item.ImagePath, holder.img);
        return convertView;
    }

    /**
     * 相对路径前面加图片服务器地址
     */
    static void loadImage(Context context, String path, ImageView img) {
        if (path == null || path.length() == 0) {
            img.setImageResource(R.drawable.ic_launcher);
            return;
        }
        String url = path.startsWith("http") ? path : Const.BASE_IMG + path;
        Glide.with(context).load(url).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(img);
    }

    static class ViewHolder {
        ImageView img;
        TextView name;
    }
}
