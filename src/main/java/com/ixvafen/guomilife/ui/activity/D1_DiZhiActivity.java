/*
 * Shows a delivery address list for the user id held by BaseApp's model. The ChoseAddress extra
 * sets one of two modes. In choose mode a tapped row goes back to the caller as the activity
 * result. Otherwise a tap makes that row the default address. Each server call goes through
 * HttpUtils with an AsyncSubscriber callback, and each successful call ends by running
 * SelectAllAddressByUserId again, which rebuilds the adapter from the server's list.
 * myAddresslist, mCheckedPosition and adapter are shared by the list, the click handlers and those
 * callbacks. An edit toggle flips a static DiZhiAdapter flag that shows or hides per-row delete
 * buttons.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyAddress;
import com.ixvafen.guomilife.model.ShouHuoDiZhiBean;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.DiZhiAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收货地址类
 *
 */
public class D1_DiZhiActivity extends BaseActivity2 {

    private final String TAG = "A0_ShouYeActivity";
    private ImageView fanhui;
    private RelativeLayout layout_bianji;
    private ListView listView;
    private Button btn_xinzeng_dizhi;
    private List<ShouHuoDiZhiBean> list;
    private ShouHuoDiZhiBean bean;
    private DiZhiAdapter adapter;
    private TextView text_bianji;
    private List<MyAddress> myAddresslist;
    private MyAddress myAddress;
    /**
     * Static, so it is shared across instances; the load callback sets it to true when any
     * returned address has IsDefault set.
     */
    public static boolean haveMoRenDiZhi = false;
    /**
     * Index handed to the adapter as its checked row; DeleteAddressById later reads the adapter's
     * checked position to choose the address to delete.
     */
    private int mCheckedPosition;
    /**
     * Result code given to setResult in choose mode, so the caller receives 1.
     */
    private int GetAddress = 1;  //选择地址的回调值
    boolean ChoseAddress;
    /**
     * The launching intent, kept so choose mode can add the picked address to it and return it as
     * the result data.
     */
    Intent it;
    @Bind(R.id.llNoData)
    LinearLayout llNoData;   //没有数据显示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.ui_d1_shouhuodizhi);
        // Runs after initView so the layout is already loaded; onStart, where the load callback
        // first touches llNoData, comes after onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every start refreshes the list after coming back from
        // D2_DiZhi_XinZengActivity or any other screen.
        SelectAllAddressByUserId();
    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);
        listView = (ListView) findViewById(R.id.shouhuodizhi_lv);
        btn_xinzeng_dizhi = (Button) findViewById(R.id.btn_xinzeng_dizhi);
        fanhui = (ImageView) findViewById(R.id.fanhui);
        layout_bianji = (RelativeLayout) findViewById(R.id.layout_bianji);
        text_bianji = (TextView) findViewById(R.id.text_bianji);

        it = getIntent();
        // Defaults to false, so callers that omit the extra get the set-default behaviour on tap.
        ChoseAddress = it.getBooleanExtra("ChoseAddress", false);

        setListener(btn_xinzeng_dizhi, fanhui, layout_bianji);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //判断是否为选择地址模式
                if (ChoseAddress) {
                    // Both branches read myAddresslist at the tapped position, which lines up with
                    // the rows because the adapter is built from that same list. The id is sent as
                    // a String, so 12 becomes "12" and the caller must read it with
                    // getStringExtra.
                    int adresid = myAddresslist.get(position).Id;
                    //根据位置给Intent添加数据值
                    it.putExtra("address_id", "" + adresid);
                    it.putExtra("true_name", myAddresslist.get(position).Name);
                    it.putExtra("phone", myAddresslist.get(position).Phone);
                    it.putExtra("area_info", myAddresslist.get(position).AddressDetail);

                    //回调 并传递返回值
                    setResult(GetAddress, it);

                    //返回上一页
                    finish();

                } else {
                    int addressid = myAddresslist.get(position).Id;
                    // Nothing changes locally here; the success callback reloads the list so the
                    // new default appears.
                    SetDefaultAddressById(addressid);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.fanhui://返回
                finish();
                break;
            case R.id.btn_xinzeng_dizhi://跳转新增地址界面
                intent.setClass(this, D2_DiZhi_XinZengActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_bianji: //编辑删除收货地址
                // The label doubles as the mode state. Reading 取消 means edit mode is on, so this
                // branch leaves it, hides the add and delete buttons, and reloads. Reading 编辑
                // enters edit mode.
                if (text_bianji.getText().toString().equals("取消")) {
                    text_bianji.setText("编辑");
                    btn_xinzeng_dizhi.setVisibility(View.GONE);

                    changeButtonVisiblity(false);

                    SelectAllAddressByUserId();  //全部地址
                } else if (text_bianji.getText().toString().equals("编辑")) {
                    text_bianji.setText("取消");
                    btn_xinzeng_dizhi.setVisibility(View.VISIBLE);

                    changeButtonVisiblity(true);
                }
                break;
        }
    }

    //改变删除按钮的显示与隐藏
    public void changeButtonVisiblity(boolean bool) {
        // isVisible is static, so the value outlives this adapter and is seen by the one built on
        // the next load; with no adapter yet there is nothing to redraw.
        DiZhiAdapter.isVisible = bool;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 查询全部收货地址
     */
    public void SelectAllAddressByUserId() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", BaseApp.getModel().getUserid());
        String json = HttpUtils.getJSONParam("SelectAllAddressByUserId", map);
        HttpUtils.SelectAllAddressByUserId(json,
                new AsyncSubscriber<ArrayList<MyAddress>>(this) {
                    @Override
                    public void onRecevieSuccess(ArrayList<MyAddress> t) {
                        // A non-empty result replaces myAddresslist and builds a fresh adapter; an
                        // empty one only swaps the list for the llNoData placeholder.
                        if (t.size() > 0) {//判断是否存在收货地址
                            listView.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            myAddresslist = t;
                            // If several entries are flagged default the last one wins; if none
                            // is, mCheckedPosition keeps its earlier value, 0 on the first load.
                            for (int i = 0; i < myAddresslist.size(); i++) {
                                if (myAddresslist.get(i).IsDefault) {
                                    haveMoRenDiZhi = true;
                                    mCheckedPosition = i;
                                }
                            }
                            adapter = new DiZhiAdapter(D1_DiZhiActivity.this, myAddresslist);
                            adapter.setmCheckedPosition(mCheckedPosition);
                            listView.setAdapter(adapter);
                        } else {
                            listView.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 根据地址ID删除地址
     */
    public void DeleteAddressById() {
        HashMap<String, Object> map = new HashMap<>();
        // Needs a loaded adapter and list, since the address deleted is the one at the adapter's
        // checked position.
        map.put("addressid", myAddresslist.get(adapter.getmCheckedPosition()).Id);
        String json = HttpUtils.getJSONParam("DeleteAddressById", map);
        HttpUtils.DeleteAddressById(json, new AsyncSubscriber<MyAddress>(D1_DiZhiActivity.this) {
            @Override
            public void onRecevieSuccess(MyAddress t) {
                Log.i(TAG, "--->>根据ID删除收货地址");
                // The local removal is followed by a full reload, which replaces myAddresslist
                // with the server's copy.
                myAddresslist.remove(adapter.getmCheckedPosition());
                SelectAllAddressByUserId();
            }
        });
    }

    /**
     * 设置默认地址
     */
    public void SetDefaultAddressById(int addressid) {
        HashMap<String, Object> map = new HashMap<>();
        // The request carries both the address id and the user id.
        map.put("addressid", addressid);
        map.put("userid", BaseApp.getModel().getUserid());
        String json = HttpUtils.getJSONParam("SetDefaultAddressById", map);
        HttpUtils.SetDefaultAddressById(json, new AsyncSubscriber<MyAddress>(D1_DiZhiActivity.this) {
            @Override
            public void onRecevieSuccess(MyAddress t) {
                Log.i(TAG, "--->>设置默认地址");
                SelectAllAddressByUserId();
            }
        });
    }
}
