/*
 * Shows a list of Shop items in a RecyclerView, one row per shop. bindData fills each row with the
 * shop's name, product count and main category. It loads the background image and logo with Glide,
 * using full URLs as given and prefixing relative paths with the server root. It also shows a
 * random visitor count.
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

public class OnLineMarketShopAdapter extends BaseAdapter<OnLineMarketShopAdapter.ViewHolder,Shop,OnLineMarketShopPresenter> {

    /**
     * Overwritten by every bindData call, so it holds the position bound most recently, not a
     * selected row.
     */
    int curPosition;

    public OnLineMarketShopAdapter(Context context) { super(context);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_onlinemarketshop;
    }

    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindData(final ViewHolder holder, final int position) {

        Shop item=data.get(position);
        curPosition=position;
        holder.txtName.setText(item.Name);

        holder.txtProductNum.setText(item.getProductNum()+"款商品");
        // A null or empty BackImage shows the local list background. Otherwise a failed load falls
        // back to another local drawable.
        if (!TextUtils.isEmpty(item.BackImage)) {
            if(item.BackImage.startsWith("http")){
                Glide.with(context).load(item.BackImage).error(R.drawable.myback3).into(holder.imgHead);
            }else{
                Glide.with(context).load("http://203.0.113.10/" + item.BackImage).error(R.drawable.myback3).into(holder.imgHead);
            }
        }else{
            holder.imgHead.setImageResource(R.drawable.onlineshoptwo_listback);
        }
        // A null PhotoPath is handed to Glide as-is, which leaves the logo empty.
        if(item.PhotoPath == null || item.PhotoPath.startsWith("http")){
            Glide.with(context).load(item.PhotoPath).into(holder.imgLogo);
        }else{
            Glide.with(context).load("http://203.0.113.10/" + item.PhotoPath).into(holder.imgLogo);
        }
        // GONE rather than INVISIBLE, so a row without a category takes up no space for it. The
        // else branch is needed because holders are reused.
        if (!TextUtils.isEmpty(item.getMainCategory())) {
            holder.txtCategory.setVisibility(View.VISIBLE);
            holder.txtCategory.setText(item.getMainCategory());
        } else {
            holder.txtCategory.setVisibility(View.GONE);
        }

        Random random= new Random();

        // The two ints are added before the text is appended, so the count runs from 100 to 699. A
        // fresh Random on each bind means the number changes whenever the row is bound again.
        holder.txtBuyNum.setText(random.nextInt(600)+100+"人在逛");

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.txtName)
        TextView txtName;//商家名字
        @Nullable
        @Bind(R.id.txtProductNum)
        TextView txtProductNum;//商家商品数量
        @Nullable
        @Bind(R.id.txtCategory)
        TextView txtCategory;//商家分类
        @Nullable
        @Bind(R.id.txtBuyNum)
        TextView txtBuyNum;//逛的人数
        @Nullable
        @Bind(R.id.imgHead)
        ImageView imgHead;//店铺背景图
        @Nullable
        @Bind(R.id.imgLogo)
        ImageView imgLogo;//店铺logo

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
