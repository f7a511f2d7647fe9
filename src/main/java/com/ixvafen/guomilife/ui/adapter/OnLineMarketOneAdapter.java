/*
 * Shows a list of CaiDanList products in a RecyclerView, one row per item, and lets the user share
 * the app or add a product to the shopping cart. bindData fills each row from its item, loads the
 * picture with Glide, and asks the server for the product's price list to show the first spec
 * name. A tap on the cart area fetches that price list again and builds a one-line cart entry from
 * the first SKU. It hands the entry to ChuangJianDingDan2, which submits it and, on success,
 * reports the tapped position to the OnBtnClickListener. curPosition carries that position from
 * the tap to the reply.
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

public class OnLineMarketOneAdapter extends BaseAdapter<OnLineMarketOneAdapter.ViewHolder, CaiDanList,ShopCategoryProductPresenter> {
    /**
     * Set to the display width in pixels by the one-argument constructor only. It is static, so
     * the value from the most recently built adapter is shared by every instance.
     */
    private static int SCREE_WIDTH=0;
    /**
     * Filled only by the two-argument constructor, as a copy of the data passed in. bindData reads
     * the inherited data list, not this one.
     */
    ArrayList<CaiDanList> list = new ArrayList<>();
     /**
      * Holds the position of the last add-to-cart tap.
      */
     int curPosition;
    /**
     * Called from ChuangJianDingDan2 after the server accepts a cart entry, with no null check, so
     * it must be set before any add can succeed.
     */
    OnBtnClickListener onBtnClickListener;


    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }
    public OnLineMarketOneAdapter(Context context ) { super(context);
        SCREE_WIDTH=context.getResources().getDisplayMetrics().widthPixels;

    }

    /**
     * The data goes to the base class and is also copied into list. Later changes to the base data
     * are not reflected in the copy.
     */
    public OnLineMarketOneAdapter(Context context, List data) {
        super(context, data);
        list.addAll(data);
    }

    /**
     * Ids are positions, so an item's id changes whenever rows are inserted or removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_onlinemarketone;
    }

    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindData(final ViewHolder holder, final int position) {
        // ImagePath is read with startsWith, so a null ImagePath throws here. A path starting with
        // "http" is used as-is; any other path is appended to the fixed server root.
        CaiDanList item = data.get(position);
        holder.shangpinName.setText(item.Name);
        String imageUrl ="";
        if(item.ImagePath.startsWith("http")){
             imageUrl= item.ImagePath;
        }else{
          imageUrl="http://203.0.113.10/" + item.ImagePath;
        }
        // The tag holds the URL of the image last drawn into this view. Only a different URL
        // resets the view to the launcher icon, so rebinding the same row keeps its picture
        // without flashing the placeholder.
        String tag= (String) holder.shangjiaImg.getTag();
       if(!TextUtils.equals(imageUrl,tag)){
           holder.shangjiaImg.setImageResource(R.drawable.ic_launcher);
       }
       final String tagUrl=imageUrl;
        // The bitmap is set from the callback, so a late image is dropped when the holder has
        // since been bound to another position.
        Glide.with(context).load(imageUrl).dontTransform().into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                if (holder.getAdapterPosition() != position) {
                    return;
                }
                // The tag is set only once an image is actually shown, so a load that is dropped
                // above leaves the old tag in place.
                holder.shangjiaImg.setTag(tagUrl);
                // Renders the drawable into a new bitmap at its intrinsic size. RGB_565 uses 2
                // bytes per pixel and has no alpha, so a 400 x 300 image takes 240,000 bytes and
                // any transparent areas lose their transparency.
                Bitmap bmp = Bitmap.createBitmap (resource.getIntrinsicWidth(),
                        resource.getIntrinsicHeight(),
                        Bitmap.Config.RGB_565);
                Canvas  canvas = new Canvas (bmp);
                resource.setBounds (0, 0,resource.getIntrinsicWidth(),
                        resource.getIntrinsicHeight ());
                resource.draw (canvas);
                holder.shangjiaImg.setImageBitmap(bmp);
            }
        });
        // Prefixing with an empty string turns the price into text before setText.
        holder.shangjiaJiaqian.setText(""+item.Price);
        holder.imSpfenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare();
            }
        });
        holder.txtSale.setText(item.SaleNum  + "人兑换");

        // The stock string must parse as a number, or binding throws; negative values are shown
        // as 999.
        if(Double.parseDouble(item.StockNum) < 0){
            holder.txtStock.setText("库存：999");
        }else{
            holder.txtStock.setText("库存：" + item.StockNum );
        }
        holder.txtAddress.setText(item.Address);
        // MinPrice 0 or 1 shows the plain free-shipping label. Any other value shows the threshold
        // form, so a MinPrice of 50 gives the label with 50 in it.
        if(item.MinPrice==0||item.MinPrice==1){
            holder.imgPost.setText("包邮");
        }else{
            holder.imgPost.setText("满" + item.MinPrice + "米币包邮");
        }

        // Every bind sends a product-detail request keyed by the item's Id. The reply sets the
        // spec name from the first entry of priceList, so that list must be non-empty.
        HashMap<String,Object> map=new HashMap<>();
        map.put("productid",data.get(position).Id);
        HttpUtils.SelectProductById(HttpUtils.getJSONParam("SelectProductById",map),new AsyncSubscriber<SelectProductByIdBean>(context){

            @Override
            public void onRecevieSuccess(SelectProductByIdBean data) {
                // The local list shadows the adapter's list field; mapData is built but not filled
                // in this callback.
                ArrayList<SelectProductById_PriceList> list = new ArrayList<>();
                HashMap<String,String> mapData=new HashMap<>();
                list.addAll(data.priceList);
                holder.txtSpecName.setText(list.get(0).Name);
            }
        });

        holder.rlAddShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is captured at tap time; the reply reads the row through this position.
                curPosition=position;
                // The request is sent again on each tap, so the cart entry uses the price list as
                // it is at tap time.
                HashMap<String,Object> map=new HashMap<>();
                map.put("productid",data.get(curPosition).Id);
                HttpUtils.SelectProductById(HttpUtils.getJSONParam("SelectProductById",map),new AsyncSubscriber<SelectProductByIdBean>(context){

                    @Override
                    public void onRecevieSuccess(SelectProductByIdBean productInfo) {
                        ArrayList<SelectProductById_PriceList> list = new ArrayList<>();
                        HashMap<String,String> mapData=new HashMap<>();
                        list.addAll(productInfo.priceList);
                        // Only the first price entry is used for the picture, SKU id and SKU name,
                        // so the entry always refers to that SKU.
                        String image=list.get(0).ImagePath;//暂时获取第一张
                        mapData.put("ProductPicture",image);
                        // Product id, name and price come from the adapter data at the bound
                        // position; the quantity is always 1.
                        mapData.put("ProductId",""+data.get(position).Id+"");
                        mapData.put("ProductName",data.get(position).Name);
                        mapData.put("ProductPrice",data.get(position).Price+"");
                        mapData.put("ProductPriceId",""+list.get(0).Id);//商品SKU的Id
                        mapData.put("ProductPriceName",list.get(0).Name);
                        mapData.put("ProductNum","1");
                        Gson gson=new Gson();
                        // Gson turns the map into a single JSON object; ChuangJianDingDan2 wraps
                        // it in brackets to form a one-element array.
                        String stringlist=gson.toJson(mapData);
                        ChuangJianDingDan2(stringlist,holder.rlAddShopCart);
                    }
                });




            }
        });

    }

    /**
     * Draws the drawable into a new RGB_565 bitmap at its intrinsic size and returns it, the same
     * steps the image callback in bindData uses; nothing is written out.
     */
    public Bitmap compressBmpToFile(GlideDrawable drawable) {
        Bitmap bmp = Bitmap.createBitmap (drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas (bmp);
        drawable.setBounds (0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight ());
        drawable.draw (canvas);
        return bmp;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.shangjia_img)
        RoundCornerImageView shangjiaImg;//商品图片
        @Nullable
        @Bind(R.id.shangpinName)
        TextView shangpinName;//商品名字
        @Nullable
        @Bind(R.id.txtAddress)
        TextView txtAddress;//商家地址
        @Nullable
        @Bind(R.id.imgPost)
        TextView imgPost;//商家米币包邮
        @Nullable
        @Bind(R.id.im_spfenxiang)
        ImageView imSpfenxiang;//商品分享
        @Nullable
        @Bind(R.id.shangjia_jiaqian)
        TextView shangjiaJiaqian;//商品价钱
        @Nullable
        @Bind(R.id.txtSale)
        TextView txtSale; //商品售卖几人

        @Nullable
        @Bind(R.id.txtStock)
        TextView txtStock;//商品库存
        @Nullable
        @Bind(R.id.shangpinName1)
        TextView shangpinName1;//商品名字


        @Nullable
        @Bind(R.id.shangjia_star)
        //商家等级
        RatingBar shangjiaStar;
        @Nullable
        @Bind(R.id.shangjia_pingjia)
        TextView shangjiaPingjia;//商家评价
        @Nullable
        @Bind(R.id.shangjia_qita)
        TextView shangjiaQita;//商家分钟自取
        @Nullable
        @Bind(R.id.shangjia_juli)
        TextView shangjiaJuli;//商家距离
        @Nullable
        @Bind(R.id.shangjia_didian)
        TextView shangjiaDidian;//商家的地址
        @Nullable
        @Bind(R.id.rlAddShopCart)
        RelativeLayout rlAddShopCart;//购物车
        @Nullable
        @Bind((R.id.txtSpecName))
        TextView txtSpecName;//商品规格
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Submits stringlist, which must be one JSON object, as the whole cart line list together with
     * the current user id and type "1". The view passed in goes unchanged to the listener on
     * success.
     */
    public void ChuangJianDingDan2(String stringlist, final View view){
        HashMap<String, Object> map = new HashMap<>();
        map.put("list_billdetail", "["+stringlist+"]");
        map.put("userid", BaseApp.getModel().getUserid());
        map.put("type","1");
        HttpUtils.chuangjiandingdan(HttpUtils.getJSONParam("SubmitBasketNew", map), new Subscriber<BaseEntityRes<CreateOrder>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // Failures are only logged; the user sees no message.
                ToolsUtil.print("----","添加错误："+throwable.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<CreateOrder> result) {
                // Code 200 means the entry was added: the user sees a toast, and the listener gets
                // curPosition, which holds the most recent tap when the reply arrives. Any other
                // code shows the server's error text.
                if (result.code == 200) {
                    ToolsUtil.toast(context,"购物车添加成功");
                    onBtnClickListener.onBtnClickListener(curPosition,view);
                } else {
                    ToolsUtil.toast(context, result.error);
                }

            }
        });
    }
    /**
     * Initialises the share SDK with the adapter's context on every call, then opens the share
     * sheet. The title, text, links and image are fixed, so the content is the same for every
     * product row.
     */
    private void  showShare() {
        MobSDK.init(context);
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("果米生活");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl("https://www.pgyer.com/VNst");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("快来下载果米生活吧");
        oks.setImageUrl("http://www.mob.com/static/app/icon/1479864702.png");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("https://www.pgyer.com/VNst");
        oks.setComment("快来下载果米生活吧");
        oks.setSite("果米生活");
        oks.setSiteUrl("https://www.pgyer.com/VNst");
        // 启动分享GUI
        oks.show(context);
    }
    /**
     * Implemented by the screen that owns the adapter. position is the tapped row and shoppingCar
     * is that row's cart view.
     */
    public interface OnBtnClickListener {
        void onBtnClickListener(int position, View shoppingCar);
    }
    public boolean isLogin() {
        // A user id above 0 counts as logged in; 0 or a negative id does not.
        return BaseApp.getModel().getUserid() > 0;
    }
}
