/*
 * Stand-in for a billing service that answers unpaid (not the payment SDK itself). It never takes
 * money and nothing here (no key, signature or setting) can make it report a payment.
 */
package com.alipay.sdk.app;

/** Plain stand-in for the SDK's web-auth screen, with just the member unnamed/H5AuthRunnable calls. */
public class H5AuthActivity {
    public static void f(H5AuthActivity activity) {
    }
}
