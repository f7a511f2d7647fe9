/*
 * Shows bargain-market products from CaiDanList items as RecyclerView rows, built on the project's
 * BaseAdapter with a ShopCategoryProductPresenter type. provideItemLayoutId names the row layout,
 * and createVH wraps an inflated row in a ViewHolder whose constructor binds its views through
 * ButterKnife. bindData then fills that holder from the inherited data list. Every row's share
 * icon opens the same fixed share sheet through ShareSDK's OnekeyShare, and isLogin reports
 * whether the app model holds a positive user id.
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
import com.ixvafen.guomilife.presenter.ShopCategoryProductPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class OnLineMarketBargainAdapter extends BaseAdapter<OnLineMarketBargainAdapter.ViewHolder, CaiDanList, ShopCategoryProductPresenter> {
    /**
     * Screen width in pixels, static so every instance shares it; in the shown code only the
     * one-argument constructor writes it.
     */
    private static int SCREE_WIDTH;
    OnBtnClickListener onBtnClickListener;
    /**
     * Filled only by the two-argument constructor; bindData reads the inherited data instead.
     */
    ArrayList<CaiDanList> list = new ArrayList<>();
    int curPosition;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public OnLineMarketBargainAdapter(Context context) {
        super(context);
        SCREE_WIDTH = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * addAll copies the entries, so later changes to the caller's list do not reach list.
     */
    public OnLineMarketBargainAdapter(Context context, List<CaiDanList> data) {
        super(context, data);
        this.list.addAll(data);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_onlinemarketbargain;
    }

    @Override
    public OnLineMarketBargainAdapter.ViewHolder createVH(ViewGroup parent, int viewType, View view) {

        return new ViewHolder(view);
    }

    @Override
    public void bindData(OnLineMarketBargainAdapter.ViewHolder holder, final int position) {

        // data belongs to BaseAdapter, and position must be a valid index into it.
        CaiDanList item = data.get(position);
        holder.shangpinName.setText(item.Name);
        String img_url = "";
        // A relative path gets a fixed host prefix, so "upload/a.jpg" becomes that host followed
        // by "upload/a.jpg". Paths starting with "http", which includes "https", are used
        // unchanged. A null ImagePath throws here.
        if (!item.ImagePath.startsWith("http")){
             img_url = "http://203.0.113.10/" + item.ImagePath;
        }else{
            img_url = item.ImagePath;
        }
        // Reads the real display width on every bind. Above 1080 px, Glide decodes to a 650 by 650
        // center crop; otherwise it sizes the image to the target view.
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
        // The int cast truncates, so a Price of 19.9 shows "19".
        holder.shangjiaJiaqian.setText(""+(int)item.Price);
        // A new listener is set on each bind. The shared content does not depend on the item or
        // its position.
        holder.imSpfenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
        // Only the exact strings "0" and "0.00" count as sold out. "5" hides the overlay and the
        // sold badge, "0" shows them, and "0.0" counts as in stock. Both branches set the same
        // remaining-quantity text.
        if (!item.StockNum.equals("0")&&!item.StockNum.equals("0.00")){

            holder.rl.setVisibility(View.GONE);
            holder.imgSold.setVisibility(View.GONE);
            holder.txtSale.setText("仅剩"+item.StockNum);
        }else{
            holder.txtSale.setText("仅剩"+item.StockNum);
            holder.rl.setVisibility(View.VISIBLE);
            holder.imgSold.setVisibility(View.VISIBLE);
        }
        // Throws NumberFormatException for non-numeric text. A negative stock such as "-1" is
        // shown as 999.
        if (Double.parseDouble(item.StockNum)<0){
            holder.txtStock.setText("库存：999");
        }else{
            holder.txtStock.setText("库存："+item.StockNum);
        }
        holder.txtAddress.setText(item.Address);
        // A positive MinPrice shows a free-shipping threshold; zero or less shows unconditional
        // free shipping.
        if (item.MinPrice>0){
            holder.imgPost.setText("满"+item.MinPrice+"包邮");
        }else{
            holder.imgPost.setText("包邮");
        }
        // Both branches strike the text through. "25.80" shows "25米币" after truncation, and
        // exactly "0.00" falls back to "1000米币".
        if (!item.SalesPrice.equals("0.00")){
            holder.txtSpecName.setText((int) Double.parseDouble(item.SalesPrice)+"米币");
            holder.txtSpecName.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
        }else{
            holder.txtSpecName.setText("1000米币");
            holder.txtSpecName.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
        }

    }

    private void showShare() {
        // Initialises the Mob SDK on each tap before building the share. Every share field is a
        // fixed string.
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
        // A user id of zero or less means not logged in.
        return BaseApp.getModel().getUserid() > 0;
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
            // Fills the fields through the matching $$ViewBinder class; this must finish before
            // bindData reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnBtnClickListener {
        void onBtnClickListener(int position, View itemView);//自定义一个点击事件
    }
}
