/*
 * Wraps one call to H5AuthActivity.f on the given activity so that it can be handed on as a
 * Runnable.
 */
package unnamed;

import com.alipay.sdk.app.H5AuthActivity;

public final class H5AuthRunnable implements Runnable {
	final H5AuthActivity activity;

	public H5AuthRunnable(H5AuthActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		H5AuthActivity.f(this.activity);
	}
}
