/*
 * Links a WebView's load cycle to the fragment that owns it, through the fragment's progress
 * dialog.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvavan.oasis.WebViewFragment;

/**
 * Closes the fragment's loading dialog once the page has loaded.
 */
public class WebViewPageClient extends WebViewClient {
    final WebViewFragment fragment;

    public WebViewPageClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // This runs on every finished load, including later navigations inside the view, and
        // dismisses the same dialog each time.
        fragment.getProgressDialog().dismiss();
    }
}
