/*
 * Copies each page's title into the activity's title bar. It falls back to the app name when the
 * view is null or the title is empty.
 */
package com.belvovel.hxq_doctor.webview;

import android.text.TextUtils;

import com.belvovel.hxq_doctor.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class ActivityWebChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    ActivityWebChromeClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        // Once unbinding has cleared the title view, nothing runs here, not even the superclass
        // call.
        if (this.activity.tvTitleName != null) {
            if (webView == null || TextUtils.isEmpty(title)) {
                this.activity.tvTitleName.setText(this.activity.getString(R.string.app_name));
            } else {
                this.activity.tvTitleName.setText(title);
            }
            super.onReceivedTitle(webView, title);
        }
    }
}
