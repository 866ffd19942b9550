/*
 * Intercepts URL navigation. URLs beginning with "agentweb" are logged and reported as handled, so
 * the WebView does not load them; every other URL takes the parent middleware's decision.
 */
package cn.selsatra.xiaoyinlibrary.agentweb.client;

import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class MiddlewareWebClient extends MiddlewareWebViewClient {

    private String TAG = MiddlewareWebClient.class.getSimpleName();

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = true;
        if (url.startsWith("agentweb")) {
            Log.i(this.TAG, "agentweb scheme ~");
        } else if (!super.shouldOverrideUrlLoading(view, url)) {
            handled = false;
        }
        return handled;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // This request-based overload skips the "agentweb" check and passes straight through to
        // the parent.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
