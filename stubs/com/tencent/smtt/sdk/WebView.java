// Stand-in for X5's WebView without an X5 core: a FrameLayout holding a platform WebView child
// that does the work, with the child's callbacks forwarded to the X5 clients.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private final android.webkit.WebView child;
    private final WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        child = new android.webkit.WebView(context);
        addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        settings = new WebSettings(child.getSettings());
    }

    public void loadUrl(String url) {
        child.loadUrl(url);
    }

    public boolean canGoBack() {
        return child.canGoBack();
    }

    public void goBack() {
        child.goBack();
    }

    public void stopLoading() {
        child.stopLoading();
    }

    public void destroy() {
        child.destroy();
    }

    public WebSettings getSettings() {
        return settings;
    }

    /**
     * Only the five callbacks below reach the X5 client, so its request-based onReceivedError and
     * onReceivedHttpError are never called here, unlike X5, which forwards those too.
     */
    public void setWebViewClient(WebViewClient client) {
        WebView x5 = this;
        child.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(x5, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                return client.shouldOverrideUrlLoading(x5, request.getUrl().toString());
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(x5, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(x5, url);
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(x5, errorCode, description, failingUrl);
            }
        });
    }

    /**
     * Only the title reaches the X5 client, and this stub forwards no other chrome callback.
     */
    public void setWebChromeClient(WebChromeClient client) {
        WebView x5 = this;
        child.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                client.onReceivedTitle(x5, title);
            }
        });
    }

    public void setDownloadListener(DownloadListener listener) {
        child.setDownloadListener(listener::onDownloadStart);
    }
}
