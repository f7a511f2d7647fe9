/*
 * Fills a list with points-mall products. Each row shows name, image, price in 米币, sales count and
 * stock, and row views are reused through a ViewHolder kept in the view tag. Tapping the image
 * opens the product page with the product id when the user is logged in, or the login screen when
 * not. Tapping the share icon opens a one-key share panel whose text and links are the same for
 * every product. Login state comes from BaseApp.getModel().getUserid() and is read at tap time,
 * not at bind time.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.mob.MobSDK;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketProductActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;

import java.util.ArrayList;

public class AllJiFenShangChengCPAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CaiDanList> list;
    public static boolean isVisible = false;
    /**
     * Holds the child views of one row, so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        public TextView shangpinName, shangjia_jiaqian,txtStock,txtSale;
        public ImageView shangjia_img, im_spfenxiang;
    }
    public AllJiFenShangChengCPAdapter(Context context, ArrayList<CaiDanList> list) {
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

    /**
     * Every field of the row is set again on each call, since a recycled view still shows the
     * previous product.
     */
    @Override
    @SuppressLint("NewApi")
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_shangcheng_rexiao_listview, null);
            holder = new ViewHolder();
            holder.shangpinName = (TextView) convertView.findViewById(R.id.shangpinName);
            holder.shangjia_img = (ImageView) convertView.findViewById(R.id.shangjia_img);
            holder.im_spfenxiang = (ImageView) convertView.findViewById(R.id.im_spfenxiang);
            holder.shangjia_jiaqian = (TextView) convertView.findViewById(R.id.shangjia_jiaqian);
            holder.txtStock = (TextView) convertView.findViewById(R.id.txtStock);
            holder.txtSale = (TextView) convertView.findViewById(R.id.txtSale);
            convertView.setTag(holder);
        }
        holder.shangpinName.setText(list.get(position).Name);
        // ImagePath is always appended to the server prefix, so it is expected to be a relative
        // path. The launcher icon is the placeholder and is also shown if loading fails.
        String img_url = "http://203.0.113.10/" + list.get(position).ImagePath;
        Glide.with(context).load(img_url).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(holder.shangjia_img);
        holder.shangjia_jiaqian.setText(list.get(position).Price + " 米币");
        // Listeners are reattached on each bind so the captured position matches the row now
        // shown.
        holder.im_spfenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });

        holder.txtSale.setText("销量："+list.get(position).SaleNum);

        // A negative stock is shown as 999. StockNum must be a numeric string, or parseDouble throws
        // and the row fails to draw.
        if(Double.parseDouble(list.get(position).StockNum)<0){
            holder.txtStock.setText("库存：999");
        }else {
            // Zero or positive stock is printed as the raw string, e.g. "12" gives 库存：12.
            holder.txtStock.setText("库存："+list.get(position).StockNum);
        }
        holder.shangjia_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(context, OnLineMarketProductActivity.class);
                    // The product Id is sent as an int extra under productid.
                    int productid = list.get(position).Id;
                    intent.putExtra("productid", productid);
                    context.startActivity(intent);
                } else {
                    Intent intent_login = new Intent();
                    intent_login.setClass(context, D1_LoginActivity.class);
                    context.startActivity(intent_login);
                }
            }
        });

        return convertView;
    }

    /**
     * Called on every share tap. MobSDK is initialised before each panel, and the title, text,
     * links and image are fixed rather than taken from the tapped product.
     */
    private void showShare() {
        MobSDK.init(context);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // title标题，取消QQ分享时会用到
        oks.setTitle("果米生活");
        // titleUrl是标题的网络链接，取消QQ分享时会用到
        oks.setTitleUrl("https://www.pgyer.com/VNst");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("快来下载果米生活吧");
        // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
        oks.setImageUrl("http://www.mob.com/static/app/icon/1479864702.png");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("https://www.pgyer.com/VNst");
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("快来下载果米生活吧");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("果米生活");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("https://www.pgyer.com/VNst");
        oks.show(context);
    }

    /**
     * A user id above zero counts as logged in. Zero or a negative id sends taps to the login
     * screen.
     */
    public boolean isLogin() {
        return (BaseApp.getModel().getUserid() > 0);
    }
}
