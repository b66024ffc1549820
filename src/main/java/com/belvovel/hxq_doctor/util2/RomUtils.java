/*
 * Tells the ROM apart from system properties and the build display string, checking in a fixed
 * order so that the first match wins.
 */
package com.belvovel.hxq_doctor.util2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class RomUtils {

    public enum RomType {
        OS_TYPE_MIUI, OS_TYPE_FLYME, OS_TYPE_COLOR, OS_TYPE_OTHER
    }

    /**
     * 获取系统 ROM 类型：MIUI、Flyme、ColorOS，其余为 OS_TYPE_OTHER
     */
    public static RomType getRomType(Context context) {
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
            return RomType.OS_TYPE_MIUI;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return RomType.OS_TYPE_FLYME;
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
            return RomType.OS_TYPE_COLOR;
        }
        return RomType.OS_TYPE_OTHER;
    }

    /**
     * android.os.SystemProperties is hidden from apps, so its static get is looked up by
     * reflection. Any failure yields null, which getRomType treats like an empty value and falls
     * through to the next check.
     */
    private static String getSystemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
