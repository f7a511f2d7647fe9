/*
 * Shows a confirmation screen for buying a single product immediately, checks the buyer's wallet
 * balance and submits the purchase as a SaveBasketBill request. initView reads the order model and
 * a JSON map of product fields from the launching Intent, preselects the first address, fixes the
 * delivery id singleSelectedId and calls getdata. getdata starts the asynchronous balance query,
 * computes allprice from the map's price and quantity plus the bill's transport fee, and lists the
 * map through CarListLiJiGouMaiAdapter. Submitting requires a chosen address and a balance
 * covering allprice plus the service fee rate before BaoCunDingDan sends the single bill entry and
 * the raw product map.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.model.OrderNew;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.CarListLiJiGouMaiAdapter;
import com.ixvafen.guomilife.ui.widget.NoReceiveAddressDialog;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.AutoListView;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.text.DecimalFormat;
import java.util.HashMap;

public class TiJiaoDingDanLiJiGouMaiActivity extends BaseActivity2 {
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
    private TextView tv_peisong;
    private EditText etMessage;
    private LinearLayout llOne;
    private LinearLayout llTwo;
    private TextView tv_peisong1;
    private CheckBox chkOne;
    private CheckBox chkTwo;

    /**
     * JSON object text from the "stringlist" extra; it is parsed into maplist and also sent
     * verbatim as list_basketbillid.
     */
    String stringlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d999_1_activity_commitorder_shangcheng2);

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

        tv_peisong = (TextView) findViewById(R.id.tv_peisong);
        tv_peisong1 = (TextView) findViewById(R.id.tv_peisong1);
        etMessage = (EditText) findViewById(R.id.etMessage);


        llOne = (LinearLayout) findViewById(R.id.llOne);
        llTwo = (LinearLayout) findViewById(R.id.llTwo);

        chkOne = (CheckBox) findViewById(R.id.chkOne);
        chkTwo = (CheckBox) findViewById(R.id.chkTwo);
        // llOne and llTwo get listeners, but onClick has no case for their ids, so tapping them
        // changes nothing.
        setListener(sjfanhui, order_add_address, tv_tijiaodingdan, llOne, llTwo);
        createorder = (OrderNew) getIntent().getSerializableExtra("cjddmodel");
        // Any exception while preselecting the first address is swallowed, leaving addressid at
        // its sentinel so that submitting asks for an address.
        try {
            if (createorder.getAddressList().size() > 0) {
                addressid = "" + createorder.getAddressList().get(0).getId();
                tv_dzname.setText("" + createorder.getAddressList().get(0).getName());
                tv_dizhi.setText("" + createorder.getAddressList().get(0).getAddressDetail());
                tv_phone.setText("手机号：" + createorder.getAddressList().get(0).getPhone());
            }
        } catch (Exception e) {

        }
        stringlist = getIntent().getStringExtra("stringlist");

        // Both branches set the same labels and delivery id 2, so the quantity only has to parse;
        // it is read from the first detail of the first bill, and a non-numeric value throws out
        // of initView.
        if (Integer.parseInt(createorder.getBillList().get(0).getBillDetailList().get(0).getProductNum()) >= 5) {
            tv_peisong.setText("包邮");
            tv_peisong1.setText("包邮");
            singleSelectedId = 2;
        } else {
            tv_peisong.setText("包邮");
            tv_peisong1.setText("包邮");
            singleSelectedId = 2;
        }
        Gson gson = new Gson();
        // Gson fills maplist with String values although the field is declared with Object values;
        // jiagejisuan calls toString on them, which works either way.
        maplist = gson.fromJson(stringlist, new TypeToken<HashMap<String, String>>() {
        }.getType());
        getdata();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sjfanhui:
                finish();
                break;
            case R.id.order_add_address://选择地址
                Intent i_tochoseAddress = new Intent(TiJiaoDingDanLiJiGouMaiActivity.this, D1_DiZhiActivity.class);
                i_tochoseAddress.putExtra("ChoseAddress", true);
                startActivityForResult(i_tochoseAddress, GetAddress);
                break;
            case R.id.tv_tijiaodingdan://提交订单
                // With no address picked, the dialog's confirm button opens the same picker as the
                // address row, and the order is only sent by a later tap.
                if (addressid.equals("地址")) {
                    final NoReceiveAddressDialog dialog = new NoReceiveAddressDialog(TiJiaoDingDanLiJiGouMaiActivity.this);
                    dialog.txt_queding.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent i_tochoseAddress = new Intent(TiJiaoDingDanLiJiGouMaiActivity.this, D1_DiZhiActivity.class);
                            i_tochoseAddress.putExtra("ChoseAddress", true);
                            startActivityForResult(i_tochoseAddress, GetAddress);
                        }
                    });
                } else if (allprice + Double.parseDouble(createorder.getServiceFeeRate()) > TotalPoint) {
                    Toast.makeText(this, "您的购物券不足，请消费或充值后再来购买", Toast.LENGTH_LONG).show();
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
    private CarListLiJiGouMaiAdapter carlistapter;
    // "地址" 表示尚未选择收货地址
    String addressid = "地址";
    /**
     * Set by jiagejisuan; used in the balance check, sent as totalprice and echoed in the success
     * dialog.
     */
    double allprice = 0;
    /**
     * Order model from the "cjddmodel" extra; its first bill and first address feed the price, the
     * entry and the preselected address.
     */
    OrderNew createorder;
    /**
     * Wallet balance from ChaXunJiFen, compared against the total when submitting.
     */
    double TotalPoint = 0;
    /**
     * Replaced by the Gson result in initView; the empty map is only seen before that.
     */
    HashMap<String, Object> maplist = new HashMap<>();

    public void getdata() {
        // The balance request is asynchronous, so the total is computed before TotalPoint is
        // filled in.
        ChaXunJiFen();//获取我的当前积分
        jiagejisuan();
        try {
            // The adapter reads the same product map used for the price, so the list shows the one
            // product being bought.
            carlistapter = new CarListLiJiGouMaiAdapter(TiJiaoDingDanLiJiGouMaiActivity.this, maplist);
            au_ddcplist.setAdapter(carlistapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    public void BaoCunDingDan() {
        String message = etMessage.getText().toString();
        HashMap<String, Object> map = new HashMap<>();
        // Only the first bill is sent, and its id must be an integer string because
        // Integer.parseInt turns it back into a number for the entry.
        String bilid = "" + createorder.getBillList().get(0).getId();
        String num = "";
        if (!TextUtils.isEmpty(message)) {
            // Gson writes the entry as a quoted JSON string with quotes and backslashes escaped;
            // HTML escaping is off, so characters such as < and & stay literal. Delivery 2, bill
            // 15 and message hi give "2,15,hi".
            num = new GsonBuilder().disableHtmlEscaping().create().toJson(singleSelectedId + "," + Integer.parseInt(bilid) + "," + message);
        } else {
            // Without a message the entry is built by hand as "2,15, ", keeping the three-field
            // form.
            num = "\"" + singleSelectedId + "," + Integer.parseInt(bilid) + ", \"";

        }
        // Always a one-element array, e.g. ["2,15,hi"].
        num = "[" + num + "]";
        map.put("list_billid", num);
        map.put("addressid", addressid);
        map.put("list_basketbillid", stringlist);
        map.put("type", 0);
        map.put("buyermessage", "");
        map.put("buyerid", BaseApp.getModel().getUserid());
        // Price × quantity plus the bill's transport fee is sent. The service fee rate used in the
        // balance check is not included.
        map.put("totalprice", allprice + "");
        HttpUtils.saveorder(HttpUtils.getJSONParam("SaveBasketBill", map), new AsyncSubscriber<Object>(TiJiaoDingDanLiJiGouMaiActivity.this) {
            @Override
            public void onRecevieSuccess(Object list) {
                final CustomDialog.Builder builder = new CustomDialog.Builder(TiJiaoDingDanLiJiGouMaiActivity.this);
                // On success the dialog reports allprice unformatted, and either button finishes
                // the activity.
                builder.setMessage("您已成功支付" + allprice + "米币");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        TiJiaoDingDanLiJiGouMaiActivity.this.finish();
                    }
                });

                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                TiJiaoDingDanLiJiGouMaiActivity.this.finish();
                            }
                        });
                builder.create().show();

            }
        });
    }

    public void jiagejisuan() {
        try {
            // A price of "12.5", a quantity of "2" and a bill fee of "8" give allprice 33.0, shown as
            // "33.00". A missing key or an unparsable value is caught, and allprice stays 0.
            allprice = Double.parseDouble(maplist.get("ProductPrice").toString()) * Double.parseDouble(maplist.get("ProductNum").toString());
            // With singleSelectedId left at 2 by initView, the first bill's transport fee is
            // added; it is skipped only for delivery id 1.
            if (singleSelectedId != 1)
                allprice += Double.parseDouble(createorder.getBillList().get(0).getTransportationFee());

            DecimalFormat df = new DecimalFormat("##0.00");
            tv_zongjia.setText("" + df.format(allprice));
            // Needs an address at index 0; with none, get throws after the total is shown, and the
            // catch leaves tv_shiyongjifen unset.
            tv_bangdingdeshoujihao.setText("手机号：" + createorder.getAddressList().get(0).getPhone());

            // This label uses the raw double, so 33.0 appears as 33.0 rather than 33.00.
            tv_shiyongjifen.setText("使用果米购物券" + allprice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询积分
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
        // Handles the picker result whatever the result code; if the picker returns no Intent, the
        // first call throws and the catch leaves addressid and the views unchanged.
        if (requestCode == GetAddress) {
            try {
                addressid = data.getStringExtra("address_id");
                tv_dzname.setText("" + data.getStringExtra("true_name"));
                tv_dizhi.setText("" + data.getStringExtra("area_info"));
                tv_phone.setText("手机号：" + data.getStringExtra("phone"));
                tv_bangdingdeshoujihao.setText("手机号：" + data.getStringExtra("phone"));
            } catch (Exception e) {

            }
        }
    }

    private String[] items = {"到付", "积分支付"};
    /**
     * Delivery choice sent as the first field of the order entry; initView sets it to 2, and the
     * value 1 would leave the transport fee out of allprice.
     */
    private int singleSelectedId = 1;

}
