/*
 * Serves the native navigator API. Some calls start an intent or activity directly. Others first
 * ask for a runtime permission through RxPermissions and hand the result to a callback class that
 * does the work. Picture calls store their reply in the static BlankActivity.callback before
 * asking for permission. Verification stores its reply in the static pendingCallback, which
 * RPVerifyListener answers when the RPVerify run ends. The permission calls cast the context to
 * Activity, so the handler must be built with an Activity for them.
 */
package com.belvovel.hxq_doctor.pigeon.impl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPVerify;
import com.belvovel.hxq_doctor.pigeon.NativeNavigatorMessages;
import com.belvovel.hxq_doctor.uploadimage.BlankActivity;
import com.belvovel.hxq_doctor.uploadimage.PreviewActivity;
import com.belvovel.hxq_doctor.webview.WebViewActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

public class AppActionHandler implements NativeNavigatorMessages.NativeNavigatorApi{

    /**
     * Used to start activities, and cast to Activity for RxPermissions; the callback classes reach
     * it through host.context.
     */
    Context context;
    /**
     * Created once in the constructor and reused for every verification this handler starts.
     */
    RPEventListener listener ;
    /**
     * A single shared slot. CameraVerifyCallback stores the reply here just before verification
     * starts, and RPVerifyListener.onFinish answers it. A second verification started before the
     * first finishes replaces the first reply.
     */
    static NativeNavigatorMessages.Reply<NativeNavigatorMessages.VerifyResponse> pendingCallback;

    public AppActionHandler(Context context){
        this.context=context;
        listener=new RPVerifyListener(this);
    }

    /**
     * An exception from the environment check is only printed, so RPVerify.start still runs with
     * the same token and the shared listener.
     */
    void startVerify(String token){

        try{
            RPVerify.checkEnvironment(context);
        }catch (Exception e){
            e.printStackTrace();
        }
        RPVerify.start(context, token, listener);
    }


    @Override
    public void startUpdate() {
        // Opens a fixed download page with ACTION_VIEW in whatever app handles it.
        Uri uri = Uri.parse("http://m.download.example/happy/oside/download.html");
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        context.startActivity(intent);
    }

    @Override
    public void callPhone(NativeNavigatorMessages.CallPhoneRequest request) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + request.getPhone()));
        // NEW_TASK lets the dialer start even when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void startAlbums(NativeNavigatorMessages.PhotoRequest request, NativeNavigatorMessages.Reply<NativeNavigatorMessages.PreviewPictureRequest> result) {
        // The reply is stored before the permission prompt, so it is already set when
        // StoragePermissionCallback launches BlankActivity; a later picture call overwrites it.
        BlankActivity.callback = result;
        new RxPermissions ((Activity)context)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new StoragePermissionCallback(this, request));
    }


    @Override
    public void startPreviewPicture(NativeNavigatorMessages.PreviewPictureRequest request) {
        // A missing request or an empty path list does nothing. Only the first path is previewed,
        // even when more are given.
        if(request==null||request.getFilePaths()==null||request.getFilePaths().size()<=0)return;
        ArrayList<ImageItem> images = new ArrayList<>();
        ImageItem imageItem=new ImageItem();
        imageItem.path=(String)request.getFilePaths().get(0);
        images.add(imageItem);
        Intent intent = new Intent(context, PreviewActivity.class);
        // The preview gets a one-item list opened at position 0, with the from-items flag true.
        intent.putExtra("extra_image_items", images);
        intent.putExtra("selected_image_position", 0);
        intent.putExtra("extra_from_items", true);
        context.startActivity(intent);
    }


    @Override
    public void startMultiplyAlbums(NativeNavigatorMessages.AmountRequest request, NativeNavigatorMessages.Reply<NativeNavigatorMessages.PreviewPictureRequest> result) {
        // As startAlbums, picking at most the request's amount.
        BlankActivity.callback = result;
        // No PhotoRequest is passed, so BlankActivity receives a null clip flag.
        new RxPermissions ((Activity)context)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new StoragePermissionCallback(this, null, request.getAmount()));
    }


    @Override
    public void startVerify(NativeNavigatorMessages.VerifyRequest request,
                            NativeNavigatorMessages.Reply<NativeNavigatorMessages.VerifyResponse> callback) {
        // Camera permission is asked for first; the token check and the reply handling happen in
        // CameraVerifyCallback once the result arrives.
        new RxPermissions ((Activity)context)
            .requestEach(Manifest.permission.CAMERA)
            .subscribe(new CameraVerifyCallback(this, request, callback));
    }

    @Override
    public void startWebView(NativeNavigatorMessages.WebViewRequest request) {
        // Passes the url and headers through, with an empty string as the third argument.
        WebViewActivity.start(context,request.getUrl(),"",request.getHeader());
    }

    @Override
    public void startPhoto(NativeNavigatorMessages.PhotoRequest request, NativeNavigatorMessages.Reply<NativeNavigatorMessages.PreviewPictureRequest> result) {
        // Same reply hand-off as startAlbums, but the camera permission leads
        // CameraPermissionCallback to open BlankActivity in camera mode.
        BlankActivity.callback = result;
        new RxPermissions ((Activity)context)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(new CameraPermissionCallback(this, request));
    }



}
