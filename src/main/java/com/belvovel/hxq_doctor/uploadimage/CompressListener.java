package com.belvovel.hxq_doctor.uploadimage;

import com.belvovel.hxq_doctor.identify.LogUtil;
import com.belvovel.hxq_doctor.pigeon.NativeNavigatorMessages;

import java.io.File;
import java.util.ArrayList;

/**
 * On success it reports the compressed file; on failure it reports the original paths. Either way
 * it then clears BlankActivity.callback and finishes the activity. Each path needs the callback to
 * be non-null, and only one result can be delivered.
 */
class CompressListener implements k.a.a.j_2 {
    final BlankActivity activity;
    final ArrayList originalPaths;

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
        ArrayList paths = new ArrayList();
        paths.add(file.getAbsolutePath());
        NativeNavigatorMessages.PreviewPictureRequest update = new NativeNavigatorMessages.PreviewPictureRequest();
        update.setFilePaths(paths);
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
