package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Message;

import java.util.List;

/**
 * 消息中心的交易信息：每条消息的标题、内容和发布时间。
 */
public class XiaoXi_JiaoYiXinXiAdapter extends BaseAdapter {

    private List<Message> list;
    private Context context;

    public XiaoXi_JiaoYiXinXiAdapter(List<Message> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jiaoyixinxi, parent, false);
            holder = new ViewHolder();
            holder.txtName = (TextView) convertView.findViewById(R.id.txtName);
            holder.txtContent = (TextView) convertView.findViewById(R.id.txtContent);
            holder.txtTime = (TextView) convertView.findViewById(R.id.txtTime);
            convertView.setTag(holder);
        }
        Message message = list.get(position);
        holder.txtName.setText(message.Name);
        holder.txtContent.setText(message.Content);
        holder.txtTime.setText(message.PublishTime);
        return convertView;
    }

    class ViewHolder {
        TextView txtName;
        TextView txtContent;
        TextView txtTime;
    }
}
