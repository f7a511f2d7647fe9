/*
 * Binds each DingDan_DianPu order in the caller's list to a row and handles the actions started
 * from that row. getView reuses a recycled row through its cached ViewHolder, then writes the
 * order number, the unit count, the paid amount and the delivery label. It also puts a fresh
 * GroupDaiFuKuanShop_ShangPinAdapter over the order's BillDetailList in the nested product list.
 * Tapping any product opens the order detail screen and also stores the order in a static field,
 * while btn_group_fukuan hands the order to the listener registered through setOnBtnClickListener.
 * DeleteBill sends a delete request and drops the order from the list once the reply succeeds.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CityInfo;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.DingDan_ShangPin;
import com.ixvafen.guomilife.ui.activity.D2_ShangCheng_DingDan_XiangQingActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.AutoListView;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 待评价页面 的一个主页面listview的适配器
 */
public class ShangChengDaiPingJiaShopAdapter extends BaseAdapter {
    private Context context;
    /**
     * This is the caller's list object, not a copy, so the removal done by DeleteBill is also seen
     * by whoever passed the list in.
     */
    private List<DingDan_DianPu> list;
    /**
     * Receives taps on btn_group_fukuan, and stays null until setOnBtnClickListener is called.
     */
    private OnBtnClickListener onBtnClickListener;
    public interface OnBtnClickListener {
        void onBtnClickListener(int position,DingDan_DianPu dingDan_dianPu);
    }

