/*
 * Stand-in for a billing service that answers unpaid (not the payment SDK itself). It never takes
 * money and nothing here (no key, signature or setting) can make it report a payment.
 */
package com.alipay.apmobilesecuritysdk.a;

/** Plain stand-in for an SDK-internal class, with just the member unnamed/SdkTaskThread calls. */
public class a_2 {
    public static void a(a_2 sdk, String first, String second, String third) {
    }
}
