/*
 * Binds one row per order awaiting payment, showing its bill number, summed item count, amount and
 * payment label, plus a nested list of its products. getView wires three actions per row. A
 * product tap opens the order detail screen. The cancel button shows a reason picker that calls
 * CancelBillNew. The pay button hands the position and order to the listener set through
 * setOnBtnClickListener. On a successful cancel the list and bill id are passed to
 * DingDan_DianPu.removeById, and the rows are redrawn.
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

public class ShangChengDaiFuKuanShopAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the caller's list by reference, not a copy, so cancellations also change the caller's
     * list.
     */
    private List<DingDan_DianPu> list;

    /**
     * Caches a row's child views, including the pay button, in the row's tag so recycled rows skip
     * findViewById.
     */
    class ViewHolder {
        TextView shopName;                  //订单编号
        TextView commodityNumber;           //商品数量
        TextView shifuMoney;                //实付钱数
        AutoListView commoditylistview;     //商品
        Button btn_group_quxiao;            //取消
        Button btn_group_fukuan;            //付款
        TextView txtPeisong;
    }

    public ShangChengDaiFuKuanShopAdapter(Context context, List<DingDan_DianPu> list) {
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
    public long getItemId(final int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder as its tag; only a fresh inflate looks the
        // views up and attaches a new holder.
        if(view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_shangcheng_daifukuan_shoplistview, null);
            viewHolder = new ViewHolder();
            viewHolder.shopName = (TextView) view.findViewById(R.id.group_daifukuan_shopName);
            viewHolder.commodityNumber = (TextView) view.findViewById(R.id.group_daifukuan_shopshangpinshu);
            viewHolder.shifuMoney = (TextView) view.findViewById(R.id.group_daifukuan_shifu);
            viewHolder.commoditylistview = (AutoListView) view.findViewById(R.id.group_daifukuan_shop_commoditylistview);
            viewHolder.btn_group_quxiao = (Button) view.findViewById(R.id.btn_group_quxiao);
            viewHolder.btn_group_fukuan = (Button) view.findViewById(R.id.btn_group_fukuan);
            viewHolder.txtPeisong = (TextView) view.findViewById(R.id.txtPeisong);
            view.setTag(viewHolder);
        }

        //初始化布局
        //订单编号
        viewHolder.shopName.setText("订单编号："+list.get(i).BillNo);
        // Sums ProductNum over every product line, so quantities 1, 1 and 4 give "共6件商品", and an
        // empty BillDetailList gives "共0件商品".
        int num=0;
        for (int j=0;j<list.get(i).BillDetailList.size();j++) {
            num=num+list.get(i).BillDetailList.get(j).ProductNum;
        }
        viewHolder.commodityNumber.setText("共"+num+"件商品");

        // Flg 1 shows TotalPrice with "到付". Flg 2 adds the transport fee and labels it "积分支付". Flg
        // 0 hides the label and words the amount as "应付" rather than "实付".
        if (list.get(i).Flg == 1) {
            viewHolder.txtPeisong.setVisibility(View.VISIBLE);
            viewHolder.shifuMoney.setText("实付"+list.get(i).TotalPrice + " 米币");
            viewHolder.txtPeisong.setText("到付");
        }else if (list.get(i).Flg == 2) {
            viewHolder.txtPeisong.setVisibility(View.VISIBLE);
            // Only this branch adds TransportationFee: TotalPrice 12.5 plus fee 3.0 prints "实付15.5
            // 米币".
            double totalPrice = list.get(i).TotalPrice + list.get(i).TransportationFee;
            viewHolder.shifuMoney.setText("实付"+totalPrice + " 米币");
            viewHolder.txtPeisong.setText("积分支付");
        }else if (list.get(i).Flg == 0) {
            viewHolder.txtPeisong.setVisibility(View.GONE);
            viewHolder.shifuMoney.setText("应付"+list.get(i).TotalPrice + " 米币");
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
                // cancels at once, while the negative button only closes it.
                final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext())
                        .setTitle("请选择取消原因")
                        .setSingleChoiceItems(province, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The bill id is read when a reason is chosen, from whichever
                                // order sits at position i at that moment; which then selects the
                                // reason text from province.
                                int BillId = list.get(i).Id;
                                dialog.dismiss();
                                CancelBillNew(BillId, i, province[which]);
                            }
                        })
                        .setNegativeButton("取消", null);
                builder.show();
            }
        });
        viewHolder.btn_group_fukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Payment is delegated to the hosting screen: the listener is called with no null
                // check, so it must be set before any pay tap, and it receives the row position
                // and that order.
                onBtnClickListener.onBtnClickListener(i, list.get(i));
            }
        });
        return view;
    }


    /**
     * 取消订单
     */
    public void CancelBill(final int BillId, final int i) {
        // Same flow as CancelBillNew, but sends only billid and user id under the request name
        // "CancelBill", with no reason.
        HashMap<String, Object> params = new HashMap<>();
        params.put("billid", BillId);
        params.put("userid", BaseApp.getModel().getUserid());
        HttpUtils.CancelBill(HttpUtils.getJSONParam("CancelBill", params), new AsyncSubscriber<CityInfo>(context) {
            @Override
            public void onRecevieSuccess(CityInfo r) {
                Toast.makeText(context, "取消订单", Toast.LENGTH_SHORT).show();
                // Removal is keyed on BillId; the position i passed in is not used by the success
                // handler.
                DingDan_DianPu.removeById(list, BillId);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 取消订单 (新接口，支持传原因)
     */
    public void CancelBillNew(final int BillId, final int i, String reason) {
        // Sends billid, the current user's id and the chosen reason as a JSON request named
        // "CancelBillNew"; the list changes only once the success callback runs.
        HashMap<String, Object> params = new HashMap<>();
        params.put("billid", BillId);
        params.put("userid", BaseApp.getModel().getUserid());
        params.put("reason", reason);
        HttpUtils.CancelBillNew(HttpUtils.getJSONParam("CancelBillNew", params), new AsyncSubscriber<CityInfo>(context) {
            @Override
            public void onRecevieSuccess(CityInfo r) {
                Toast.makeText(context, "取消订单", Toast.LENGTH_SHORT).show();
                // Drops the order matching BillId from the shared list, then notifyDataSetChanged
                // redraws the remaining rows.
                DingDan_DianPu.removeById(list, BillId);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Cancel reasons offered in the picker; index 0 is preselected, and the chosen string is sent
     * as the reason.
     */
    private String[] province = new String[]{"商家停业/装修/转让", "买多了/买错了", "后悔了，不想要了", "联系不上商家"};

    /**
     * A tap anywhere in the nested product list opens the detail for the whole order at outer
     * position i; the tapped position is ignored.
     */
    public void set_OnClick(final List<DingDan_ShangPin> commoditylist, final int i, ListView commoditylistview) {
        /* 商品点击监听 */
        commoditylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    Intent intent = new Intent(context, D2_ShangCheng_DingDan_XiangQingActivity.class);
                    // Sends both type extras as 0 and adds no flag extra, whereas the
                    // awaiting-shipment adapter sends 1 for all three.
                    intent.putExtra("dingdanType1", 0);
                    intent.putExtra("dingdanType2", 0);
                    intent.putExtra("BillId",list.get(i).Id);
                    intent.putExtra("BuyCode",list.get(i).BuyCode);
                    intent.putExtra("BuildTime",list.get(i).BuildTime);
                    intent.putExtra("BillNo",list.get(i).BillNo);
                    // The whole order goes along as a Serializable extra. If the cast or the
                    // launch throws, the catch only prints the stack trace and nothing opens.
                    intent.putExtra("dingDan_DianPu", (Serializable)list.get(i));
                    intent.putExtra("isItem",false);
                    context.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stays null until setOnBtnClickListener is called, and is read on every pay-button tap.
     */
    private OnBtnClickListener onBtnClickListener;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * Callback for the pay button, given the row position and the order at that position when
     * tapped.
     */
    public interface OnBtnClickListener {
        void onBtnClickListener(int position, DingDan_DianPu dingDan_DianPu);
    }
}
