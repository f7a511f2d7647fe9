/*
 * Lists withdrawal records, each row showing a status word, the amount and the withdrawal time,
 * with rows recycled through a ViewHolder tag.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.TiXianJiLu;

import java.util.List;

public class C1_1_3_TiXianListAdapter extends BaseAdapter {
    private Context context;
    private List<TiXianJiLu> list;

    public final class ViewHolder {
        public TextView tv_type;
        public TextView tv_yuenum;
        public TextView tv_yueriqi;


    }

    public C1_1_3_TiXianListAdapter(Context contex, List<TiXianJiLu> list) {
        this.context = contex;
        this.list = list;
        
    }

    @Override
    public int getCount() {
        // Yields the list size, or 0 for an empty list; list must not be null.
        int i = 0;
        if (this.list.size() > 0) {
            i = this.list.size();
        }
        return i;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // LinearLayout.inflate is the static View.inflate; with a null root the row is not
            // attached here.
            convertView = LinearLayout.inflate(this.context, R.layout.c1_1_qianbaoitem,
                    null);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_yuenum = (TextView) convertView.findViewById(R.id.tv_yuenum);
            holder.tv_yueriqi = (TextView) convertView.findViewById(R.id.tv_yueriqi);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only states 0, 1 and 2 set a status; for any other value tv_type keeps whatever text it
        // already had.
        if (this.list.get(position).State == 0) {
            holder.tv_type.setText("已申请");
        }else if (this.list.get(position).State == 1) {
            holder.tv_type.setText("已通过");
        }else if (this.list.get(position).State == 2) {
            holder.tv_type.setText("未通过");
        }
        // Appending an empty string turns Amount into text, so setText shows the value itself.
        holder.tv_yuenum.setText(this.list.get(position).Amount + "");
        holder.tv_yueriqi.setText(this.list.get(position).WithDrawTime);
        return convertView;
    }
}
