/*
 * Handles the camera permission result for a photo request. When it is granted, BlankActivity
 * opens in camera mode with the request's clip flag. When it is denied with no rationale left to
 * show, the user is told to enable the permission in settings.
 */
package com.belvovel.hxq_doctor.pigeon.impl;

import android.content.Intent;

import com.belvovel.hxq_doctor.pigeon.NativeNavigatorMessages;
import com.belvovel.hxq_doctor.uploadimage.BlankActivity;
import com.belvovel.hxq_doctor.util.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

class CameraPermissionCallback implements Consumer<Permission>{
    final AppActionHandler host;
    final NativeNavigatorMessages.PhotoRequest request;
    CameraPermissionCallback(AppActionHandler host, NativeNavigatorMessages.PhotoRequest request){
        this.host=host;
        this.request=request;
    }
    @Override
    public void accept(Permission permission) {
        if (permission.granted) {
            try {
                // A failure while building or starting the intent, including a null request, is
                // only printed, and no activity opens.
                final Intent intent = new Intent(host.context, BlankActivity.class).putExtra("isclip", request.getClip()).putExtra("isCamera",true);
                host.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (!permission.shouldShowRequestPermissionRationale) {
            // 拒绝授权并且勾选了“不再提示”
            ToastUtils.showToast("相机权限未开启，请到设置中开启");
        }
    }
}
