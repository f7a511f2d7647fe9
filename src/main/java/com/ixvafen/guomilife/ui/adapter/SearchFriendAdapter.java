/*
 * Binds each User into a friend row with a display name, the phone number and a head image. The
 * name comes from the first non-empty of RemarkName, Name and a masked phone, or "未设置" when all
 * are missing. A relative PhotoPath gets the server prefix, and Glide loads the result with the
 * launcher icon as placeholder and error image.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;

import java.util.List;

/**
 * 好友列表（我的好友、搜索朋友）：头像、备注名（没有备注用昵称，再没有用隐去中间四位的手机号）、手机号。
 * 点击由页面处理。
 */
public class SearchFriendAdapter extends ListRowAdapter<User> {

    public SearchFriendAdapter(Context context, List<User> list) {
        super(context, list, R.layout.item_searchfriend);
    }

    @Override
    protected void bindRow(View row, User user) {
        String name = user.RemarkName;
        if (TextUtils.isEmpty(name)) {
            name = user.Name;
        }
        if (TextUtils.isEmpty(name)) {
            // The first run of 3+4+4 digits has its middle four replaced, e.g. 12345678901 becomes
            // "123****8901". A phone without eleven consecutive digits is shown unchanged.
            name = TextUtils.isEmpty(user.Phone) ? "未设置" : user.Phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        ((TextView) row.findViewById(R.id.txtName)).setText(name);
        ((TextView) row.findViewById(R.id.txtPhone)).setText(TextUtils.isEmpty(user.Phone) ? "" : user.Phone);
        // A missing photo path becomes the empty string, so the startsWith check below cannot meet
        // null.
        String img = TextUtils.isEmpty(user.PhotoPath) ? "" : user.PhotoPath;
        if (!img.startsWith("http")) {
            img = "http://203.0.113.10/" + img;
        }
        Glide.with(context).load(img).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher)
                .into((ImageView) row.findViewById(R.id.imgHead));
    }
}
