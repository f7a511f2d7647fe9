/*
 * Drives a RecyclerView list of shops. Each row shows the shop's photo, name, category, address,
 * distance and up to three of its pictures. BaseAdapter provides the data list and the context,
 * provideItemLayoutId names the row layout, and createVH wraps a row view in a ViewHolder.
 * bindData fills a holder for one position and attaches click listeners, which look the shop up in
 * data again when tapped. Pay opens the store screen, or the login screen when no user is logged
 * in. The call icon confirms before dialing, the address and road icons open navigation, and a
 * tapped picture opens a viewer.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.OtherPrice;
import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.presenter.ConvenientStorePresenter;
import com.ixvafen.guomilife.ui.activity.ConvenientStoreActivity;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.GPSNaviActivity;
import com.ixvafen.guomilife.ui.activity.PicsActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.ArrayList;

public class ConvenientStoreAdapter extends BaseAdapter<ConvenientStoreAdapter.ViewHolder, Shop,ConvenientStorePresenter> {
    /**
     * Position of the row whose button was tapped last. Every row's listeners write it just before
     * reading data, so all rows share it.
     */
    int curPosition;
    /**
     * Number of the shop whose call icon was tapped last. The dialog's confirm button dials
     * whatever this field holds when it is pressed.
     */
    String phonenum;

    public ConvenientStoreAdapter(Context context) {
        super(context);
    }

    public ConvenientStoreAdapter(Context context, View headerView) {
        super(context, headerView);
    }
    @Override
    public int provideItemLayoutId() {
        return R.layout.adapter_convenitentstore;
    }

    @Override
    public ViewHolder createVH(ViewGroup parent, int viewType, View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindData(ViewHolder holder, int position) {
        Shop storeName = data.get(position);
        String convenientStoreImg = storeName.PhotoPath;
        // A path that does not start with "http" is treated as relative and prefixed with the
        // image host, so "a/b.jpg" becomes the host URL followed by "a/b.jpg". PhotoPath must not
        // be null here.
        if (!(convenientStoreImg.startsWith("http"))) {
            convenientStoreImg = "http://203.0.113.10/" + convenientStoreImg;
        }
        // The launcher icon shows while the image loads and also if the load fails.
        Glide.with(context).load(convenientStoreImg).placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher).into(holder.imgHead);
        holder.txtConvenientAddress.setText(storeName.getAddress());
        // Shows the length with "km" appended, so a length of 1.2 reads "1.2km".
        holder.txtConvenientDistance.setText(storeName.getLength()+"km");
        holder.txtConvenientName.setText(storeName.Name);
        holder.txtConvenientType.setText(storeName.getShopCategory());
        final ArrayList<OtherPrice> list = storeName.getPictureList();
        // The grid is hidden when the picture list is null and also when it is empty.
        if (list == null) {
            holder.gridview.setVisibility(View.GONE);
        }else {
            if (list.size() > 0) {
                ArrayList<OtherPrice> shownPics = new ArrayList<>();
                int size = list.size();
                // At most three pictures are shown. With five pictures, size becomes 3 and the
                // switch copies entries 0, 1 and 2. With two pictures only the case 2 branch runs.
                if (size > 3) {
                    size = 3;
                }
                switch (size) {
                    case 1:
                        shownPics.add(list.get(0));
                        break;
                    case 2:
                        shownPics.add(list.get(0));
                        shownPics.add(list.get(1));
                        break;
                    case 3:
                        shownPics.add(list.get(0));
                        shownPics.add(list.get(1));
                        shownPics.add(list.get(2));
                        break;

                }
                holder.gridview.setVisibility(View.VISIBLE);
                // A new album adapter is built on every bind, so a recycled row never shows
                // another shop's pictures.
                ConvenientStore_AlbumAdapter adapterAlbum = new ConvenientStore_AlbumAdapter(context, shownPics);
                holder.gridview.setAdapter(adapterAlbum);
            }else{
                holder.gridview.setVisibility(View.GONE);//没有图片时不显示图片
            }
        }


        holder.txtPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPosition=position;
                // A user id above zero counts as logged in. Otherwise the login screen opens and
                // no shop details are passed to it.
                if (BaseApp.getModel().getUserid() > 0){
                    Intent it = new Intent();
                    it.setClass(context,ConvenientStoreActivity.class);
                    it.putExtra("id",data.get(curPosition).getId());
                    it.putExtra("name",data.get(curPosition).Name);
                    // Passes the raw PhotoPath, not the host-prefixed URL built above.
                    it.putExtra("img",data.get(curPosition).PhotoPath);
                    context.startActivity(it);
                }else{
                    Intent it = new Intent();
                    it.setClass(context,D1_LoginActivity.class);
                    context.startActivity(it);
                }
            }
        });


        holder.imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPosition=position;
                // The number is read when the icon is tapped, not when the row is bound.
                phonenum=data.get(curPosition).getPhone();

                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("确定拨打：" + phonenum + "？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // CALL starts dialing directly. If it fails, for example with a
                        // SecurityException when the call permission is missing, the user sees a
                        // toast asking them to enable it.
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.CALL");
                            intent.setData(Uri.parse("tel:" + phonenum));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            ToolsUtil.toast(context, "请开启拨打电话权限");
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });

        // Tapping the address text starts the same navigation as the road icon below, passing the
        // shop's lat, lng and name.
        holder.txtConvenientAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPosition=position;
                Intent it = new Intent();
                it.setClass(context, GPSNaviActivity.class);
                it.putExtra("lat", data.get(curPosition).getLat());
                it.putExtra("lng",data.get(curPosition).getLng());
                it.putExtra("name", data.get(curPosition).Name);
                context.startActivity(it);
            }
        });

        holder.imgRoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curPosition=position;
                Intent it = new Intent();
                it.setClass(context, GPSNaviActivity.class);
                it.putExtra("lat", data.get(curPosition).getLat());
                it.putExtra("lng",data.get(curPosition).getLng());
                it.putExtra("name", data.get(curPosition).Name);
                context.startActivity(it);
            }
        });

        // This position is the index in the grid and hides the row position. The grid shows the
        // first entries of list in order, so the index also points into the full list, which is
        // sent whole as JSON.
        holder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it= new Intent();
                it.setClass(context,PicsActivity2.class);
                it.putExtra("pos",position);
                it.putExtra("pics",new Gson().toJson(list));
                context.startActivity(it);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @Nullable
        @Bind(R.id.gridview)
        GridView gridview;
        @Nullable
        @Bind(R.id.imgCall)
        ImageView imgCall;
        @Nullable
        @Bind(R.id.imgHead)
        ImageView imgHead;
        @Nullable
        @Bind(R.id.imgRoad)
        ImageView imgRoad;
        @Nullable
        @Bind(R.id.txtConvenientAddress)
        TextView txtConvenientAddress;
        @Nullable
        @Bind(R.id.txtConvenientDistance)
        TextView txtConvenientDistance;
        @Nullable
        @Bind(R.id.txtConvenientName)
        TextView txtConvenientName;
        @Nullable
        @Bind(R.id.txtConvenientType)
        TextView txtConvenientType;
        @Nullable
        @Bind(R.id.txtPay)
        TextView txtPay;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated ViewBinder for this holder.
            ButterKnife.bind(this,itemView);
        }
    }
}
