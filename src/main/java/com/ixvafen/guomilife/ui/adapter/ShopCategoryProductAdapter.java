/*
 * Fills each row of a product list with a CaiDanList item: name, image, price, sales count, stock,
 * address and a shipping label. BaseAdapter supplies the data list and the context. This class
 * names the row layout and wraps each row view in a ViewHolder whose fields ButterKnife fills;
 * bindData then copies one item into those fields. The share icon in each row opens a share panel
 * with fixed app-download text through showShare.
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
import com.ixvafen.guomilife.presenter.ShopCategoryProductPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShopCategoryProductAdapter extends BaseAdapter<ShopCategoryProductAdapter.ViewHolder, CaiDanList, ShopCategoryProductPresenter> {

    public ShopCategoryProductAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    int curPosition;
    @Override
    public int provideItemLayoutId() {
        return R.layout.item_shopcategoryproduct;
    }

    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindData(ViewHolder holder, int position) {
        CaiDanList item = data.get(position);
        holder.shangpinName.setText(item.Name);
        String img_url = item.ImagePath;
        // ImagePath must be non-null. A path that does not start with "http" is treated as
        // relative and gets a fixed server prefix, while http and https URLs pass through
        // unchanged.
        if(!item.ImagePath.startsWith("http")){
            img_url = "http://203.0.113.10/" + item.ImagePath;
        }
        Glide.with(context).load(img_url).placeholder(context.getResources().getColor(R.color.white)).into(holder.shangjiaImg);

        // SalesPrice must parse as a number, and the cast truncates it. For example "0.5" becomes
        // 0, so the plain Price is shown, while any value of 1 or more selects the sale branch.
        if ((int)Double.parseDouble(item.SalesPrice) > 0) {
            if(item.TodayRecommend){
                SimpleDateFormat sDateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());
                String str=sDateFormat.format(curDate);
                // The current time is formatted as a fixed-width, zero-padded string, so plain
                // string comparison follows time order as long as TodayRecommendStart and
                // TodayRecommendEnd use the same pattern. Both bounds are inclusive, and inside
                // the window Price is shown instead of SalesPrice.
                if(str.compareTo(item.TodayRecommendStart) >= 0 && str.compareTo(item.TodayRecommendEnd) <= 0){
                    holder.shangjiaJiaqian.setText("" + item.Price);
                } else{
                    holder.shangjiaJiaqian.setText("" + item.SalesPrice);
                }
            } else{
                holder.shangjiaJiaqian.setText("" + item.SalesPrice);
            }
        }else{
            holder.shangjiaJiaqian.setText("" + item.Price);
        }

        // Each bind of a recycled holder replaces the previous listener with a new one.
        holder.imSpfenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare();
            }
        });

        holder.txtSale.setText(item.SaleNum+"人兑换");

        // A negative StockNum is shown as 999; StockNum must be a numeric string or parseDouble
        // throws.
        if (Double.parseDouble(item.StockNum) < 0){
            holder.txtStock.setText("库存："+"999");
        }else{
            holder.txtStock.setText("库存："+item.StockNum);
        }

        holder.txtAddress.setText(item.Address);

        // A MinPrice of 0 or 1 counts as free shipping. Any other value, including a negative one,
        // is inserted as the threshold in the label.
        if (item.MinPrice==0||item.MinPrice==1){
            holder.imgPost.setText("包邮");
        }else{
            holder.imgPost.setText("满"+item.MinPrice+"米币包邮");
        }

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
            ButterKnife.bind(this, itemView);
        }
    }

    private void showShare() {
        // MobSDK is initialized on every share tap before the OnekeyShare panel is built. All
        // share content is fixed and does not depend on the tapped row.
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
//分享网络图片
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

    public boolean isLogin() {
        // A positive user id from the app model counts as logged in; zero or negative counts as
        // logged out.
        return BaseApp.getModel().getUserid() > 0;
    }
}
