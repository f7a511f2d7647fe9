/*
 * Shows bargain-market products from a list of CaiDanList items as RecyclerView rows, extending
 * RecyclerView.Adapter directly instead of the project's base adapter. onCreateViewHolder inflates
 * the row layout into a ViewHolder that binds its views through ButterKnife. onBindViewHolder
 * fills the holder from list, sends row clicks to the listener given to setOnItemClickListener,
 * and opens a fixed OnekeyShare sheet from the share icon. Row contents follow the same rules as
 * OnLineMarketBargainAdapter.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.mob.MobSDK;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.view.base.OnItemClickListener;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

import java.util.ArrayList;

public class OnLineMarketBargainAdapter2 extends RecyclerView.Adapter<OnLineMarketBargainAdapter2.ViewHolder> {
    private static int SCREE_WIDTH;
    OnBtnClickListener onBtnClickListener;
    ArrayList<CaiDanList> list;
    int curPosition;
    private Context context;
    /**
     * Receives row clicks; while it is null, rows get no click listener.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public OnLineMarketBargainAdapter2(Context context) {
        SCREE_WIDTH = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the caller's changes appear once the
     * adapter is notified. The raw ArrayList type means each item is cast to CaiDanList when it is
     * read.
     */
    public OnLineMarketBargainAdapter2(Context context, ArrayList data) {
        this.context = context;
        this.list = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same row layout as OnLineMarketBargainAdapter, with no parent view.
        View tv_ItemView = View.inflate(context, R.layout.item_onlinemarketbargain,null);
        ViewHolder holder = new ViewHolder(tv_ItemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //判断是否设置了监听器
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the clicked view, the position captured when the row was bound, and
                    // the item at that position.
                    mOnItemClickListener.onItemClick(v, position, list.get(position));
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
        CaiDanList item = list.get(position);
        holder.shangpinName.setText(item.Name);
        String img_url = "";
        // A path not starting with "http" (so "https" also passes unchanged) gets the fixed host
        // prefix; "img/p.png" becomes that host followed by "img/p.png".
        if (!item.ImagePath.startsWith("http")){
            img_url = "http://203.0.113.10/" + item.ImagePath;
        }else{
            img_url = item.ImagePath;
        }
        // Screens wider than 1080 px load a 650 by 650 center-cropped image; others let Glide size
        // it to the view.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        if (dm.widthPixels >1080){
            //大于1080
            Glide.with(context).load(img_url).centerCrop()
                    .override(650, 650).into(holder.shangjiaImg);
        }else{
            //小于等于1080
            Glide.with(context).load(img_url).centerCrop().into(holder.shangjiaImg);
        }
        // Truncates toward zero: a Price of 9.99 shows "9".
        holder.shangjiaJiaqian.setText(""+(int)item.Price);
        holder.imSpfenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showShare();
            }
        });
        // The sold-out overlay and badge appear only when StockNum is exactly "0" or "0.00"; "3"
        // hides them. The remaining-quantity text is identical in both branches.
        if (!item.StockNum.equals("0")&&!item.StockNum.equals("0.00")){
            holder.rl.setVisibility(View.GONE);
            holder.imgSold.setVisibility(View.GONE);
            holder.txtSale.setText("仅剩"+item.StockNum);
        }else{
            holder.txtSale.setText("仅剩"+item.StockNum);
            holder.rl.setVisibility(View.VISIBLE);
            holder.imgSold.setVisibility(View.VISIBLE);
        }
        // Non-numeric StockNum throws NumberFormatException; "-2" is displayed as stock 999.
        if (Double.parseDouble(item.StockNum)<0){
            holder.txtStock.setText("库存：999");
        }else{
            holder.txtStock.setText("库存："+item.StockNum);
        }
        holder.txtAddress.setText(item.Address);
        // A positive MinPrice adds the spend threshold to the free-shipping label; otherwise the
        // label is plain.
        if (item.MinPrice>0){
            holder.imgPost.setText("满"+item.MinPrice+"包邮");
        }else{
            holder.imgPost.setText("包邮");
        }
        // The price is always struck through: "12.50" becomes "12米币", and only the exact string
        // "0.00" shows "1000米币".
        if (!item.SalesPrice.equals("0.00")){
            holder.txtSpecName.setText((int) Double.parseDouble(item.SalesPrice)+"米币");
            holder.txtSpecName.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
        }else{
            holder.txtSpecName.setText("1000米币");
            holder.txtSpecName.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Counts the same list that onBindViewHolder indexes into.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @Bind(R.id.shangjia_img)
        RoundCornerImageView shangjiaImg;
        @Nullable
        @Bind(R.id.shangpinName)
        TextView shangpinName;
        @Nullable
        @Bind(R.id.txtAddress)
        TextView txtAddress;
        @Nullable
        @Bind(R.id.imgPost)
        TextView imgPost;
        @Nullable
        @Bind(R.id.im_spfenxiang)
        ImageView imSpfenxiang;
        @Nullable
        @Bind(R.id.shangjia_jiaqian)
        TextView shangjiaJiaqian;
        @Nullable
        @Bind(R.id.txtSale)
        TextView txtSale;
        @Nullable
        @Bind(R.id.txtStock)
        TextView txtStock;
        @Nullable
        @Bind(R.id.txtSpecName)
        TextView txtSpecName;
        @Nullable
        @Bind(R.id.rl)
        RelativeLayout rl;
        @Nullable
        @Bind(R.id.imgSold)
        ImageView imgSold;
        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the matching $$ViewBinder; the fields are usable only after this returns.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnBtnClickListener {
        void onBtnClickListener(int position, View itemView);//自定义一个点击事件
    }

    /**
     * 设置Item的监听事件的接口
     */
    public void setOnItemClickListener(OnItemClickListener listener){

        // Takes effect only for rows bound after this call, because listeners are attached in
        // onBindViewHolder.
        this.mOnItemClickListener = listener;
    }

    private void showShare() {
        // Initialises Mob on every tap. The title, text, links and image are constants, so every
        // row shares the same content.
        MobSDK.init(context);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("果米生活");
        oks.setTitleUrl("https://app.example/download");
        oks.setText("快来下载果米生活吧");
        oks.setImageUrl("http://www.mob.com/static/app/icon/1479864702.png");
        oks.setUrl("https://app.example/download");
        oks.setComment("快来下载果米生活吧");
        oks.setSite("果米生活");
        oks.setSiteUrl("https://app.example/download");
// 启动分享GUI
        oks.show(context);
    }
    /**
     * 是否登陆
     */
    public boolean isLogin() {
        // True only for a positive user id from the application model.
        return BaseApp.getModel().getUserid() > 0;
    }
}
