/*
 * Renders each second-level category as a heading above a grid of its recommended items. Tapping a
 * heading opens one of two product screens, chosen by the category's Flg. The category id and name
 * are passed as string extras. Each bind attaches a fresh ReXiaoAdapter over the category's list
 * to the row's AutoGridView.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.RecommendForJifen;
import com.ixvafen.guomilife.model.SecondCate;
import com.ixvafen.guomilife.ui.activity.FenLeiShangPinActivity;
import com.ixvafen.guomilife.ui.activity.FenLeiShangPinActivity2;
import com.ixvafen.guomilife.utils.AutoGridView;

import java.util.ArrayList;

public class FenLeiAdapter extends BaseAdapter {


    public static boolean isVisible = false;
    private Context context;
    private ArrayList<SecondCate> list;
    /**
     * These fields are shared by all rows. They hold values from the most recent getView call or
     * tap, not from any fixed row.
     */
    ViewHolder holder1 = null;
    int curPosition;
    ArrayList<RecommendForJifen> listRecommend;
    ReXiaoAdapter adapter3;


    public FenLeiAdapter(Context context, ArrayList<SecondCate> list) {
        this.context = context;
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }


    public Object getItem(int position) {
        return list.get(position);
    }


    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fenleilist, parent, false);
        }
        SecondCate bean = list.get(position);

        // The bean's list is handed to a new ReXiaoAdapter below, so this row's grid shows exactly
        // these items.
        listRecommend = bean.getList();
        holder1 = (ViewHolder) convertView.getTag();
        if (holder1 == null) {
            holder1 = new ViewHolder();
            holder1.tv_yijifenlei = (TextView) convertView.findViewById(R.id.tv_yijifenlei);
            holder1.au_fenlei1 = (AutoGridView) convertView.findViewById(R.id.au_fenlei1);
            convertView.setTag(holder1);
        }
        holder1.tv_yijifenlei.setText(list.get(position).Name);
        holder1.tv_yijifenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPosition = position;
                Intent itqd = new Intent();
                // Example: Flg "2" opens FenLeiShangPinActivity2, while "1", "" or any other value
                // opens FenLeiShangPinActivity. A null Flg throws when the heading is tapped.
                if (list.get(curPosition).Flg.equals("2")) {
                    itqd.setClass(context, FenLeiShangPinActivity2.class);
                } else {
                    itqd.setClass(context, FenLeiShangPinActivity.class);
                }
                // Prefixing "" turns Id and Name into strings, so the receiving screen always
                // reads String extras.
                itqd.putExtra("category_id", "" + list.get(curPosition).Id);
                itqd.putExtra("category_name", "" + list.get(curPosition).Name);
                context.startActivity(itqd);
            }
        });
        // A new adapter on every bind means a recycled grid never shows the items of the row it
        // held before.
        adapter3 = new ReXiaoAdapter(context, listRecommend);
        holder1.au_fenlei1.setAdapter(adapter3);


        return convertView;

    }

    class ViewHolder {
        TextView tv_yijifenlei;
        AutoGridView au_fenlei1;
    }

}
