package com.belvovel.hxq_doctor.uploadimage;

import com.belvovel.hxq_doctor.identify.LogUtil;
import com.belvovel.hxq_doctor.pigeon.NativeNavigatorMessages;

import java.io.File;
import java.util.ArrayList;

/**
 * Once every file is compressed it reports them all; on the first failure it reports the original
 * paths. Either way it then clears BlankActivity.callback and finishes the activity. Each path
 * needs the callback to be non-null, and only one result can be delivered.
 */
class CompressListener implements k.a.a.j_2 {
    final BlankActivity activity;
    final ArrayList originalPaths;
    final ArrayList compressedPaths = new ArrayList();

    CompressListener(BlankActivity activity, ArrayList originalPaths) {
        this.activity = activity;
        this.originalPaths = originalPaths;
    }

    @Override
    public void onStart() {
        LogUtil.log("压缩开始前调用:");
    }

    @Override
    public void a(File file) {
        LogUtil.log("压缩成功:" + file.getAbsolutePath() + ",size=" + (file.length() / 1024L) + "kb");
        compressedPaths.add(file.getAbsolutePath());
        if (compressedPaths.size() < originalPaths.size()) {
            return;
        }
        NativeNavigatorMessages.PreviewPictureRequest update = new NativeNavigatorMessages.PreviewPictureRequest();
        update.setFilePaths(compressedPaths);
        BlankActivity.callback.success(update);
        BlankActivity.callback = null;
        this.activity.finish();
    }

    @Override
    public void a(Throwable e) {
        LogUtil.log("当压缩过程出现问题时调用:" + e.getMessage());
        NativeNavigatorMessages.PreviewPictureRequest update = new NativeNavigatorMessages.PreviewPictureRequest();
        update.setFilePaths(originalPaths);
        BlankActivity.callback.success(update);
        BlankActivity.callback = null;
        this.activity.finish();
    }
}
