/*
 * Fills rows of a RecyclerView list of CaiDanList products, using the
 * item_onlineproduct_othershopproduct layout. bindData reads the item at the position from the
 * inherited data list and sets its name, image, price, share button, sales count, stock, address
 * and shipping label. Each image loads through a SimpleTarget stored on the holder. The holder
 * also tags the image view with its position, so a recycled row ignores a bitmap that arrives late
 * for its previous item. showShare opens a fixed share dialog, and isLogin checks the stored user
 * id.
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
import com.ixvafen.guomilife.presenter.OtherShopIndexPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OnLineProductOtherShopProductAdapter extends BaseAdapter<OnLineProductOtherShopProductAdapter.ViewHolder, CaiDanList, OtherShopIndexPresenter> {

    public OnLineProductOtherShopProductAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_onlineproduct_othershopproduct;
    }

    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View view) {
        return new ViewHolder(view);
    }

    int curPosition;

    @Override
    public void bindData(final ViewHolder holder, final int position) {
        // A null ImagePath, StockNum or TodayRecommendStart/End on the item throws
        // during bind.
        final CaiDanList item = data.get(position);
        holder.shangpinName.setText(item.Name);


        // An ImagePath that starts with "http" is used as-is; any other path is appended to the
        // fixed host prefix.
        String img_url;
        if (item.ImagePath.startsWith("http")) {
            img_url = item.ImagePath;
        } else {
            img_url = "http://203.0.113.10/" + item.ImagePath;
        }
        // The tag records which position this row now shows. The load callback compares against it
        // before setting the bitmap.
        holder.shangjiaImg.setTag(position);
        // Clearing the previous target cancels the load started for this holder's old item, so it
        // cannot deliver into the reused view.
        if (holder.imgTarget != null) {
            Glide.clear(holder.imgTarget);
        }
        // Blanking the view first keeps the old item's picture from showing while the new one
        // loads.
        holder.shangjiaImg.setImageDrawable(null);
        holder.imgTarget = Glide.with(context).load(img_url).asBitmap().into(new SimpleTarget<Bitmap>() {


            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The tag is an Integer set above and unboxed here. If the holder has been rebound
                // to another position since this load started, the bitmap is dropped.
                if (position == (int) holder.shangjiaImg.getTag()) {
                    holder.shangjiaImg.setImageBitmap(resource);
                }
            }
        });

        //商品价格
        if (item.SalesPrice != null && !item.SalesPrice.trim().isEmpty() && (int) Double.parseDouble(item.SalesPrice) > 0) {
            if (item.TodayRecommend) {
                // Because the pattern is zero-padded from year down to seconds, comparing strings
                // orders times chronologically. Both window ends are inclusive, and the start and
                // end fields must use the same pattern. Inside the window the row shows Price
                // instead of SalesPrice.
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());
                String nowTime = sDateFormat.format(curDate);
                if(nowTime.compareTo(item.TodayRecommendStart) >= 0 && nowTime.compareTo(item.TodayRecommendEnd) <= 0){
                    holder.shangjiaJiaqian.setText("" + item.Price);
                }
                else{
                    holder.shangjiaJiaqian.setText("" + item.SalesPrice);
                }
            } else {
                holder.shangjiaJiaqian.setText("" + item.SalesPrice);

            }
        } else {
            holder.shangjiaJiaqian.setText("" + item.Price);
        }
        // A new listener replaces the old one on each bind. The share it opens is the same for
        // every item.
        holder.imSpfenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
        holder.txtSale.setText(item.SaleNum+"人兑换");
        // A negative stock is shown as 999; a non-numeric StockNum throws NumberFormatException.
        if(Double.parseDouble(item.StockNum) < 0){
            holder.txtStock.setText("库存：999");
        }
        else{
            holder.txtStock.setText("库存："+item.StockNum);
        }
        holder.txtAddress.setText(item.Address);

        // For any other MinPrice the label states a threshold; for example, 50 reads "满50米币包邮".
        if(item.MinPrice == 0 || item.MinPrice == 1){
            //为0或1时都是包邮
            holder.imgPost.setText("包邮");
        }
        else{
            //不包邮
            holder.imgPost.setText("满"+item.MinPrice+"米币包邮");
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Glide target started by the last bindData on this holder. It is null until the first
         * bind and is cleared before the next load.
         */
        SimpleTarget<Bitmap> imgTarget;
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
        //商品价格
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
        @Bind(R.id.shangpinName1)
        TextView shangpinName1;
        @Nullable
        @Bind(R.id.shangjia_star)
        RatingBar shangjiaStar;
        @Nullable
        @Bind(R.id.shangjia_pingjia)
        TextView shangjiaPingjia;
        @Nullable
        @Bind(R.id.shangjia_qita)
        TextView shangjiaQita;
        @Nullable
        @Bind(R.id.shangjia_juli)
        TextView shangjiaJuli;
        @Nullable
        @Bind(R.id.shangjia_didian)
        TextView shangjiaDidian;

        @Nullable
        @Bind(R.id.txtSpecName)
        TextView txtSpecName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    //用来分享
    private void showShare() {
        // The share SDK is initialised on every call, right before the dialog is built with the
        // adapter's context.
        MobSDK.init(context);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // Title, text, links and image are constants, so the shared content never depends on the
        // item that was tapped.
        oks.setTitle("果米生活");
        oks.setTitleUrl("https://download.example/app");
        oks.setText("快来下载果米生活吧");
        oks.setImageUrl("http://www.mob.com/static/app/icon/1479864702.png");
        oks.setUrl("https://download.example/app");
        oks.setComment("快来下载果米生活吧");
        oks.setSite("果米生活");
        oks.setSiteUrl("https://download.example/app");
        oks.show(context);
    }

    /**
     * A user counts as logged in only when the stored user id is positive; zero or a negative id
     * means not logged in.
     */
    public boolean isLogin() {
        return BaseApp.getModel().getUserid() > 0;
    }
}
