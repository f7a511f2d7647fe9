/*
 * Drives a RecyclerView laid out as an optional header at position 0, then the data rows, then an
 * optional load-more footer. Subclasses supply the row layout, build every ViewHolder in createVH
 * (header and footer included) and fill data rows in bindData, which receives the data index.
 * Callers replace or append pages with setData and addData and switch the footer with loading,
 * noMore and hideFooter; these refresh through notifyDataSetChanged. Row clicks are reported with
 * the data index and the item.
 */
package com.ixvafen.guomilife.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.view.base.OnItemClickListener;
import com.ixvafen.guomilife.utils.Const;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类：可选头部（构造时传入）、数据行、加载更多脚部。
 * 头部和脚部也经 createVH 得到ViewHolder（子类ViewHolder的控件都是@Nullable），
 * bindData 的 position 是数据下标（不含头部）。
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, M, P extends BasePresenterImp>
        extends RecyclerView.Adapter<VH> {

    protected Context context;
    /**
     * The adapter's own list; the constructors and setData copy into it, so later changes to a
     * caller's list are not seen.
     */
    protected List<M> data = new ArrayList<>();
    /**
     * Null means no header; headerCount and getItemViewType both test it.
     */
    protected View headerView;

    private View footerView;
    private TextView footerText;
    private View footerProgress;
    /**
     * 脚部是否显示（加载中或没有更多）
     */
    private boolean footerShown;

    private OnItemClickListener<M> onItemClickListener;

    public BaseAdapter(Context context) {
        this.context = context;
        // Inflated once with no parent, so the root's layout params are dropped; they are set by
        // hand so the footer spans the full width.
        footerView = LayoutInflater.from(context).inflate(R.layout.base_load_more_footer, null);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerText = (TextView) footerView.findViewById(R.id.base_footer_text);
        footerProgress = footerView.findViewById(R.id.base_footer_progress);
    }

    public BaseAdapter(Context context, View headerView) {
        this(context);
        this.headerView = headerView;
        // Keeps any layout params the header already has and gives it full width only when it has
        // none.
        if (headerView.getLayoutParams() == null) {
            headerView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public BaseAdapter(Context context, List<M> data) {
        this(context);
        // The list must not be null here, unlike in setData.
        this.data.addAll(data);
    }

    /**
     * 数据行的布局
     */
    public abstract int provideItemLayoutId();

    /**
     * viewType 为 Const.VIEW_TYPE_HEADER / VIEW_TYPE_FOOTER 时 itemView 是头部/脚部
     */
    public abstract VH createVH(ViewGroup parent, int viewType, View itemView);

    public abstract void bindData(VH holder, int position);

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: a header, 10 items and a shown footer give 12 positions.
        return headerCount() + data.size() + (footerShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return Const.VIEW_TYPE_HEADER;
        }
        // The footer is the last position only while footerShown is set; in the 12-position
        // example it is position 11.
        if (footerShown && position == getItemCount() - 1) {
            return Const.VIEW_TYPE_FOOTER;
        }
        return Const.VIEW_TYPE_NORMAL;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Const.VIEW_TYPE_HEADER) {
            // The same header and footer View instances are handed out each time, so there is one
            // of each per adapter.
            return createVH(parent, viewType, headerView);
        }
        if (viewType == Const.VIEW_TYPE_FOOTER) {
            return createVH(parent, viewType, footerView);
        }
        View itemView = LayoutInflater.from(context).inflate(provideItemLayoutId(), parent, false);
        return createVH(parent, viewType, itemView);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // Header and footer are set up only at creation; only normal rows get data and a click
        // listener.
        if (getItemViewType(position) != Const.VIEW_TYPE_NORMAL) {
            return;
        }
        // Subtracts the header: position 5 with a header is data index 4.
        final int index = position - headerCount();
        bindData(holder, index);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recomputed at click time because items may have moved since binding.
                // getAdapterPosition gives -1 when the holder has no position, and the bounds
                // check drops that and any out-of-range index.
                int pos = holder.getAdapterPosition() - headerCount();
                if (onItemClickListener != null && pos >= 0 && pos < data.size()) {
                    onItemClickListener.onItemClick(v, pos, data.get(pos));
                }
            }
        });
    }

    /**
     * 网格里头部和脚部占满一行
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer take all columns; data rows take one each.
                    return getItemViewType(position) == Const.VIEW_TYPE_NORMAL ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids need full span set on each attached holder's layout params rather than
        // through a span lookup.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(
                    holder.getItemViewType() != Const.VIEW_TYPE_NORMAL);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<M> listener) {
        this.onItemClickListener = listener;
    }

    public List<M> getData() {
        // Returns the live list; a caller that changes it must also call a notify method.
        return data;
    }

    /**
     * 替换全部数据（第一页），收起脚部
     */
    public void setData(List<M> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Any loading or no-more footer is dropped because a fresh first page has arrived.
        footerShown = false;
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据，收起脚部
     */
    public void addData(List<M> list) {
        if (list != null) {
            data.addAll(list);
        }
        footerShown = false;
        notifyDataSetChanged();
    }

    public void clearDatas() {
        data.clear();
        footerShown = false;
        notifyDataSetChanged();
    }

    /**
     * 脚部显示“加载中”
     */
    public void loading() {
        showFooter(true, context.getString(R.string.base_loading));
    }

    /**
     * 脚部显示没有更多（有数据时）
     */
    public void noMore(String text) {
        // With no data at all the footer is hidden rather than showing a no-more text under an
        // empty list.
        if (data.isEmpty()) {
            hideFooter();
        } else {
            showFooter(false, text);
        }
    }

    public void hideFooter() {
        // Notifies only when the footer was actually shown, which avoids a needless full refresh.
        if (footerShown) {
            footerShown = false;
            notifyDataSetChanged();
        }
    }

    private void showFooter(boolean progress, String text) {
        // The one footer view shows both states: the spinner with loading text, or the text alone
        // for no more.
        footerProgress.setVisibility(progress ? View.VISIBLE : View.GONE);
        footerText.setText(text);
        footerShown = true;
        notifyDataSetChanged();
    }
}
