/*
 * Binds each top-level AllCategory into a row. It shows the name, loads the icon through
 * ShouYe_ProductCategoryGridAdapter.loadImage, and lists the names of the child categories in a
 * text view that is hidden when there are none.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.AllCategory;
import com.ixvafen.guomilife.model.AllCategory_Children;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;

import java.util.List;

/**
 * 全部分类：每个一级分类一行（图标、名称），下面列出它的二级分类名
 */
public class QuanBuFenLei_MyListAdapter extends ListRowAdapter<AllCategory> {

    public QuanBuFenLei_MyListAdapter(Context context, List<AllCategory> list) {
        super(context, list, R.layout.item_quanbufenlei);
    }

    @Override
    protected void bindRow(View row, AllCategory item) {
        ((TextView) row.findViewById(R.id.tv_name)).setText(item.Name);
        ShouYe_ProductCategoryGridAdapter.loadImage(context, item.ImagePath, (ImageView) row.findViewById(R.id.img_icon));
        StringBuilder children = new StringBuilder();
        if (item.Children != null) {
            for (AllCategory_Children child : item.Children) {
                // Children are separated by four spaces, with none before the first, e.g. X and Y
                // become "X    Y".
                children.append(children.length() > 0 ? "    " : "").append(child.Name);
            }
        }
        TextView tv_children = (TextView) row.findViewById(R.id.tv_children);
        tv_children.setText(children);
        // With Children null or empty the builder stays empty, so the view is set to GONE instead
        // of leaving a blank line in the row.
        tv_children.setVisibility(children.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
