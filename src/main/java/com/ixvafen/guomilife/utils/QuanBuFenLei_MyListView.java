/*
 * Full-height list for the all-categories page; it behaves exactly like AutoListView.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 全部分类页的列表：全高（同 AutoListView），放在 ScrollView 里整页滚动
 */
public class QuanBuFenLei_MyListView extends AutoListView {

    public QuanBuFenLei_MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
