/*
 * Sets up process-wide state at startup: MultiDex is installed when the base context attaches,
 * then onCreate stores the singleton and runs the SDK setup in order: real-person verification,
 * the X5 web engine, analytics with a channel name, and the image picker. The X5 and analytics
 * steps catch any exception and only print it, so a failure there does not stop startup.
 */
package com.belvovel.hxq_doctor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.security.realidentity.RPVerify;
import com.belvovel.hxq_doctor.uploadimage.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.tencent.smtt.sdk.QbSdk;

import d.d.a.a.g_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class DDApplication extends Application {

    /**
     * Null until onCreate runs, so getInstance returns null if it is called earlier.
     */
    private static DDApplication instance;
    /**
     * Created lazily by addActivity; because it is a HashSet, adding the same activity twice keeps
     * only one entry.
     */
    private Set<Activity> activities;

    public static synchronized DDApplication getInstance() {
        return instance;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here, before onCreate, so classes outside the main dex can be loaded by the time
        // the SDKs start.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // 实人认证
        RPVerify.init(instance);

        // x5 初始
        initX5();

        // 初始化友盟
        initUmeng();

        initImagePicker();

    }

    public void addActivity(Activity activity) {
        if (activities == null) {
            activities = new HashSet<>();
        }
        activities.add(activity);
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.g();
        imagePicker.a(new GlideImageLoader());
        imagePicker.d(false);
        imagePicker.a(false);
        imagePicker.c(true);
        imagePicker.f(9);
        imagePicker.a(CropImageView.c_2.RECTANGLE);
        imagePicker.c(800);
        imagePicker.b(800);
        imagePicker.d(1000);
        imagePicker.e(1000);
    }

    /**
     * 初始化友盟统计
     */
    private void initUmeng() {
        try {
            // 未读取到渠道时使用默认渠道
            String channelName = "guanwang";
            // TextUtils.isEmpty treats null and empty alike, so either result keeps the "guanwang"
            // default.
            if (!TextUtils.isEmpty(g_2.a(this))) {
                channelName = g_2.a(this);
            }

            d.i.b.a_2.a(this, "YOUR_UMENG_APP_KEY", channelName, 1, null);
            d.i.b.a_2.a(true);
            Log.i("UMLog", "UMConfigure.init@MainApplication");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initX5() {
        try {
            HashMap<String, Object> map = new HashMap();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            Context context = getApplicationContext();
            // The result arrives later through X5InitCallback, which is given this application.
            QbSdk.initX5Environment(context, new X5InitCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
