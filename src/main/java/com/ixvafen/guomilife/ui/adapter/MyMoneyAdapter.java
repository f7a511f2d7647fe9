package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyWalletDetail;

import java.util.List;

/**
 * 收支明细：每行显示说明、金额（收入带+号）和时间
 */
public class MyMoneyAdapter extends BaseAdapter {
    private Context context;
    private List<MyWalletDetail> list;

    public MyMoneyAdapter(Context context, List<MyWalletDetail> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.c1_1_qianbaoitem, null);
        }
        MyWalletDetail item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_type)).setText(item.Description);
        ((TextView) convertView.findViewById(R.id.tv_yuenum)).setText((item.Amount > 0 ? "+" : "") + item.Amount);
        ((TextView) convertView.findViewById(R.id.tv_yueriqi)).setText(item.OperateTime);
        return convertView;
    }
}
