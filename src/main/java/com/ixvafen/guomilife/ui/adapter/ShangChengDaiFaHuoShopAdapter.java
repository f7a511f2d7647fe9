/*
 * Binds one row per shop order awaiting shipment. Each row shows the shop name, the summed item
 * count, the paid amount with a delivery label, and a nested list of the order's products. getView
 * builds each row from the shared list and wires two actions per row. Tapping a product opens the
 * order detail screen with the whole order attached. The cancel button shows a reason picker whose
 * choice is sent through CancelBillNew. On a successful cancel the order is removed from the same
 * list the adapter reads, and notifyDataSetChanged redraws the rows.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class ShangChengDaiFaHuoShopAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the caller's list by reference, not a copy, so removals made in CancelBillNew also
     * change the caller's list.
     */
    private List<DingDan_DianPu> list;

    /**
     * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView shopName;                  //商家名称
        TextView commodityNumber;           //商品数量
        TextView shifuMoney;                //实付钱数
        AutoListView commoditylistview;     //商品
        Button btn_group_quxiao;            //取消
        TextView txtPeisong;
    }

    public ShangChengDaiFaHuoShopAdapter(Context context, List<DingDan_DianPu> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ShangChengDaiFaHuoShopAdapter.ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder as its tag; only a fresh inflate looks the
        // views up and attaches a new holder.
        if(view != null) {
            viewHolder = (ShangChengDaiFaHuoShopAdapter.ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_shangcheng_daifahuo_shoplistview, null);
            viewHolder = new ShangChengDaiFaHuoShopAdapter.ViewHolder();
            viewHolder.shopName = (TextView) view.findViewById(R.id.group_daifukuan_shopName);
            viewHolder.commodityNumber = (TextView) view.findViewById(R.id.group_daifukuan_shopshangpinshu);
            viewHolder.shifuMoney = (TextView) view.findViewById(R.id.group_daifukuan_shifu);
            viewHolder.commoditylistview = (AutoListView) view.findViewById(R.id.group_daifukuan_shop_commoditylistview);
            viewHolder.btn_group_quxiao = (Button) view.findViewById(R.id.btn_group_quxiao);
            viewHolder.txtPeisong = (TextView) view.findViewById(R.id.txtPeisong);
            view.setTag(viewHolder);
        }

        //初始化布局
        viewHolder.shopName.setText(list.get(i).ShopName);                 //商家名称
        // Sums ProductNum over every product line, not the number of lines: quantities 2 and 3
        // give "共5件商品", and an empty BillDetailList gives "共0件商品".
        int num=0;
        for (int j=0;j<list.get(i).BillDetailList.size();j++) {
            num=num+list.get(i).BillDetailList.get(j).ProductNum;
        }
        viewHolder.commodityNumber.setText("共"+num+"件商品");

        // Flg picks the delivery label: 1 shows "到付", 2 shows "包邮", and 0 hides the label. In all
        // three the amount is TotalPrice alone, so 12.5 prints as "实付12.5 米币".
        if (list.get(i).Flg == 1) {
            viewHolder.txtPeisong.setVisibility(View.VISIBLE);
            viewHolder.shifuMoney.setText("实付"+list.get(i).TotalPrice + " 米币");
            viewHolder.txtPeisong.setText("到付");
        }else if (list.get(i).Flg == 2) {
            viewHolder.txtPeisong.setVisibility(View.VISIBLE);
            double totalPrice = list.get(i).TotalPrice;
            viewHolder.shifuMoney.setText("实付"+totalPrice + " 米币");
            viewHolder.txtPeisong.setText("包邮");
        }else if (list.get(i).Flg == 0) {
            viewHolder.txtPeisong.setVisibility(View.GONE);
            double totalPrice = list.get(i).TotalPrice;
            viewHolder.shifuMoney.setText("实付"+totalPrice + " 米币");
        }

        List<DingDan_ShangPin> commoditylist = new ArrayList<>();                   //商品列表集合

        // The freshly created list is replaced by the order's own BillDetailList, so the nested
        // adapter works on the order's product objects directly.
        commoditylist = list.get(i).BillDetailList;

        /* 商品 */
        GroupDaiFuKuanShop_ShangPinAdapter commodityadapter = new GroupDaiFuKuanShop_ShangPinAdapter(
                commoditylist, context);
        // A new product adapter is built on every bind, so a recycled row never keeps the previous
        // order's products.
        viewHolder.commoditylistview.setAdapter(commodityadapter);

        // Listeners are reattached on every bind with the current position i, so the captured i
        // matches the order this row now shows.
        set_OnClick(commoditylist, i, viewHolder.commoditylistview);

        viewHolder.btn_group_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built on the clicked view's context. Choosing a reason dismisses the dialog and
                // cancels at once with no separate confirm step, while the negative button only
                // closes it.
                final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext())
                        .setTitle("请选择取消原因")
                        .setSingleChoiceItems(province, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The bill id is read when a reason is chosen, from whichever
                                // order sits at position i at that moment.
                                int BillId = list.get(i).Id;
                                dialog.dismiss();
                                // which indexes province, so the reason sent is the text of the
                                // tapped item.
                                CancelBillNew(BillId, i, province[which]);
                            }
                        })
                        .setNegativeButton("取消", null);
                builder.show();
            }
        });
        return view;
    }

    /**
     * 取消订单(新接口，支持传原因)
     */
    public void CancelBillNew(int BillId, final int i, String reason) {
        // Sends billid, the current user's id and the reason text as a JSON request named
        // "CancelBillNew"; nothing changes locally until the success callback runs.
        HashMap<String, Object> params = new HashMap<>();
        params.put("billid", BillId);
        params.put("userid", BaseApp.getModel().getUserid());
        params.put("reason", reason);
        // The order object is captured before the request, so the removal on reply targets that
        // object even if positions have shifted meanwhile.
        final DingDan_DianPu order = list.get(i);
        HttpUtils.CancelBillNew(HttpUtils.getJSONParam("CancelBillNew", params), new AsyncSubscriber<CityInfo>(context) {
            @Override
            public void onRecevieSuccess(CityInfo r) {
                Toast.makeText(context, "取消订单", Toast.LENGTH_SHORT).show();
                // remove(Object) drops the first element equal to order, and notifyDataSetChanged
                // then redraws rows from the shortened list.
                list.remove(order);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Cancel reasons offered in the picker; the first is preselected, and the chosen string is
     * what goes to the server.
     */
    private String[] province = new String[]{"商家停业/装修/转让", "买多了/买错了", "后悔了，不想要了", "联系不上商家"};

    /**
     * A tap anywhere in the nested product list opens the detail for the whole order at outer
     * position i; the tapped position is not used.
     */
    public void set_OnClick(final List<DingDan_ShangPin> commoditylist, final int i, ListView commoditylistview) {
         /* 商品点击监听 */
        commoditylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    Intent intent = new Intent(context, D2_ShangCheng_DingDan_XiangQingActivity.class);
                    // Sets dingdanType1, dingdanType2 and flag to 1, whereas the awaiting-payment
                    // adapter sends both types as 0 and no flag.
                    intent.putExtra("dingdanType1", 1);
                    intent.putExtra("dingdanType2", 1);
                    intent.putExtra("BillId",list.get(i).Id);
                    intent.putExtra("BuyCode",list.get(i).BuyCode);
                    intent.putExtra("BuildTime",list.get(i).BuildTime);
                    intent.putExtra("BillNo",list.get(i).BillNo);
                    // The whole order goes along as a Serializable extra. If the cast or the
                    // launch throws, the catch only prints the stack trace and the screen stays as
                    // it was.
                    intent.putExtra("dingDan_DianPu", (Serializable)list.get(i));
                    intent.putExtra("isItem",false);
                    intent.putExtra("flag",1);
                    context.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
