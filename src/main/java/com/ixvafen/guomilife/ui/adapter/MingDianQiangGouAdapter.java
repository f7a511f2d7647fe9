/*
 * Binds MingDianQiangGou items to rows from item_shouye_fenlei2_listview, setting name, distance,
 * sold count, average spend, category, an image and card and send promotion rows. The overridden
 * methods are hooks of BaseAdapter, from which data and context are inherited. createVH wraps each
 * row in a ViewHolder filled by ButterKnife. bindData also writes IsCard and IsSpend back onto the
 * bound item.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MingDianQiangGou;
import com.ixvafen.guomilife.presenter.MingDianQiangGouPresenter;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

public class MingDianQiangGouAdapter extends BaseAdapter<MingDianQiangGouAdapter.ViewHolder, MingDianQiangGou, MingDianQiangGouPresenter> {


    public MingDianQiangGouAdapter(Context context) {
        super(context);

    }

    /**
     * Ids follow position, not item identity.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.item_shouye_fenlei2_listview;
    }

    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindData(ViewHolder holder, int position) {
        holder.shangpinName.setText(data.get(position).Name);
        holder.shangjiaJuli.setText(data.get(position).Length + "km");
        holder.shangjiaYishou.setText("已售：" + data.get(position).SeleNum);
        holder.shangjiaJiaqian.setText("人均¥" + data.get(position).RenJun);
        // PhotoPath is always appended to the fixed server base, with no check for a full URL, and
        // the result is printed to standard output. Glide shows ic_launcher while loading and on
        // failure.
        String img_url = "http://203.0.113.10/" + data.get(position).PhotoPath;
        System.out.println("img_url: " + img_url);
        Glide.with(context)
                .load(img_url)
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(holder.shangjia_img);
        // There is no empty check here, so CardMinPrice must be non-null and numeric: null throws
        // on equals, and "" fails parseFloat. Only "0", "0.00" and "0.0" hide the card row; "49.5"
        // with CardJiFenRate "3" shows "办卡49送3".
        if (!data.get(position).getCardMinPrice().equals("0") && !data.get(position).getCardMinPrice().equals("0.00") && !data.get(position).getCardMinPrice().equals("0.0")) {
            data.get(position).setIsCard("1");
            holder.llCard.setVisibility(View.VISIBLE);
            holder.txtCard.setText("办卡" + (int)Float.parseFloat(data.get(position).getCardMinPrice()) + "送" + (int)Float.parseFloat(data.get(position).getCardJiFenRate()));
        }else {
            holder.llCard.setVisibility(View.GONE);
            data.get(position).setIsCard("0");
        }

        // MinPrice has the same precondition. A nonzero value shows llSend and sets
        // shangjiaDidian, where JifenRate 10.0 prints as "消费100送10" and a value without a dot
        // falls to the catch and prints whole.
        if (!data.get(position).getMinPrice().equals("0") && !data.get(position).getMinPrice().equals("0.00") && !data.get(position).getMinPrice().equals("0.0")) {
            data.get(position).setIsSpend("1");
            holder.llSend.setVisibility(View.VISIBLE);
            holder.shangjiaQita.setText(data.get(position).CategoryName);
            String fan = data.get(position).JifenRate + "";
            try {
                holder.shangjiaDidian.setText("消费100送" + fan.substring(0, fan.indexOf(".")));
            } catch (Exception e) {
                holder.shangjiaDidian.setText("消费100送" + data.get(position).JifenRate);
            }
        } else {
            holder.llSend.setVisibility(View.GONE);
            data.get(position).setIsSpend("0");
        }
        // The category name is set for every row, whichever branch ran above.
        holder.shangjiaQita.setText(data.get(position).CategoryName);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @Bind(R.id.shangjia_img)
        RoundCornerImageView shangjia_img;
        @Nullable
        @Bind(R.id.shangpinName)
        TextView shangpinName;
        @Nullable
        @Bind(R.id.shangjia_juli)
        TextView shangjiaJuli;
        @Nullable
        @Bind(R.id.shangjia_star)
        RatingBar shangjiaStar;
        @Nullable
        @Bind(R.id.shangjia_didian)
        TextView shangjiaDidian;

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
        @Bind(R.id.shangjia_pingjia)
        TextView shangjiaPingjia;
        @Nullable
        @Bind(R.id.shangjia_jiaqian)
        TextView shangjiaJiaqian;
        @Nullable
        @Bind(R.id.shangjia_yishou)
        TextView shangjiaYishou;
        @Nullable
        @Bind(R.id.shangjia_qita)
        TextView shangjiaQita;
        @Nullable
        @Bind(R.id.shangjia_juli1)
        TextView shangjiaJuli1;
        @Nullable
        @Bind(R.id.shangjia_didian1)
        TextView shangjiaDidian1;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
