/*
 * Base for screens in this package. onCreate inflates the layout a subclass names, binds its views
 * with ButterKnife, registers the activity with DDApplication and then calls initView.
 */
package com.belvovel.hxq_doctor.webview;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvovel.hxq_doctor.DDApplication;

import g.a.a.i_2;

public abstract class BaseActivity extends i_2 {

    private Unbinder unbinder;
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. The layout must be set before ButterKnife.bind looks up views, and
        // binding must finish before initView, which in WebViewActivity reads the bound fields.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        activity = this;
        // beforeInit runs after binding but before registration and initView. It does nothing
        // unless a subclass overrides it.
        beforeInit();
        DDApplication.getInstance().addActivity(BaseActivity.this);
        initView();
    }

    protected void beforeInit() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields and click listeners. For WebViewActivity, a
        // second unbind throws.
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    /**
     * 初始化页面
     */
    protected abstract void initView();


}
