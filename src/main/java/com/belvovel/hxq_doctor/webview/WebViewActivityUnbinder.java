/*
 * Binds WebViewActivity's views for ButterKnife. The constructor looks up the back icon, title
 * text, right-hand text and web view by id, stores them in the activity's fields and attaches
 * debounced click listeners. unbind undoes all of this. Every lookup is required, so a layout
 * missing any of the four ids fails at bind time.
 */
package com.belvovel.hxq_doctor.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvovel.hxq_doctor.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivityUnbinder<T extends WebViewActivity> implements Unbinder {
    /**
     * Non-null while bound; null marks the bindings as cleared.
     */
    protected T target;
    /**
     * These views are kept separately so unbind can still detach their listeners after the
     * target's fields are nulled.
     */
    private View ivTitleBackView;
    private View tvTitleRightView;

    public WebViewActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        View backView = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = finder.castView(backView, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        this.ivTitleBackView = backView;
        backView.setOnClickListener(new BackClickListener(this, target));
        target.tvTitleName = finder.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        View rightView = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = finder.castView(rightView, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        this.tvTitleRightView = rightView;
        rightView.setOnClickListener(new RightClickListener(this, target));
        target.mWebView = finder.findRequiredViewAsType(source, R.id.webview_content, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws instead of silently succeeding.
        if (target != null) {
            target.ivTitleBack = null;
            target.tvTitleName = null;
            target.tvTitleRight = null;
            target.mWebView = null;
            // Removing the listeners drops the references they hold to this unbinder and to the
            // activity.
            this.ivTitleBackView.setOnClickListener(null);
            this.ivTitleBackView = null;
            this.tvTitleRightView.setOnClickListener(null);
            this.tvTitleRightView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
