/*
 * Fills the rows of a merchant list from CollectionShangJiaBean items: name, review count, extra
 * info, place, distance, average price per person and star rating. getView inflates a row only
 * when no recycled view is given, and it keeps the row's child views in a ViewHolder stored in the
 * row's tag so later binds skip the lookups.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CollectionShangJiaBean;

import java.util.List;

public class ShangJiaAdapter extends BaseAdapter {
    public static boolean isVisible=false;
    private Context context;
    /**
     * The list is the caller's own object, and getView reads it by position on each bind.
     */
    private List<CollectionShangJiaBean> list;
    public ShangJiaAdapter(Context context , List<CollectionShangJiaBean> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the item id, so ids change when items move.
        return position;
    }

    /**
     * SuppressLint("NewApi") only silences lint's API-level check for this method and changes
     * nothing at run time.
     */
    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            // Rows are created only in the else branch, which always sets the tag, so the tag of a
            // recycled view is a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shangjia_listview, null);
            holder = new ViewHolder();
            holder.shangpinName = (TextView) convertView.findViewById(R.id.shangpinName);//店名
            holder.pingjia = (TextView) convertView.findViewById(R.id.shangjia_pingjia);//评价
            holder.qita = (TextView) convertView.findViewById(R.id.shangjia_qita);//其他信息
            holder.didian = (TextView) convertView.findViewById(R.id.shangjia_didian);//地点
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.shangjia_star);//星级
            holder.juli = (TextView) convertView.findViewById(R.id.shangjia_juli);//距离
            holder.jiaqian = (TextView) convertView.findViewById(R.id.shangjia_jiaqian);//人均价钱
            convertView.setTag(holder);
        }
        holder.shangpinName.setText(list.get(position).getShangpinName());
        // A review count of 12 shows as 12评价.
        holder.pingjia.setText(list.get(position).getPingjia()+"评价");
        // Prefixing "" turns the value into a String so the text overload of setText is used, and
        // a null value shows as the text null.
        holder.qita.setText(""+list.get(position).getQita());
        holder.didian.setText(""+list.get(position).getDidian());
        // A distance of 1.5 shows as 1.5km.
        holder.juli.setText(list.get(position).getJuli()+"km");
        holder.jiaqian.setText("人均"+"\u00a5"+list.get(position).getJiaqian());
        // setRating takes a float, so a value such as 3.5 shows three and a half stars when the
        // bar's step size allows halves.
        holder.ratingBar.setRating((list.get(position).getStar()));
        return convertView;
    }

    class ViewHolder{
        TextView shangpinName;
        TextView pingjia;
        TextView qita;
        TextView didian;
        TextView juli;
        TextView jiaqian;
        RatingBar ratingBar;
        ImageView shoucang_jifen_img;
    }
}
