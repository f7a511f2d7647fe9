// Stand-in for the Ping++ SDK (com.pingplusplus.android, payments, not served by a registry); no payment is made.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 立即结束并回答支付结果：pay_result 为 "fail"（附 error_msg、extra_msg），测试打开开关时为 "success"。
 * 回答 "success" 前，像 Ping++ 的服务端一样把已付的 charge（订单号、金额）以 charge.succeeded 通知发给
 * App 的服务端（系统属性 guomilife.server 所指，POST /pingpp/webhooks，表单字段 event）。
 */
public class PaymentActivity extends Activity {
    static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No payment channel is opened, so pay_result is only "success" or "fail"; the Ping++ SDK
        // can also answer "cancel" and "invalid".
        Intent data = new Intent();
        if (Pingpp.answerPaid) {
            final String charge = getIntent().getStringExtra(EXTRA_CHARGE);
            // 网络不上主线程；等通知送达后再回答
            Thread notice = new Thread(new Runnable() {
                @Override
                public void run() {
                    notifyServer(charge);
                }
            });
            notice.start();
            try {
                notice.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            data.putExtra("pay_result", "success");
        } else {
            data.putExtra("pay_result", "fail");
            data.putExtra("error_msg", "支付服务不可用");
            data.putExtra("extra_msg", "");
        }
        setResult(RESULT_OK, data);
        finish();
    }

    private static void notifyServer(String charge) {
        String server = System.getProperty("guomilife.server");
        if (server == null || charge == null) {
            return;
        }
        try {
            JSONObject paid = new JSONObject(charge).put("paid", true).put("time_paid", System.currentTimeMillis() / 1000);
            String event = new JSONObject().put("type", "charge.succeeded").put("data", new JSONObject().put("object", paid)).toString();
            HttpURLConnection c = (HttpURLConnection) new URL(server + "/pingpp/webhooks").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("event=" + URLEncoder.encode(event, "UTF-8")).getBytes("UTF-8"));
            Log.i("Pingpp", "webhook charge.succeeded " + paid.optString("order_no") + ": " + c.getResponseCode());
            c.disconnect();
        } catch (Exception e) {
            Log.w("Pingpp", "webhook not delivered", e);
        }
    }
}
