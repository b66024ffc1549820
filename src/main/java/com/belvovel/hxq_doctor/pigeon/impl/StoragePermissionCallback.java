/*
 * Handles the storage permission result for album picking and serves both single and multiple
 * picture requests. It differs from the camera callback in sending album mode and an amount, and
 * its clip flag also works when no request is given.
 */
package com.belvovel.hxq_doctor.pigeon.impl;

import android.content.Intent;

import com.belvovel.hxq_doctor.pigeon.NativeNavigatorMessages;
import com.belvovel.hxq_doctor.uploadimage.BlankActivity;
import com.belvovel.hxq_doctor.util.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

/**
 * Once storage access is granted, opens BlankActivity in album mode ("isCamera" false), passing
 * the request's clip flag as "isclip" and, for several pictures, the most to pick as "amount".
 */
class StoragePermissionCallback implements Consumer<Permission>{
    final AppActionHandler host;
    final NativeNavigatorMessages.PhotoRequest request;
    /**
     * Null for a single pick; it is set only through the three-argument constructor, which
     * startMultiplyAlbums uses with a null request.
     */
    final Long amount;
    StoragePermissionCallback(AppActionHandler host, NativeNavigatorMessages.PhotoRequest request){
        this(host, request, null);
    }
    StoragePermissionCallback(AppActionHandler host, NativeNavigatorMessages.PhotoRequest request, Long amount){
        this.host=host;
        this.request=request;
        this.amount=amount;
    }
    @Override
    public void accept(Permission permission) {
        if (permission.granted) {
            try {
                // A null request sends a null clip flag instead of throwing, and a null amount is
                // passed as is.
                final Intent intent = new Intent(host.context, BlankActivity.class).putExtra("isclip", request == null ? null : request.getClip()).putExtra("isCamera",false).putExtra("amount", amount);
                host.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (!permission.shouldShowRequestPermissionRationale) {
            // 拒绝授权并且勾选了“不再提示”
            ToastUtils.showToast("存储权限未开启，请到设置中开启");
        }
    }
}
