/*
 * Stand-in for a billing service that answers unpaid (not the payment SDK itself). It never takes
 * money and nothing here (no key, signature or setting) can make it report a payment.
 */
package com.alipay.security.mobile.module.a;

/** Plain stand-in for the SDK's error logger, with just the member unnamed/SecurityInitTask calls. */
public class c {
    public static void a(Throwable error) {
    }
}
