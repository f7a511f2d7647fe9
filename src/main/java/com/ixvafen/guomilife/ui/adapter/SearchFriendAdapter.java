package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.User;

import java.util.List;

/**
 * 好友列表（我的好友、搜索朋友）：头像、备注名（没有备注用昵称，再没有用隐去中间四位的手机号）、手机号。
 * 点击由页面处理。
 */
public class SearchFriendAdapter extends BaseAdapter {

    private Context context;
    private List<User> list;

    public SearchFriendAdapter(Context context, List<User> list) {
        this.context = context;
        this.list = list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_searchfriend, parent, false);
            holder = new ViewHolder();
            holder.imgHead = (ImageView) convertView.findViewById(R.id.imgHead);
            holder.txtName = (TextView) convertView.findViewById(R.id.txtName);
            holder.txtPhone = (TextView) convertView.findViewById(R.id.txtPhone);
            convertView.setTag(holder);
        }
        User user = list.get(position);
        String name = user.RemarkName;
        if (TextUtils.isEmpty(name)) {
            name = user.Name;
        }
        if (TextUtils.isEmpty(name)) {
            name = TextUtils.isEmpty(user.Phone) ? "未设置" : user.Phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        holder.txtName.setText(name);
        holder.txtPhone.setText(TextUtils.isEmpty(user.Phone) ? "" : user.Phone);
        String img = TextUtils.isEmpty(user.PhotoPath) ? "" : user.PhotoPath;
        if (!img.startsWith("http")) {
            img = "http://203.0.113.10/" + img;
        }
        Glide.with(context).load(img).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.imgHead);
        return convertView;
    }

    class ViewHolder {
        ImageView imgHead;
        TextView txtName;
        TextView txtPhone;
    }
}
