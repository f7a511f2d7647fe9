/*
 * Shows shop records (DianPuNew) as RecyclerView rows and sets up two actions per row. bindData
 * fills a row from the record at its position: name, sales count, image, category and address. It
 * then shows or hides the promotion rows by testing price strings for zero, and writes the
 * IsSpend, IsCard and IsCoupon flags back onto the record. Tapping the call icon asks for
 * confirmation and places a phone call when a user id is set, and opens the login screen
 * otherwise. Tapping the address row opens GPSNaviActivity with the shop's coordinates. Both
 * handlers store the row position in curPositon before reading data.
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
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.ToolsUtil;

public class IndexOtherMoreCategoryListAdapter extends BaseAdapter<IndexOtherMoreCategoryListAdapter.ViewHolder, DianPuNew, IndexOtherCategoryListPresenter> {
    /**
     * Position of the row last tapped. The call dialog's confirm button reads it only when
     * pressed, so it uses whatever value the most recent tap stored.
     */
    int curPositon;
    public IndexOtherMoreCategoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int provideItemLayoutId() {
        // Row layout whose child ids the ViewHolder binds.
        return R.layout.item_indexothermorecategorylist;
    }

    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View view) {
        // Wraps the supplied row view; the ViewHolder constructor binds its children.
        return new ViewHolder(view);
    }

    @Override
    public void bindData(final ViewHolder holder, final int position) {
        holder.txtShopName.setText(data.get(position).Name);
        holder.txtSaleNum.setText("已售："+data.get(position).SeleNum);
        String img_url = data.get(position).PhotoPath;
        // A relative path gets the server prefix, while a value starting with "http" (including
        // "https") is used unchanged.
        if (!img_url.startsWith("http"))
            img_url = "http://203.0.113.10/"+img_url;
        // GIFs are loaded through a Fresco controller so they animate. Glide.clear first cancels
        // any Glide load still pending on this recycled view, so that load cannot replace the
        // Fresco image.
        if (img_url.endsWith(".gif")){
            Glide.clear(holder.imgBig);
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(img_url)
                    .setAutoPlayAnimations(true) //设置加载图片完成后是否直接进行播放
                    .build();
            holder.imgBig.setController(controller);
        }else Glide.with(context).load(img_url).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.imgBig);

        holder.txtCategory.setText(data.get(position).CategoryName);
        holder.txtAddress.setText(data.get(position).Address);

        // IsHaveAdvertise must parse as an integer; "0" hides llPin2 and any other number shows
        // it.
        if (Integer.parseInt(data.get(position).getIsHaveAdvertise()) == 0)
            holder.llPin2.setVisibility(View.GONE);
        else holder.llPin2.setVisibility(View.VISIBLE);

        // Zero is matched only as "0", "0.00" or "0.0"; "0.000" counts as non-zero. The result is
        // also stored on the record as IsSpend ("0" hidden, "1" shown).
        if (data.get(position).getMinPrice().equals("0")
                || data.get(position).getMinPrice().equals("0.00")
                || data.get(position).getMinPrice().equals("0.0")) {
            holder.llSend.setVisibility(View.GONE);
            data.get(position).setIsSpend("0");
        } else {
            data.get(position).setIsSpend("1");
            holder.llSend.setVisibility(View.VISIBLE);
            String fan = data.get(position).JifenRate+"";
            // Cuts JifenRate's string at the decimal point, so "5.0" shows "5". With no point,
            // indexOf returns -1, substring throws, and the catch shows the whole string.
            try {
                holder.shangjiaDidian2.setText(fan.substring(0, fan.indexOf(".")));
            } catch (Exception e) {
                holder.shangjiaDidian2.setText(fan);
            }
        }

        if (data.get(position).getCardMinPrice().equals("0")
                || data.get(position).getCardMinPrice().equals("0.00")
                || data.get(position).getCardMinPrice().equals("0.0")) {
            holder.llCard.setVisibility(View.GONE);
            data.get(position).setIsCard("0");
        } else {
            data.get(position).setIsCard("1");
            holder.llCard.setVisibility(View.VISIBLE);
            // Parsing to float and casting to int truncates, so a card price of "100.00" with a
            // rate of "10.5" gives 100 and 10. Text that is not numeric throws
            // NumberFormatException out of bindData.
            holder.txtCard.setText("办卡" + (int)Float.parseFloat(data.get(position).getCardMinPrice()) + "送" + (int)Float.parseFloat(data.get(position).getCardJiFenRate()));
        }

        if (data.get(position).getCouponMin().equals("0")
                || data.get(position).getCouponMin().equals("0.00")
                || data.get(position).getCouponMin().equals("0.0")) {
            holder.llQuan.setVisibility(View.GONE);
            data.get(position).setIsCoupon("0");
        } else {
            data.get(position).setIsCoupon("1");
            holder.llQuan.setVisibility(View.VISIBLE);
            // CouponMax comes first and CouponMin second, both truncated the same way; for
            // example, 50.00 and 5.00 show 50 and 5.
            holder.txtQuan.setText("消费" + (int)Float.parseFloat(data.get(position).getCouponMax()) + "送" + (int)Float.parseFloat(data.get(position).getCouponMin()) + "的优惠券");
        }

        // The listener captures the position at bind time; a recycled view gets a new listener on
        // its next bind.
        holder.imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPositon = position;
                if (isLogin()){
                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                    builder.setMessage("确定拨打："+data.get(curPositon).getPhone()+"？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // ACTION_CALL needs call permission. If starting the call throws, the
                            // catch shows a toast asking the user to enable it.
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + data.get(curPositon).getPhone()));
                                context.startActivity(intent);
                            } catch (Exception e){
                                ToolsUtil.toast(context,"请开启拨打电话权限");
                            }
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    // A user who is not logged in goes straight to login, without the dialog.
                    Intent intent_login = new Intent();
                    intent_login.setClass(context, D1_LoginActivity.class);
                    context.startActivity(intent_login);
                }
            }
        });
        holder.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPositon = position;
                Intent it = new Intent();
                it.setClass(context, GPSNaviActivity.class);
                // The coordinates and name go under the keys "lat", "lng" and "name".
                it.putExtra("lat",data.get(curPositon).Lat);
                it.putExtra("lng",data.get(curPositon).Lng);
                it.putExtra("name",data.get(curPositon).Name);
                context.startActivity(it);
            }
        });
    }

    public boolean isLogin(){
        // A positive user id means logged in; zero or a negative id means logged out.
        if (BaseApp.getModel().getUserid() > 0)
            return true;
        return false;
    }

    /**
     * Every field is optional, yet bindData uses all of them except txtYears, shangjiaDidian and
     * shangjiaDidian3, so the layout must contain those other ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns the annotated fields from this row view.
            ButterKnife.bind(this, itemView);
        }

    }
}
