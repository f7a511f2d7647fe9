/*
 * A grid that keeps AutoGridView's content-height behaviour and adds only the constructor used
 * when inflating from XML.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 搜索页的热门搜索网格：高度随内容展开（同 AutoGridView），和搜索记录一起在页面里滚动
 */
public class Search_GridView extends AutoGridView {

    public Search_GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
