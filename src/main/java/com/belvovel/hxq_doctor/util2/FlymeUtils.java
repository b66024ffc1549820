/*
 * Sets or clears a vendor-specific dark status-bar icon bit on the activity's window through
 * reflection. Any exception is printed and swallowed, so the caller never sees a failure.
 */
package com.belvovel.hxq_doctor.util2;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class FlymeUtils {

    /**
     * Flyme 状态栏深色图标：MEIZU_FLAG_DARK_STATUS_BAR_ICON 写入窗口 LayoutParams 的 meizuFlags。
     * Other systems lack both fields, so nothing changes there.
     */
    public static void setStatusBarDarkFont(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag constant is static, so it is read with a null instance; the bit is then set
            // or cleared in the window's flags and written back with setAttributes so the window
            // applies it.
            int bit = darkFlag.getInt(null);
            int flags = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? flags | bit : flags & ~bit);
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
