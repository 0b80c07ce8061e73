/*
 * Runnable that passes the given helper to b.a and sends any Throwable to c.a, so nothing is
 * thrown out of run.
 */
package unnamed;

public final class SecurityInitTask implements Runnable {
  final com.alipay.apmobilesecuritysdk.c.b securityHelper;

  public SecurityInitTask(com.alipay.apmobilesecuritysdk.c.b securityHelper) {
    this.securityHelper = securityHelper;
  }

  @Override
  public final void run() {
    try {
      com.alipay.apmobilesecuritysdk.c.b.a(securityHelper);
    } catch (Throwable ex) {
      com.alipay.security.mobile.module.a.c.a(ex);
    }
  }

}
