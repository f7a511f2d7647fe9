/*
 * Fills rows of a RecyclerView list of Shop items, using the item_onlinemarkettwo layout and a
 * ButterKnife-bound ViewHolder. provideItemLayoutId and createVH supply the layout and the holder.
 * bindData then reads the shop at the given position from the inherited data list and writes its
 * name, product count, background and logo images, category and a random visitor count. Image
 * paths that do not start with "http" get a fixed host prefix before Glide loads them.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.presenter.OnLineMarketShopPresenter;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;

import java.util.Random;

public class OnLineMarketTwoAdapter extends BaseAdapter<OnLineMarketTwoAdapter.ViewHolder, Shop, OnLineMarketShopPresenter> {


    public OnLineMarketTwoAdapter(Context context) {
        super(context);

    }

    @Override
    public long getItemId(int position) {
        // The id follows the row position, not the shop, so a shop that moves to another position
        // gets a different id.
        return position;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_onlinemarkettwo;
    }

    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View view) {
        return new ViewHolder(view);
    }

    /**
     * bindData overwrites this with the position bound most recently, which need not be the row
     * the user is looking at.
     */
    int curPosition;

    @Override
    public void bindData(final ViewHolder holder, final int position) {

        final Shop item = data.get(position);
        curPosition = position;
        holder.txtName.setText(item.Name);
        holder.txtProductNum.setText(item.getProductNum()+"款商品");
        // An empty or null BackImage shows the local list background. Otherwise an absolute URL
        // loads as-is, and a relative path such as "img/a.jpg" is appended to the host prefix. The
        // myback3 drawable appears if the load fails.
        if(!TextUtils.isEmpty(item.BackImage)){
            if(item.BackImage.startsWith("http")){
                Glide.with(context).load(item.BackImage).error(R.drawable.myback3).into(holder.imgHead);
            }
            else{
                Glide.with(context).load("http://203.0.113.10/" + item.BackImage).error(R.drawable.myback3).into(holder.imgHead);
            }
        }
        else{
            holder.imgHead.setImageResource(R.drawable.onlineshoptwo_listback);
        }
        // A null PhotoPath is handed to Glide as-is, which leaves the logo empty.
        if(item.PhotoPath == null || item.PhotoPath.startsWith("http")){
            Glide.with(context).load(item.PhotoPath).into(holder.imgLogo);
        }
        else{
            Glide.with(context).load("http://203.0.113.10/" + item.PhotoPath).into(holder.imgLogo);
        }


        // GONE rather than INVISIBLE, so a shop without a main category leaves no blank gap in the
        // row.
        if(!TextUtils.isEmpty(item.getMainCategory())) {
            holder.txtCategory.setVisibility(View.VISIBLE);
            holder.txtCategory.setText(item.getMainCategory());
        }
        else{
            holder.txtCategory.setVisibility(View.GONE);
        }
        //生成100-600的随机数
        int buyNum = new Random().nextInt(600) % (601-100) + 100;
        holder.txtBuyNum.setText(buyNum+"人在逛");

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable @Bind(R.id.txtName) TextView txtName;
        @Nullable @Bind(R.id.txtProductNum) TextView txtProductNum;
        @Nullable @Bind(R.id.txtCategory) TextView txtCategory;
        @Nullable @Bind(R.id.txtBuyNum) TextView txtBuyNum;
        @Nullable @Bind(R.id.imgHead) ImageView imgHead;
        @Nullable @Bind(R.id.imgLogo) ImageView imgLogo;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }




}
