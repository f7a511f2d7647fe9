/*
 * Shows a shop's job postings, one DianPuNew per item_shopdetail_advertise row.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;

import java.util.List;

/**
 * 商家发布的招聘信息（"GetAdvertiseList"）：职位、工资、发布时间
 */
public class ShopDetailAdvertiseListAdapter extends ListRowAdapter<DianPuNew> {

    public ShopDetailAdvertiseListAdapter(Context context, List<DianPuNew> list) {
        super(context, list, R.layout.item_shopdetail_advertise);
    }

    /**
     * Position, wages and publish time go into the text views exactly as the getters return them,
     * with no formatting; a null value leaves that view blank.
     */
    @Override
    protected void bindRow(View row, DianPuNew item) {
        ((TextView) row.findViewById(R.id.txtPosition)).setText(item.getPosition());
        ((TextView) row.findViewById(R.id.txtWages)).setText(item.getWages());
        ((TextView) row.findViewById(R.id.txtPublishTime)).setText(item.getPublishTime());
    }
}
