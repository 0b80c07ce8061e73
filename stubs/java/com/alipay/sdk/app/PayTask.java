/*
 * Stand-in for a billing service that answers unpaid (not the payment SDK itself). It never takes
 * money and nothing here (no key, signature or setting) can make it report a payment.
 */
package com.alipay.sdk.app;

import android.app.Activity;

/** Alipay's pay task: every payment comes back as not paid, and no account is found. */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Answers in the SDK's result format with status 4000 (payment failed), whatever payInfo says. */
    public String pay(String payInfo) {
        return "resultStatus={4000};memo={替代支付服务，未付款};result={}";
    }

    public boolean checkAccountIfExist() {
        return false;
    }
}
