/*
 * Binds a list of DianPuNew shops to rows from item_shouye_fenlei2_gridview, filling name,
 * distance, payer count, an image and up to three promotion rows. The overridden methods are hooks
 * of BaseAdapter, from which data and context are inherited. createVH wraps each inflated row in a
 * ViewHolder that ButterKnife fills. bindData reads one item by position and also writes IsCard,
 * IsCoupon and IsSpend back onto that item, so those flags reflect the last bind of each row.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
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
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;

public class IndexRecommendAdapter extends BaseAdapter<IndexRecommendAdapter.ViewHolder, DianPuNew, IndexOtherCategoryListPresenter> {
    int curPositon;

    public IndexRecommendAdapter(Context context) {
        super(context);
    }

    /**
     * Ids equal positions, so an item that moves within data gets a new id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_shouye_fenlei2_gridview;
    }

    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindData(ViewHolder holder, int position) {

        // A null or empty Name hides the name along with distance, payer count, rl and the three
        // promotion rows. A present Name shows them all, and the later blocks then decide each
        // promotion row.
        if (!TextUtils.isEmpty(data.get(position).Name)) {
            holder.shangpinName.setVisibility(View.VISIBLE);
            holder.shangpinName.setText(data.get(position).Name);
            holder.shangjiaJuli.setVisibility(View.VISIBLE);
            holder.shangjiaYishou.setVisibility(View.VISIBLE);
            holder.rl.setVisibility(View.VISIBLE);
            holder.llCard.setVisibility(View.VISIBLE);
            holder.llSend.setVisibility(View.VISIBLE);
            holder.llQuan.setVisibility(View.VISIBLE);
        } else {
            holder.shangpinName.setVisibility(View.GONE);
            holder.llCard.setVisibility(View.GONE);
            holder.llSend.setVisibility(View.GONE);
            holder.llQuan.setVisibility(View.GONE);
            holder.shangjiaJuli.setVisibility(View.GONE);
            holder.rl.setVisibility(View.GONE);
            holder.shangjiaYishou.setVisibility(View.GONE);
        }

        // Distance is shown whatever the name block chose, and both labels are rebuilt on every
        // bind so recycled rows drop old text. For Length 1.2 the label reads "1.2km".
        holder.shangjiaJuli.setVisibility(View.VISIBLE);
        holder.shangjiaJuli.setText(data.get(position).Length + "km");
        holder.shangjiaYishou.setText(data.get(position).SeleNum + "人付款");

        // Both position branches load the same way. A PhotoPath starting with "http" is used as
        // is; any other is appended to the fixed server base, so "a/b.jpg" becomes that base
        // followed by "a/b.jpg". A failed load shows ic_launcher, and dontTransform keeps Glide
        // from applying its default transformation. A null PhotoPath throws here.
        if (position == 0) {
            if (data.get(position).PhotoPath.startsWith("http")) {
                Glide.with(context)
                        .load(data.get(position).PhotoPath)
                        .error(R.drawable.ic_launcher)
                        .dontTransform()
                        .into(holder.shangjiaImg);
            } else {
                Glide.with(context)
                        .load("http://203.0.113.10/" + data.get(position).PhotoPath)
                        .error(R.drawable.ic_launcher)
                        .dontTransform()
                        .into(holder.shangjiaImg);
            }
        } else {
            if (data.get(position).PhotoPath.startsWith("http")) {
                Glide.with(context)
                        .load(data.get(position).PhotoPath)
                        .error(R.drawable.ic_launcher)
                        .dontTransform()
                        .into(holder.shangjiaImg);
            } else {
                Glide.with(context)
                        .load("http://203.0.113.10/" + data.get(position).PhotoPath)
                        .error(R.drawable.ic_launcher)
                        .dontTransform()
                        .into(holder.shangjiaImg);
            }
        }
        // An empty card price hides llCard and leaves IsCard untouched.
        if (!TextUtils.isEmpty(data.get(position).getCardMinPrice())) {
            // Only the exact strings "0", "0.00" and "0.0" count as zero, so "0.000" still shows
            // the card row. The label truncates both numbers toward zero: CardMinPrice "99.9" and
            // CardJiFenRate "5" give "办卡99送5". A non-numeric value makes parseFloat throw out of
            // bindData.
            if (!data.get(position).getCardMinPrice().equals("0") && !data.get(position).getCardMinPrice().equals("0.00") && !data.get(position).getCardMinPrice().equals("0.0")) {
                data.get(position).setIsCard("1");
                holder.llCard.setVisibility(View.VISIBLE);
                holder.txtCard.setText("办卡" + (int) Float.parseFloat(data.get(position).getCardMinPrice()) + "送" + (int) Float.parseFloat(data.get(position).getCardJiFenRate()));
            } else {
                holder.llCard.setVisibility(View.GONE);
                data.get(position).setIsCard("0");
            }
        } else {
            holder.llCard.setVisibility(View.GONE);
        }

        // As with the card block, an empty CouponMin hides llQuan and leaves IsCoupon untouched.
        if (!TextUtils.isEmpty(data.get(position).getCouponMin())) {
            // The zero test reads CouponMin only, but the label also parses CouponMax: CouponMax
            // "100" and CouponMin "10" give "消费100送10的优惠券".
            if (!data.get(position).getCouponMin().equals("0") && !data.get(position).getCouponMin().equals("0.00") && !data.get(position).getCouponMin().equals("0.0")) {
                data.get(position).setIsCoupon("1");
                holder.llQuan.setVisibility(View.VISIBLE);
                holder.txtQuan.setText("消费" + (int) Float.parseFloat(data.get(position).getCouponMax()) + "送" + (int) Float.parseFloat(data.get(position).getCouponMin()) + "的优惠券");
            } else {
                holder.llQuan.setVisibility(View.GONE);
                data.get(position).setIsCoupon("0");
            }
        } else {
            holder.llQuan.setVisibility(View.GONE);
        }

        // When MinPrice is nonzero only shangjiaDidian is made visible; llSend keeps its earlier
        // state. An empty MinPrice hides llSend.
        if (!TextUtils.isEmpty(data.get(position).getMinPrice())) {
            if (!data.get(position).getMinPrice().equals("0") && !data.get(position).getMinPrice().equals("0.00") && !data.get(position).getMinPrice().equals("0.0")) {
                holder.shangjiaDidian.setVisibility(View.VISIBLE);
                data.get(position).setIsSpend("1");
                // JifenRate is turned into text and cut at its first dot, so 5.0 prints as "5".
                // With no dot, indexOf returns -1, substring throws, and the catch prints the
                // whole value.
                String fan = data.get(position).JifenRate + "";
                try {
                    holder.shangjiaDidian.setText("消费100送" + fan.substring(0, fan.indexOf(".")));
                } catch (Exception e) {
                    holder.shangjiaDidian.setText("消费100送" + data.get(position).JifenRate);
                }
            } else {
                // A zero MinPrice hides both the send row and its text and marks the item IsSpend
                // "0".
                holder.llSend.setVisibility(View.GONE);
                holder.shangjiaDidian.setVisibility(View.GONE);
                data.get(position).setIsSpend("0");
            }
        } else {
            holder.llSend.setVisibility(View.GONE);
        }
    }

    /**
     * True only for a positive user id in the app-wide model held by BaseApp.
     */
    public boolean isLogin() {
        return BaseApp.getModel().getUserid() > 0;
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching ViewBinder, so they
            // are ready before bindData first touches them.
            ButterKnife.bind(this, itemView);
        }
    }
}
