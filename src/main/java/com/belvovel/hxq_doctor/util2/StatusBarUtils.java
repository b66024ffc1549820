/*
 * Colors an activity's status bar and tries to make its text dark, taking a different path for
 * each Android level and ROM type. From Lollipop on, the dark text comes from the API 23 flag or a
 * ROM-specific route, and the bar color is applied only when one of those routes was taken. On
 * KitKat only MIUI and Flyme are handled, by making the bar translucent and placing a tint view
 * behind it. Below KitKat, and on ROMs without a route, the call changes nothing.
 */
package com.belvovel.hxq_doctor.util2;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.imagepicker.view.SystemBarTintManager;

import java.lang.reflect.Method;

public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int statusColor) {
        //5.0以上 设置状态栏颜色和着色模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //获取系统 ROM 类型
            RomUtils.RomType romType = RomUtils.getRomType(activity);
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            //设置黑色字体
            //flag 为占位值 表示字体是否为黑色
            int flag = 0;
            // On API 23 and up this branch wins for every ROM. setSystemUiVisibility replaces the
            // whole value, so any other system UI flags on the decor view are cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(flag);
            } else if (romType == RomUtils.RomType.OS_TYPE_MIUI) {
                //MIUI 设置状态栏字体为黑色
                Class windowClass = window.getClass();
                try {
                    // The MIUI flag is read by reflection. If this class or method is missing, the
                    // exception is printed and the bar color below is still applied.
                    Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    // getInt ignores its argument for a static field, so passing the class object
                    // works.
                    int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                    Method setExtraFlags = windowClass.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                    //只需要更改第一个参数 第二个参数为更改的范围
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (romType == RomUtils.RomType.OS_TYPE_FLYME) {
                //Flyme 设置状态栏字体为黑色
                FlymeUtils.setStatusBarDarkFont(activity, true);

            } else if (romType == RomUtils.RomType.OS_TYPE_COLOR) {
                //OPPO Color OS 设置状态栏字体为黑色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {//状态栏字体为黑色
                    // The raw value 16 replaces all system UI flags, as on the API 23 path. Below
                    // 5.1, Color OS returns with no color set.
                    flag = 16;
                    decorView.setSystemUiVisibility(flag);
                } else {
                    return;
                }
            } else {
                //其它非特殊系统
                return;
            }
            // 设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(statusColor);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RomUtils.RomType romType = RomUtils.getRomType(activity);
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            if (romType == RomUtils.RomType.OS_TYPE_MIUI) {
                Class windowClass = window.getClass();
                try {
                    Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                    Method setExtraFlags = windowClass.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                    //只需要更改第一个参数 第二个参数为更改的范围
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //设置全透明状态栏
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                // ORs in the translucent flag, so existing window flags are kept.
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);

                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarTintEnabled(true);
                //设置一个颜色给系统栏
                tintManager.setStatusBarTintColor(statusColor);
                //判断是否有标题栏
                boolean haveActionBar = false;
                // The content view gets top padding so it does not start under the translucent
                // bar.
                View layoutView = decorView.findViewById(android.R.id.content);

                if (activity instanceof AppCompatActivity) {
                    // Counts an action bar only when the support action bar exists and is showing;
                    // other activity types are treated as having none.
                    haveActionBar = ((AppCompatActivity) activity).getSupportActionBar() != null
                            && ((AppCompatActivity) activity).getSupportActionBar().isShowing();
                }
                //为内容留出状态栏的位置
                layoutView.setPadding(0, tintManager.getConfig().getPixelInsetTop(haveActionBar), tintManager.getConfig().getPixelInsetRight(), tintManager.getConfig().getPixelInsetBottom());

            } else if (romType == RomUtils.RomType.OS_TYPE_FLYME) {
                //Flyme 设置状态栏字体为黑色
                FlymeUtils.setStatusBarDarkFont(activity, true);

                //设置全透明状态栏
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                // Same translucent-bar, tint and padding steps as the MIUI branch, taken after the
                // Flyme dark-text call.
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);

                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarTintEnabled(true);
                //设置一个颜色给系统栏
                tintManager.setStatusBarTintColor(statusColor);
                //判断是否有标题栏
                boolean haveActionBar = false;
                View layoutView = decorView.findViewById(android.R.id.content);

                if (activity instanceof AppCompatActivity) {
                    haveActionBar = ((AppCompatActivity) activity).getSupportActionBar() != null
                            && ((AppCompatActivity) activity).getSupportActionBar().isShowing();
                }
                //为内容留出状态栏的位置
                layoutView.setPadding(0, tintManager.getConfig().getPixelInsetTop(haveActionBar), tintManager.getConfig().getPixelInsetRight(), tintManager.getConfig().getPixelInsetBottom());
            }

        }
    }
}
