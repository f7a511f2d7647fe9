/*
 * Shows one ViewPager page of subcategories, name and image per cell, with PageRowAdapter picking
 * this page's slice.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.ChildrenCategory;
import com.ixvafen.guomilife.ui.adapter.base.PageRowAdapter;

import java.util.List;

/**
 * 分类页子分类网格（ViewPager的一页）：每页两行，每行 R.integer.HomePageHeaderColumn 个
 */
public class ShouYe_ChildrenCategoryGridAdapter extends PageRowAdapter<ChildrenCategory> {

    public ShouYe_ChildrenCategoryGridAdapter(Context context, List<ChildrenCategory> list, int page) {
        // Two rows of HomePageHeaderColumn cells per page: with 4 columns the page size is 8, and
        // page 1 shows items 8 to 15.
        super(context, list, R.layout.item_shouye_category_grid, page,
                2 * context.getResources().getInteger(R.integer.HomePageHeaderColumn));
    }

    @Override
    protected void bindRow(View row, ChildrenCategory item) {
        ((TextView) row.findViewById(R.id.txt_category)).setText(item.Name);
        // Shares the icon-or-Glide image loading of the top-level grid.
        ShouYe_ProductCategoryGridAdapter.loadImage(context, item.ImagePath, (ImageView) row.findViewById(R.id.img_category));
    }
}
