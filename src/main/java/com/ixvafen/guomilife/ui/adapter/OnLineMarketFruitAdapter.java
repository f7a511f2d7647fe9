/*
 * Fills each row of a product list with one CaiDanList item and lets the user share the app or add
 * the product to the shopping cart. bindData sets the texts from the item and loads the picture
 * through Glide into a target kept on the holder. It also sends a product-by-id request, and the
 * first price entry in the reply names the spec shown on the row. A tap on the add-to-cart area
 * repeats that request, builds one order line from the item and its first price entry, and hands
 * it to ChuangJianDingDan2. That method submits the line for the logged-in user and, on success,
 * reports curPosition and the tapped view to the registered OnBtnClickListener.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.mob.MobSDK;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.model.CreateOrder;
import com.ixvafen.guomilife.model.SelectProductByIdBean;
import com.ixvafen.guomilife.model.SelectProductById_PriceList;
import com.ixvafen.guomilife.presenter.ShopCategoryProductPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.RoundCornerImageView;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class OnLineMarketFruitAdapter extends BaseAdapter<OnLineMarketFruitAdapter.ViewHolder,
        CaiDanList, ShopCategoryProductPresenter> {
    /**
     * Holds a copy of the list passed to the two-argument constructor; bindData reads the
     * inherited data list instead.
     */
    ArrayList<CaiDanList> list = new ArrayList<>();

    /**
     * Must be set before an add-to-cart request succeeds, because ChuangJianDingDan2 calls it
     * directly with the position and the tapped view.
     */
    OnBtnClickListener onBtnClickListener;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public OnLineMarketFruitAdapter(Context Context) {
        super(Context);
        // 获取屏幕宽度
        SCREE_WIDTH = Context.getResources().getDisplayMetrics().widthPixels;
    }

    public OnLineMarketFruitAdapter(Context Context, List list) {
        super(Context, list);
        this.list.addAll(list);
    }

    /**
     * The id is the position itself, so an item's id changes when rows are inserted or removed
     * above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.item_onlinemarketfruit;
    }

    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View view) {
        return new ViewHolder(view);
    }

    /**
     * Shared by all rows and overwritten by each add-to-cart click. If a second row is tapped
     * before the first request returns, the first response reports the second position to the
     * listener.
     */
    int curPosition;

    @Override
    public void bindData(final ViewHolder holder, final int position) {
        CaiDanList item = data.get(position);
        holder.shangpinName.setText(item.Name);

        // Paths that already start with http, including https ones, are used as they are. Any
        // other path is appended to a fixed server prefix, so "img/a.png" becomes the prefix
        // followed by "img/a.png".
        final String img_url;
        if (item.ImagePath.startsWith("http")) {
            img_url = item.ImagePath;
        } else {
            img_url = "http://203.0.113.10/" + item.ImagePath;
        }
        // The tag holds the URL of the last image that finished loading into this view. The
        // placeholder is therefore shown only when the row needs a different picture, and
        // rebinding the same URL keeps the current image without a flash.
        String tag = (String) holder.shangjiaImg.getTag();
        if (!TextUtils.equals(img_url, tag)) {
            holder.shangjiaImg.setImageResource(R.drawable.ic_launcher);
        }
        // Clearing the previous target cancels any load still running for the item this holder
        // showed before, so that image cannot land in the reused view.
        if (holder.imgTarget != null) {
            Glide.clear(holder.imgTarget);
        }
        holder.imgTarget = Glide.with(context).load(img_url).dontTransform().into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // The tag is set only here, after the drawable arrives, so a load that was cleared
                // never marks the view as showing its URL.
                holder.shangjiaImg.setTag(img_url);
                holder.shangjiaImg.setImageDrawable(resource);
            }
        });
        holder.shangjiaJiaqian.setText("" + item.Price);
        holder.imSpfenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //监听分享按钮
                showShare();
            }
        });
        holder.txtSale.setText(item.SaleNum + "人兑换");
        // StockNum must be a numeric string: "-1" shows 999 and "12" shows 12. A non-numeric value
        // makes parseDouble throw.
        if (Double.parseDouble(item.StockNum) < 0) {
            holder.txtStock.setText("库存：999");
        } else {
            holder.txtStock.setText("库存：" + item.StockNum);
        }
        holder.txtAddress.setText(item.Address);
        // A MinPrice of 0 or 1 shows free shipping. Any other value shows a threshold; for
        // example, 50 shows "满50米币包邮".
        if (item.MinPrice == 0 || item.MinPrice == 1) {
            holder.imgPost.setText("包邮");
        } else {

            holder.imgPost.setText("满" + item.MinPrice + "米币包邮");
        }
        //查询规格
        final HashMap<String, Object> map2 = new HashMap<>();
        map2.put("productid", data.get(position).Id);
        // This runs on every bind, so scrolling sends one request per row shown. A reply for a
        // holder that has since been reused, or with no price entries, is ignored.
        HttpUtils.SelectProductById(HttpUtils.getJSONParam("SelectProductById", map2), new AsyncSubscriber<SelectProductByIdBean>(context) {
            @Override
            public void onRecevieSuccess(SelectProductByIdBean data) {
                ArrayList<SelectProductById_PriceList> list = new ArrayList<>();//规格
                HashMap<String, String> map = new HashMap<>();
                list.addAll(data.priceList);
                if (holder.getAdapterPosition() != position || list.isEmpty()) {
                    return;
                }
                holder.txtSpecName.setText(list.get(0).Name);
            }

        });

        holder.rlAddShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                curPosition = position;
                //点击查询规格
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("productid", data.get(curPosition).Id);
                HttpUtils.SelectProductById(HttpUtils.getJSONParam("SelectProductById", map2), new AsyncSubscriber<SelectProductByIdBean>(context) {
                    @Override
                    public void onRecevieSuccess(SelectProductByIdBean data) {

                        // The order line uses only the first price entry of the reply (its
                        // picture, id and name) with a quantity of one, so the reply must carry at
                        // least one entry.
                        ArrayList<SelectProductById_PriceList> list = new ArrayList<>();//规格
                        HashMap<String, String> map = new HashMap<>();//绑定后台所需要的属性名和值
                        list.addAll(data.priceList);
                        String image = list.get(0).ImagePath;//第一个规格的图片
                        map.put("ProductPicture", image);
                        // Inside this callback the parameter named data hides the adapter's list,
                        // so the item is read through OnLineMarketFruitAdapter.this.data.
                        map.put("ProductId", "" + OnLineMarketFruitAdapter.this.data.get(position).Id);
                        map.put("ProductName", OnLineMarketFruitAdapter.this.data.get(position).Name);
                        map.put("ProductPrice", "" + OnLineMarketFruitAdapter.this.data.get(position).Price);
                        map.put("ProductPriceId", "" + list.get(0).Id);
                        map.put("ProductPriceName", list.get(0).Name);
                        map.put("ProductNum", "1");
                        // Gson turns the map into a single JSON object, and ChuangJianDingDan2
                        // wraps it in brackets to make a one-element array.
                        Gson gson = new Gson();
                        String stringlist = gson.toJson(map);
                        ChuangJianDingDan2(stringlist, holder.rlAddShopCart);

                    }
                });
            }
        });

    }

    /**
     * Draws the drawable into a new bitmap of its intrinsic size and returns it in memory. RGB_565
     * has no alpha channel, so transparent areas lose their transparency.
     */
    public Bitmap compressBmpToFile(GlideDrawable drawable) {
        Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bmp;
    }

    private static int SCREE_WIDTH = 0;
    Bitmap bmp;

    /**
     * Submits one basket line for the current user with type "1". stringlist must be a single JSON
     * object, for example {"ProductNum":"1",...}, which is sent as [{"ProductNum":"1",...}] under
     * list_billdetail.
     */
    public void ChuangJianDingDan2(String stringlist, final View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("list_billdetail", "[" + stringlist + "]");
        map.put("userid", BaseApp.getModel().getUserid());
        map.put("type", "1");
        HttpUtils.chuangjiandingdan(HttpUtils.getJSONParam("SubmitBasketNew", map), new
                Subscriber<BaseEntityRes<CreateOrder>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A network or parsing failure is only logged, and the user sees no message.
                    @Override
                    public void onError(Throwable e) {
                        ToolsUtil.print("----", "添加错误：" + String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseEntityRes<CreateOrder> response) {
                        // Only code 200 counts as added: the user sees a success toast and the
                        // listener receives curPosition and the tapped view. Any other code shows
                        // the server's error text instead.
                        if (response.code == 200) {
                            ToolsUtil.toast(context, "购物车添加成功");
                            onBtnClickListener.onBtnClickListener(curPosition, view);
                        } else {
                            ToolsUtil.toast(context, response.error);
                        }
                    }
                });

    }

    /**
     * Callback for a successful add to cart; the position is whatever curPosition holds when the
     * reply arrives.
     */
    public interface OnBtnClickListener {
        void onBtnClickListener(int position, View view);
    }

    /**
     * Initialises MobSDK and opens the one-key share panel with a fixed title, text, image and
     * links, so every row shares the same message whatever its product.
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
        // comment是对这条分享的评论
        oks.setComment("快来下载果米生活吧");
        // site是分享此内容的网站名称
        oks.setSite("果米生活");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("https://www.pgyer.com/VNst");

// 启动分享GUI
        oks.show(context);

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
        @Nullable
        @Bind(R.id.rlAddShopCart)
        RelativeLayout rlAddShopCart;
        @Nullable
        @Bind(R.id.txtSpecName)
        TextView txtSpecName;
        /**
         * The Glide target of this holder's latest image load, kept so that the next bindData can
         * clear it before starting another load.
         */
        SimpleTarget<GlideDrawable> imgTarget;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(ViewHolder.this, view);
        }
    }

    /**
     * A user id above zero counts as logged in; zero or a negative id does not.
     */
    public boolean isLogin() {
        return BaseApp.getModel().getUserid() > 0;
    }

}
