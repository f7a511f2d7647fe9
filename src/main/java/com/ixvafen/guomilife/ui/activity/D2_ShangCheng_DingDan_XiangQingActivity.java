/*
 * Shows the detail screen of one shop order and lets the user act on it according to its status.
 * onCreate reads the order fields and the serialized DingDan_DianPu from the launching Intent and
 * fills the views that initView bound. It then sums the item quantities, shows the first delivery
 * address and hands either one item or the whole item list to the adapter. dingdanType1 sets both
 * button labels and the left button's action, while dingdanType2 alone picks the right button's
 * action. Cancel, confirm receipt, pay and logistics lookup go out through HttpUtils with an
 * AsyncSubscriber, and most of them close the screen on success.
 */
package com.ixvafen.guomilife.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.AddressList;
import com.ixvafen.guomilife.model.CityInfo;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.DingDan_ShangPin;
import com.ixvafen.guomilife.model.Livery;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.Group_DingDan_XiangQingAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ListViewForScroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class D2_ShangCheng_DingDan_XiangQingActivity extends BaseActivity2 {

    private TextView tv_shangpinName, tv_shangpinMoney, tv_shangpin_BuyCode, tv_BillNo, tv_BuildTime, tv_shifu,
            group_daifukuan_shopName, address_Name, address_Phone, address_DiZhi, address_Length;
    private Button btn_quxiao, btn_fahuo;
    private ImageView fanhui;
    /**
     * Order status codes from the Intent (0 awaiting payment, 1 awaiting shipment, 2 awaiting
     * receipt, 3 awaiting review); both default to 0 when the extra is absent.
     */
    private int dingdanType1, dingdanType2;
    private String ProductName, BuyCode, BillNo, BuildTime;
    private double ProductPrice, totalprice;
    DingDan_ShangPin dingDan_ShangPin;
    private ListViewForScroll listView;
    private Group_DingDan_XiangQingAdapter adapter;
    private TextView txtPeisong;
    /**
     * First address of the order; it stays null when the order carries no address, and
     * BaoCunDingDan refuses to pay in that case.
     */
    private AddressList addressList;
    Intent intent;
    /**
     * True when the screen was opened for one item, which then arrives as the "dingDan_ShangPin"
     * extra instead of the shop's full list.
     */
    private boolean isItem;
    DingDan_DianPu dingDan_DianPu;
    /**
     * List shown by the adapter; when isItem is false it is replaced by the shop's own
     * BillDetailList reference rather than filled.
     */
    List<DingDan_ShangPin> dingDan_ShangPins = new ArrayList<DingDan_ShangPin>();
    /**
     * Read from the "flag" extra; values 1 and 2 both show free shipping, and any other value
     * leaves txtPeisong as the layout defines it.
     */
    private int flg = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds all view fields, so it must run before any setText below, or those calls would hit
        // null views.
        this.initView(R.layout.ui_d2_shangchengdingdan_xiangqing);

        intent = getIntent();
        dingdanType1 = intent.getIntExtra("dingdanType1", 0);
        dingdanType2 = intent.getIntExtra("dingdanType2", 0);
        flg = intent.getIntExtra("flag", 0);
        BuyCode = intent.getStringExtra("BuyCode");
        BillNo = intent.getStringExtra("BillNo");
        BuildTime = intent.getStringExtra("BuildTime");

        isItem = intent.getBooleanExtra("isItem", false);
        tv_shangpinName.setText(ProductName);
        tv_shangpinMoney.setText(ProductPrice + "");
        tv_shangpin_BuyCode.setText("券码:" + BuyCode);
        tv_BillNo.setText("订单号: " + BillNo);
        group_daifukuan_shopName.setText("订单号: " + BillNo);
        tv_BuildTime.setText("下单时间: " + BuildTime);


        dingDan_DianPu = (DingDan_DianPu) intent.getSerializableExtra("dingDan_DianPu");
        txtNum = (TextView) findViewById(R.id.group_daifukuan_shopshangpinshu);
        // Adds up ProductNum over every detail line, e.g. lines with 2 and 3 units give "共5件商品" (5
        // items in total).
        int count = 0;
        // The Intent must carry "dingDan_DianPu"; without it getSerializableExtra returns null and
        // this access throws.
        int size = dingDan_DianPu.BillDetailList.size();
        for (int i = 0; i < size; i++) {
            count += dingDan_DianPu.BillDetailList.get(i).ProductNum;
        }
        txtNum.setText("共" + count + "件商品");

        if (flg == 1) {
            txtPeisong.setText("包邮");
        } else if (flg == 2) {
            txtPeisong.setText("包邮");
        }


        System.out.println(dingDan_DianPu);
        totalprice = dingDan_DianPu.TotalPrice;
        tv_shifu.setText("实付：" + totalprice + "米币");
        // Only the first address in the list is shown and kept for payment.
        if (dingDan_DianPu.AddressList.size() > 0) {
            addressList = dingDan_DianPu.AddressList.get(0);
            address_Name.setText(addressList.Name);
            address_Phone.setText(addressList.Phone);
            address_DiZhi.setText(addressList.AddressDetail);
            address_Length.setText(addressList.Distance + ".km");
        }


        if (isItem) {
            dingDan_ShangPin = (DingDan_ShangPin) intent.getSerializableExtra("dingDan_ShangPin");
            dingDan_ShangPins.add(dingDan_ShangPin);
        } else {
            dingDan_ShangPins = dingDan_DianPu.BillDetailList;
        }


        adapter = new Group_DingDan_XiangQingAdapter(this, dingDan_ShangPins);
        listView.setAdapter(adapter);

        // Status values outside 0–3 leave the buttons with their layout labels.
        switch (dingdanType1) {
            case 0://待付款
                btn_quxiao.setText("取消订单");
                btn_fahuo.setText("去付款");
                break;
            case 1://待发货
                btn_quxiao.setText("取消订单");
                btn_fahuo.setText("等待发货");
                break;
            case 2://待收货
                btn_quxiao.setText("物流查询");
                btn_fahuo.setText("确认收货");
                break;
            case 3://待评价
                btn_quxiao.setText("删除订单");
                btn_fahuo.setText("去评价");
                break;
        }

        btn_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                switch (dingdanType1) {
                    case 0://待付款
                        // BillId is read from the Intent at click time and defaults to 0 if the
                        // extra is missing.
                        billId = intent.getIntExtra("BillId", 0);
                        // Choosing a reason dismisses the dialog and cancels at once with that
                        // reason's text, with no further confirmation; index 0 is preselected, and
                        // the negative button only closes the dialog.
                        new AlertDialog.Builder(v.getContext())
                                .setTitle("请选择取消原因")
                                .setSingleChoiceItems(province, 0, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        System.out.println("BillId: " + billId);
                                        dialog.dismiss();
                                        CancelBillNew(billId, province[which]);
                                    }
                                }).setNegativeButton("取消", null).show();
                        break;
                    case 1://待发货--取消订单
                        billId = intent.getIntExtra("BillId", 0);
                        new AlertDialog.Builder(v.getContext()).setTitle("请选择取消原因").setSingleChoiceItems(province, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                System.out.println("BillId: " + billId);
                                dialog.dismiss();
                                CancelBillNew(billId, province[which]);
                            }
                        }).setNegativeButton("取消", null).show();
                        break;
                    case 2://待收货--物流查询
                        Toast.makeText(D2_ShangCheng_DingDan_XiangQingActivity.this, "物流查询", 0).show();
                        billId = intent.getIntExtra("BillId", 0);
                        // Looks up the shipment; the result either opens a tracking page or the
                        // no-logistics screen.
                        SelectLiveryByBillId(billId);
                        break;
                    case 3://待评价--删除订单
                        Toast.makeText(D2_ShangCheng_DingDan_XiangQingActivity.this, "删除订单", 0).show();
                        break;
                }
            }
        });

        btn_fahuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v1) {
                // Switches on dingdanType2, not dingdanType1, so the action can differ from the
                // label set above when the two extras differ.
                switch (dingdanType2) {
                    case 0://待付款   ----去付款
                        billId = intent.getIntExtra("BillId", 0);
                        BaoCunDingDan(billId);
                        break;
                    case 1://待发货--等待发货
                        Toast.makeText(D2_ShangCheng_DingDan_XiangQingActivity.this, "等待发货", 0).show();
                        break;
                    case 2://待收货  ----确认收货
                        billId = intent.getIntExtra("BillId", 0);
                        ReceiveBill(billId);
                        break;
                    case 3://待评价--去评价
                        Toast.makeText(D2_ShangCheng_DingDan_XiangQingActivity.this, "去评价", 0).show();
                        Intent intentToPingJia = new Intent(D2_ShangCheng_DingDan_XiangQingActivity.this,
                                D3_ShangCheng_PingJia_DingDanActivity.class);
                        // Request code 0 lets onActivityResult close this screen when the review
                        // screen returns result code 1.
                        startActivityForResult(intentToPingJia, 0);
                        break;
                }
            }
        });
    }

    /**
     * Shared by the click handlers and the dialog callback; each handler reloads it from the
     * "BillId" extra before a request.
     */
    private int billId;
    /**
     * Cancellation reasons; the dialog's selected index picks the string sent as "reason".
     */
    private String[] province = new String[]{
            "商家停业/装修/转让",
            "买多了/买错了",
            "后悔了，不想要了",
            "联系不上商家"};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Result code 1 from the review screen closes this detail screen as well; any
                // other result keeps it open.
                if (resultCode == 1) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);
        fanhui = (ImageView) findViewById(R.id.fanhui);
        btn_quxiao = (Button) findViewById(R.id.btn_quxiao);
        btn_fahuo = (Button) findViewById(R.id.btn_fahuo);
        tv_shangpinName = (TextView) findViewById(R.id.tv_shangpinName);
        tv_shangpinMoney = (TextView) findViewById(R.id.tv_shangpinMoney);
        tv_shangpin_BuyCode = (TextView) findViewById(R.id.tv_shangpin_BuyCode);
        tv_BillNo = (TextView) findViewById(R.id.tv_BillNo);
        tv_BuildTime = (TextView) findViewById(R.id.tv_BuildTime);
        listView = (ListViewForScroll) findViewById(R.id.lv_dingdan);
        tv_shifu = (TextView) findViewById(R.id.group_daifukuan_shifu);
        group_daifukuan_shopName = (TextView) findViewById(R.id.group_daifukuan_shopName);
        address_Name = (TextView) findViewById(R.id.address_Name);
        address_Phone = (TextView) findViewById(R.id.address_Phone);
        address_DiZhi = (TextView) findViewById(R.id.address_DiZhi);
        address_Length = (TextView) findViewById(R.id.address_Length);
        txtPeisong = (TextView) findViewById(R.id.txtPeisong);
        setListener(fanhui);
    }

    /**
     * Bound in onCreate instead of initView, so it is only usable after onCreate has run.
     */
    TextView txtNum;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The back icon reaches this handler through setListener in initView.
            case R.id.fanhui:
                finish();
                break;
            default:
        }
    }


    /**
     * Sends billid, the logged-in userid and the reason under the "CancelBillNew" method name; the
     * CityInfo response is not read, and success only shows a toast and closes the screen.
     */
    public void CancelBillNew(int BillId, String reason) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("billid", BillId);
        map.put("userid", BaseApp.getModel().getUserid());
        map.put("reason", reason);
        HttpUtils.CancelBillNew(HttpUtils.getJSONParam("CancelBillNew", map), new AsyncSubscriber<CityInfo>(this) {
            @Override
            public void onRecevieSuccess(CityInfo s) {
                Toast.makeText(context, "取消订单", 0).show();
                finish();
            }
        });


    }

    /**
     * Sends billid and the logged-in userid as "ReceiveBill" to confirm receipt; the response body
     * is ignored, and success shows a toast and closes the screen.
     */
    public void ReceiveBill(int BillId) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("billid", BillId);
        map.put("userid", BaseApp.getModel().getUserid());
        HttpUtils.ReceiveBill(HttpUtils.getJSONParam("ReceiveBill", map), new AsyncSubscriber<CityInfo>(this) {
            @Override
            public void onRecevieSuccess(CityInfo s) {
                Toast.makeText(context, "确认收货成功", 0).show();
                finish();
            }
        });
    }

    /**
     * Needs a delivery address; without one it shows a toast and sends nothing.
     */
    public void BaoCunDingDan(int BillId) {
        if (addressList == null) {
            Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The value sent is the billId field, which the pay click sets just before calling this
        // method.
        map.put("billid", billId);
        map.put("addressid", addressList.Id);
        map.put("type", 1);
        map.put("buyermessage", "");
        // Sent as a string, e.g. 12.5 becomes "12.5", with type 1 and an empty buyer message.
        map.put("totalprice", totalprice + "");

        HttpUtils.saveorder(HttpUtils.getJSONParam("SaveBill", map), new AsyncSubscriber<Object>(this) {
            @Override
            public void onRecevieSuccess(Object list) {
                try {
                    Toast.makeText(D2_ShangCheng_DingDan_XiangQingActivity.this, "已成功下单", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even if showing the toast throws, so a successful save always closes the
                // screen.
                finish();
            }
        });

    }

    /**
     * Asks for the shipment record of the bill under "SelectLiveryByBillId".
     */
    public void SelectLiveryByBillId(int BillId) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("billid", BillId);
        HttpUtils.SelectLiveryByBillId(HttpUtils.getJSONParam("SelectLiveryByBillId", map), new AsyncSubscriber<Livery>(this) {
            @Override
            public void onRecevieSuccess(Livery livery) {
                System.out.println("livery.LiveryNo: " + livery.LiveryNo);
                //查看物流信息
                if (!TextUtils.isEmpty(livery.LiveryNo)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.kuaidi100.com/index_all.html?type=" + livery.LiveryName + "&postid=" + livery.LiveryNo)));
                } else {
                    startActivity(new Intent(D2_ShangCheng_DingDan_XiangQingActivity.this, WithNoTransActivity.class));
                }
            }

        });
    }


}
