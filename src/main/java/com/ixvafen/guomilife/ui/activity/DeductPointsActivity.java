/*
 * Lets the user spend points at a merchant, in one of two modes chosen from the id intent extra. A
 * plain id shows an input box, and the entered point amount is posted with that id as shopid under
 * SubmitPoint. An id holding commas shows a confirmation panel instead; its parts give the shop
 * id, a price id and the points shown, and confirming posts the shop and price ids under
 * SubmitPointNew. In both modes the tapped button stays disabled while its request runs, and a
 * response code of 200 closes the screen.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.HashMap;

import rx.Subscriber;

/**
 * 扣除积分
 */
public class DeductPointsActivity extends BaseActivity2 {
ImageView fanhui;
TextView txtWithDraw,txt1,txtSubmit2;
    private String id;
EditText etWithDraw;

RelativeLayout rl;
/**
 * Filled only in comma mode, where the split replaces this array; index 0 is the shop id, 1 the
 * price id and 2 the points text.
 */
private String[] ids =new String[3];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deduct_points);
        id=getIntent().getStringExtra("id");
        ToolsUtil.print("----","商户id:"+id);
        fanhui=(ImageView)findViewById(R.id.fanhui);
        txtWithDraw=(TextView)findViewById(R.id.txtWithDraw);
        etWithDraw=(EditText) findViewById(R.id.etWithDraw);
        rl=(RelativeLayout)findViewById(R.id.rl) ;
        txtSubmit2=(TextView)findViewById(R.id.txtSubmit2);
        txt1=(TextView)findViewById(R.id.txt1);
        // The extra must be present, or contains fails on null. For example 12,5,300 gives shopid
        // 12, priceid 5 and a prompt showing 300; fewer than three parts make the ids[2] read
        // fail.
        if(id.contains(",")){
            ids=id.split(",");
            txtWithDraw.setVisibility(View.GONE);
            etWithDraw.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
            txt1.setText("确定要兑换该商品？将扣除积分"+ids[2]);
        }else{
            txtWithDraw.setVisibility(View.VISIBLE);
            etWithDraw.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);
        }
        setListener(fanhui,txtWithDraw,txtSubmit2);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.fanhui:
                finish();
                break;
            case R.id.txtWithDraw:
                String money = etWithDraw.getText().toString();
                // Only emptiness is checked; any non-empty text is sent unchanged as point.
                if(!TextUtils.isEmpty(money)){
                    // Disabled before the request so a second tap cannot send a second deduction;
                    // the callbacks enable it again unless the call succeeds.
                    txtWithDraw.setClickable(false);
                    txtWithDraw.setEnabled(false);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("point", money);
                    map.put("shopid",id);
                    map.put("userid", ""+BaseApp.getModel().getUserid());
                    HttpUtils.deductPoints(HttpUtils.getJSONParam("SubmitPoint", map), new Subscriber<BaseEntityRes>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // getMessage may be null, so it is passed through String.valueOf.
                            ToolsUtil.toast(DeductPointsActivity.this, String.valueOf(e.getMessage()));
                            txtWithDraw.setClickable(true);
                            txtWithDraw.setEnabled(true);
                        }

                        @Override
                        public void onNext(BaseEntityRes baseEntityRes) {
                            // Only code 200 counts as success; any other code shows the server's
                            // error text and allows another try.
                            if(baseEntityRes.code==200){
                                ToolsUtil.toast(DeductPointsActivity.this, "扣除积分成功");
                                finish();
                            }else{
                                txtWithDraw.setClickable(true);
                                txtWithDraw.setEnabled(true);
                                ToolsUtil.toast(DeductPointsActivity.this, baseEntityRes.error);
                            }

                        }
                    });
                }else{
                    ToolsUtil.toast(this,"请输入积分");
                }
                break;
            case R.id.txtSubmit2:
                // The button is disabled during the request and enabled again on error or
                // non-200 code; on success the screen closes.
                txtSubmit2.setClickable(false);
                txtSubmit2.setEnabled(false);
                HashMap<String, Object> map = new HashMap<>();
                map.put("shopid",ids[0]);
                map.put("priceid",ids[1]);
                map.put("userid", ""+BaseApp.getModel().getUserid());
                HttpUtils.deductPoints(HttpUtils.getJSONParam("SubmitPointNew", map), new Subscriber<BaseEntityRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the manual mode's onError, no message is shown here; the button
                        // is simply enabled again.
                        txtSubmit2.setClickable(true);
                        txtSubmit2.setEnabled(true);
                    }

                    @Override
                    public void onNext(BaseEntityRes baseEntityRes) {
                        if(baseEntityRes.code==200){
                            ToolsUtil.toast(DeductPointsActivity.this, "扣除积分成功");
                            finish();
                        }else{
                            txtSubmit2.setClickable(true);
                            txtSubmit2.setEnabled(true);
                            ToolsUtil.toast(DeductPointsActivity.this, baseEntityRes.error);
                        }
                    }
                });
                break;
        }
    }
}