    public ShangChengDaiPingJiaShopAdapter(Context context, List<DingDan_DianPu> list) {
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
        // The position doubles as the id, so ids follow positions and shift whenever a row is
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if(convertView == null){
            // Passing parent with false lets the row take the parent's layout params without
            // attaching it, since ListView attaches the row itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_shangcheng_daipingjia_shoplistview,parent,false);
        }else{
            view = convertView;
        }
        // The holder is read from the tag, not only built at inflate time, so a reused view that
        // has no holder yet still gets one built here.
        holder = (ViewHolder) view.getTag();
        if(holder==null){
            holder = new ViewHolder();
            holder.shopName = (TextView) view.findViewById(R.id.group_daifukuan_shopName);
            holder.commodityNumber = (TextView) view.findViewById(R.id.group_daifukuan_shopshangpinshu);
            holder.shifuMoney = (TextView) view.findViewById(R.id.group_daifukuan_shifu);
            holder.commoditylistview = (AutoListView) view.findViewById(R.id.group_daifukuan_shop_commoditylistview);

            holder.btn_group_quxiao = (Button) view.findViewById(R.id.btn_group_quxiao);
            holder.btn_group_fukuan = (Button) view.findViewById(R.id.btn_group_fukuan);

            holder.txtPeisong = (TextView) view.findViewById(R.id.txtPeisong);

            view.setTag(holder);
        }
        DingDan_DianPu item = list.get(position);

        holder.shopName.setText("订单号："+item.BillNo);
        //保存该商品数
        int shangpinshu = 0;
        // This counts units, not detail lines: two details with ProductNum 2 and 3 make the row
        // show 共5件商品.
        int costSize = item.BillDetailList.size();
        for (int i = 0; i < costSize; i++) {
            shangpinshu = shangpinshu + item.BillDetailList.get(i).ProductNum;
        }
        holder.commodityNumber.setText("共"+shangpinshu+"件商品");
        // Flg 1 and Flg 2 both show the 包邮 (free shipping) label next to the paid TotalPrice in
        // 米币, while Flg 0 hides the label.
        if(item.Flg ==1){
            holder.txtPeisong.setVisibility(View.VISIBLE);
            holder.shifuMoney.setText("实付" + item.TotalPrice + " 米币");
            holder.txtPeisong.setText("包邮");
        }else if(item.Flg==2){
            holder.txtPeisong.setVisibility(View.VISIBLE);
            double montetary = item.TotalPrice;
            holder.shifuMoney.setText("实付" + montetary + " 米币");
            holder.txtPeisong.setText("包邮");
        }else if(item.Flg==0){
            holder.txtPeisong.setVisibility(View.GONE);
            double montetary = item.TotalPrice;
            holder.shifuMoney.setText("实付" + montetary + " 米币");
        }

        List<DingDan_ShangPin> listlist = new ArrayList<>();
        listlist = item.BillDetailList;
        // A new nested adapter is built on every bind, so a reused row view never keeps the
        // previous order's products.
        GroupDaiFuKuanShop_ShangPinAdapter shop_listview_adapter = new GroupDaiFuKuanShop_ShangPinAdapter(listlist,context);
        holder.commoditylistview.setAdapter(shop_listview_adapter);
        // For the same reason the item click listener is replaced on every bind, capturing this
        // row's position.
        set_OnClick(listlist,position,holder.commoditylistview);

        // The button is hidden on every bind, which also resets recycled rows, so its toast
        // handler can run only while the button is visible.
        holder.btn_group_quxiao.setVisibility(View.GONE);
        holder.btn_group_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "只能删除已完成的订单", Toast.LENGTH_SHORT).show();
            }
        });
        holder.btn_group_fukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If no listener has been set, the NullPointerException is caught and printed,
                    // and the tap has no effect.
                    onBtnClickListener.onBtnClickListener(position, list.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    /**
     * Caches the row's child views in the row's tag, so findViewById runs once per inflated row
     * rather than on every bind.
     */
    class ViewHolder {
        TextView shopName;
        TextView commodityNumber;
        TextView shifuMoney;

        AutoListView commoditylistview;

        Button btn_group_quxiao;//取消订单按钮:删除订单
        Button btn_group_fukuan;

        TextView txtPeisong;//配送方式
    }
    /**
     * A tap on any product row opens the detail screen for the whole order at position, and the
     * tapped product index dizhiposition is not used.
     */
    public void set_OnClick(final List<DingDan_ShangPin> listlist, final int position, ListView commoditylistview){
        commoditylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int dizhiposition, long id) {
                try {
                    Intent intent = new Intent(context, D2_ShangCheng_DingDan_XiangQingActivity.class);

                    // Both type extras are 3 for orders opened from this list.
                    intent.putExtra("dingdanType1", 3);
                    intent.putExtra("dingdanType2", 3);

                    intent.putExtra("BuyCode", list.get(position).BuyCode);
                    intent.putExtra("BuildTime", list.get(position).BuildTime);
                    intent.putExtra("BillNo", list.get(position).BillNo);

                    // The cast throws ClassCastException if DingDan_DianPu is not Serializable, in
                    // which case the catch below stops the screen from opening.
                    intent.putExtra("dingDan_DianPu",(Serializable) list.get(position));
                    intent.putExtra("isItem",false);
                    intent.putExtra("flag",1);
                    // The order is stored before startActivity, so the static field already holds
                    // it when the new screen starts.
                    shangcheng_daipingjia_DianPu = list.get(position);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Because the field is static it is shared by all instances, and it keeps the last order
     * opened from a product tap until the next tap replaces it.
     */
    public static DingDan_DianPu shangcheng_daipingjia_DianPu;




    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {

        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * The order at position is taken when the call is made and removed by identity when the reply
     * arrives, so a list change in between does not remove a different row.
     */
    public void DeleteBill(int BillId, final int position){
        // For a position out of range, list.get throws before any request is sent.
        final DingDan_DianPu target = list.get(position);
        HashMap<String, Object> map = new HashMap<>();
        map.put("billid",BillId);
        // The user id is taken from the app-wide model at the moment of the call.
        map.put("userid", BaseApp.getModel().getUserid());

        // The method name and the map go to HttpUtils.getJSONParam, and the string it returns is
        // what HttpUtils.DeleteBill sends.
        String jsonParam = HttpUtils.getJSONParam("DeleteBill", map);
        HttpUtils.DeleteBill(jsonParam, new AsyncSubscriber<CityInfo>(context) {

            @Override
            public void onRecevieSuccess(CityInfo cityInfo) {
                Toast.makeText(context, "删除订单", Toast.LENGTH_SHORT).show();
                list.remove(target);
                // notifyDataSetChanged makes the ListView rebind, so the rows after the removed
                // order move up and take new positions and ids.
                notifyDataSetChanged();
            }
        });
    }
}
