/*
 * Hosts an image pick with no content of its own: initView reads the options from the launch
 * intent and at once opens ImageGridActivity. The picked items come back through onActivityResult,
 * whose paths go to a compression builder that writes into an hxq/image folder on external
 * storage. The static callback must be set before a result arrives, or the result is ignored. A
 * cancelled pick closes this screen; any other result code leaves it open.
 */
package com.belvovel.hxq_doctor.uploadimage;

import android.content.Intent;
import android.os.Environment;

import com.belvovel.hxq_doctor.R;
import com.belvovel.hxq_doctor.pigeon.NativeNavigatorMessages;
import com.belvovel.hxq_doctor.webview.BaseActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

import k.a.a.i_2;

public class BlankActivity extends BaseActivity {
    boolean clip;
    boolean camera;
    /**
     * Static, so it is shared by every instance and stays set until other code replaces or clears
     * it.
     */
    public static NativeNavigatorMessages.Reply<NativeNavigatorMessages.PreviewPictureRequest> callback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blank;
    }

    /**
     * Opens the image grid straight away with request code 1003, or 100 to pick up to "amount"
     * pictures; a missing intent leaves both flags false.
     */
    @Override
    protected void initView() {
        // Stays 0 when there is no intent or no "amount" extra, which selects the single-image
        // path below.
        long amount = 0;
        if (getIntent()!=null) {
            clip = getIntent().getBooleanExtra("isclip", false);
            camera = getIntent().getBooleanExtra("isCamera", false);
            amount = getIntent().getLongExtra("amount", 0);
        }
        ImagePicker imagePicker = ImagePicker.g();
        imagePicker.a(clip);//裁剪
        imagePicker.b(amount > 0);//多选
        if (amount > 0) {
            imagePicker.f((int) amount);
        }
        // Request code follows amount: amount 3 gives 100 (several images, limit 3), amount 0
        // gives 1003 (one image); onActivityResult relies on this mapping.
        startActivityForResult(new Intent(activity,ImageGridActivity.class).putExtra("TAKE",camera),amount > 0 ? 100 : 1003);
    }
    private void startImagePicker(ArrayList<String> paths) {
        i_2.a_2 builder = i_2.a(BlankActivity.this);
        builder.a(paths);  // 压缩单个图片
        builder.a(200);
        builder.b(getImageDir());  // 设置压缩后图片的目录地址
        builder.a(new NonGifFilter(BlankActivity.this));
        // The listener gets the same path list that is being compressed.
        builder.a(new CompressListener(this, paths));
        builder.a();
    }
    // 压缩后的图片存放地址
    private String getImageDir() {
        // The path ends with a slash, so file names can be appended to it directly.
        String path = Environment.getExternalStorageDirectory() + "/hxq/image/";
        File file = new File(path);
        // mkdirs creates missing parent folders; its boolean result isn't checked, so the path is
        // returned even when the folder already exists.
        file.mkdirs();
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no callback to answer, even RESULT_CANCELED is not handled, so the screen stays
        // open.
        if (BlankActivity.callback==null){
            return;
        }
        // Only resultCode 1004 carries picked items: request code 1003 compresses the first image,
        // 100 every picked one.
        if (resultCode == 1004) {
            if (data != null) {
                // A missing extra or an empty list skips compression; for example, picking three
                // images under code 100 yields three paths, under 1003 only the first.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    if (requestCode == 100) {
                        ArrayList<String> paths = new ArrayList<>();
                        for (ImageItem image : images) {
                            paths.add(image.path);
                        }
                        startImagePicker(paths);
                    } else if (requestCode == 1003) {
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(images.get(0).path);
                        startImagePicker(paths);
                    }
                }
            }
        }else if (resultCode ==RESULT_CANCELED){
            finish();
        }
    }
}
