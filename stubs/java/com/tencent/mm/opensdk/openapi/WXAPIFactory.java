/*
 * Stand-in for a billing service that answers unpaid (not the payment SDK itself). It never takes
 * money and nothing here (no key, signature or setting) can make it report a payment.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

/** Hands out a WeChat handle that registers nothing and hands no request on: nothing is paid. */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            public boolean registerApp(String id) {
                return false;
            }

            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
