/*
 * Binds each DingDan_DianPu order to a row showing the shop name, unit count, paid amount and
 * delivery label, with a nested list of the order's products. getView builds the ViewHolder only
 * when it inflates a row and reads it back from the tag on reuse. Tapping a product opens the
 * order detail screen, passing the order's id and fields as extras. btn_group_quxiao fetches the
 * order's delivery record and opens either a tracking web page through an ACTION_VIEW intent or
 * WithNoTransActivity when no tracking number exists. btn_group_fukuan forwards the order to the
 * listener set through setOnBtnClickListener.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.DingDan_ShangPin;
import com.ixvafen.guomilife.model.Livery;
import com.ixvafen.guomilife.ui.activity.D2_ShangCheng_DingDan_XiangQingActivity;
import com.ixvafen.guomilife.ui.activity.WithNoTransActivity;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.AutoListView;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShangChengDaiShouHuoShopAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is held by reference, not copied, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    private List<DingDan_DianPu> list;
    /**
     * This must be set before btn_group_fukuan is tapped, because the click handler calls it
     * without a null check or catch.
     */
    private OnBtnClickListener onBtnClickListener;

    public interface OnBtnClickListener {
        void onBtnClickListener(int position, DingDan_DianPu item);
    }

    public ShangChengDaiShouHuoShopAdapter(Context context, List<DingDan_DianPu> list) {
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
        // The position is used as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            // A recycled view always carries the ViewHolder that was set when it was inflated
            // below, so its tag is used without a null check.
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shangcheng_daishouhuo_shoplistview, null);
            viewHolder = new ViewHolder();
            viewHolder.shopName = (TextView) convertView.findViewById(R.id.group_daifukuan_shopName);
            viewHolder.commodityNumber = (TextView) convertView.findViewById(R.id.group_daifukuan_shopshangpinshu);
            viewHolder.shifuMoney = (TextView) convertView.findViewById(R.id.group_daifukuan_shifu);
            viewHolder.commoditylistview = (AutoListView) convertView.findViewById(R.id.group_daifukuan_shop_commoditylistview);

            viewHolder.btn_group_quxiao = (Button) convertView.findViewById(R.id.btn_group_quxiao);
            viewHolder.btn_group_fukuan = (Button) convertView.findViewById(R.id.btn_group_fukuan);

            viewHolder.txtPeisong = (TextView) convertView.findViewById(R.id.txtPeisong);

            convertView.setTag(viewHolder);
        }

        //商家名称
        viewHolder.shopName.setText(list.get(position).ShopName);
        //保存该商品数
        int shangpinshu = 0;
        // Units are summed across details: ProductNum values 1, 1 and 4 make the row show 共6件商品.
        int costSize = list.get(position).BillDetailList.size();
        for (int i = 0; i < costSize; i++) {
            shangpinshu = shangpinshu + list.get(position).BillDetailList.get(i).ProductNum;
        }
        viewHolder.commodityNumber.setText("共"+shangpinshu+"件商品");
        //一共花费多少钱
        if(list.get(position).Flg ==1){
            // Flg 1 labels delivery 到付 (pay on delivery), Flg 2 labels it 包邮 (free shipping) and
            // Flg 0 hides the label, and each of these shows TotalPrice in 米币.
            viewHolder.txtPeisong.setVisibility(View.VISIBLE);
            viewHolder.shifuMoney.setText("实付" + list.get(position).TotalPrice + " 米币");
            viewHolder.txtPeisong.setText("到付");
        }else if(list.get(position).Flg==2){
            viewHolder.txtPeisong.setVisibility(View.VISIBLE);
            double montetary = list.get(position).TotalPrice;
            viewHolder.shifuMoney.setText("实付" + montetary + " 米币");
            viewHolder.txtPeisong.setText("包邮");
        }else if(list.get(position).Flg==0){
            viewHolder.txtPeisong.setVisibility(View.GONE);
            viewHolder.shifuMoney.setText("实付" + list.get(position).TotalPrice + " 米币");
        }

        //货物列表
        List<DingDan_ShangPin> listlist = new ArrayList<>();
        listlist = list.get(position).BillDetailList;

        // The nested adapter is rebuilt on every bind from this order's BillDetailList, so a
        // reused row never shows another order's products.
        GroupDaiFuKuanShop_ShangPinAdapter shop_listview_adapter = new GroupDaiFuKuanShop_ShangPinAdapter(listlist,context);
        viewHolder.commoditylistview.setAdapter(shop_listview_adapter);
        // The item click listener is also replaced on every bind, so it captures this row's
        // current position.
        set_OnClick(listlist,position,viewHolder.commoditylistview);

        viewHolder.btn_group_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order Id is read from list when the click happens, so the lookup uses
                // whatever order sits at this position at that time.
                SelectLiveryByBillId(list.get(position).Id);
            }
        });
        viewHolder.btn_group_fukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    onBtnClickListener.onBtnClickListener(position, list.get(position));
            }
        });
        return convertView;
    }

    /**
     * Holds the row's child views once they are found, stored in the row's tag when it is
     * inflated.
     */
    class ViewHolder {
        TextView shopName;
        TextView commodityNumber;
        TextView shifuMoney;

        AutoListView commoditylistview;

        Button btn_group_quxiao;//取消订单按钮:查看物流信息
        Button btn_group_fukuan;//确认收货

        TextView txtPeisong;//配送方式
    }
    public void set_OnClick(final List<DingDan_ShangPin> listlist, final int position, ListView commoditylistview){
        commoditylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int dizhiposition, long id) {
                try {

                    Intent intent = new Intent(context, D2_ShangCheng_DingDan_XiangQingActivity.class);

                    // For this list both type extras are 2, and BillId is sent along with the
                    // other order fields.
                    intent.putExtra("dingdanType1",2);
                    intent.putExtra("dingdanType2",2);
                    intent.putExtra("BillId",list.get(position).Id);
                    intent.putExtra("BuyCode", list.get(position).BuyCode);
                    intent.putExtra("BuildTime", list.get(position).BuildTime);
                    intent.putExtra("BillNo", list.get(position).BillNo);

                    // The cast throws ClassCastException if DingDan_DianPu is not Serializable,
                    // and the catch below then prints the error instead of opening the screen.
                    intent.putExtra("dingDan_DianPu",(Serializable) list.get(position));
                    intent.putExtra("isItem",false);
                    intent.putExtra("flag",1);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {

        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * Looks up the delivery record for one order and chooses between a tracking page and
     * WithNoTransActivity, depending on whether a tracking number came back.
     */
    public void SelectLiveryByBillId(int BillId){
        HashMap<String, Object> map = new HashMap<>();
        // Only the bill id is sent for this lookup.
        map.put("billid",BillId);

        // The method name given to getJSONParam goes with the HttpUtils.SelectLiveryByBillId call
        // that sends the request.
        String jsonParam = HttpUtils.getJSONParam("SelectLiveryByBillId", map);
        HttpUtils.SelectLiveryByBillId(jsonParam, new AsyncSubscriber<Livery>(context) {
            @Override
            public void onRecevieSuccess(Livery livery) {
                // The tracking number is printed to standard output, which Android routes to
                // logcat.
                System.out.println("livery.LiveryNo: "+livery.LiveryNo);
                //查看物流信息
                if(!TextUtils.isEmpty(livery.LiveryNo)){
                    // This branch is reached only with a non-null, non-empty LiveryNo, because
                    // TextUtils.isEmpty treats null and "" the same way.
                    try {
                        // LiveryName and LiveryNo are placed in the type and postid query values
                        // of the tracking page address.
                        Uri uri = Uri.parse("http://m.kuaidi100.com/index_all.html?type="+livery.LiveryName+"&postid="+ livery.LiveryNo);
                        // The action string equals Intent.ACTION_VIEW, so any app that handles
                        // http links can show the page.
                        Intent intent = new Intent("android.intent.action.VIEW",uri);
                        // Any exception from starting the viewer, for example when no app handles
                        // the link, is swallowed, and the tap then shows nothing.
                        context.startActivity(intent);
                    } catch (Exception e) {
                    }
                }else{
                    // When LiveryNo is null or empty, WithNoTransActivity opens instead of a
                    // tracking page.
                    Intent it2 = new Intent();
                    it2.setClass(context, WithNoTransActivity.class);
                    context.startActivity(it2);
                }
            }
        });
    }
}
