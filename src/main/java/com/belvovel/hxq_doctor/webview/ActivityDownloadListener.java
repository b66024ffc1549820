/*
 * Turns each download the web view reports into an ACTION_VIEW intent for its URL, started from
 * the web screen; the user agent, disposition, type and size are ignored.
 */
package com.belvovel.hxq_doctor.webview;

import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.DownloadListener;

/**
 * Hands a download to the browser.
 */
class ActivityDownloadListener implements DownloadListener {
    final WebViewActivity activity;

    ActivityDownloadListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
