/*
 * Lists the current user's points records page by page in a pull-to-refresh XListView, fetched
 * through HttpUtils.SelectAllWalletDetail with type 8. startRowIndex is the shared paging cursor.
 * Resume and pull-down reset it to 0, and load-more advances it by maximumRows. A reply either
 * restarts walletDetails or extends it, depending on the cursor. The adapter is created on the
 * first reply and only notified on later ones, so it keeps wrapping the same list.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.HealthyMoneyBean;
import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.model.MyWalletDetail;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.HealthyMoneyAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**我的积分列表
 * */
public class JiFenListActivity extends BaseActivity2 implements XListView.IXListViewListener {
    private XListView xlistView;
    private List<HealthyMoneyBean> healthyList;
    private ImageView fanhui;
    private Handler mHandler = new Handler();
    private HealthyMoneyAdapter adapter;
    /**
     * Stays true until the first reply creates the adapter and attaches it to the list view.
     */
    private boolean isfristJiaZai = true;
    private MyWallet myWallet;
    private HealthyMoneyBean healthyBean;

    private int startRowIndex = 0;
    /**
     * Page size; load-more moves the cursor by this much, e.g. 0, then 7, then 14.
     */
    private int maximumRows = 7;

    /**
     * Pages build up in this list; a reply for the first page starts it again.
     */
    private List<MyWalletDetail> walletDetails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_fen_list);
        fanhui=(ImageView) findViewById(R.id.fanhui);
        xlistView=(XListView) findViewById(R.id.listview_myJifen);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setPullDownLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, and reloads from the first page.
        startRowIndex = 0;
        SelectAllWalletDetail();
    }

    /**
     * 获取详情
     */
    public void SelectAllWalletDetail() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("startRowIndex",startRowIndex);
        map.put("maximumRows",maximumRows);
        map.put("userid", BaseApp.getModel().getUserid());
        map.put("type",8);//积分
        HttpUtils.SelectAllWalletDetail(HttpUtils.getJSONParam("SelectAllWalletDetail",map),new AsyncSubscriber<MyWallet>(this) {
            @Override
            public void onRecevieSuccess(MyWallet myWallet1) {
                myWallet = myWallet1;
                // startRowIndex is read when the reply arrives, not when the request was sent.
                if (startRowIndex == 0) walletDetails.clear();
                walletDetails.addAll(myWallet1.List);
                if(isfristJiaZai){
                    adapter = new HealthyMoneyAdapter(JiFenListActivity.this, walletDetails);
                    xlistView.setAdapter(adapter);
                    isfristJiaZai = false;
                }else{
                    adapter.notifyDataSetChanged();
                }
            }

        });
    }

    // 加载消息设置
    private void setPullDownLayout() {
        xlistView.setDividerHeight(0);
        // 启用上拉加载更多
        xlistView.setPullLoadEnable(true);
        // 设置XListView事件监听
        xlistView.setXListViewListener(this);
    }

    /**
     * 刷新获取数据
     *
     */
    @Override
    public void onRefresh() {
        // The 1000 ms delay runs on the main thread through mHandler. stopRefresh is called right
        // after the request is sent, not when its reply arrives.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 清空原有数据
                walletDetails.clear();
                // 重新加载数据
                startRowIndex = 0;
                SelectAllWalletDetail();
                xlistView.stopRefresh();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Advances the cursor by one page before fetching, e.g. from 0 to 7, so the reply
                // is appended to the list.
                startRowIndex = startRowIndex + maximumRows;
                SelectAllWalletDetail();
                // As with refresh, the footer is reset as soon as the request is sent.
                xlistView.stopLoadMore();
            }
        }, 1000);
    }
}
