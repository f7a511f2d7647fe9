package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DingDan_ShangPin;
import com.ixvafen.guomilife.utils.Const;

import java.util.List;

/**
 * 订单里的商品列表（嵌在各订单列表的每一行里）：图片、名称、规格、单价、数量。
 */
public class GroupDaiFuKuanShop_ShangPinAdapter extends BaseAdapter {

    private List<DingDan_ShangPin> list;
    private Context context;

    public GroupDaiFuKuanShop_ShangPinAdapter(List<DingDan_ShangPin> list, Context context) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_daifukuan_shop_shangpin, parent, false);
        }
        DingDan_ShangPin item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_shangpin_title)).setText(item.ProductName);
        ((TextView) convertView.findViewById(R.id.tv_shangpin_spec)).setText(item.ProductPriceName);
        ((TextView) convertView.findViewById(R.id.tv_shangpin_price)).setText("¥" + item.ProductPrice);
        ((TextView) convertView.findViewById(R.id.tv_shangpin_count)).setText("x" + item.ProductNum);
        Glide.with(context).load(Const.BASE_IMG + item.ProductImage).placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher).into((ImageView) convertView.findViewById(R.id.img_shangpin));
        return convertView;
    }
}
