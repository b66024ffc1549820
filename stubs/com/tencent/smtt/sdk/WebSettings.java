// Stand-in for X5's WebSettings: hands each setter on to the platform child's WebSettings.
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    public enum RenderPriority { NORMAL, HIGH, LOW }

    private final android.webkit.WebSettings platform;

    WebSettings(android.webkit.WebSettings platform) {
        this.platform = platform;
    }

    public void setJavaScriptEnabled(boolean on) {
        platform.setJavaScriptEnabled(on);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean on) {
        platform.setJavaScriptCanOpenWindowsAutomatically(on);
    }

    public void setRenderPriority(RenderPriority priority) {
        platform.setRenderPriority(android.webkit.WebSettings.RenderPriority.valueOf(priority.name()));
    }

    public void setBuiltInZoomControls(boolean on) {
        platform.setBuiltInZoomControls(on);
    }

    public void setSupportZoom(boolean on) {
        platform.setSupportZoom(on);
    }

    public void setDomStorageEnabled(boolean on) {
        platform.setDomStorageEnabled(on);
    }

    public void setCacheMode(int mode) {
        platform.setCacheMode(mode);
    }

    public void setUseWideViewPort(boolean on) {
        platform.setUseWideViewPort(on);
    }

    public void setDatabaseEnabled(boolean on) {
        platform.setDatabaseEnabled(on);
    }

    public void setGeolocationEnabled(boolean on) {
        platform.setGeolocationEnabled(on);
    }

    public void setGeolocationDatabasePath(String path) {
        platform.setGeolocationDatabasePath(path);
    }

    public void setAllowFileAccess(boolean on) {
        platform.setAllowFileAccess(on);
    }
}
