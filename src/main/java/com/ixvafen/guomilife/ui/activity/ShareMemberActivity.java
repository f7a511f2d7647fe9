/*
 * Shows the user's subordinate members in a list with two tabs, one per member level, along with
 * member counts and commission totals read from string extras in the launching intent. onCreate
 * builds the views, fills the header texts and attaches the adapter to the shared list
 * mingDianQiangGous. onResume and each tab click clear that list, reset startRowIndex and call
 * getShareMember, whose network callbacks refill the list and refresh the adapter. The type field
 * picks which level the first request asks for, and callbacks in getShareMember dismiss the
 * progress dialog shown in onCreate.
 */
package com.ixvafen.guomilife.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.Order;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.ShareMemberAdapter;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * 我的团队
 */
public class ShareMemberActivity extends BaseActivity2 {
    /**
     * Shown once in onCreate; it is cancelable, so the user can close it before a request answers.
     */
    ProgressDialog pd;
    private ListView xlistView;
    private ShareMemberAdapter adapter;
    private ImageView fanhui;
    private TextView txtTab1, txtTab2;
    private Handler mHandler = new Handler();
    /**
     * Handed to the adapter by reference; every refill clears and refills this same instance
     * instead of replacing it, so the adapter sees the new rows after notifyDataSetChanged.
     */
    List<Order> mingDianQiangGous = new ArrayList<>();
    private int startRowIndex = 0;
    private boolean isfristJiaZai = true;
    private int maximumRows = 10;
    private String SubordinateFirstNum, SubordinateSecondNum, FirstCommission, SecondCommission;
    /**
     * Level asked for first: "0" is set by the first tab and "1" by the second, and it is sent as
     * the type parameter in getShareMember.
     */
    String type = "0";
    /**
     * Assigned by ButterKnife.bind in onCreate, unlike txtTab1 and txtTab2, which initView looks
     * up by hand.
     */
    @Bind(R.id.txtTab11)
    TextView txtTab11;
    @Bind(R.id.txtTab21)
    TextView txtTab21;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because it assigns xlistView, txtTab1 and txtTab2, and the
        // header text and adapter steps below dereference them.
        initView(R.layout.activity_sharemember);
        // Binds txtTab11 and txtTab21, which the commission texts below need.
        ButterKnife.bind(this);
        pd = new ProgressDialog(this);
        pd.setProgress(0);
        pd.setMessage("读取中，请稍后");
        pd.setCancelable(true);

