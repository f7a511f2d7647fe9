/*
 * Shows DianPuNew shop records in a RecyclerView, inflating one item layout per entry and
 * resolving its views through the ViewHolder's ButterKnife binding. onBindViewHolder fills the
 * texts, loads the photo with Glide and decides whether the card, coupon and spend rows appear
 * from the record's price strings. It also writes matching "0"/"1" flags back into the same
 * record, so binding modifies the list the caller passed in. Taps on the photo, address and phone
 * views open the album, navigation or call flow for that record, and each tap first stores its
 * position in curPositon. Whole-row clicks go to an optional listener that is read at bind time.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.utils.Const;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.ui.activity.AlbumActivity;
import com.ixvafen.guomilife.ui.activity.GPSNaviActivity;
import com.ixvafen.guomilife.ui.view.base.OnItemClickListener;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.List;

public class IndexFamousAdapter extends RecyclerView.Adapter<IndexFamousAdapter.ViewHolder> {
    /**
     * Used for inflation, Glide requests, launching activities and building dialogs, so it must be
     * able to start activities.
     */
    private Context context;

    /**
     * Also set through setOnItemClickListener. Rows that are already bound keep whatever listener
     * was present when they were last bound.
     */
    public OnItemClickListener mOnItemClickListener;

    /**
     * Held by reference, so getItemCount and every handler see the caller's changes, and the flag
     * setters in onBindViewHolder change the caller's records.
     */
    private List<DianPuNew> list;

    /**
     * Shared by all rows and overwritten by each photo, address or phone tap. The call dialog
     * reads it again when the user confirms.
     */
    int curPositon;

    public IndexFamousAdapter(Context context, List<DianPuNew> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params but leaves
        // attaching the view to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shouye_fenlei2_gridview, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, position, list.get(position));
                }
            });
        }else {
            // Holders are recycled, so clearing the listener stops a row from keeping a listener
            // from an earlier binding.
            holder.itemView.setOnClickListener(null);
        }

        // Hides or shows the name and badge rows as a group. The card, coupon and spend blocks
        // further down then decide the final visibility of llCard, llQuan and llSend on their own.
        if(!TextUtils.isEmpty(list.get(position).Name)) {
            holder.shangpinName.setText(list.get(position).Name);
            holder.txtShopName.setText(list.get(position).Name);
            holder.shangpinName.setVisibility(View.VISIBLE);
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

        // Length is concatenated as-is, so a Length of 1.5 displays as 距您1.5km.
        holder.txtLength.setText("距您"+list.get(position).Length+"km");

        holder.txtSaleNum.setText("已售："+list.get(position).SeleNum);

        holder.txtAddress.setText(list.get(position).Address);

        holder.txtCategory.setText(list.get(position).CategoryName);
        // Opens AlbumActivity with the record's Id under the "shop_id" extra.
        holder.imgPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPositon = position;
                Intent intent2 = new Intent();
                intent2.setClass(context,  AlbumActivity.class);
                intent2.putExtra("shop_id", list.get(curPositon).Id);
                context.startActivity(intent2);
            }
        });

        holder.txtAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPositon = position;

                // Hands the record's Lng, Lat and Name to GPSNaviActivity as extras for
                // navigation.
                Intent  intent3 = new Intent(context, GPSNaviActivity.class);
                intent3.putExtra("lng", list.get(curPositon).Lng);
                intent3.putExtra("lat", list.get(curPositon).Lat);
                intent3.putExtra("name", list.get(curPositon).Name);
                context.startActivity(intent3);
            }
        });

        holder.imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPositon = position;
                // The call is placed only from the dialog's positive button. The message shows the
                // phone number so the user can confirm it first.
                final CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("确定拨打：" + list.get(curPositon).getPhone() + "？");

                builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        try {
                            Intent intent = new Intent();
                            // Placing a call this way needs the CALL_PHONE permission. Without it
                            // startActivity throws, and the catch below shows a toast instead of
                            // crashing.
                            intent.setAction("android.intent.action.CALL");
                            intent.setData(Uri.parse("tel:" + list.get(curPositon).getPhone()));
                            context.startActivity(intent);

                        } catch (Exception e) {
                            ToolsUtil.toast(context, "请开启拨打电话权限");
                        }
                    }
                });

                builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });

                builder.create().show();
            }
        });

        // Relative photo paths are resolved against the image server
        if(position==0){
            // Any path starting with "http", including "https", is loaded unchanged. Row 0 differs
            // from the other rows only in having no placeholder; in every row a failed load shows
            // ic_launcher.
            if(list.get(position).PhotoPath.startsWith("http")){
                Glide.with(context)
                        .load(list.get(position).PhotoPath)
                        .error(R.drawable.ic_launcher)
                        .dontTransform()
                        .into(holder.imgBig);

            }else{
                Glide.with(context)
                        .load(Const.host("http://203.0.113.1/")+list.get(position).PhotoPath)
                        .error(R.drawable.ic_launcher)
                        .dontTransform()
                        .into(holder.imgBig);
            }

        }else {
            // Rows after the first show ic_launcher while the image is loading.
            if(list.get(position).PhotoPath.startsWith("http")){
                Glide.with(context)
                        .load(list.get(position).PhotoPath)
                        .placeholder(R.drawable.ic_launcher)
                        .error(R.drawable.ic_launcher)
                        .dontTransform()
                        .into(holder.imgBig);

            }else{
                Glide.with(context)
                        .load(Const.host("http://203.0.113.1/")+list.get(position).PhotoPath)
                        .placeholder(R.drawable.ic_launcher)
                        .error(R.drawable.ic_launcher)
                        .dontTransform()
                        .into(holder.imgBig);
            }
        }

        // The values "0", "0.0" and "0.00" mean no offer. An empty value hides llCard too.
        if(!TextUtils.isEmpty(list.get(position).getCardMinPrice())){
            // A price other than the three zero forms is parsed as a float and truncated to an
            // int. For example, "25.80" becomes 25.8, then 25, and the row shows 办卡25送.
            if(list.get(position).getCardMinPrice().equals("0")
                    ||list.get(position).getCardMinPrice().equals("0.00")
                    ||list.get(position).getCardMinPrice().equals("0.0")){
                holder.llCard.setVisibility(View.GONE);
                // The flag is stored on the record itself, so later readers of this DianPuNew see
                // whether a card offer applied at the last bind.
                list.get(position).setIsCard("0");
            }else{

                list.get(position).setIsCard("1");

                holder.llCard.setVisibility(View.VISIBLE);
                holder.txtCard.setText("办卡"+(int)Float.parseFloat(list.get(position).getCardMinPrice())+"送");

                // The rate is truncated in the same way, so "1.5" displays as 1.
                holder.txtCard2.setText(""+(int)Float.parseFloat(list.get(position).getCardJiFenRate()));
            }
        } else {
            holder.llCard.setVisibility(View.GONE);
        }

        // The coupon row shows or hides by the same zero rule. For CouponMax "100.00" and
        // CouponMin "10" it reads 消费100送10的优惠券.
        if(!TextUtils.isEmpty(list.get(position).getCouponMin())){
            if(list.get(position).getCouponMin().equals("0")
                    ||list.get(position).getCouponMin().equals("0.00")
                    ||list.get(position).getCouponMin().equals("0.0")){
                holder.llQuan.setVisibility(View.GONE);
                list.get(position).setIsCoupon("0");
            }else{
                list.get(position).setIsCoupon("1");

                holder.llQuan.setVisibility(View.VISIBLE);
                holder.txtQuan.setText("消费"+(int)Float.parseFloat(list.get(position).getCouponMax())
                        +"送"+(int)Float.parseFloat(list.get(position).getCouponMin())+"的优惠券");
            }
        } else {
            holder.llQuan.setVisibility(View.GONE);
        }

        // The spend row depends on MinPrice, but the number it shows comes from JifenRate.
        if(!TextUtils.isEmpty(list.get(position).getMinPrice())){
            if(list.get(position).getMinPrice().equals("0")
                    ||list.get(position).getMinPrice().equals("0.00")
                    ||list.get(position).getMinPrice().equals("0.0")){
                holder.llSend.setVisibility(View.GONE);
                list.get(position).setIsSpend("0");
            }else{

                holder.llSend.setVisibility(View.VISIBLE);
                list.get(position).setIsSpend("1");

                // The rate is turned into a string so the part before the first dot can be cut
                // out. For example, "2.5" shows as 2.
                String fan=""+list.get(position).JifenRate;
                // If the string has no dot, indexOf returns -1 and substring throws. The catch
                // then shows the whole value, so "3" stays 3.
                try{
                    // Show only the integer part of the rate
                    holder.shangjia_didian2.setText(fan.substring(0, fan.indexOf(".")));

                }catch(Exception e){
                    holder.shangjia_didian2.setText(""+list.get(position).JifenRate);
                }

            }
        } else {
            holder.llSend.setVisibility(View.GONE);
        }

    }

    /**
     * Takes effect only for rows bound after the call, because onBindViewHolder attaches the click
     * handler.
     */
    public void setOnItemClickListener(OnItemClickListener listener ){
        this.mOnItemClickListener=listener;
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot and not the record when the list is
        // reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        // Read on every call, so additions to the shared list show up once the adapter is
        // notified.
        return list.size();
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
        @Bind(R.id.txtLength)
        TextView txtLength;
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to happen in the constructor, because onBindViewHolder reads these
            // fields on the first bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
