package com.belvovel.hxq_doctor.uploadimage;

import android.app.Activity;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.lzy.imagepicker.b.a_2;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the MediaStore's images, newest first, and groups them by folder. The first folder holds
 * all of them; with no images (or no cursor) the list is empty.
 */
public class ImageDataSource {

    public interface OnImagesLoadedListener {
        void onImagesLoaded(List<a_2> imageFolders);
    }

    /**
     * @param path null for every image, else only the images in that folder
     * The listener is called on the main thread.
     */
    public ImageDataSource(Activity activity, String path, OnImagesLoadedListener loadedListener) {
        String data = MediaStore.Images.Media.DATA;
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{data}, path == null ? null : data + " like ?",
                path == null ? null : new String[]{path + "/%"}, MediaStore.Images.Media.DATE_ADDED + " DESC");
        List<a_2> imageFolders = new ArrayList<>();
        if (cursor != null) {
            ArrayList<ImageItem> allImages = new ArrayList<>();
            Map<String, a_2> folders = new LinkedHashMap<>();
            while (cursor.moveToNext()) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = cursor.getString(0);
                allImages.add(imageItem);
                File parent = new File(imageItem.path).getParentFile();
                a_2 folder = folders.get(parent.getAbsolutePath());
                if (folder == null) {
                    folder = newFolder(parent.getName(), parent.getAbsolutePath(), new ArrayList<>());
                    folders.put(folder.path, folder);
                }
                folder.d.add(imageItem);
            }
            cursor.close();
            if (allImages.size() > 0) {
                imageFolders.add(newFolder("全部图片", "/", allImages));
                imageFolders.addAll(folders.values());
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> loadedListener.onImagesLoaded(imageFolders));
    }

    private static a_2 newFolder(String name, String path, ArrayList<ImageItem> images) {
        a_2 folder = new a_2();
        folder.name = name;
        folder.path = path;
        folder.d = images;
        return folder;
    }
}
