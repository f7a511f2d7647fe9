/*
 * Fills rows of a product grid with CaiDanList items, optionally behind a header view, and loads
 * each product image through Glide into a target kept on the image view. When the RecyclerView
 * uses a staggered grid, onViewAttachedToWindow makes the first row span all columns. bindData
 * shows the name, Price, sales count, stock, address and shipping label. It also tags the image
 * view with the URL of the image it last received, so a recycled row shows a launcher icon instead
 * of another product's picture while the new image loads.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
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

public class ShopCategoryProductAdapter2 extends BaseAdapter<ShopCategoryProductAdapter2.ViewHolder, CaiDanList, ShopCategoryProductPresenter> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    private static int SCREE_WIDTH = 0;
    private View mHeaderView;

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
//判断是否是StaggeredGridLayoutManager使用的LayoutParams
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
//如果是头部就占一行
            staggeredParams.setFullSpan(holder.getLayoutPosition() == TYPE_HEADER);
        }
    }

    public ShopCategoryProductAdapter2(Context context, View header) {
        super(context,header);
        // SCREE_WIDTH is static, so each adapter built with this or the single-argument
        // constructor overwrites the value shared by all instances. The List constructor leaves it
        // unchanged.
        SCREE_WIDTH = context.getResources().getDisplayMetrics().widthPixels;
        mHeaderView = header;
    }

    public ShopCategoryProductAdapter2(Context context) {
        super(context);
        SCREE_WIDTH = context.getResources().getDisplayMetrics().widthPixels;
    }

    public ShopCategoryProductAdapter2(Context context, List list) {
        super(context,list);
        // The list field's initializer runs after super returns, so this.list is a new empty
        // ArrayList here and receives a copy of the given items. The raw List is added unchecked.
        this.list.addAll(list);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    ArrayList<CaiDanList> list = new ArrayList<>();
    int curPosition;
    @Override
    public int provideItemLayoutId() {
        return R.layout.item_shopcategoryproduct2;
    }

    ViewGroup parent;

    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View view) {
        // parent keeps only the most recently passed parent.
        this.parent = parent;
        return new ViewHolder(view);
    }
    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 3dp at density 1.5
     * gives 4.5 + 0.5 = 5 px.
     */
    public static  int dip2px( Context context,float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    Bitmap bmp;
    @Override
    public void bindData(final ViewHolder holder, int position) {
        CaiDanList item = data.get(position);

        holder.shangpinName.setText(item.Name);
        String img_url = item.ImagePath;
        if (!item.ImagePath.startsWith("http")) {
            img_url = "http://203.0.113.10/" + item.ImagePath;
        }
        // The plain tag holds the URL of the image last delivered to this view. If it differs from
        // this row's URL, the old picture is replaced with the launcher icon right away.
        String tag = (String) holder.shangjiaImg.getTag();
        if(!TextUtils.equals(img_url,tag)){
            holder.shangjiaImg.setImageResource(R.drawable.ic_launcher);
        }
        final String tagUrl = img_url;
        // A SimpleTarget is not tied to the view, so the previous target kept on the view is
        // cleared before the holder is rebound to another row.
        Object prevTarget = holder.shangjiaImg.getTag(R.id.shangjia_img);
        if (prevTarget instanceof SimpleTarget) {
            Glide.clear((SimpleTarget<?>) prevTarget);
        }
        SimpleTarget<GlideDrawable> target = new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                holder.shangjiaImg.setTag(tagUrl);
                holder.shangjiaImg.setImageDrawable(resource);
            }
        };
        // The target is stored under the keyed tag R.id.shangjia_img, separate from the plain URL
        // tag, so the next bind of this holder can find and clear it.
        holder.shangjiaImg.setTag(R.id.shangjia_img, target);
        Glide.with(context).load(img_url).centerCrop().placeholder(R.drawable.ic_launcher).into(target);
        // Price is always shown here; SalesPrice and the recommendation window play no part.
        holder.shangjiaJiaqian.setText("" + item.Price);

        holder.imSpfenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare();
            }
        });

        holder.txtSale.setText(item.SaleNum + "人兑换");

        // StockNum must parse as a number; a negative stock is displayed as 999.
        if (Double.parseDouble(item.StockNum) < 0) {
            holder.txtStock.setText("库存：" + "999");
        } else {
            holder.txtStock.setText("库存：" + item.StockNum);
        }

        holder.txtAddress.setText(item.Address);

        // Any positive MinPrice, including 1, becomes the threshold label; zero or negative means
        // free shipping.
        if (item.MinPrice > 0) {
            holder.imgPost.setText("满" + item.MinPrice + "米币包邮");
        } else {
            holder.imgPost.setText("包邮");
        }

    }

    public Bitmap compressBmpToFile(GlideDrawable drawable ){
        // Draws the drawable at its intrinsic size into a new RGB_565 bitmap, which has no alpha
        // channel, and returns it without writing anything to a file. A drawable with no intrinsic
        // size reports -1, and createBitmap rejects dimensions that are not positive.
        Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bmp;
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
        // MobSDK is initialized on each tap. The shared title, text and links are fixed and
        // independent of the row.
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
        // A positive user id in the app model counts as logged in.
        return BaseApp.getModel().getUserid() > 0;
    }
}
