/*
 * Debounced click handler that WebViewActivityUnbinder sets on the right-hand title view. Clicks
 * go to WebViewActivity.onViewClicked, which acts only on the back view's id.
 */
package com.belvovel.hxq_doctor.webview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightClickListener extends DebouncingOnClickListener {
    final WebViewActivity activity;
    final WebViewActivityUnbinder binder;

    RightClickListener(WebViewActivityUnbinder webViewActivityUnbinder, WebViewActivity webViewActivity) {
        this.binder = webViewActivityUnbinder;
        this.activity = webViewActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
