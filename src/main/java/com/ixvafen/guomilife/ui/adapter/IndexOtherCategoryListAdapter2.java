/*
 * Shows a list of shops (DianPuNew items) on the home page, one row per shop, filled in bindData
 * from the inherited data list. Each row loads its image with Glide and prefixes relative photo
 * paths with a fixed server base URL. It wires three clicks: the photo opens AlbumActivity with
 * the shop id, the address opens GPSNaviActivity with coordinates and name, and the call icon asks
 * for confirmation before dialling. Card, coupon and spend sections are shown only when their
 * price string is non-empty and not a plain zero. bindData also writes matching "1"/"0" flags back
 * into the shop item.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.presenter.IndexOtherCategoryListPresenter;
import com.ixvafen.guomilife.ui.activity.AlbumActivity;
import com.ixvafen.guomilife.ui.activity.GPSNaviActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.ToolsUtil;

/**
 * @Description: 首页点击功能按钮后商品列表适配器
 */
public class IndexOtherCategoryListAdapter2 extends BaseAdapter<IndexOtherCategoryListAdapter2.ViewHolder, DianPuNew, IndexOtherCategoryListPresenter> {
    /**
     * Row last clicked; each click handler sets it before reading data, and the call dialog's
     * confirm button reads it later, when pressed.
     */
    int curPositon;
    public IndexOtherCategoryListAdapter2(Context context) {
        super(context);
    }

    /**
     * Ids equal adapter positions, so an item's id changes whenever items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * bindData uses the bound views without null checks, so this layout must contain every id it
     * touches.
     */
    @Override
    public int provideItemLayoutId() {
        return R.layout.item_shouye_fenlei2_gridview;
    }

