/*
 * Shows CaiDanList products in RecyclerView rows built from item_shopcategoryproduct3, one row per
 * entry of the inherited data list. createVH wraps each row view in a ViewHolder that ButterKnife
 * fills. bindData then writes the name, image, Price, sales count, stock, address and postage
 * label into it. The share icon on every row opens the same fixed share dialog.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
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
import com.mob.MobSDK;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.presenter.OtherShopIndexPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

public class OtherShopIndexAdapter2 extends BaseAdapter<OtherShopIndexAdapter2.ViewHolder, CaiDanList, OtherShopIndexPresenter> {
    int curPosition;
    public OtherShopIndexAdapter2(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int provideItemLayoutId() {
        return R.layout.item_shopcategoryproduct3;
    }


    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindData(ViewHolder holder, final int position) {
        final CaiDanList item = data.get(position);
        holder.shangpinName.setText(item.Name);
        String img_url;
        // ImagePath must be non-null. A value starting with "http" is loaded directly; otherwise
        // it is appended to the fixed server root, so "b.png" becomes that root followed by
        // "b.png".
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
        // The price is always Price here; SalesPrice and the today-recommend window are not
        // consulted.
        holder.shangjiaJiaqian.setText(""+item.Price);
        // Each bind sets a fresh listener, which replaces the one from the holder's previous item.
        holder.imSpfenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare();
            }
        });
        holder.txtSale.setText(item.SaleNum+"人兑换");
        // Negative stock is displayed as 999; a non-numeric StockNum throws NumberFormatException.
        if(Double.parseDouble(item.StockNum) < 0)
        {
            holder.txtStock.setText("库存：999");
        }
        else {
            holder.txtStock.setText("库存：" + item.StockNum);
        }
        holder.txtAddress.setText(item.Address);
        // A MinPrice of 0 or 1 shows plain free postage; otherwise the threshold is shown, so a
        // MinPrice of 30 gives "满30米币包邮".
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
     * Calls MobSDK.init on every share, then shows a OnekeyShare dialog whose title, text, links
     * and image are fixed and independent of the row.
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
        // The user counts as logged in when the user id from BaseApp's model is above zero.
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
            // Binding in the constructor means the fields are set before bindData first uses this
            // holder.
            ButterKnife.bind(this, itemView);

        }
    }

}
