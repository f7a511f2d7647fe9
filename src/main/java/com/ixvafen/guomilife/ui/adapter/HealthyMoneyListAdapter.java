/*
 * Shows a list of MyWalletDetail records, one row per record, by filling in the hooks BaseAdapter
 * asks for: a row layout id, a holder factory and a per-position bind. Each row reads its item
 * from the inherited data list. The holder finds its views once, in its constructor.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyWalletDetail;
import com.ixvafen.guomilife.presenter.HealthyMoneyListPresenter;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;

public class HealthyMoneyListAdapter extends BaseAdapter<HealthyMoneyListAdapter.ViewHolder, MyWalletDetail, HealthyMoneyListPresenter> {

    public HealthyMoneyListAdapter(Context context) {
        super(context);
    }

    /**
     * Uses the position as the id, so ids shift when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_healthymoney_listview;
    }

    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindData(ViewHolder holder, int pos) {
        MyWalletDetail item = data.get(pos);
        holder.healthyChongzhiType.setText("信用提升");
        holder.healthyDate.setText(item.OperateTime);
        // The amount is appended to a fixed prefix, so an Amount of 5 gives "到店支付获得米币5". The type
        // label above is the same for every row, and the date is shown as stored, without
        // formatting.
        holder.healthyJifen.setText("到店支付获得米币" + item.Amount);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.healthy_chongzhi_type)
        TextView healthyChongzhiType;
        @Nullable
        @Bind(R.id.healthy_date)
        TextView healthyDate;
        @Nullable
        @Bind(R.id.healthy_jifen)
        TextView healthyJifen;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
