package cn.selsatra.xiaoyinlibrary.agentweb.client;

import android.webkit.WebViewClient;

/**
 * The parent of the middleware clients: URLs that a subclass does not consume reach the plain
 * WebViewClient, which leaves them to the WebView.
 */
public class MiddlewareWebViewClient extends WebViewClient {
}
