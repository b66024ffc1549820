/*
 * Screen that shows one web page with a title bar that follows the page title. Callers launch it
 * through start, which packs the URL, title and type into intent extras. initView reads them back
 * after the base class has bound the views, configures the web view, attaches its clients and
 * loads the URL. ActivityWebViewClient uses the type for /ddd links. The back action steps back
 * through web history before leaving the screen.
 */
package com.belvovel.hxq_doctor.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvovel.hxq_doctor.R;
import com.belvovel.hxq_doctor.util2.StatusBarUtils;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity extends BaseActivity {

    ImageView ivTitleBack;
    TextView tvTitleName;
    TextView tvTitleRight;
    WebView mWebView;
    public String title;
    public String url;
    /**
     * Starts empty, but initView overwrites it with the extra, which is null when the caller
     * passed none.
     */
    public String type = "";

    /**
     * These extra keys must match the ones initView reads.
     */
    public static void start(Context context, String url, String name, String type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", name);
        intent.putExtra("webview_type", type);
        context.startActivity(intent);
    }

    /**
     * Compares only the trimmed URL's path, ignoring case, scheme, host and query. For example, a
     * path of /DDD with a query matches, but a path of /ddd/ does not.
     */
    public static boolean isDddUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri u = Uri.parse(url.trim());
        return u != null && "/ddd".equalsIgnoreCase(u.getPath());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate has already run initView, so the status bar colour is set after
        // loading starts. A failure here is only printed.
        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        try {
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_white));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Tears down the web view before the base class unbinds, because unbinding nulls mWebView.
        // Errors are swallowed so that super.onDestroy always runs in the finally block.
        try {
            if (mWebView != null) {
                mWebView.stopLoading();
                mWebView.removeAllViewsInLayout();
                mWebView.removeAllViews();
                CookieSyncManager.getInstance().stopSync();
                mWebView.destroy();

                mWebView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }

    /**
     * Only the back view's id is handled. Any other id, such as the right-hand title view's, does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                r();
                break;
        }
    }

    @Override
    public void r() {
        //返回键事件
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.r();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {

        // Reads the extras written by start. A missing extra leaves the matching field null.
        if (getIntent() != null) {
            Intent intent = getIntent();
            type = intent.getExtras().getString("webview_type");
            title = intent.getExtras().getString("webview_title");
            url = intent.getExtras().getString("webview_url");
        }

        // Shows the caller's title first. ActivityWebChromeClient replaces it once the page
        // reports its own title.
        tvTitleName.setText(title);

        ivTitleBack.setVisibility(View.VISIBLE);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); // 提高渲染的优先级
        webSettings.setBuiltInZoomControls(false);// 设定不支持缩放
        webSettings.setSupportZoom(false);// 设定不支持缩放
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setUseWideViewPort(true);

        webSettings.setDatabaseEnabled(true); // 开启 database storage API 功能

        // A private app directory named database holds the geolocation database.
        String cacheDirPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

        // 配置定位数据库路径。
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(cacheDirPath);

        // 允许访问文件
        webSettings.setAllowFileAccess(true);

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setVerticalScrollBarEnabled(false); // 垂直不显示
        mWebView.setHorizontalScrollBarEnabled(false); // 水平不显示

        mWebView.requestFocus(); //触摸焦点起作用
        mWebView.getSettings().setJavaScriptEnabled(true); // 设置webview 可以使用js
        // The clients are attached before loadPage, so the first load already passes through their
        // URL and title handling.
        mWebView.setWebViewClient(new ActivityWebViewClient(this));
        mWebView.setWebChromeClient(new ActivityWebChromeClient(this));
        mWebView.setDownloadListener(new ActivityDownloadListener(this));
        loadPage();

    }

    public void loadPage() {
        // A null or empty URL loads nothing and leaves the view blank.
        if (mWebView != null && !TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }

    }
}
