/*
 * Stand-in for a billing service that answers unpaid (not the payment SDK itself). It never takes
 * money and nothing here (no key, signature or setting) can make it report a payment.
 */
package com.alipay.apmobilesecuritysdk.c;

/** Plain stand-in for an SDK-internal class, with just the member unnamed/SecurityInitTask calls. */
public class b {
    public static void a(b helper) {
    }
}
