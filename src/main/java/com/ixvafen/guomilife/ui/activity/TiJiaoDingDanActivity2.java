/*
 * Shows a confirmation screen for a multi-bill order passed in as an OrderNew, totals it and
 * submits it as a SaveBasketBill request. Setup runs onCreate, then initView, then getdata, which
 * starts the asynchronous wallet-balance query and computes allprice from the bill list. The
 * shipping address is preselected from the order's first address or picked in D1_DiZhiActivity,
 * whose result updates addressid and the address views. Submitting needs addressid to differ from
 * its sentinel. BaoCunDingDan then encodes each bill as a quoted entry, sends allprice as the
 * total, and finishes the screen from the success dialog.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.model.OrderDetailDoubleNew;
import com.ixvafen.guomilife.model.OrderDetailNew;
import com.ixvafen.guomilife.model.OrderNew;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.D2_QueRenDingDanShopAdapter;
import com.ixvafen.guomilife.ui.widget.NoReceiveAddressDialog;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.AutoListView;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.text.DecimalFormat;
import java.util.HashMap;

public class TiJiaoDingDanActivity2 extends BaseActivity2 {
    private RelativeLayout order_add_address;
    private TextView tv_dzname;
    private TextView tv_dizhi;
    private AutoListView au_ddcplist;
    private TextView tv_tijiaodingdan;
    private TextView tv_yunfei;
    private TextView tv_fuwufei;
    private TextView tv_dangqianjifen;
    private TextView tv_shiyongjifen;
    private TextView tv_zongjia;
    private TextView tv_bangdingdeshoujihao;
    private ImageView sjfanhui;
    private TextView tv_phone;
    private String list_billid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d999_1_activity_commitorder_shangcheng);
        // The "data" extra must be an OrderNew. With no address in it, nothing is preselected and
        // submitting asks for one.
        data = (OrderNew) getIntent().getSerializableExtra("data");
        // Forwarded unchanged as list_basketbillid when BaoCunDingDan saves the order.
        list_billid = getIntent().getExtras().getString("list_billid");
        initView();

    }

    public void initView() {
        order_add_address = (RelativeLayout) findViewById(R.id.order_add_address);
        tv_dzname = (TextView) findViewById(R.id.tv_dzname);
        tv_dizhi = (TextView) findViewById(R.id.tv_dizhi);
        au_ddcplist = (AutoListView) findViewById(R.id.au_ddcplist);
        tv_tijiaodingdan = (TextView) findViewById(R.id.tv_tijiaodingdan);
        tv_yunfei = (TextView) findViewById(R.id.tv_yunfei);
        tv_fuwufei = (TextView) findViewById(R.id.tv_fuwufei);
        tv_dangqianjifen = (TextView) findViewById(R.id.tv_dangqianjifen);
        tv_shiyongjifen = (TextView) findViewById(R.id.tv_shiyongjifen);
        tv_zongjia = (TextView) findViewById(R.id.tv_zongjia);
        tv_bangdingdeshoujihao = (TextView) findViewById(R.id.tv_bangdingdeshoujihao);
        sjfanhui = (ImageView) findViewById(R.id.sjfanhui);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        setListener(order_add_address, tv_tijiaodingdan, sjfanhui);
        // The adapter and the price calculation both read data's bill list, so data must already
        // be set when initView runs.
        carlistapter = new D2_QueRenDingDanShopAdapter(this, data.getBillList());
        au_ddcplist.setAdapter(carlistapter);
        // Only the first address is preselected; with none, addressid keeps its sentinel and
        // submitting opens the no-address dialog.
        if (data.getAddressList().size() > 0) {
            tv_dzname.setText(data.getAddressList().get(0).getName());
            tv_dizhi.setText(data.getAddressList().get(0).getAddressDetail());
            addressid = data.getAddressList().get(0).getId();
            tv_phone.setText("手机号：" + data.getAddressList().get(0).getPhone());
        }
        // Runs last because the price calculation writes into the views bound above.
        getdata();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sjfanhui:
                finish();
                break;
            case R.id.order_add_address://选择地址
                Intent i_tochoseAddress = new Intent(TiJiaoDingDanActivity2.this, D1_DiZhiActivity.class);
                i_tochoseAddress.putExtra("ChoseAddress", true);
                startActivityForResult(i_tochoseAddress, GetAddress);
                break;
            case R.id.tv_tijiaodingdan://提交订单
                // With no address picked, the dialog's confirm button opens the same picker as the
                // address row, and the order is only sent by a later tap once an address has come
                // back.
                if (addressid.equals("地址")) {
                    final NoReceiveAddressDialog dialog = new NoReceiveAddressDialog(TiJiaoDingDanActivity2.this);
                    dialog.txt_queding.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent i_tochoseAddress = new Intent(TiJiaoDingDanActivity2.this, D1_DiZhiActivity.class);
                            i_tochoseAddress.putExtra("ChoseAddress", true);
                            startActivityForResult(i_tochoseAddress, GetAddress);
                        }
                    });
                } else {
                    BaoCunDingDan();
                }
                break;
        }
    }

    /**
     * Request code used by both address-picker launches and matched in onActivityResult.
     */
    private int GetAddress = 12;
    private D2_QueRenDingDanShopAdapter carlistapter;
    // "地址" 表示尚未选择收货地址
    String addressid = "地址";
    /**
     * Order total set by jiagejisuan, sent as totalprice and echoed in the success dialog.
     */
    double allprice = 0;
    private OrderNew data;
    /**
     * Wallet balance set by ChaXunJiFen; it stays 0 until that request succeeds and is only
     * displayed on this screen.
     */
    double TotalPoint = 0;

    public void getdata() {
        // The balance request is asynchronous, so jiagejisuan runs before TotalPoint is filled in.
        ChaXunJiFen();//获取我的当前积分
        jiagejisuan();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    public void BaoCunDingDan() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("addressid", addressid);
        String str = "";

        int i = 0;
        // Each bill becomes one quoted entry "peisongId,billId,message" with billId taken from the
        // bill's first detail, so every bill needs at least one detail. Backslashes are escaped
        // before quotes so the added escapes are not doubled: message a"b on bill 15 with peisong
        // 2 gives "2,15,a\"b".
        for (OrderDetailNew item : data.getBillList()) {
            if (!TextUtils.isEmpty(item.getMessage())) {
                str += "\"" + item.getPeisongId() + "," + data.getBillList().get(i).getBillDetailList().get(0).getBillId() + "," + item.getMessage().replace("\\", "\\\\").replace("\"", "\\\"") + "\",";
            } else {
                // An empty or null message still gives three fields, the last a single space, e.g.
                // "1,16, ".
                str += "\"" + item.getPeisongId() + "," + data.getBillList().get(i).getBillDetailList().get(0).getBillId() + ", \",";

            }
            i++;
        }
        // Drops the trailing comma, which relies on at least one bill having been appended; two
        // bills give ["2,15,a\"b","1,16, "].
        str = str.substring(0, str.length() - 1);
        str = "[" + str + "]";
        map.put("list_billid", str);
        map.put("list_basketbillid", list_billid);
        map.put("type", 0);
        map.put("buyermessage", "");
        map.put("buyerid", BaseApp.getModel().getUserid());
        map.put("totalprice", allprice + "");
        // On success the dialog reports allprice unformatted, and either button finishes the
        // activity.
        HttpUtils.saveorder(HttpUtils.getJSONParam("SaveBasketBill", map), new AsyncSubscriber<Object>(TiJiaoDingDanActivity2.this) {
            @Override
            public void onRecevieSuccess(Object list) {
                final CustomDialog.Builder builder = new CustomDialog.Builder(TiJiaoDingDanActivity2.this);
                builder.setMessage("您已成功支付" + allprice + "米币");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        TiJiaoDingDanActivity2.this.finish();
                    }
                });

                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                TiJiaoDingDanActivity2.this.finish();
                            }
                        });
                builder.create().show();

            }
        });
    }

    public void jiagejisuan() {
        Double price = 0.0;


        // Transport fees count for each bill whose peisong id is not "1"; detail prices are always
        // added. Bill A (peisong "2", fee "5", details "10" and "3.5") adds 18.5 and bill B
        // (peisong "1", fee "6", detail "20") adds 20, so allprice is 38.5, shown as "38.50米币".
        // Every counted string must parse as a double.
        for (OrderDetailNew item : data.getBillList()) {
            if (!item.getPeisongId().equals("1"))
                price += Double.parseDouble(item.getTransportationFee());
            for (OrderDetailDoubleNew item2 : item.getBillDetailList()) {
                price += Double.parseDouble(item2.getDetailPrice());
            }
        }
        allprice = price;
        DecimalFormat df = new DecimalFormat("##0.00");
        tv_zongjia.setText(df.format(allprice) + "米币");
        if (data.getAddressList().size() > 0)
            tv_bangdingdeshoujihao.setText(data.getAddressList().get(0).getPhone());

        // This label uses the raw double, so 38.5 appears as 38.5 rather than 38.50.
        tv_shiyongjifen.setText("使用米币 " + allprice);
    }

    public void ChaXunJiFen() {
        HashMap<String, Object> map = new HashMap<>();
        // Asks for the first page of up to 10 wallet records of type 8; only TotalPoint from the
        // reply is used.
        map.put("startRowIndex", 0);
        map.put("maximumRows", 10);
        map.put("userid", BaseApp.getModel().getUserid());
        map.put("type", 8);

        HttpUtils.SelectAllWalletDetail(HttpUtils.getJSONParam("SelectAllWalletDetail", map),

                new AsyncSubscriber<MyWallet>(this) {
                    @Override
                    public void onRecevieSuccess(MyWallet t) {


                        TotalPoint = t.TotalPoint;
                        tv_dangqianjifen.setText("" + TotalPoint);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the picker result whatever the result code. Here data is the result Intent,
        // shadowing the order field; if the picker returns none, the first call throws and the
        // catch leaves addressid and the views unchanged.
        if (requestCode == GetAddress) {

            try {
                addressid = data.getStringExtra("address_id");
                tv_dzname.setText("" + data.getStringExtra("true_name"));
                tv_dizhi.setText("" + data.getStringExtra("area_info"));
                tv_phone.setText("手机号：" + data.getStringExtra("phone"));
                tv_bangdingdeshoujihao.setText(data.getStringExtra("phone"));
            } catch (Exception e) {

            }
        }
    }

}
