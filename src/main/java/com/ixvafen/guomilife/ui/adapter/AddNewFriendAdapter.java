/*
 * Binds a list of users to rows with an avatar, a display name and an add-friend button, reusing
 * row views through a ViewHolder kept in the view tag. For each row, getView picks the name and
 * builds the image address. When the user is not yet a friend, it attaches a click handler that
 * sends a SaveFriend request for the current user and that row's user, then toasts the server's
 * answer. The list is a public field, indexed by position on every bind and every click.
 */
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
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class AddNewFriendAdapter extends BaseAdapter {

    private Context context;
    public List<User> list;
    /**
     * Set on each add click to the tapped row and read at once to pick the friend id. This one
     * field is shared by all rows.
     */
    private int curPosition;

    public AddNewFriendAdapter(Context context,List<User> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view already carries its holder in its tag. Only a new view is inflated and
        // has its children looked up.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_addnewfriend,
                    null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.imgHead);
            holder.caipinname =(TextView) convertView.findViewById(R.id.txtName);
            holder.txtAdd = (TextView) convertView.findViewById(R.id.txtAdd);
            convertView.setTag(holder);
        }

        User data = list.get(position);

        // With no name, the phone number is shown with its middle four digits masked, e.g.
        // 13812345678 becomes 138****5678. A phone with no run of eleven digits is shown
        // unchanged, and with no phone at all the row shows the unset label.
        String name = data.Name;
        if(TextUtils.isEmpty(name)){
           name = data.Phone;
            if(!TextUtils.isEmpty(name)) {
                name = name.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }else{
                name = "未设置";
            }
        }
        String img = data.PhotoPath;
        // Relative photo paths get the server prefix; a null PhotoPath is left as is and shows the
        // error image.
        if(img != null && !img.startsWith("http")){
            img = "http://203.0.113.10/"+data.PhotoPath;
        }

        holder.caipinname.setText(name);
        Glide.with(context).load(img).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.imageView);


        // IsFriend must be non-null. "0" shows an active add button; any other value shows the
        // friend label with the button disabled.
        if (data.IsFriend.equals("0")) {
            holder.txtAdd.setText("添加");
            holder.txtAdd.setEnabled(true);
            holder.txtAdd.setClickable(true);
            // The listener is set on every bind because the row may be a recycled one that showed
            // a different user.
            holder.txtAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    curPosition = position;
                    HashMap<String, Object> param = new HashMap<String, Object>();
                    param.put("userid", BaseApp.getModel().getUserid());
                    param.put("friendid", list.get(curPosition).Id);
                    HttpUtils.applyFriend(HttpUtils.getJSONParam("SaveFriend", param),
                            new Subscriber<BaseEntityRes>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToolsUtil.print("----", "获取用户列表：" + e.getMessage());
                                }

                                @Override
                                public void onNext(BaseEntityRes response) {
                                    // Code 200 means the request went through; any other code
                                    // toasts the server's error text. onError only logs, so the
                                    // user sees nothing in that case.
                                    if (response.code == 200) {
                                        ToolsUtil.toast(context, "申请成功，请耐心等待");
                                    } else {
                                        ToolsUtil.toast(context, response.error);
                                    }
                                }
                            });



                }
            });
        } else {
            holder.txtAdd.setText("已是好友");
            // Disabling the button also stops a listener left over from a recycled row from
            // firing.
            holder.txtAdd.setEnabled(false);
            holder.txtAdd.setClickable(false);
        }




        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView caipinname;
        TextView txtAdd;
    }
}
