/*
 * Main activity that wires the engine to native code: the hook a(b_2) registers a navigation
 * handler and a device-info provider, both built with this activity, and onCreate sets a white
 * status bar and registers the generated plugins. onPause and onResume pass the activity to the
 * stats calls and log each step under "UMLog".
 */
package com.belvovel.hxq_doctor;

import android.os.Bundle;
import android.util.Log;

import com.belvovel.hxq_doctor.pigeon.NativeInfoApiSetup;
import com.belvovel.hxq_doctor.pigeon.NativeNavigatorApiSetup;
import com.belvovel.hxq_doctor.pigeon.impl.AppActionHandler;
import com.belvovel.hxq_doctor.pigeon.impl.DeviceInfoProvider;
import com.belvovel.hxq_doctor.util2.StatusBarUtils;

import d.i.a.d_2;

import io.flutter.embedding.android.e_2;
import io.flutter.embedding.engine.b_2;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class MainActivity extends e_2 {

    @Override
    public void a(b_2 flutterEngine) {
        // The superclass call runs first, then both setups are given the same object from
        // flutterEngine.d().a().
        super.a(flutterEngine);
        //注册
        NativeNavigatorApiSetup.setUp(flutterEngine.d().a(), new AppActionHandler(this));
        NativeInfoApiSetup.setUp(flutterEngine.d().a(), new DeviceInfoProvider(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置状态栏颜色
        try {
            // A failure here, such as a missing colour resource, is only printed, so the activity
            // still starts.
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_white));
        } catch (Exception e) {
            e.printStackTrace();
        }

        GeneratedPluginRegistrant.registerWith(q());

        d.b.a.a_2.a(this);
        Log.i("UMLog", "onCreate@MainActivity");

    }

    @Override
    protected void onPause() {
        super.onPause();
        // 友盟页面停留统计
        d_2.a(this);
        Log.i("UMLog", "onPause@MainActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 友盟页面停留统计
        d_2.b(this);
        Log.i("UMLog", "onResume@MainActivity");
    }
}
