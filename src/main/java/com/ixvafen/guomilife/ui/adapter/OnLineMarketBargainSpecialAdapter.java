/*
 * Feeds a RecyclerView of special-offer products, alternating between two row layouts by position
 * parity. getItemViewType picks the type, and getViewHolderByViewType inflates the matching
 * layout. onBindViewHolder fills each row with name, image, price, stock, address, a free-shipping
 * note and a struck-through old price. Images load through Glide, sized according to screen width.
 * The share icon on each row opens a one-tap share dialog built in showShare.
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

public class OnLineMarketBargainSpecialAdapter extends RecyclerView.Adapter<OnLineMarketBargainSpecialAdapter.ViewHolder>{

    private Context mContext;
    OnBtnClickListener onBtnClickListener;
    public OnItemClickListener mOnItemClickListener;
    ArrayList<CaiDanList> list;

    private static final int TEXTVIEW_VIEWTYPE = 1;
    private static final int IMAGEVIEW_VIEWTYPE = 2;

    public OnLineMarketBargainSpecialAdapter(Context context, ArrayList list) {
        this.mContext = context;
        this.list = list;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns whatever getViewHolderByViewType builds. A type other than the two constants
        // would yield null.
        ViewHolder holder = getViewHolderByViewType(viewType);
        return holder;
    }

    // 偶数位置用左侧布局，奇数位置用右侧布局
    @Override
    public int getItemViewType(int position) {
        int viewType = -1;
        // RecyclerView positions are never negative, so the index is 0 or 1 and the -1 default is
        // never returned.
        int index = position % 2;
        switch (index) {
            case 0:
                viewType = TEXTVIEW_VIEWTYPE;
                break;
            case 1:
                viewType = IMAGEVIEW_VIEWTYPE;
                break;
        }
        return viewType;
    }

    private ViewHolder getViewHolderByViewType(int viewType) {
        // Both layouts are inflated on every call, and only the one matching the view type is kept
        // in the holder. The other view is discarded.
        View tv_ItemView = View.inflate(mContext, R.layout.item_onlinemarketbargain_special, null);
        View iv_ItemView = View.inflate(mContext, R.layout.item_onlinemarketbargain_special_right, null);
        ViewHolder holder = null;
        switch (viewType) {
            case TEXTVIEW_VIEWTYPE:
                holder = new ViewHolder(tv_ItemView);
                break;
            case IMAGEVIEW_VIEWTYPE:
                holder = new ViewHolder(iv_ItemView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // Cleared when absent so a recycled holder cannot fire a listener from an earlier binding.
        if(mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view,position,list.get(position));
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }

        CaiDanList item = list.get(position);
        holder.shangpinName.setText(item.Name);
        String img_url;
        // An "http" or "https" path is used directly, and any other path is appended to the fixed
        // server prefix.
        if (item.ImagePath.startsWith("http")) {
            img_url = item.ImagePath;
        } else {
            img_url = "http://203.0.113.10/" + item.ImagePath;
        }
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // On screens wider than 1080 px the image is decoded at 650×650 px and center-cropped.
        // Otherwise Glide sizes it to the target view.
        if (dm.widthPixels > 1080) {
            Glide.with(mContext).load(img_url)
                    .centerCrop()
                    .override(650, 650)
                    .into(holder.shangjiaImg);
        } else {
            Glide.with(mContext).load(img_url)
                    .centerCrop()
                    .into(holder.shangjiaImg);
        }
        holder.shangjiaJiaqian.setText("" + (int) item.Price);
        // Every row's share icon opens the same share dialog, independent of the row's product.
        holder.imSpfenxiang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                OnLineMarketBargainSpecialAdapter.this.showShare();
            }
        });

        // Only the exact strings "0" and "0.00" show the sold-out overlay. Both branches set
        // visibility so recycled rows reset.
        if (item.StockNum.equals("0") || item.StockNum.equals("0.00")) {
            holder.txtSale.setText("仅剩" + item.StockNum);
            holder.rl.setVisibility(View.VISIBLE);
            holder.imgSold.setVisibility(View.VISIBLE);
        } else {
            holder.txtSale.setText("仅剩" + item.StockNum);
            holder.rl.setVisibility(View.GONE);
            holder.imgSold.setVisibility(View.GONE);
        }

        // The stock is parsed as a decimal so strings such as "0.00" are accepted; a negative stock
        // is displayed as 999.
        if (Double.parseDouble(item.StockNum) < 0) {
            holder.txtStock.setText("库存：999");
        } else {
            holder.txtStock.setText("库存：" + item.StockNum);
        }
        holder.txtAddress.setText(item.Address);

        // The threshold is appended as Java renders MinPrice's type. A value of 0 or less shows
        // the plain free-shipping text.
        if (item.MinPrice > 0) {
            holder.imgPost.setText("满" + item.MinPrice + "包邮");
        } else {
            holder.imgPost.setText("包邮");
        }

        // In this layout the old price goes into txtSpecName. "0.00" shows a fixed 1000. Otherwise
        // SalesPrice must be numeric and is truncated to an int.
        if (!item.SalesPrice.equals("0.00")) {
            holder.txtSpecName.setText((int) Double.parseDouble(item.SalesPrice) + "米币");
            holder.txtSpecName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.txtSpecName.setText("1000米币");
            holder.txtSpecName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }


    public boolean isLogin() {
        return BaseApp.getModel().getUserid() > 0;
    }

    ///////////////////////////////////////////////以下为自定义的视图持有者//////////////////////////////////////////////////////


    /**
     *   自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class ViewHolder extends RecyclerView.ViewHolder{


        //以下为自定义的Item项内部的ui控件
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

        //以下为构造函数
        public ViewHolder(View rootView) {
            super(rootView);
            // ButterKnife.bind fills the package-private fields through the generated ViewBinder
            // and must follow super.
            ButterKnife.bind(this, rootView);
        }
    }
    private void showShare() {
        // The share SDK is initialized with the adapter's context on every call, before the
        // OnekeyShare dialog is configured and shown.
        MobSDK.init(mContext);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("果米生活");
        oks.setTitleUrl("https://www.pgyer.com/VNst");
        oks.setText("快来下载果米生活吧");
        oks.setImageUrl("http://www.mob.com/static/app/icon/1479864702.png");
        oks.setUrl("https://www.pgyer.com/VNst");
        oks.setComment("快来下载果米生活吧");
        oks.setSite("果米生活");
        oks.setSiteUrl("https://www.pgyer.com/VNst");

        // 直接分享
        oks.show(mContext);
    }

    //定义事件回调接口
    public interface OnBtnClickListener {
        /**
         * Receives a row position and the clicked view.
         */
        void onBtnClickListener(int position, View view);
    }

}
