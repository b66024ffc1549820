/*
 * Debug logging helpers: both methods write to Logcat only while the public, mutable DEBUG flag is
 * true, and do nothing otherwise.
 */
package com.belvovel.hxq_doctor.identify;

import android.util.Log;

public class LogUtil {
    public static boolean DEBUG = true;

    public static void log(String msg) {
        if (DEBUG) {
            Log.d("androidx.multidex", msg);
        }
    }

    public static void logError(String tag, Object object) {
        if (DEBUG) {
            Log.e(tag, object.toString());
        }
    }
}
