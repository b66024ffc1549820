/*
 * Decides how the activity's web view handles navigation. A /ddd URL, when the activity has a
 * type, runs the page's getDoctor function with that type. A tel: link opens the dialer, and any
 * other URL loads normally. Page start and finish go to the superclass, and the error callbacks do
 * nothing.
 */
package com.belvovel.hxq_doctor.webview;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class ActivityWebViewClient extends WebViewClient {
    final WebViewActivity activity;

    ActivityWebViewClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        try {
            // For example, with type "2", a URL whose path is /ddd runs getDoctor(2) and the
            // navigation is cancelled. With an empty type, the same URL falls through to the tel:
            // check and then loads normally.
            if (!WebViewActivity.isDddUrl(url) || TextUtils.isEmpty(this.activity.type)) {
                if (TextUtils.isEmpty(url) || !url.startsWith("tel:")) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
                // Returning true keeps the web view from trying to load the tel: URL itself.
                return true;
            }
            // The type is placed into the script as it is, with no quotes added.
            webView.loadUrl("javascript:getDoctor(" + this.activity.type + ")");
            Log.e("js", "infoString    >" + this.activity.type);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
    }
}