    /**
     * Only wraps the view; the ButterKnife binding runs inside the ViewHolder constructor.
     */
    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View view) {
        return new ViewHolder(view);
    }

    /**
     * The Name branch runs first, but the card, coupon and spend checks below set llCard, llQuan
     * and llSend again, so those checks decide the final visibility of these three sections.
     */
    @Override
    public void bindData(ViewHolder holder, int position) {
        // A non-empty Name fills both name views and shows the distance, sales and rl rows; an
        // empty Name hides them and leaves txtShopName with whatever text the reused holder had.
        if (!TextUtils.isEmpty(data.get(position).Name)){
            holder.shangpinName.setText(data.get(position).Name);
            holder.shangpinName.setVisibility(View.VISIBLE);
            holder.txtShopName.setText(data.get(position).Name);
            holder.shangjiaJuli.setVisibility(View.VISIBLE);
            holder.shangjiaYishou.setVisibility(View.VISIBLE);
            holder.rl.setVisibility(View.VISIBLE);
            holder.llCard.setVisibility(View.VISIBLE);
            holder.llSend.setVisibility(View.VISIBLE);
            holder.llQuan.setVisibility(View.VISIBLE);
        }else {
            holder.shangpinName.setVisibility(View.GONE);
            holder.llCard.setVisibility(View.GONE);
            holder.llSend.setVisibility(View.GONE);
            holder.llQuan.setVisibility(View.GONE);
            holder.shangjiaJuli.setVisibility(View.GONE);
            holder.rl.setVisibility(View.GONE);
            holder.shangjiaYishou.setVisibility(View.GONE);
        }
        // Length 1.2 is shown as "距您1.2km"; the value is concatenated as is, with no rounding.
        holder.txtLength.setText("距您" + data.get(position).Length + "km");
        holder.txtSaleNum.setText("已售：" + data.get(position).SeleNum);
        holder.txtAddress.setText(data.get(position).Address);
        holder.txtCategory.setText(data.get(position).CategoryName);
        // Listeners are replaced on every bind, so a recycled holder always acts on the position
        // it was last bound to.
        holder.imgPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPositon = position;
                Intent intent = new Intent();
                intent.setClass(context, AlbumActivity.class);
                intent.putExtra("shop_id", data.get(curPositon).Id);
                context.startActivity(intent);
            }
        });
        // Passes the shop's longitude, latitude and name to the navigation screen under the keys
        // "lng", "lat" and "name".
        holder.txtAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPositon = position;
                Intent intent = new Intent(context, GPSNaviActivity.class);
                intent.putExtra("lng", data.get(curPositon).Lng);
                intent.putExtra("lat", data.get(curPositon).Lat);
			    intent.putExtra("name", data.get(curPositon).Name);
                context.startActivity(intent);
            }
        });
        //拨打电话
        holder.imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPositon = position;
                // The number shown in the message and the number dialled are both read from
                // data.get(curPositon).getPhone().
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("确定拨打：" + data.get(curPositon).getPhone() + "？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Starting ACTION_CALL can throw, for example without the call permission;
                        // any exception is caught and replaced by a toast asking for that
                        // permission.
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            Uri data_num = Uri.parse("tel:" + data.get(curPositon).getPhone());
                            intent.setData(data_num);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            ToolsUtil.toast(context, "请开启拨打电话权限");
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        // Row 0 loads without a placeholder; every other row shows ic_launcher while loading. All
        // rows show ic_launcher on error, and dontTransform keeps Glide from cropping or scaling
        // the bitmap itself.
        if(position==0){
            // A path starting with "http" (which includes "https") is loaded as is; a relative
            // path such as "upload/a.jpg" gets the fixed base URL put in front.
            if (data.get(position).PhotoPath.startsWith("http")) {
                Glide.with(context).load(data.get(position).PhotoPath).error(R.drawable.ic_launcher).dontTransform().into(holder.imgBig);
            }else {
                Glide.with(context).load("http://203.0.113.10/" + data.get(position).PhotoPath).error(R.drawable.ic_launcher).dontTransform().into(holder.imgBig);
            }
        } else {
            if (data.get(position).PhotoPath.startsWith("http")) {
                Glide.with(context).load(data.get(position).PhotoPath).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).dontTransform().into(holder.imgBig);
            } else {
                Glide.with(context).load("http://203.0.113.10/" +data.get(position).PhotoPath).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).dontTransform().into(holder.imgBig);
            }
        }
        // The card section is shown only for a non-empty price that is not literally "0", "0.0" or
        // "0.00". Other zero spellings such as "0.000" still count as a card. An empty price
        // hides llCard and leaves IsCard as it was.
        if (!TextUtils.isEmpty(data.get(position).getCardMinPrice())){
            if ((!data.get(position).getCardMinPrice().equals("0"))&&
                    (!data.get(position).getCardMinPrice().equals("0.00"))&&
                    (!data.get(position).getCardMinPrice().equals("0.0"))){
                //0未办卡，1办卡
                data.get(position).setIsCard("1");
                holder.llCard.setVisibility(View.VISIBLE);
                // The float cast to int drops the fraction, so a price of "99.9" shows as 99 and a
                // rate of "1.5" shows as 1; both strings must parse as numbers.
                holder.txtCard.setText("办卡" + (int)Float.parseFloat(data.get(position).getCardMinPrice()) + "送");
                holder.txtCard2.setText("" + (int)Float.parseFloat(data.get(position).getCardJiFenRate()));
            } else {
                holder.llCard.setVisibility(View.GONE);
                //0未办卡，1办卡
                data.get(position).setIsCard("0");
            }
        } else {
            holder.llCard.setVisibility(View.GONE);
        }
        // Same zero test as the card section; a non-empty, non-zero minimum shows the coupon line
        // and sets IsCoupon to "1", while an empty value hides it and leaves IsCoupon unchanged.
        if (!TextUtils.isEmpty(data.get(position).getCouponMin())){
            if ((!data.get(position).getCouponMin().equals("0"))&&
                    (!data.get(position).getCouponMin().equals("0.00"))&&
                    (!data.get(position).getCouponMin().equals("0.0"))){
                //0没有优惠券，1有优惠券
                data.get(position).setIsCoupon("1");
                holder.llQuan.setVisibility(View.VISIBLE);
                // CouponMax "100.0" with CouponMin "20" gives "消费100送20的优惠券"; both values are
                // truncated, and CouponMax is parsed without its own emptiness check.
                holder.txtQuan.setText("消费" + (int)Float.parseFloat(data.get(position).getCouponMax()) + "送" + (int)Float.parseFloat(data.get(position).getCouponMin())+"的优惠券");
            } else {
                holder.llQuan.setVisibility(View.GONE);
                //0没有优惠券，1有优惠券
                data.get(position).setIsCoupon("0");
            }
        } else {
            holder.llQuan.setVisibility(View.GONE);
        }
        // MinPrice only decides whether llSend shows and what IsSpend is set to; the text shown
        // comes from JifenRate, and an empty MinPrice hides the row and leaves IsSpend unchanged.
        if (!TextUtils.isEmpty(data.get(position).getMinPrice())){
            if ((!data.get(position).getMinPrice().equals("0"))&&
                    (!data.get(position).getMinPrice().equals("0.00"))&&
                    (!data.get(position).getMinPrice().equals("0.0"))){
                holder.llSend.setVisibility(View.VISIBLE);
                data.get(position).setIsSpend("1");
                // A rate of 1.5 becomes "1.5" and then "1"; text without a dot makes indexOf
                // return -1, substring throws, and the catch shows the whole text.
                String aaa = data.get(position).JifenRate + "";
                try {
                    // 只显示积分比例的整数部分
                    holder.shangjia_didian2.setText(aaa.substring(0, aaa.indexOf(".")));
                }catch (Exception e){
                    holder.shangjia_didian2.setText(data.get(position).JifenRate + "");
                }
            } else {
                holder.llSend.setVisibility(View.GONE);
                data.get(position).setIsSpend("0");
            }
        } else {
            holder.llSend.setVisibility(View.GONE);
        }
    }

    /**
     * Any user id above zero counts as logged in; zero or a negative id counts as logged out.
     */
    public boolean isLogin(){
        return BaseApp.getModel().getUserid()>0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.shangjia_img)
        ImageView shangjiaImg;
        @Nullable
        @Bind(R.id.shangjia_juli)
        TextView shangjiaJuli;
        @Nullable
        @Bind(R.id.ll)
        RelativeLayout ll;
        @Nullable
        @Bind(R.id.rl)
        LinearLayout rl;
        @Nullable
        @Bind(R.id.shangjia_didian)
        TextView shangjiaDidian;
        @Nullable
        @Bind(R.id.shangpinName)
        TextView shangpinName;
        @Nullable
        @Bind(R.id.shangjia_yishou)
        TextView shangjiaYishou;
        @Nullable
        @Bind(R.id.txtLength)
        TextView txtLength;
        @Nullable
        @Bind(R.id.llSend)
        LinearLayout llSend;
        @Nullable
        @Bind(R.id.txtCard)
        TextView txtCard;
        @Nullable
        @Bind(R.id.llCard)
        LinearLayout llCard;
        @Nullable
        @Bind(R.id.txtQuan)
        TextView txtQuan;
        @Nullable
        @Bind(R.id.llQuan)
        LinearLayout llQuan;
        @Nullable
        @Bind(R.id.txtSaleNum)
        TextView txtSaleNum;
        @Nullable
        @Bind(R.id.txtShopName)
        TextView txtShopName;
        @Nullable
        @Bind(R.id.imgBig)
        ImageView imgBig;
        @Nullable
        @Bind(R.id.txtAddress)
        TextView txtAddress;
        @Nullable
        @Bind(R.id.txtCategory)
        TextView txtCategory;
        @Nullable
        @Bind(R.id.shangjia_didian2)
        TextView shangjia_didian2;
        @Nullable
        @Bind(R.id.txtCard2)
        TextView txtCard2;
        @Nullable
        @Bind(R.id.imgCall)
        ImageView imgCall;
        @Nullable
        @Bind(R.id.imgPhotoView)
        ImageView imgPhotoView;

        /**
         * Binding here means the fields are set before createVH returns the holder, and so before
         * bindData first runs.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
