/*
 * Takes the camera permission result for identity verification and decides whether verification
 * starts. With permission and a usable token, it stores the reply in
 * AppActionHandler.pendingCallback and starts RPVerify, whose listener answers later. Without a
 * token, it answers at once with the AUDIT_NOT code. When permission is denied, the reply gets no
 * answer here, and a permanent denial shows a settings toast.
 */
package com.belvovel.hxq_doctor.pigeon.impl;

import android.text.TextUtils;

import com.alibaba.security.realidentity.RPResult;
import com.belvovel.hxq_doctor.pigeon.NativeNavigatorMessages;
import com.belvovel.hxq_doctor.util.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

class CameraVerifyCallback implements Consumer<Permission>{
    final AppActionHandler host;
    final NativeNavigatorMessages.VerifyRequest request;
    final NativeNavigatorMessages.Reply<NativeNavigatorMessages.VerifyResponse> callback;
    CameraVerifyCallback(AppActionHandler host,
                         NativeNavigatorMessages.VerifyRequest request,
                         NativeNavigatorMessages.Reply<NativeNavigatorMessages.VerifyResponse> callback){
        this.host=host;
        this.request=request;
        this.callback=callback;
    }
    @Override
    public void accept(Permission permission) {
        if (permission.granted) {
            try {
                // A null request or an empty token answers not verified without starting
                // verification.
                if(this.request==null || TextUtils.isEmpty(this.request.getToken())) {
                    NativeNavigatorMessages.VerifyResponse resp = new NativeNavigatorMessages.VerifyResponse();
                    // The state carries the numeric code of RPResult.AUDIT_NOT, the same kind of
                    // value RPVerifyListener sends after a real run, so the caller reads both the
                    // same way.
                    resp.setState((long) RPResult.AUDIT_NOT.code);
                    this.callback.success(resp);
                    return;
                }
                // Must be set before startVerify, because the listener's onFinish reads this field
                // to reply.
                AppActionHandler.pendingCallback = this.callback;
                host.startVerify(this.request.getToken());
            } catch (Exception e) {
                // Any exception, including one from the reply or from starting RPVerify, is only
                // printed.
                e.printStackTrace();
            }
        } else if (!permission.shouldShowRequestPermissionRationale) {
            ToastUtils.showToast("相机权限未开启，请到设置中开启");
        }
    }
}
