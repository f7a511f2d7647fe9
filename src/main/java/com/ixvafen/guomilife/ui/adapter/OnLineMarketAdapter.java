/*
 * Shows CaiDanList goods as RecyclerView rows of an online market list and offers a share panel
 * from each row. provideItemLayoutId names the row layout, and createVH wraps the row in a
 * ViewHolder that ButterKnife binds. bindData fills one row from the inherited data list: an image
 * loaded asynchronously with Glide, plus price, sales, stock, address and shipping text. The share
 * button calls showShare, which sets up MobSDK and opens a OnekeyShare panel whose content is the
 * same for every row.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mob.MobSDK;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.presenter.ShopCategoryProductPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class OnLineMarketAdapter extends BaseAdapter<OnLineMarketAdapter.ViewHolder, CaiDanList, ShopCategoryProductPresenter> {
    /**
     * Gets a copy of the items passed to the two-argument constructor; bindData reads from the
     * inherited data, not from this list.
     */
    ArrayList<CaiDanList> list = new ArrayList<>();
    int curPosition;
    public OnLineMarketAdapter(Context context) {
        super(context);
    }
    public OnLineMarketAdapter(Context context, List list) {
        super(context, list);
        // The items go both to BaseAdapter and into this adapter's own list.
        this.list.addAll(list);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int provideItemLayoutId() {
        return R.layout.item_onlinemarket;
    }
    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View view) {
        return new ViewHolder(view);
    }
    @Override
    public void bindData(final ViewHolder holder, final int position) {
        final CaiDanList item = data.get(position);
        holder.shangpinName.setText(item.Name);
        String img_url;
        // Absolute addresses are kept as they are; relative image paths get the server prefix.
        if (item.ImagePath.startsWith("http"))
            img_url = item.ImagePath;
        else img_url = "http://203.0.113.10/" + item.ImagePath;
        // The position stored here is what the load callback compares against once the bitmap
        // arrives.
        holder.shangjiaImg.setTag(position);
        // The image is loaded as a Bitmap into a SimpleTarget rather than straight into the view,
        // so the callback decides whether to set it. No placeholder is set, so a recycled view
        // shows its previous image until the new one arrives.
        Glide.with(context).load(img_url).asBitmap().
                into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // 条目未被复用时才设置图片，避免错位
                        if (position == (int) holder.shangjiaImg.getTag())
                            holder.shangjiaImg.setImageBitmap(resource);
                    }
                });
        // The cast drops any fraction, so a Price of 12.8 is shown as 12.
        holder.shangjiaJiaqian.setText((int) item.Price + "");
        // A new listener replaces the previous one on each rebind; it does not depend on the row's
        // item.
        holder.imSpfenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
        holder.txtSale.setText(item.SaleNum + "人兑换");
        // A negative stock is shown as 999; StockNum must be a parseable number string or
        // parseDouble throws NumberFormatException.
        if (Double.parseDouble(item.StockNum) < 0) {
            holder.txtStock.setText("库存：" + 999);
        } else {
            holder.txtStock.setText("库存：" + item.StockNum);
        }
        holder.txtAddress.setText(item.Address);
        // A positive MinPrice is written into the 满…米币包邮 free-shipping text; zero or less shows
        // plain 包邮.
        if (item.MinPrice>0) {
            holder.imgPost.setText("满"+item.MinPrice+"米币包邮");
        } else {
            holder.imgPost.setText("包邮");
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        //商品图片
        @Nullable
        @Bind(R.id.shangjia_img)
        RoundCornerImageView shangjiaImg;
        //商品名称
        @Nullable
        @Bind(R.id.shangpinName)
        TextView shangpinName;
        //地址
        @Nullable
        @Bind(R.id.txtAddress)
        TextView txtAddress;
        //几元起送包邮
        @Nullable
        @Bind(R.id.imgPost)
        TextView imgPost;
        //分享
        @Nullable
        @Bind(R.id.im_spfenxiang)
        ImageView imSpfenxiang;
        //商家价签
        @Nullable
        @Bind(R.id.shangjia_jiaqian)
        TextView shangjiaJiaqian;
        //已兑换
        @Nullable
        @Bind(R.id.txtSale)
        TextView txtSale;
        /**
         * Stock label, set by bindData to 库存： followed by the stock or by 999.
         */
        @Nullable
        @Bind(R.id.txtStock)
        TextView txtStock;
        //商品名称
        @Nullable
        @Bind(R.id.shangpinName1)
        TextView shangpinName1;
        //商家评分
        @Nullable
        @Bind(R.id.shangjia_star)
        RatingBar shangjiaStar;
        //商家评价
        @Nullable
        @Bind(R.id.shangjia_pingjia)
        TextView shangjiaPingjia;
        //商家其他
        @Nullable
        @Bind(R.id.shangjia_qita)
        TextView shangjiaQita;
        //距离
        @Nullable
        @Bind(R.id.shangjia_juli)
        TextView shangjiaJuli;
        //商家地点
        @Nullable
        @Bind(R.id.shangjia_didian)
        TextView shangjiaDidian;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills every @Bind field before bindData can use the holder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Calls MobSDK.init on every share, then builds a OnekeyShare with fixed title, text, image
     * and links and shows it with the adapter's context; the content is the same whichever row was
     * tapped.
     */
    private void showShare() {
        MobSDK.init(context);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("果米生活");
        // titleUrl跳转链接
        oks.setTitleUrl("https://www.pgyer.com/VNst");
        // text是分享文本
        oks.setText("快来下载果米生活吧");
        //网络图片的url
        oks.setImageUrl("http://www.mob.com/static/app/icon/1479864702.png");
        // url是分享链接
        oks.setUrl("https://www.pgyer.com/VNst");
        // comment是我对这条分享的评论
        oks.setComment("快来下载果米生活吧");
        // site是分享此内容的网站名称
        oks.setSite("果米生活");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("https://www.pgyer.com/VNst");

        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Treats the user as logged in only when the app model's user id is greater than zero; zero or
     * a negative id counts as logged out.
     */
    public boolean isLogin() {
        return BaseApp.getModel().getUserid() > 0;
    }
}
