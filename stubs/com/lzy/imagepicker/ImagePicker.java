// Stand-in for the image picker singleton: settings, the current selection with its listeners,
// the loaded folders, and the camera / crop files.
package com.lzy.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImagePicker {
    public interface OnImageSelectedListener {
        void a(int position, ImageItem item, boolean isAdd);
    }

    private static final ImagePicker INSTANCE = new ImagePicker();

    private com.lzy.imagepicker.c.a_2 imageLoader;
    private boolean showCamera = true;
    private boolean crop = true;
    private boolean multiMode = true;
    private boolean saveRectangle;
    private int selectLimit = 9;
    private CropImageView.c_2 style = CropImageView.c_2.RECTANGLE;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;
    private File takeImageFile;
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private List<?> imageFolders;
    private final List<OnImageSelectedListener> listeners = new ArrayList<>();

    public static ImagePicker g() {
        return INSTANCE;
    }

    public void a(com.lzy.imagepicker.c.a_2 loader) { imageLoader = loader; }
    public com.lzy.imagepicker.c.a_2 getImageLoader() { return imageLoader; }
    public void d(boolean show) { showCamera = show; }
    public void a(boolean c) { crop = c; }
    public boolean o() { return crop; }
    public void b(boolean multi) { multiMode = multi; }
    public boolean p() { return multiMode; }
    public void c(boolean save) { saveRectangle = save; }
    public boolean q() { return saveRectangle; }
    public void f(int limit) { selectLimit = limit; }
    public int k() { return selectLimit; }
    public void a(CropImageView.c_2 s) { style = s; }
    public void c(int w) { focusWidth = w; }
    public int e() { return focusWidth; }
    public void b(int h) { focusHeight = h; }
    public int d() { return focusHeight; }
    public void d(int x) { outPutX = x; }
    public int h() { return outPutX; }
    public void e(int y) { outPutY = y; }
    public int i() { return outPutY; }

    public void a() {
        listeners.clear();
        selectedImages.clear();
        imageFolders = null;
    }

    public void a(OnImageSelectedListener l) { listeners.add(l); }
    public void b(OnImageSelectedListener l) { listeners.remove(l); }

    /**
     * The camera intent starts without first checking that any app resolves it, unlike the
     * library, which checks resolveActivity before launching.
     */
    public void a(Activity activity, int requestCode) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        takeImageFile = new File(dir, "IMG_" + stamp + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(takeImageFile));
        activity.startActivityForResult(intent, requestCode);
    }

    public File n() { return takeImageFile; }

    public static void a(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    public void a(ArrayList<ImageItem> images) {
        if (images != null) {
            selectedImages = images;
        }
    }

    public void b() { selectedImages.clear(); }

    public void a(int position, ImageItem item, boolean isAdd) {
        if (isAdd) {
            selectedImages.add(item);
        } else {
            selectedImages.remove(item);
        }
        // Listeners are notified from a copy, so one may remove itself during the callback. The
        // library iterates its live list instead.
        for (OnImageSelectedListener l : new ArrayList<>(listeners)) {
            l.a(position, item, isAdd);
        }
    }

    public ArrayList<ImageItem> l() { return selectedImages; }
    public int j() { return selectedImages.size(); }
    // Takes the loaded folders (List<b.a_2>). Typed List<?> so that a raw ArrayList argument picks
    // the selection setter a(ArrayList<ImageItem>) instead of being ambiguous.
    public void a(List<?> folders) { imageFolders = folders; }
    public boolean a(ImageItem item) { return selectedImages.contains(item); }

    public File a(Context context) {
        File dir = new File(context.getCacheDir(), "ImagePicker/cropTemp/");
        dir.mkdirs();
        return dir;
    }
}
