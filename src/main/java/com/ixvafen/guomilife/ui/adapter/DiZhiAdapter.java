/*
 * Lists saved delivery addresses with name, phone and address detail. Each row has an edit and a
 * delete control, and one static flag shows or hides that panel on all rows. Edit opens
 * D2_DiZhi_BianJiActivity with the MyAddress under "myAddress". Delete sends the address id as a
 * "DeleteAddressById" JSON request. A reply with code 200 removes that address from the list and
 * redraws it, and any other code shows the reply's error text.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.MyAddress;
import com.ixvafen.guomilife.ui.activity.D1_DiZhiActivity;
import com.ixvafen.guomilife.ui.activity.D2_DiZhi_BianJiActivity;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * 收货地址的适配器
 */

public class DiZhiAdapter extends BaseAdapter {

    /**
     * Last row whose delete was tapped. Its only use is to be passed straight to
     * DeleteAddressById.
     */
    private int curPosition;
    private Context context;
    private List<MyAddress> list;
    /**
     * Static, so one value is shared by every instance of this adapter. Rows apply it only when
     * they are rebound, for example after notifyDataSetChanged.
     */
    public static boolean isVisible = false;

    public DiZhiAdapter(Context context, List<MyAddress> list) {
        this.context = context;
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    /**
     * Held for callers through the accessors below. Row binding never reads it.
     */
    private int mCheckedPosition;

    public int getmCheckedPosition() {
        return mCheckedPosition;
    }

    public void setmCheckedPosition(int mCheckedPosition) {
        this.mCheckedPosition = mCheckedPosition;
    }


    public Object getItem(int position) {
        return list.get(position);
    }


    public long getItemId(int position) {
        return position;
    }


    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder1;
        if (convertView != null) {
            // A recycled row carries the holder that was set as its tag when it was inflated.
            holder1 = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dizhi_listview, null);
            holder1 = new ViewHolder();
            holder1.text_name = (TextView) convertView.findViewById(R.id.text_name);
            holder1.text_phone = (TextView) convertView.findViewById(R.id.text_phone);
            holder1.text_dizhi = (TextView) convertView.findViewById(R.id.text_dizhi);
            holder1.btn_delete = (TextView) convertView.findViewById(R.id.btn_delete);
            holder1.btn_xiugai = (TextView) convertView.findViewById(R.id.btn_xiugai);
            holder1.layout_XiugaiAndDelete = (LinearLayout) convertView.findViewById(R.id.layout_XiugaiAndDelete);
            holder1.ll_xiugai = (LinearLayout) convertView.findViewById(R.id.ll_xiugai);
            holder1.ll_delete = (LinearLayout) convertView.findViewById(R.id.ll_delete);

            convertView.setTag(holder1);
        }

        holder1.text_name.setText(list.get(position).Name);
        holder1.text_phone.setText(list.get(position).Phone);
        holder1.text_dizhi.setText(list.get(position).AddressDetail);
        // Visibility is set on every bind, so a recycled row never keeps the panel state of an
        // earlier row.
        holder1.layout_XiugaiAndDelete.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        holder1.ll_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, D2_DiZhi_BianJiActivity.class);
                // position is captured per bind, so the address sent to the edit screen is the one
                // this row currently shows.
                MyAddress myAddress = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("myAddress", myAddress);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        //删除地址
        holder1.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPosition = position;
                DeleteAddressById(curPosition);
                // Cleared as soon as the request is sent, whatever the server later replies.
                D1_DiZhiActivity.haveMoRenDiZhi = false;
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView text_name;
        TextView text_phone;
        TextView text_dizhi;
        LinearLayout layout_XiugaiAndDelete;
        TextView btn_xiugai;
        TextView btn_delete;
        LinearLayout ll_xiugai;
        LinearLayout ll_delete;
    }


    public void DeleteAddressById(int position) {
        HashMap<String, Object> map = new HashMap<>();
        final MyAddress address = list.get(position);
        // The server identifies the address by the key addressid, taken from the address's Id
        // field.
        map.put("addressid", address.Id);
        HttpUtils.DeleteAddressById(
                HttpUtils.getJSONParam("DeleteAddressById", map),
                new Subscriber<BaseEntityRes<MyAddress>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseEntityRes<MyAddress> result) {
                        if (result.code == 200) {
                            // This removes the same address whose id was sent in the request,
                            // even if another delete was tapped in the meantime.
                            list.remove(address);
                            notifyDataSetChanged();
                        } else {
                            // Any code other than 200 keeps the address in the list and shows the
                            // server's error text as a toast.
                            ToolsUtil.toast(context, result.error);
                        }
                    }
                }
        );


    }

}
