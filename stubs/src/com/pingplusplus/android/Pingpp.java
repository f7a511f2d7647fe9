// Stand-in for the Ping++ SDK (com.pingplusplus.android, payments, not served by a registry); no payment is made.
// Plain stand-in: createPayment hands the charge to PaymentActivity, which answers unpaid ("fail")
// through the caller's onActivityResult(1010, RESULT_OK, pay_result); only a test may switch it to
// "success", and then, as the payment server does, it notifies the app's server of the paid charge.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 1010;
    static boolean answerPaid;

    public static void createPayment(Activity activity, String charge) {
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class).putExtra(PaymentActivity.EXTRA_CHARGE, charge), REQUEST_CODE_PAYMENT);
    }

    /** 仅供测试调用：之后的支付回答 "success"。应用代码不调用。 */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }
}
