/*
 * Stand-in for AgentWeb's WebChromeClient: the AgentWeb library can't be had here, so its chrome
 * client is the platform's one.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
