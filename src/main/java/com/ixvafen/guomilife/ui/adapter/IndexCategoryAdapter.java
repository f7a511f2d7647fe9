/*
 * Adapter for MingDianQiangGou items whose rows are inflated from item_shouye_fenlei2_listview and
 * wrapped in a holder with fourteen optional view fields. bindData writes nothing, so each row
 * shows the layout's own content and no item from the data list is read. The holder binds its
 * views through ButterKnife in its constructor, which runs the generated binder.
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

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MingDianQiangGou;
import com.ixvafen.guomilife.presenter.MingDianQiangGouPresenter;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.utils.RoundCornerImageView;

public class IndexCategoryAdapter extends BaseAdapter<IndexCategoryAdapter.ViewHolder, MingDianQiangGou, MingDianQiangGouPresenter> {


    private Context context;

    public IndexCategoryAdapter(Context context) {
        super(context);
    }

    /**
     * The position doubles as the id, so an item's id changes when earlier items are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_shouye_fenlei2_listview;
    }

    /**
     * Wraps the view that is passed in rather than inflating a new one from parent.
     */
    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindData(ViewHolder holder, int pos) {
    }


    /**
     * Each field type must match the view behind its id in the layout, or the binder's cast fails
     * when a row is created.
     */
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

        /**
         * Binding here means the view lookups run once per holder, not on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
