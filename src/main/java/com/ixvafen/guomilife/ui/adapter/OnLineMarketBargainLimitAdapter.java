/*
 * Feeds a RecyclerView of limited-time bargain products from a list of CaiDanList items.
 * onCreateViewHolder inflates one row layout, and the ViewHolder binds its widgets through
 * ButterKnife. onBindViewHolder fills a row with name, image, price, stock, struck-through old
 * price and a sale-window status with a progress bar. Tapping the row's inner layout opens the
 * product page when a user id is present, or the login screen otherwise. The clicked index passes
 * through the shared curPosition field.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketProductActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.view.base.OnItemClickListener;
import com.ixvafen.guomilife.ui.widget.SaleProgressView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OnLineMarketBargainLimitAdapter extends RecyclerView.Adapter<OnLineMarketBargainLimitAdapter.ViewHolder>{

    private Context mContext;
    OnBtnClickListener onBtnClickListener;
    public OnItemClickListener mOnItemClickListener;
    /**
     * This is the caller's list itself, stored by the constructor, so the adapter reflects later
     * changes to it once the RecyclerView is notified.
     */
    ArrayList<CaiDanList> list;
    private static int SCREE_WIDTH;

    public OnLineMarketBargainLimitAdapter(Context context, ArrayList list) {
        this.mContext = context;
        this.list = list;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the row root's layout_ attributes are not applied
        // against the parent, and RecyclerView supplies default layout params.
        View tv_ItemView = View.inflate(mContext, R.layout.item_onlinemarketbargain_limit, null);
        ViewHolder holder = new ViewHolder(tv_ItemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The listener is cleared when none is set, because a recycled holder may still carry a
        // listener attached for an earlier row. The click reports the position captured at bind
        // time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, position, list.get(position));
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }

        CaiDanList item = list.get(position);
        holder.shangpinName.setText(item.Name);
        String img_url;
        // Any path starting with "http" (which also covers "https") is used as is. Any other path
        // is appended to the fixed server prefix, e.g. "img/a.jpg" becomes prefix + "img/a.jpg".
        if (item.ImagePath.startsWith("http")) {
            img_url = item.ImagePath;
        } else {
            img_url = "http://203.0.113.10/" + item.ImagePath;
        }
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        if (dm.widthPixels > 1080) {
            holder.shangjiaImg.setImageURI(img_url);
        } else {
            holder.shangjiaImg.setImageURI(img_url);
        }
        // The cast drops the fractional part, so a price of 12.9 shows as "12".
        holder.shangjiaJiaqian.setText("" + (int) item.Price);

        // Only the exact strings "0" and "0.00" count as sold out. Values such as "0.0" keep the
        // overlay hidden. Both branches set visibility so a recycled row never keeps an overlay
        // from another item.
        if (item.StockNum.equals("0") || item.StockNum.equals("0.00")) {
            holder.txtSale.setText("仅剩" + item.StockNum);
            holder.rl.setVisibility(View.VISIBLE);
            holder.imgSold.setVisibility(View.VISIBLE);
        } else {
            holder.txtSale.setText("仅剩" + item.StockNum);
            holder.rl.setVisibility(View.GONE);
            holder.imgSold.setVisibility(View.GONE);
        }
        // StockNum is read as a decimal and truncated, so "0.00", which passes the check above,
        // counts as 0. A negative stock is displayed as 999.
        int stockNum = (int) Double.parseDouble(item.StockNum);
        if (stockNum < 0) {
            holder.txtStock.setText("库存：999");
        } else {
            holder.txtStock.setText("库存：" + item.StockNum);
        }

        // A SalesPrice of exactly "0.00" shows a fixed 1000 instead. Any other value must parse as
        // a number and is truncated, e.g. "59.90" shows 59.
        if (!item.SalesPrice.equals("0.00")) {
            holder.txtOldPrice.setText((int) Double.parseDouble(item.SalesPrice) + "米币");
            holder.txtOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.txtOldPrice.setText("1000米币");
            holder.txtOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // 获取系统时间，判断抢购是否开始
        Date curDate =  new Date(System.currentTimeMillis());//获取当前时间
        // The pattern is zero-padded and 24-hour, so comparing these strings by character order
        // matches time order. This holds only if TodayRecommendStart and TodayRecommendEnd use the
        // same format. The default time zone applies.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTime = dateFormat.format(curDate);

        // The window is start-inclusive and end-exclusive. With start "…08:00:00" and end
        // "…10:00:00", now "…08:00:00" is in progress and now "…10:00:00" falls to the last
        // branch.
        if (nowTime.compareTo(item.TodayRecommendEnd) < 0 && nowTime.compareTo(item.TodayRecommendStart) >= 0) {
            holder.txtEnd.setText("抢购进行中");
            holder.txtBuy.setVisibility(View.VISIBLE);
            // SaleNum must be an integer string, since parseInt rejects decimals. Example: stock
            // 30 and sold 70 give a bar with total 100 and current 70. Outside the window the
            // current count is 0.
            holder.spv.setTotalAndCurrentCount(stockNum + Integer.parseInt(item.SaleNum),
                    Integer.parseInt(item.SaleNum));
        } else if (nowTime.compareTo(item.TodayRecommendStart) < 0) {
            holder.txtEnd.setText("抢购暂未开始");
            holder.txtBuy.setVisibility(View.GONE);
            holder.spv.setTotalAndCurrentCount(stockNum + Integer.parseInt(item.SaleNum),
                    0);
        } else {
            holder.txtEnd.setText("抢购已结束");
            holder.txtBuy.setVisibility(View.GONE);
            holder.spv.setTotalAndCurrentCount(stockNum + Integer.parseInt(item.SaleNum),
                    0);
        }

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is stored in the shared field before use, so the field always holds
                // the last row tapped.
                curPosition = position;
                if (isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, OnLineMarketProductActivity.class);
                    int productid = list.get(curPosition).Id;
                    intent.putExtra("productid", productid);
                    // Launching from mContext requires an Activity context, because starting an
                    // activity from another context without FLAG_ACTIVITY_NEW_TASK throws.
                    mContext.startActivity(intent);

                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(mContext, D1_LoginActivity.class);
                    mContext.startActivity(intent_login);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so it changes whenever items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * One value shared by all rows, written only in the row click handler.
     */
    int curPosition;

    public boolean isLogin() {
        // A user id of zero or less counts as not logged in.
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
        SimpleDraweeView shangjiaImg;
        @Nullable
        @Bind(R.id.shangpinName)
        TextView shangpinName;
        @Nullable
        @Bind(R.id.shangjia_jiaqian)
        TextView shangjiaJiaqian;
        @Nullable
        @Bind(R.id.txtBuy)
        TextView txtBuy;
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
        @Bind(R.id.txtOldPrice)
        TextView txtOldPrice;
        @Nullable
        @Bind(R.id.txtEnd)
        TextView txtEnd;
        @Nullable
        @Bind(R.id.rl)
        RelativeLayout rl;
        @Nullable
        @Bind(R.id.imgSold)
        ImageView imgSold;
        @Nullable
        @Bind(R.id.ll)
        LinearLayout ll;
        @Nullable
        @Bind(R.id.spv)
        SaleProgressView spv;


        //以下为构造函数
        public ViewHolder(View rootView) {
            // ButterKnife.bind must run after super so that itemView is set. It fills the
            // package-private fields through the generated ViewBinder.
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }

    //定义事件回调接口
    public interface OnBtnClickListener {
        /**
         * Receives a row position and the clicked view.
         */
        void onBtnClickListener(int position, View view);
    }

}
