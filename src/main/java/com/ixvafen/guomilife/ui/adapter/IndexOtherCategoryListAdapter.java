/*
 * Fills each RecyclerView row with one shop record from the inherited data list: name, sales
 * count, picture, category, address and promotion badges. bindData chooses which promotion rows to
 * show by checking price strings for zero. It then writes matching IsSpend, IsCard and IsCoupon
 * flags back into the same record, so the model keeps what the row displayed. Each tappable
 * control first stores its row in curPositon and then reads that record. The pay button opens the
 * pay screen and the phone icon opens a call confirmation dialog, but both send a logged-out user
 * to the login screen instead, as decided by isLogin. The address row opens navigation with no
 * login check.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.presenter.IndexOtherCategoryListPresenter;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.GPSNaviActivity;
import com.ixvafen.guomilife.ui.activity.ShopPayActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.ToolsUtil;

public class IndexOtherCategoryListAdapter extends BaseAdapter<IndexOtherCategoryListAdapter.ViewHolder, DianPuNew, IndexOtherCategoryListPresenter> {
    
    /**
     * Row index of the most recently tapped control, shared by all rows. The call dialog's confirm
     * button runs later and reads it then, so it dials the row whose icon opened the dialog.
     */
    int curPositon;// 当前位置

    public IndexOtherCategoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int i) {
        // Ids are simply the row positions, so an id follows the position and not the shop shown
        // there.
        return i;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_indexothercategorylist;
    }

    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View view) {
        // The holder's constructor does the view binding, so the passed view must be the inflated
        // row layout.
        return new ViewHolder(view);
    }

    @Override
    public void bindData(ViewHolder holder, int position) {

        holder.txtShopName.setText(data.get(position).Name);
        holder.txtSaleNum.setText("已售："+data.get(position).SeleNum);
        String img_url = data.get(position).PhotoPath;
        // A relative path is prefixed with the fixed server base. For example, "img/a.jpg" becomes
        // base plus "img/a.jpg", while anything starting with "http" (including "https") is used
        // as is.
        if (!img_url.startsWith("http")) {
            img_url = "http://203.0.113.10/" + img_url;
        }
        // GIFs are loaded through a Fresco controller so they animate. Glide.clear first cancels
        // any Glide request still targeting this recycled view, so an older still image cannot
        // replace the animation later.
        if (img_url.endsWith(".gif")) {
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(img_url)
                    .setAutoPlayAnimations(true) // 自动播放gif动画
                    .build();
            Glide.clear(holder.imgBig);
            holder.imgBig.setController(controller);
        } else {
            // Static images go through Glide, with the launcher icon shown both while loading and
            // on failure.
            Glide.with(context).load(img_url).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.imgBig);

        }
        holder.txtCategory.setText(data.get(position).CategoryName);
        holder.txtAddress.setText(data.get(position).Address);
        // The advert flag must be an integer string: "0" hides llPin2 and any other number shows
        // it.
        if (Integer.parseInt(data.get(position).getIsHaveAdvertise()) == 0) {
            holder.llPin2.setVisibility(View.GONE);
        } else {
            holder.llPin2.setVisibility(View.VISIBLE);
        }

        // Zero is detected by exact text match on "0", "0.00" or "0.0" only. A value such as
        // "0.000" counts as non-zero and shows the row.
        if (data.get(position).getMinPrice().equals("0") || data.get(position).getMinPrice().equals("0.00") || data.get(position).getMinPrice().equals("0.0")) {
            holder.llSend.setVisibility(View.GONE);
            data.get(position).setIsSpend("0");
        } else {
            data.get(position).setIsSpend("1");
            holder.llSend.setVisibility(View.VISIBLE);

            // Shows only the part of the rate before the first dot, so "5.0" becomes "5". When
            // there is no dot, indexOf returns -1 and substring throws, and the catch shows the
            // whole string, so "5" stays "5".
            String fan = data.get(position).JifenRate + "";
            try {
                holder.shangjiaDidian2.setText("" + fan.substring(0, fan.indexOf(".")));

            } catch (Exception e) {
                holder.shangjiaDidian2.setText("" + fan);
            }
        }
        if (data.get(position).getCardMinPrice().equals("0") || data.get(position).getCardMinPrice().equals("0.00") || data.get(position).getCardMinPrice().equals("0.0")) {
            holder.llCard.setVisibility(View.GONE);
            data.get(position).setIsCard("0");
        } else {
            data.get(position).setIsCard("1");
            holder.llCard.setVisibility(View.VISIBLE);
            // The (int) casts drop the fractions. For example, a card min price of "100.5" and a
            // rate of "20.9" give "办卡100送20".
            holder.txtCard.setText("办卡" + (int) Float.parseFloat(data.get(position).getCardMinPrice()) + "送" + (int) Float.parseFloat(data.get(position).getCardJiFenRate()));
        }
        if (data.get(position).getCouponMin().equals("0") || data.get(position).getCouponMin().equals("0.00") || data.get(position).getCouponMin().equals("0.0")) {
            holder.llQuan.setVisibility(View.GONE);
            data.get(position).setIsCoupon("0");
        } else {
            data.get(position).setIsCoupon("1");
            holder.llQuan.setVisibility(View.VISIBLE);
            // The maximum comes first in the text. For example, CouponMax "50.0" and CouponMin
            // "5.0" give "消费50送5的优惠券".
            holder.txtQuan.setText("消费" + (int) Float.parseFloat(data.get(position).getCouponMax()) + "送" + (int) Float.parseFloat(data.get(position).getCouponMin()) + "的优惠券");
        }

        // A new listener is attached on every bind, replacing the one from the holder's previous
        // row. It captures the position this bind received.
        holder.shangjiaJuli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                curPositon = position;
                if (isLogin()) {
                    Intent it = new Intent();
                    it.setClass(context, ShopPayActivity.class);
                    it.putExtra("shopid", data.get(curPositon).Id);
                    it.putExtra("name", data.get(curPositon).Name);
                    // Passes the raw PhotoPath, not the prefixed img_url, together with the "到店"
                    // tag and the rate as text.
                    it.putExtra("img", data.get(curPositon).PhotoPath);
                    it.putExtra("daodianzf", "到店");
                    it.putExtra("fandian", "" + data.get(curPositon).JifenRate);// 消费返点
                    context.startActivity(it);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(context, D1_LoginActivity.class);
                    context.startActivity(intent_login);
                }
            }
        });
        holder.imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPositon = position;
                if (isLogin()) {
                    // Opens a confirmation dialog first, and only its confirm button places the
                    // call.
                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                    builder.setMessage("确定拨打：" + data.get(curPositon).getPhone() + "？");

                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // ACTION_CALL dials at once. Any exception from starting it, such as a
                            // refused call permission, is caught and replaced by a toast asking
                            // the user to enable the permission.
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + data.get(curPositon).getPhone()));
                                context.startActivity(intent);
                            } catch (Exception e) {
                                ToolsUtil.toast(context, "请开启拨打电话权限");
                            }


                        }
                    });

                    // Cancel only closes the dialog and does not dial.
                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create().show();
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(context, D1_LoginActivity.class);
                    context.startActivity(intent_login);
                }
            }
        });


        holder.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Navigation needs no login and sends the shop's latitude, longitude and name.
                curPositon = position;
                Intent it = new Intent();
                it.setClass(context, GPSNaviActivity.class);
                it.putExtra("lat", data.get(curPositon).Lat);
                it.putExtra("lng", data.get(curPositon).Lng);
                it.putExtra("name", data.get(curPositon).Name);
                context.startActivity(it);
            }
        });
    }


    /**
     * A user counts as logged in only when the app model's user id is positive; zero or a negative
     * id means logged out.
     */
    public boolean isLogin() {
        if (BaseApp.getModel().getUserid() > 0) {
            return true;
        }
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.imgBig)
        SimpleDraweeView imgBig;
        @Nullable
        @Bind(R.id.txtShopName)
        TextView txtShopName;
        @Nullable
        @Bind(R.id.txtYears)
        TextView txtYears;
        @Nullable
        @Bind(R.id.txtCategory)
        TextView txtCategory;
        @Nullable
        @Bind(R.id.shangjia_didian)
        TextView shangjiaDidian;
        @Nullable
        @Bind(R.id.shangjia_didian2)
        TextView shangjiaDidian2;
        @Nullable
        @Bind(R.id.shangjia_didian3)
        TextView shangjiaDidian3;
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
        @Bind(R.id.llPin2)
        LinearLayout llPin2;
        @Nullable
        @Bind(R.id.txtAddress)
        TextView txtAddress;
        @Nullable
        @Bind(R.id.llAddress)
        LinearLayout llAddress;
        @Nullable
        @Bind(R.id.imgCall)
        ImageView imgCall;
        @Nullable
        @Bind(R.id.txtSaleNum)
        TextView txtSaleNum;
        @Nullable
        @Bind(R.id.shangjia_juli)
        TextView shangjiaJuli;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from this row's view as soon as the holder is created, before
            // bindData runs.
            ButterKnife.bind(this, itemView);
        }
    }

}
