/*
 * Shows CaiDanList products in RecyclerView rows, one row per entry of the inherited data list.
 * createVH wraps each row view in a ViewHolder whose fields ButterKnife fills, and bindData writes
 * the item's name, image, price, sales count, stock, address and postage label into them. The
 * price shown depends on SalesPrice, a today-recommend flag and a time window. The share icon on
 * every row opens the same fixed share dialog through showShare.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.mob.MobSDK;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.presenter.OtherShopIndexPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OtherShopIndexAdapter extends BaseAdapter<OtherShopIndexAdapter.ViewHolder, CaiDanList, OtherShopIndexPresenter> {
    int curPosition;
    public OtherShopIndexAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int provideItemLayoutId() {
        return R.layout.item_shopcategoryproduct;
    }


    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindData(ViewHolder holder, final int position) {
        // ImagePath and StockNum are dereferenced or parsed below without null checks, so they
        // must be set for every item.
        final CaiDanList item = data.get(position);
        holder.shangpinName.setText(item.Name);
        String img_url;
        // Absolute URLs are used as they are; any other value is treated as a path under the fixed
        // server root, so "a.jpg" is loaded from that root followed by "a.jpg".
        if (item.ImagePath.startsWith("http"))
        {
            img_url = item.ImagePath;
        }
        else {
            img_url = "http://203.0.113.10/" + item.ImagePath;
        }
        Glide.with(context)
                .load(img_url)
                .placeholder(context.getResources().getColor(R.color.white))
                .into(holder.shangjiaImg);
        // An empty or null SalesPrice goes straight to Price.
        if (!TextUtils.isEmpty(item.SalesPrice))
        {
            // The int cast truncates, so "0.8" counts as 0 and shows Price, while "1.5" shows
            // SalesPrice; a non-numeric SalesPrice throws NumberFormatException.
            if ((int)Double.parseDouble(item.SalesPrice)>0 )
            {
                if(item.TodayRecommend)
                {
                    // The current time is formatted as zero-padded text so that it can be compared
                    // with TodayRecommendStart and TodayRecommendEnd as strings. This orders
                    // correctly only when those fields use the same pattern.
                    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis());
                    String str = sDateFormat.format(curDate);
                    // Both ends are inclusive, so a time equal to the start or to the end still
                    // shows Price rather than SalesPrice.
                    if(str.compareTo(item.TodayRecommendStart)>=0&&str.compareTo(item.TodayRecommendEnd)<=0)
                    {
                        holder.shangjiaJiaqian.setText(""+item.Price);
                    }
                    else {
                        holder.shangjiaJiaqian.setText("" + item.SalesPrice);
                    }
                }
                else {
                    holder.shangjiaJiaqian.setText("" + item.SalesPrice);
                }
            }
            else
            {
                holder.shangjiaJiaqian.setText(""+item.Price);
            }
        }
        else
        {
            holder.shangjiaJiaqian.setText(""+item.Price);
        }

        // A new listener is set on each bind, replacing the one left from the holder's previous
        // item.
        holder.imSpfenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare();
            }
        });
        holder.txtSale.setText(item.SaleNum+"人兑换");
        // Any negative stock is displayed as 999; StockNum must parse as a number or binding throws.
        if(Double.parseDouble(item.StockNum) < 0)
        {
            holder.txtStock.setText("库存：999");
        }
        else {
            holder.txtStock.setText("库存：" + item.StockNum);
        }
        holder.txtAddress.setText(item.Address);
        // A MinPrice of 0 or 1 shows plain free postage; any other value shows the threshold, so a
        // MinPrice of 50 gives "满50米币包邮".
        if (item.MinPrice==0||item.MinPrice==1)
        {
            holder.imgPost.setText("包邮");

        }
        else
        {
            holder.imgPost.setText("满"+item.MinPrice+"米币包邮");
        }
    }

    /**
     * Initialises MobSDK on every call, then builds a OnekeyShare dialog with a fixed title, text,
     * links and image and shows it; nothing from the clicked item goes into it.
     */
    private void showShare() {
        MobSDK.init(context);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("果米生活");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("https://www.pgyer.com/VNst");
        // text是分享文本
        oks.setText("快来下载果米生活吧");
        oks.setImageUrl("http://www.mob.com/static/app/icon/1479864702.png");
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

    public boolean isLogin() {
        // The user counts as logged in when the user id held by BaseApp's model is positive.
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Filling the fields here, in the constructor, makes them ready before the first
            // bindData call.
            ButterKnife.bind(this, itemView);

        }
    }

}
