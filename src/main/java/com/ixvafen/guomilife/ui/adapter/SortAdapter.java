/*
 * Lists cities already sorted by pinyin initial and shows the initial as a header above the first
 * city of each letter group. The header decision in getView rests on two SectionIndexer lookups:
 * first a row's letter, then the first row with that letter.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.SortModel;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;

import java.util.List;

/**
 * 城市列表（已按拼音首字母排好序）：每组第一个城市上方显示该组字母
 */
public class SortAdapter extends ListRowAdapter<SortModel> implements SectionIndexer {

    public SortAdapter(Context mContext, List<SortModel> list) {
        super(mContext, list, R.layout.item_sort_city);
    }

    public View getView(int position, View view, ViewGroup arg2) {
        view = super.getView(position, view, arg2);
        TextView tvLetter = (TextView) view.findViewById(R.id.catalog);
        SortModel model = list.get(position);
        // The letter shows only on the first row of its group. Cities at 0 and 1 starting with A
        // and one at 2 starting with B give headers on rows 0 and 2; row 1 maps back to 0, so its
        // header hides.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(model.getSortLetters());
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    protected void bindRow(View row, SortModel model) {
        ((TextView) row.findViewById(R.id.title)).setText(model.getCityname());
    }

    /**
     * 第 position 个城市的首字母
     */
    public int getSectionForPosition(int position) {
        // The section is the char code of the first sort letter.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 首字母为 section 的第一个城市的位置，没有时为 -1
     */
    public int getPositionForSection(int section) {
        // Linear scan comparing the upper-cased first letter, so each getView costs a pass over
        // the list up to the start of the group.
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
