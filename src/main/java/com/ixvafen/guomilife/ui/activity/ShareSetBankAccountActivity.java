/*
 * Lets the user bind a bank card so the card can be used for a withdrawal. On start it loads the
 * bank list and the province list at the same time. Typing a card number of 16 or more characters
 * starts a background issuer lookup in networkTask, and mHanlder applies the result on the main
 * thread. Choosing a province, then a city, loads the branches for the current bank and area, and
 * each step writes the shared fields bankCode, areacode, bankName and code. Confirm sends the card
 * number, holder name, bankName and code, then opens ShareWithDrawActivity.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.guomilife.utils.Const;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Bank;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.widget.BankInfo;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.angmarch.views.NiceSpinner;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * Function: 设置银行账号
 */
public class ShareSetBankAccountActivity extends BaseActivity2 {
    /**
     * These are found by id in onCreate rather than by ButterKnife.
     */
    EditText etCard, etName;
    LinearLayout llOther;
    TextView txtConfirm;
    ImageView fanhui;
    /**
     * The names shown in the spinners: data_list feeds spinner1 (banks), data_list2 spinner2
     * (provinces), data_list3 spinner3 (cities) and data_list4 spinner4 (branches).
     */
    private ArrayList<String> data_list;
    private ArrayList<String> data_list2;
    private ArrayList<String> data_list3;
    private ArrayList<String> data_list4;
    private ArrayAdapter<String> arr_adapter;
    private ArrayAdapter<String> arr_adapter2;
    private ArrayAdapter<String> arr_adapter3;
    private ArrayAdapter<String> arr_adapter4;
    /**
     * Filled by ButterKnife.bind in onCreate through the matching ViewBinder.
     */
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.ll3)
    LinearLayout ll3;
    @Bind(R.id.ll4)
    LinearLayout ll4;
    @Bind(R.id.llNoBank)
    LinearLayout llNoBank;
    @Bind(R.id.llBank)
    LinearLayout llBank;
    NiceSpinner spinner1, spinner2, spinner3, spinner4;
    @Bind(R.id.txtName)
    TextView txtName;
    /**
     * Written by the TextWatcher just before each lookup thread starts, and read by networkTask on
     * that thread.
     */
    String url;
    /**
     * Taken from the launching intent and passed on unchanged to ShareWithDrawActivity after a
     * successful bind.
     */
    private String canUseMoney;
    /**
     * provincename is the province picked in spinner2. areacode is the code of the city picked in
     * spinner3 and is sent with GetCode.
     */
    String provincename, areacode; //联动
    /**
     * Banks from GetBankMes. Spinner1 position i maps to listBank index i - 1, because position 0
     * is the default bank added in front of the list.
     */
    ArrayList<Bank> listBank = new ArrayList<Bank>();
    /**
     * bankCode selects the bank for GetCode, and mHanlder sets it to "-1" when no listed bank
     * matches. bankName is sent as recopenaccdept.
     */
    String bankCode = "0", bankName = "建设银行";
    /**
     * listProvince, listCity and listCode back spinner2, spinner3 and spinner4, with positions
     * matching one to one.
     */
    ArrayList<Bank> listProvince = new ArrayList<Bank>();
    ArrayList<Bank> listCity = new ArrayList<Bank>();
    ArrayList<Bank> listCode = new ArrayList<Bank>();
    /**
     * Sent as recvubankno. It is "0" for the default bank, the chosen branch's code otherwise, and
     * empty when no branch exists, which makes confirm refuse with the missing-information toast.
     */
    String code = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_set_bank_account);
        // Must follow setContentView so the @Bind ids resolve in the inflated layout.
        ButterKnife.bind(this);

        etCard = (EditText) findViewById(R.id.etCard);
        etName = (EditText) findViewById(R.id.etName);
        canUseMoney = getIntent().getStringExtra("canUseMoney");
        spinner1 = (NiceSpinner) findViewById(R.id.spinner1);
        spinner2 = (NiceSpinner) findViewById(R.id.spinner2);
        spinner3 = (NiceSpinner) findViewById(R.id.spinner3);
        spinner4 = (NiceSpinner) findViewById(R.id.spinner4);
        llOther = (LinearLayout) findViewById(R.id.llOther);
        // The placeholder text stays until a data source is attached to each spinner.
        spinner1.setText("请选择");
        spinner2.setText("请选择");
        spinner3.setText("请选择");
        spinner4.setText("请选择");
        txtConfirm = (TextView) findViewById(R.id.txtConfirm);
        fanhui = (ImageView) findViewById(R.id.fanhui);
        // onClick below handles these two views by id.
        setListener(fanhui, txtConfirm);
        // Both requests run at once, and their replies may arrive in either order, because each
        // fills only its own spinner.
        getBank();
        getProvince();


        etCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Prepending "" turns the Editable into a string. For example, typing the 16th
                // digit starts a lookup, and every later keystroke starts another one. Deleting
                // back to 15 characters takes the else branch.
                if (("" + editable).length() >= 16) {
                    // The card number is appended to the query as typed.
                    url = Const.host("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?")+"_input_charset=utf-8&cardNo=" + editable + "&cardBinCheck=true";
                    new Thread(networkTask).start();
                } else {
                    // Below 16 characters the issuer name is cleared and the layout returns to the
                    // default-bank view with the region rows hidden.
                    txtName.setText("");
                    llBank.setVisibility(View.VISIBLE);
                    llNoBank.setVisibility(View.GONE);
                    spinner2.setVisibility(View.GONE);
                    spinner3.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                    ll3.setVisibility(View.GONE);
                    llOther.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * 查询所选地区银行的网点列表
     */
    public void getOtherBank() {

        // The branch query uses whatever areacode and bankCode hold at call time, so the result
        // reflects the latest bank and city selections.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("areacode", areacode);
        map.put("bankcode", bankCode);

        HttpUtils.bank(HttpUtils.getJSONParam("GetCode", map), new Subscriber<BaseEntityRes<ArrayList<Bank>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToolsUtil.print("----", "银行列表错误：" + e.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<Bank>> response) {
                // Any code other than 200 only shows a busy toast and leaves the previous branch
                // list in place.
                if (response.code == 200) {
                    listCode.clear();
                    listCode.addAll(response.data);
                    data_list4 = new ArrayList<String>();
                    // With no branches, a single placeholder item is shown and code is emptied, so
                    // confirm stays blocked until another bank or city gives branches.
                    if (listCode.size() == 0) {
                        data_list4.add("暂无银行");
                        code = "";
                    } else {
                        for (Bank bagbean : listCode) {
                            data_list4.add(bagbean.getName());
                        }
                        // The first branch is preselected to match what the spinner shows.
                        // bankName is not changed here, only by a selection in the listener.
                        code = listCode.get(0).getCode();
                    }

                    spinner4.attachDataSource(data_list4);
                    // A new listener replaces the previous one on each reply, and it reads
                    // listCode, which was refilled above.
                    spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Picking the placeholder keeps code empty. Otherwise both code and
                            // bankName take the chosen branch's values.
                            if (listCode.size() == 0) {
                                code = "";
                            } else {
                                code = listCode.get(i).getCode();
                                bankName = listCode.get(i).getName();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } else {
                    ToolsUtil.toast(ShareSetBankAccountActivity.this, "服务器繁忙");
                }
            }
        });
    }

    /**
     * 查询省份
     */
    public void getProvince() {
        // An empty map sends GetProvince with no parameters.
        HashMap<String, Object> map = new HashMap<String, Object>();
        HttpUtils.bank(HttpUtils.getJSONParam("GetProvince", map), new Subscriber<BaseEntityRes<ArrayList<Bank>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToolsUtil.print("----", "银行列表错误：" + e.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<Bank>> response) {
                if (response.code == 200) {
                    listProvince.clear();
                    listProvince.addAll(response.data);
                    data_list2 = new ArrayList<String>();
                    for (Bank bagbean : listProvince) {
                        data_list2.add(bagbean.getName());
                    }
                    spinner2.attachDataSource(data_list2);
                    // Choosing a province starts the next step of the chain: province, then city
                    // (GetAreaMes), then branch (getOtherBank on city selection).
                    spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            provincename = listProvince.get(i).getName();
                            ToolsUtil.print("----", "省份：" + provincename);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("provincename", provincename);
                            HttpUtils.bank(HttpUtils.getJSONParam("GetAreaMes", map), new Subscriber<BaseEntityRes<ArrayList<Bank>>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToolsUtil.print("----", "银行列表错误：" + e.getMessage());
                                }

                                @Override
                                public void onNext(BaseEntityRes<ArrayList<Bank>> response) {
                                    if (response.code == 200) {
                                        listCity.clear();
                                        listCity.addAll(response.data);
                                        data_list3 = new ArrayList<String>();
                                        for (Bank bagbean : listCity) {
                                            // City entries are shown by getCityName, while getCode
                                            // supplies the areacode.
                                            data_list3.add(bagbean.getCityName());
                                        }

                                        spinner3.attachDataSource(data_list3);
                                        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                // Setting areacode before getOtherBank matters
                                                // because that method reads the field.
                                                areacode = listCity.get(i).getCode();
                                                getOtherBank();
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> adapterView) {

                                            }
                                        });
                                    } else {
                                        ToolsUtil.toast(ShareSetBankAccountActivity.this, "服务器繁忙");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {
                    ToolsUtil.toast(ShareSetBankAccountActivity.this, "服务器繁忙");
                }
            }
        });
    }

    /**
     * 查询银行列表
     */
    public void getBank() {

        // Called once from onCreate, so listBank starts empty before addAll.
        HashMap<String, Object> map = new HashMap<String, Object>();

        HttpUtils.bank(HttpUtils.getJSONParam("GetBankMes", map), new Subscriber<BaseEntityRes<ArrayList<Bank>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToolsUtil.print("----", "银行列表错误：" + e.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<Bank>> response) {
                if (response.code == 200) {
                    listBank.addAll(response.data);
                    data_list = new ArrayList<String>();
                    // The default bank is placed at position 0 ahead of the server list. For
                    // example, picking position 3 reads listBank.get(2).
                    data_list.add("建设银行");
                    for (Bank bagbean : listBank) {
                        data_list.add(bagbean.getName());
                    }
                    spinner1.attachDataSource(data_list);
                    // Position 0, the default bank, is the initial selection, so the region and
                    // branch rows start hidden.
                    spinner2.setVisibility(View.GONE);
                    spinner3.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                    ll3.setVisibility(View.GONE);
                    llOther.setVisibility(View.GONE);
                    spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // The default bank needs no region or branch, so code is reset to "0".
                            // bankCode keeps its last value, but it is only used by getOtherBank,
                            // which this branch does not call.
                            if (i == 0) {
                                bankName = "建设银行";
                                code = "0";
                                spinner2.setVisibility(View.GONE);
                                spinner3.setVisibility(View.GONE);
                                ll2.setVisibility(View.GONE);
                                ll3.setVisibility(View.GONE);
                                llOther.setVisibility(View.GONE);
                            } else {
                                // Any other bank shows the region rows and queries branches at
                                // once, using the current areacode.
                                spinner2.setVisibility(View.VISIBLE);
                                spinner3.setVisibility(View.VISIBLE);
                                ll2.setVisibility(View.VISIBLE);
                                ll3.setVisibility(View.VISIBLE);
                                llOther.setVisibility(View.VISIBLE);
                                bankCode = listBank.get(i - 1).getCode();
                                bankName = listBank.get(i - 1).getName();
                                getOtherBank();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {
                    ToolsUtil.toast(ShareSetBankAccountActivity.this, "服务器繁忙");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this switch acts on the two ids used here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.txtConfirm:
                String card, name;
                card = etCard.getText().toString();
                name = etName.getText().toString();

                ToolsUtil.print("----", "银行名称：" + bankName);

                // code is checked along with the two text fields because it is emptied when the
                // chosen area has no branches.
                if (TextUtils.isEmpty(card) || TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
                    ToolsUtil.toast(this, "请补全信息");
                } else {
                    // The bind request is sent only when BankInfo.checkBankCard accepts the
                    // number. Otherwise a toast asks for another card.
                    if (BankInfo.checkBankCard(card)) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        // The user id from BaseApp's model is sent as a string under shopid.
                        map.put("shopid", "" + BaseApp.getModel().getUserid());
                        map.put("cardno", card);
                        map.put("recopenaccdept", bankName);
                        map.put("recvubankno", code);
                        map.put("nameforbank", name);

                        HttpUtils.withdraw(HttpUtils.getJSONParam("BindBankCard", map), new Subscriber<BaseEntityRes>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToolsUtil.print("----", "提现列表错误：" + e.getMessage());
                            }

                            @Override
                            public void onNext(BaseEntityRes response) {
                                // On success the card number is read again from the field at
                                // response time and passed, with canUseMoney, to
                                // ShareWithDrawActivity, and this screen closes. On failure the
                                // server's error text is shown.
                                if (response.code == 200) {
                                    ToolsUtil.toast(ShareSetBankAccountActivity.this, "绑定成功");
                                    Intent intent = new Intent();
                                    intent.putExtra("cardNo", etCard.getText().toString());
                                    intent.putExtra("canUseMoney", canUseMoney);
                                    intent.setClass(ShareSetBankAccountActivity.this, ShareWithDrawActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    ToolsUtil.toast(ShareSetBankAccountActivity.this, response.error);
                                }
                            }
                        });
                    } else {
                        ToolsUtil.toast(ShareSetBankAccountActivity.this, "不支持此银行卡号，请修改卡号或选择其他银行卡");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on its own thread for each lookup. It reads the whole response into one string, takes
     * its "bank" value, and finds the display name under that key in the bank.json read by
     * ToolsUtil.getJson. It posts that name to mHanlder only when "bank" is non-empty. Any
     * exception, including a missing key, is logged and no message is sent, so the screen stays as
     * it was.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            // 在这里进行 http request.网络请求相关操作
            try {
                URL url01 = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) url01.openConnection();
                conn.setRequestMethod("GET");
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.connect();
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // Read Server Response
                StringBuffer sb = new StringBuffer();
                String line = null;
                while ((line = reader.readLine()) != null) {    // 循环从流中读取
                    sb.append(line);
                    Log.d("TAG", line);
                }
                JSONObject bank_github = new JSONObject(sb.toString());
                String bank = bank_github.getString("bank");
                if (!TextUtils.isEmpty(bank)) {
                    String bankJson = ToolsUtil.getJson(ShareSetBankAccountActivity.this, "bank.json");
                    JSONObject bank_id = new JSONObject(bankJson);
                    String name = bank_id.getString(bank);
                    // The name is handed over through a Message because the views may only be
                    // changed on the thread that owns mHanlder.
                    Message mse = new Message();
                    mse.obj = name;
                    mHanlder.sendMessage(mse);
                }

            } catch (Exception e) {
                // 接收错误信息并打印
                Log.e(getClass().getName(), e.getMessage());
            }
        }
    };

    /**
     * Created with no Looper argument, so it uses the looper of the thread that builds the
     * activity, and the views are updated there.
     */
    Handler mHanlder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String name = (String) msg.obj;
            // Shows the issuer name returned by the lookup before deciding which layout to show.
            txtName.setText(name);

            // A card from the default bank needs no region or branch selection, so bankName and
            // code are set to the default bank's values.
            if (name.contains("建设银行")) {
                bankName = "建设银行";
                code = "0";
                llBank.setVisibility(View.VISIBLE);
                llNoBank.setVisibility(View.GONE);
                spinner2.setVisibility(View.GONE);
                spinner3.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);
                ll3.setVisibility(View.GONE);
                llOther.setVisibility(View.GONE);
            } else {
                // Any other issuer needs a region and branch, so those rows are shown.
                spinner2.setVisibility(View.VISIBLE);
                spinner3.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                llOther.setVisibility(View.VISIBLE);
                // One issuer name is rewritten to a broader name before matching against listBank.
                if (name.equals("山东农信")) {
                    name = "农村信用社";
                }
                // "-1" marks "no match". A list entry matches when either name contains the other,
                // for example a lookup name that is a prefix of a longer list name. The loop does
                // not stop, so the last matching entry wins.
                bankCode = "-1";
                for (Bank bagbean : listBank) {
                    if (bagbean.getName().contains(name) || name.contains(bagbean.getName())) {
                        bankCode = bagbean.getCode();
                    }
                }
                // With no match, llNoBank replaces llBank and no branch query is made.
                if (bankCode.equals("-1")) {
                    llBank.setVisibility(View.GONE);
                    llNoBank.setVisibility(View.VISIBLE);
                } else {
                    llBank.setVisibility(View.VISIBLE);
                    llNoBank.setVisibility(View.GONE);
                    // The lookup name becomes bankName, and branches are queried for the matched
                    // bankCode and current areacode.
                    bankName = name;
                    getOtherBank();
                }
            }
        }
    };
}
