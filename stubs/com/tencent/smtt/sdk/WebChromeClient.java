// Stand-in for X5's WebChromeClient: WebView forwards the platform child's title to it.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onReceivedTitle(WebView view, String title) {
    }
}
