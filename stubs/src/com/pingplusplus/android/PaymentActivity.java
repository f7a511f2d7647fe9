// Stand-in for the Ping++ SDK (com.pingplusplus.android, payments, not served by a registry); no payment is made.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** 立即结束并回答支付结果：pay_result 为 "fail"（附 error_msg、extra_msg），测试打开开关时为 "success"。 */
public class PaymentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        if (Pingpp.answerPaid) {
            data.putExtra("pay_result", "success");
        } else {
            data.putExtra("pay_result", "fail");
            data.putExtra("error_msg", "支付服务不可用");
            data.putExtra("extra_msg", "");
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
