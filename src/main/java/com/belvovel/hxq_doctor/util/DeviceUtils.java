/*
 * Static helpers that read device facts from android.os.Build and map the string from g_2.a to a
 * fixed numeric channel code. The methods are independent and hold no state.
 */
package com.belvovel.hxq_doctor.util;

import android.content.Context;
import android.os.Build;

import d.d.a.a.g_2;

public class DeviceUtils {

    /**
     * 获取当前手机系统版本号
     *
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取渠道号
     */

    public static String getChannelCode(Context context) {
        // g_2.a is called twice, once for this null check and again for the switch. A switch on a
        // null string throws NullPointerException, so the check is needed.
        if (g_2.a(context) != null) {
            // Matching is exact and case-sensitive: "OPPO" gives "30003", but "oppo" falls to the
            // default and gives "30000". The ten known values map to 30001 through 30010.
            switch (g_2.a(context)) {
                //华为
                case "huawei":
                    return "30001";
                //小米
                case "xiaomi":
                    return "30002";
                //OPPO
                case "OPPO":
                    return "30003";
                //vivo
                case "vivo":
                    return "30004";
                //腾讯
                case "tengxun":
                    return "30005";
                //360
                case "360":
                    return "30006";
                //魅族
                case "meizu":
                    return "30007";
                //百度
                case "baidu":
                    return "30008";
                //豌豆莢
                case "wandoujia":
                    return "30009";
                //Bata
                case "Bata":
                    return "30010";
                default:
                    return "30000";
            }
        }
        // A null value gets the same fallback code as an unmatched one.
        return "30000";
    }

    /**
     * 获取设备型号
     *
     */
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }



}
