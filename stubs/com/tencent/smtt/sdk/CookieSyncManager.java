// Stand-in for X5's CookieSyncManager: with no X5 core, stopping sync flushes the platform cookies.
package com.tencent.smtt.sdk;

import android.webkit.CookieManager;

public class CookieSyncManager {
    private static final CookieSyncManager INSTANCE = new CookieSyncManager();

    public static CookieSyncManager getInstance() {
        return INSTANCE;
    }

    public void stopSync() {
        CookieManager.getInstance().flush();
    }
}
