/*
 * Records the latest page-load progress the WebView reports, logging each change, so callers can
 * read it later through getNewProgress.
 */
package cn.selsatra.xiaoyinlibrary.agentweb.client;

import android.util.Log;
import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

public class CommonWebChromeClient extends  WebChromeClient {
    /**
     * Holds the last reported value, 0 until the first callback.
     */
    private int newProgress;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        this.newProgress=  newProgress;
        Log.i("CommonWebChromeClient" , "onProgressChanged:" + newProgress + "  view:" + view);
    }

    public int getNewProgress() {
        return newProgress;
    }
}
