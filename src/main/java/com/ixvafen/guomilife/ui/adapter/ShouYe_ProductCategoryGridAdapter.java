/*
 * Shows one ViewPager page of top-level categories, a single row of HomePageHeaderColumn cells. It
 * also holds the image helper that both category grids use.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.ShouYe_ProductCategory;
import com.ixvafen.guomilife.ui.adapter.base.PageRowAdapter;
import com.ixvafen.guomilife.utils.Const;

import java.util.List;

/**
 * 首页分类网格（ViewPager的一页）：拿到全部分类和页码，只显示本页的一段，
 * 每页 R.integer.HomePageHeaderColumn 个
 */
public class ShouYe_ProductCategoryGridAdapter extends PageRowAdapter<ShouYe_ProductCategory> {

    public ShouYe_ProductCategoryGridAdapter(Context context, List<ShouYe_ProductCategory> list, int page) {
        // One row per page: with 5 columns and 12 categories, pages 0, 1 and 2 show 5, 5 and 2
        // cells.
        super(context, list, R.layout.item_shouye_category_grid, page,
                context.getResources().getInteger(R.integer.HomePageHeaderColumn));
    }

    @Override
    protected void bindRow(View row, ShouYe_ProductCategory item) {
        ((TextView) row.findViewById(R.id.txt_category)).setText(item.Name);
        loadImage(context, item.ImagePath, (ImageView) row.findViewById(R.id.img_category));
    }

    /**
     * 相对路径前面加图片服务器地址
     */
    static void loadImage(Context context, String path, ImageView img) {
        // With no path the launcher icon is set directly and Glide is not called.
        if (path == null || path.length() == 0) {
            img.setImageResource(R.drawable.ic_launcher);
            return;
        }
        // Absolute http addresses load as given; relative paths get Const.BASE_IMG in front. The
        // launcher icon covers loading and errors.
        String url = path.startsWith("http") ? path : Const.BASE_IMG + path;
        Glide.with(context).load(url).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(img);
    }
}
