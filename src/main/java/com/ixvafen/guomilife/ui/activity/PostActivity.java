/*
 * Lists the user's orders page by page in an XListView, fetched through
 * HttpUtils.SelectPageBillByUserId, with pull-to-refresh and load-more. Each resume clears the
 * list and refetches from the first page. Responses are appended to dingDan_DianPus, which the
 * list adapter displays. A row button sends ReceiveBill for that order and removes the row on
 * success. The shared list, the paging offset and the isfristJiaZai flag tie these calls together.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.CityInfo;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.model.GroupDaiFuKuanShopBean;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.ShangChengDaiShouHuoShopAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostActivity extends BaseActivity2 implements XListView.IXListViewListener{
    private final String TAG = "D1_ShangCheng_DaiFuKuanFragment";
    private List<GroupDaiFuKuanShopBean> list;
    private GroupDaiFuKuanShopBean bean;
    private XListView shoplistview;
    private ShangChengDaiShouHuoShopAdapter adapter;

    /**
     * Passed once to the adapter and afterwards only cleared, appended to or shrunk in place,
     * never replaced.
     */
    private List<DingDan_DianPu> dingDan_DianPus = new ArrayList<DingDan_DianPu>();

    private Handler mHandler = new Handler();
    /**
     * startRowIndex is a row offset, not a page number: each load-more adds maximumRows, so
     * successive requests start at 0, 10, 20.
     */
    private int startRowIndex = 0;            //当前页码
    private int maximumRows = 10;            //分页数
    /**
     * Stays true until the first successful fetch creates the adapter; later fetches only notify
     * it.
     */
    private boolean isfristJiaZai = true;//防止重新加载
    private ImageView fanhui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypost);
        shoplistview = (XListView) findViewById(R.id.group_daifukuan_shoplistview);
        fanhui = (ImageView)findViewById(R.id.fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setPullDownLayout();
    }
    @Override
    public void onResume() {
        // Clearing and notifying first hides stale rows while the first page is fetched again.
        dingDan_DianPus.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        startRowIndex = 0;     //当前页码
        maximumRows = 10;      //分页数
        SelectPageBillByUserId();
        super.onResume();
    }

    public void SelectPageBillByUserId() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("startRowIndex", startRowIndex);
        map.put("maximumRows", maximumRows);
        map.put("userid", BaseApp.getModel().getUserid());
        map.put("jifenstate", 2);
        map.put("tuangoustate", 0);
        map.put("tuikuanstate", 0);
        map.put("isjifen", 2);
        map.put("isdaodian", 0);
        HttpUtils.SelectPageBillByUserId(HttpUtils.getJSONParam
                ("SelectPageBillByUserId", map), new AsyncSubscriber<ArrayList<DingDan_DianPu>>(this) {
            @Override
            public void onRecevieSuccess(ArrayList<DingDan_DianPu> t) {
                dingDan_DianPus.addAll(t);
                if (isfristJiaZai) {
                    adapter = new ShangChengDaiShouHuoShopAdapter(PostActivity.this,dingDan_DianPus);
                    shoplistview.setAdapter(adapter);
                    isfristJiaZai = false;
                }else{
                    adapter.notifyDataSetChanged();
                }
                // The click listener is set again after every response, and it looks up the order
                // Id by row position in the current list.
                adapter.setOnBtnClickListener(new ShangChengDaiShouHuoShopAdapter.OnBtnClickListener() {
                    @Override
                    public void onBtnClickListener(int position, DingDan_DianPu dingDan_DianPu) {

                        ReceiveBill(dingDan_DianPus.get(position).Id,position);

                    }
                });

            }
        });
    }

    private void setPullDownLayout(){
        shoplistview.setDividerHeight(0);
        // Enables the load-more footer; this activity handles both the refresh callback and the
        // load-more callback.
        shoplistview.setPullLoadEnable(true);
        shoplistview.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        // Work is posted with a one-second delay on mHandler, and the indicator is stopped in the
        // same runnable right after the request is issued.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                dingDan_DianPus.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Only the offset is reset here; maximumRows keeps its current value.
                startRowIndex = 0;            //当前页码
                SelectPageBillByUserId();
                shoplistview.stopRefresh();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                startRowIndex = startRowIndex + maximumRows;
                SelectPageBillByUserId();
                shoplistview.stopLoadMore();
            }
        }, 1000);
    }
    /**
     * BillId identifies the order to confirm. position is the row removed from dingDan_DianPus
     * when the server reports success, and the list is then refreshed.
     */
    public void ReceiveBill(int BillId,final  int position){
        HashMap<String,Object> map = new HashMap<>();
        map.put("billid", BillId);
        map.put("userid", BaseApp.getModel().getUserid());
        HttpUtils.ReceiveBill(HttpUtils.getJSONParam
                ("ReceiveBill", map), new AsyncSubscriber<CityInfo>(PostActivity.this) {
            @Override
            public void onRecevieSuccess(CityInfo result) {
                Toast.makeText(context, "确认收货成功", Toast.LENGTH_SHORT).show();
                dingDan_DianPus.remove(position);
                adapter.notifyDataSetChanged();

            }
        });

    }
}
