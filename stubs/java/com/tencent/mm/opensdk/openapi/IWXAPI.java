/*
 * Stand-in for a billing service that answers unpaid (not the payment SDK itself). It never takes
 * money and nothing here (no key, signature or setting) can make it report a payment.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

/** The app's handle on WeChat. */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
