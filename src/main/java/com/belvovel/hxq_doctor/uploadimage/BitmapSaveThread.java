package com.belvovel.hxq_doctor.uploadimage;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Calls CropImageView.saveOutput with the bitmap, format and file on this separate thread, not
 * the caller's.
 */
class BitmapSaveThread extends Thread {
    final CropImageView cropView;
    final Bitmap bitmap;
    final Bitmap.CompressFormat format;
    final File file;

    BitmapSaveThread(CropImageView cropView, Bitmap bitmap, Bitmap.CompressFormat format, File file) {
        this.cropView = cropView;
        this.bitmap = bitmap;
        this.format = format;
        this.file = file;
    }

    @Override
    public void run() {
        CropImageView.saveOutput(this.cropView, this.bitmap, this.format, this.file);
    }
}
