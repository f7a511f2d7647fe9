/*
 * Full-height list that behaves exactly like AutoListView and adds only the XML constructor.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ScrollView 里的全高列表，同 AutoListView。
 */
public class ListViewForScroll extends AutoListView {

    public ListViewForScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
