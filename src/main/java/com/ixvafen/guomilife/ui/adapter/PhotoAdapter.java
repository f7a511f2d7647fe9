/*
 * RecyclerView adapter over a list of OtherPrice photos for a review. An item with an empty
 * FilePath shows the add-photo drawable. Any other item loads the local file at FilePath with
 * Glide. Clicks and long clicks are passed on with the holder's current adapter position and the
 * item at that position, to listeners the caller sets. Either listener may be left unset.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.OtherPrice;
import com.ixvafen.guomilife.ui.view.base.OnItemClickListener;
import com.ixvafen.guomilife.ui.view.base.OnItemLongClickListener;

import java.io.File;
import java.util.List;

/**
 * 评价时选的图片：没有 FilePath 的一格（第 0 格）是“添加图片”，其余显示本地图片；点击、长按交给调用者。
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {

    private Context context;
    /**
     * The list is held by reference, so bind and click code both read whatever the caller has
     * placed in it.
     */
    private List<OtherPrice> list;
    private OnItemClickListener<OtherPrice> onItemClickListener;
    private OnItemLongClickListener<OtherPrice> onItemLongClickListener;

    public PhotoAdapter(Context context, List<OtherPrice> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener<OtherPrice> listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<OtherPrice> listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        OtherPrice item = list.get(position);
        // TextUtils.isEmpty treats null and "" alike, so either one marks the add-photo cell.
        if (TextUtils.isEmpty(item.FilePath)) {
            holder.img.setImageResource(R.drawable.orders_add_photo);
        } else {
            // FilePath is loaded as a File, so it is a path on the device rather than a URL.
            Glide.with(context).load(new File(item.FilePath)).into(holder.img);
        }
        // The listeners are set on every bind, replacing those left on a recycled holder, so a
        // click never reaches a stale row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, since items may
                // have moved. During layout changes it is -1 (NO_POSITION), and the pos >= 0 check
                // drops such clicks.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos >= 0) {
                    onItemClickListener.onItemClick(v, pos, list.get(pos));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemLongClickListener != null && pos >= 0) {
                    onItemLongClickListener.onItemLongClick(v, pos, list.get(pos));
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire, even when no long-click listener is set.
                return true;
            }
        });
    }

    /**
     * The holder looks up img_photo once per created view, and binds reuse it.
     */
    static class Holder extends RecyclerView.ViewHolder {
        ImageView img;

        Holder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img_photo);
        }
    }
}
