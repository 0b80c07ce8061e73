/*
 * Thread that keeps an a_2 instance and three strings given at construction. Once started, it
 * passes all four to the static a_2.a on its own thread.
 */
package unnamed;

import com.alipay.apmobilesecuritysdk.a.a_2;

public final class SdkTaskThread extends Thread {
    final a_2 sdk;
    final String firstValue;
    final String secondValue;
    final String thirdValue;

    public SdkTaskThread(final a_2 securitySdk, final String s, final String s2, final String s3) {
        super();
        this.sdk = securitySdk;
        this.firstValue = s;
        this.secondValue = s2;
        this.thirdValue = s3;
    }

    @Override
    public final void run() {
        a_2.a(this.sdk, this.firstValue, this.secondValue, this.thirdValue);
    }
}
