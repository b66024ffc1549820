/*
 * Receives the X5 start-up callbacks requested in DDApplication.initX5; core completion is
 * ignored, and view completion only logs whether the X5 core is in use.
 */
package com.belvovel.hxq_doctor;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

class X5InitCallback implements QbSdk.PreInitCallback {

    final DDApplication application;

    X5InitCallback(DDApplication application) {
        this.application = application;
    }

    @Override
    public void onCoreInitFinished() {

    }

    @Override
    public void onViewInitFinished(boolean isX5Core) {
        // x5 内核初始化完成的回调
        Log.e("x5", "app onViewInitFinished is " + isX5Core);
    }
}
