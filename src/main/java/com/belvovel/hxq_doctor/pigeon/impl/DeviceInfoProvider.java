/*
 * Fills the native info API's result objects from device, system-property and package data. A new
 * object is built on each call, and no state is kept but the context. The imei value is not read
 * from the device; a fresh one is made for each call.
 */
package com.belvovel.hxq_doctor.pigeon.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Proxy;
import android.os.Build;

import com.belvovel.hxq_doctor.DDApplication;
import com.belvovel.hxq_doctor.pigeon.NativeInfo;
import com.belvovel.hxq_doctor.util.DeviceUtils;

import java.util.UUID;

public class DeviceInfoProvider implements NativeInfo.NativeInfoApi {
    private final Context context;
    public DeviceInfoProvider(Context context){
        this.context=context;
    }
    @Override
    public NativeInfo.PhoneInfo getPhoneInfo() {
        NativeInfo.PhoneInfo phoneInfo=new NativeInfo.PhoneInfo();
        phoneInfo.setChannelId(DeviceUtils.getChannelCode(DDApplication.getInstance()));
        phoneInfo.setModel(DeviceUtils.getDeviceModel());
        // The platform is "android" followed directly by the release, so release "10" gives
        // "android10".
        phoneInfo.setPlatform("android"+DeviceUtils.getSystemVersion());
        return phoneInfo;
    }

    @Override
    public NativeInfo.ImeiInfo getImei() {
        // A random UUID is returned, so each call yields a different value that does not identify
        // the device.
        String imei= UUID.randomUUID().toString();
        NativeInfo.ImeiInfo imeiInfo=new NativeInfo.ImeiInfo();
        imeiInfo.setImei(imei);
        return imeiInfo;
    }

    @Override
    public NativeInfo.ProxyInfo getProxy() {
        String host;
        int port;
        //Build.VERSION_CODES.ICE_CREAM_SANDWICH=14,自4.0开始
        boolean fromSystemProperties=Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        // On API 14 and up the JVM properties are read; below that, the android.net.Proxy getters
        // that take a context are used.
        if(fromSystemProperties){
            host=System.getProperty("http.proxyHost");
            String portValue=System.getProperty("http.proxyPort");
            // A missing port becomes -1 and is reported as "-1". A port that is not a number
            // throws NumberFormatException out of the method. The host is null when the property
            // is unset.
            port=Integer.parseInt((portValue!=null?portValue:"-1"));
        }else {
            host= Proxy.getHost(context);
            port=Proxy.getPort(context);
        }
        NativeInfo.ProxyInfo proxyInfo=new NativeInfo.ProxyInfo();
        proxyInfo.setProxyIp(host);
        // The port is sent as text, so 8080 becomes "8080".
        proxyInfo.setProxyPort(String.valueOf(port));
        return proxyInfo;
    }

    @Override
    public NativeInfo.VersionInfo getVersion() {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            NativeInfo.VersionInfo versionInfo=new NativeInfo.VersionInfo();
            versionInfo.setVersionCode((long)packageInfo.versionCode);
            versionInfo.setVersionName(packageInfo.versionName);
            return versionInfo;
        } catch (Exception e) {
            // Failures, such as the package not being found, are rethrown unchecked, so callers
            // get no partial result.
            throw new IllegalStateException(e);
        }
    }
}
