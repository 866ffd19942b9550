/*
 * Checks two WebView clients under Robolectric. The chrome client must report the last progress
 * the WebView passed it. The middleware client must consume agentweb-scheme URLs and return false
 * for web URLs, so the WebView loads those itself. Each client is fetched back through the shadow,
 * so every call goes through the object the WebView actually holds.
 */
package cn.selsatra.xiaoyinlibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.selsatra.xiaoyinlibrary.agentweb.client.CommonWebChromeClient;
import cn.selsatra.xiaoyinlibrary.agentweb.client.MiddlewareWebClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgentWebClientsTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets a fresh WebView.
     */
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());

    @Test
    public void chromeClientKeepsLatestProgress() {
        CommonWebChromeClient client = new CommonWebChromeClient();
        webView.setWebChromeClient(client);
        assertEquals(0, client.getNewProgress());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(100, client.getNewProgress());
    }

    @Test
    public void middlewareClientConsumesOnlyAgentwebUrls() {
        webView.setWebViewClient(new MiddlewareWebClient());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "agentweb://close"));
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.org/"));
    }
}