        pd.show();
        // Each extra is read as a string and may hold the literal text "null", which the checks
        // below treat the same as an empty value.
        SubordinateFirstNum = getIntent().getStringExtra("SubordinateFirstNum");
        SubordinateSecondNum = getIntent().getStringExtra("SubordinateSecondNum");
        FirstCommission = getIntent().getStringExtra("FirstCommission");
        SecondCommission = getIntent().getStringExtra("SecondCommission");
        if (SubordinateFirstNum.equals("null") || TextUtils.isEmpty(SubordinateFirstNum)) {
            txtTab1.setText("一级会员（0人）");
        } else {
            // Both tabs show the combined count: extras "3" and "2" parse to 3.0 + 2.0, which is
            // cast to int and shown as 我的会员（5人）; a "null" or empty second count adds 0.
            txtTab1.setText("我的会员（" + (int) (Double.parseDouble(SubordinateFirstNum) + ("null".equals(SubordinateSecondNum) || TextUtils.isEmpty(SubordinateSecondNum) ? 0 : Double.parseDouble(SubordinateSecondNum))) + "人）");
        }
        if (SubordinateSecondNum.equals("null") || TextUtils.isEmpty(SubordinateSecondNum)) {
            txtTab2.setText("二级会员（0人）");
        } else {
            // Same sum with the null checks on the other operand, so extras "3" and "2" also show
            // 5 here; a "null" or empty first count adds 0.
            txtTab2.setText("我的会员（" + (int) (("null".equals(SubordinateFirstNum) || TextUtils.isEmpty(SubordinateFirstNum) ? 0 : Double.parseDouble(SubordinateFirstNum)) + Double.parseDouble(SubordinateSecondNum)) + "人）");
        }
        if (FirstCommission.equals("null") || TextUtils.isEmpty(FirstCommission)) {
            txtTab11.setText("总佣金：0元");
        } else {
            // The commission total is a double sum concatenated directly, so "1.5" and "2" give
            // 总佣金：3.5元, and "2" and "3" give 总佣金：5.0元.
            txtTab11.setText("总佣金：" + (Double.parseDouble(FirstCommission) + ("null".equals(SecondCommission) || TextUtils.isEmpty(SecondCommission) ? 0 : Double.parseDouble(SecondCommission))) + "元");
        }
        if (SecondCommission.equals("null") || TextUtils.isEmpty(SecondCommission)) {
            txtTab21.setText("总佣金：0元");
        } else {
            // Same total as the first tab, with a "null" or empty first commission counting as 0.
            txtTab21.setText("总佣金：" + (("null".equals(FirstCommission) || TextUtils.isEmpty(FirstCommission) ? 0 : Double.parseDouble(FirstCommission)) + Double.parseDouble(SecondCommission)) + "元");
        }
        // The adapter starts on the empty list; rows arrive when onResume calls getShareMember.
        adapter = new ShareMemberAdapter(this, mingDianQiangGous);
        xlistView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing and notifying before the fetch keeps rows from an earlier visit off screen
        // while the new request is pending.
        mingDianQiangGous.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        startRowIndex = 0;
        getShareMember();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fanhui:
                finish();
                break;
            // Highlights the first tab's two texts, greys out the second tab's, then refetches
            // with type "0", which loads both levels.
            case R.id.txtTab1:
                type = "0";
                txtTab1.setTextColor(getResources().getColor(R.color.background_color1));
                txtTab11.setTextColor(getResources().getColor(R.color.background_color1));
                txtTab2.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtTab21.setTextColor(getResources().getColor(R.color.gray_font_2));
                startRowIndex = 0;
                mingDianQiangGous.clear();
                adapter.notifyDataSetChanged();
                getShareMember();
                break;
            case R.id.txtTab2:
                // Type "1" makes getShareMember stop after a single request.
                type = "1";
                txtTab1.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtTab11.setTextColor(getResources().getColor(R.color.gray_font_2));
                txtTab2.setTextColor(getResources().getColor(R.color.background_color1));
                txtTab21.setTextColor(getResources().getColor(R.color.background_color1));
                startRowIndex = 0;
                mingDianQiangGous.clear();
                adapter.notifyDataSetChanged();
                getShareMember();
                break;

        }
    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);
        xlistView = (ListView) findViewById(R.id.listview);
        fanhui = (ImageView) findViewById(R.id.fanhui);
        txtTab1 = (TextView) findViewById(R.id.txtTab1);
        txtTab2 = (TextView) findViewById(R.id.txtTab2);
        // Routes clicks on the back icon and both tabs to this activity's onClick.
        setListener(fanhui, txtTab1, txtTab2);

    }

    /**
     * 获取下级会员列表（一级 tab 先取一级，再取二级并合并；二级 tab 只取二级）
     */
    public void getShareMember() {
        final HashMap<String, Object> map = new HashMap<>();
        // shopid is the logged-in user's id from the app model, converted to a string by
        // concatenation.
        map.put("shopid", "" + BaseApp.getModel().getUserid());
        map.put("type", type);
        // The first request uses the current type. On success, unless that type was already "1",
        // a second request asks for type "1" and its rows are appended after the first.
        HttpUtils.getShareList(HttpUtils.getJSONParam("GetSubordinateList", map), new Subscriber<BaseEntityRes<ArrayList<Order>>>() {

            @Override
            public void onNext(final BaseEntityRes<ArrayList<Order>> response) {
                if (response.code == 200) {
                    // Clearing before adding stops a later response from stacking its rows onto an
                    // earlier one's.
                    mingDianQiangGous.clear();
                    mingDianQiangGous.addAll(response.data);
                    adapter.notifyDataSetChanged();
                    // Checks the type sent in this request rather than the field, so a tab change
                    // made while the request is pending does not alter this decision.
                    if ("1".equals(map.get("type"))) {
                        pd.dismiss();
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Shadows the outer map; this request always asks for type "1".
                    final HashMap<String, Object> map = new HashMap<>();
                    map.put("shopid", "" + BaseApp.getModel().getUserid());
                    map.put("type", "1");
                    HttpUtils.getShareList(HttpUtils.getJSONParam("GetSubordinateList", map), new Subscriber<BaseEntityRes<ArrayList<Order>>>() {

                        @Override
                        public void onNext(BaseEntityRes<ArrayList<Order>> response) {
                            // With a second request, the progress dialog opened in onCreate is
                            // dismissed in its callbacks.
                            pd.dismiss();
                            if (response.code == 200) {
                                // Rows are appended without clearing, so the first request's rows
                                // stay above these.
                                mingDianQiangGous.addAll(response.data);
                                adapter.notifyDataSetChanged();
                            } else {
                                ToolsUtil.toast(ShareMemberActivity.this, "服务器繁忙");
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            pd.dismiss();
                            ToolsUtil.print("----", "推广团队错误：" + throwable.getMessage());
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
                } else {
                    // A non-200 first response leaves the list unchanged and makes no second
                    // request.
                    ToolsUtil.toast(ShareMemberActivity.this, "服务器繁忙");

                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Failures of the first request are only logged.
                ToolsUtil.print("----", "推广团队错误：" + throwable.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }


}
