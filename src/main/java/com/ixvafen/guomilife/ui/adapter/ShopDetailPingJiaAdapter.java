/*
 * Binds each shop review into a row with an avatar, display name, time, text, a star rating parsed
 * from the product score and a strip of review photos. The photo views are built at bind time, and
 * tapping one opens PicsActivity2 at that photo with the whole list. Every image path passes
 * through url(), so absolute and relative paths both load.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.ShopDetailPingJiaEntity;
import com.ixvafen.guomilife.model.ShopDetailPingJiaItemEntity;
import com.ixvafen.guomilife.ui.activity.PicsActivity2;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;

import java.util.ArrayList;

/**
 * 商家详情里的评价（买家秀）：头像、用户名、评分、时间、内容和评价图片（点图片全屏翻看）
 */
public class ShopDetailPingJiaAdapter extends ListRowAdapter<ShopDetailPingJiaEntity> {

    public ShopDetailPingJiaAdapter(Context context, ArrayList<ShopDetailPingJiaEntity> list) {
        super(context, list, R.layout.item_shopdetail_pingjia);
    }

    @Override
    protected void bindRow(View row, ShopDetailPingJiaEntity item) {
        Glide.with(context).load(url(item.getPhotoPath())).placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher).into((ImageView) row.findViewById(R.id.imgHead));
        // Falls back to the member username when the user name is null or empty.
        String name = TextUtils.isEmpty(item.getUserName()) ? item.getMember_username() : item.getUserName();
        ((TextView) row.findViewById(R.id.txtName)).setText(name);
        ((TextView) row.findViewById(R.id.txtTime)).setText(item.getOperateTime());
        ((TextView) row.findViewById(R.id.txtContent)).setText(item.getContent());
        // A null or non-numeric score makes parseFloat throw; the catch sets zero stars so a
        // recycled row never keeps the previous review's rating.
        try {
            ((RatingBar) row.findViewById(R.id.ratingBar)).setRating(Float.parseFloat(item.getProductScore()));
        } catch (Exception e) {
            ((RatingBar) row.findViewById(R.id.ratingBar)).setRating(0);
        }
        // 评价图片
        LinearLayout llPics = (LinearLayout) row.findViewById(R.id.llPics);
        // Recycled rows still hold the previous review's photo views; clearing them first stops
        // photos from piling up.
        llPics.removeAllViews();
        final ArrayList<ShopDetailPingJiaItemEntity> pics = item.getPicture();
        if (pics != null) {
            // Each thumbnail is 72dp square converted to pixels, e.g. density 2 gives 144px, with
            // a right gap of one twelfth of that, 12px.
            int size = (int) (72 * context.getResources().getDisplayMetrics().density);
            for (int i = 0; i < pics.size(); i++) {
                ImageView img = new ImageView(context);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = size / 12;
                llPics.addView(img, params);
                Glide.with(context).load(url(pics.get(i).getPath())).placeholder(R.drawable.ic_launcher).into(img);
                // Copy of the loop index for the click listener, which needs a final variable.
                final int pos = i;
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PicsActivity2.class);
                        intent.putExtra("pos", pos);
                        // The full photo list travels as Gson JSON together with the tapped index,
                        // so the viewer can page through every photo of this review.
                        intent.putExtra("pics", new Gson().toJson(pics));
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Paths starting with http are used unchanged; any other path is appended to the image server
     * base.
     */
    private static String url(String path) {
        return path != null && path.startsWith("http") ? path : "http://203.0.113.10/" + path;
    }
}
