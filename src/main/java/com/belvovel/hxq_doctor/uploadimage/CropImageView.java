package com.belvovel.hxq_doctor.uploadimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the picture fitted to the view with a crop frame of the focus size centred over it; what
 * lies under the frame is what gets saved.
 */
public class CropImageView extends ImageView {

    public enum FocusStyle {
        RECTANGLE
    }

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveComplete(File file);

        void onBitmapSaveError(File file);
    }

    private int focusWidth;
    private int focusHeight;
    private final RectF focusRect = new RectF();
    private final Paint borderPaint = new Paint();
    private OnBitmapSaveCompleteListener listener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
    }

    /** The rectangle is the only frame, so there is nothing to switch. */
    public void setFocusStyle(FocusStyle focusStyle) {
    }

    public void setFocusWidth(int width) {
        focusWidth = width;
        updateFocusRect();
    }

    public void setFocusHeight(int height) {
        focusHeight = height;
        updateFocusRect();
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFocusRect();
    }

    /** The frame is the focus size, at most the view's, centred in the view. */
    private void updateFocusRect() {
        float w = Math.min(focusWidth, getWidth());
        float h = Math.min(focusHeight, getHeight());
        focusRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(focusRect, borderPaint);
    }

    public Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Turns the shown picture 90° clockwise. */
    public void rotate() {
        setImageBitmap(rotateBitmap(((BitmapDrawable) getDrawable()).getBitmap(), 90));
    }

    /**
     * Crops what lies under the frame, scales it to outputX × outputY and writes it as JPEG to a
     * new file in the folder on another thread; the listener hears of it on the main thread. The
     * frame is a rectangle, so saveRectangle changes nothing.
     */
    public void saveBitmapToFile(File folder, int outputX, int outputY, boolean saveRectangle) {
        Bitmap shown = ((BitmapDrawable) getDrawable()).getBitmap();
        RectF crop = new RectF(focusRect);
        Matrix toDrawable = new Matrix();
        getImageMatrix().invert(toDrawable);
        toDrawable.mapRect(crop);
        float scaleX = shown.getWidth() / (float) getDrawable().getIntrinsicWidth();
        float scaleY = shown.getHeight() / (float) getDrawable().getIntrinsicHeight();
        int left = Math.max(0, Math.round(crop.left * scaleX));
        int top = Math.max(0, Math.round(crop.top * scaleY));
        int right = Math.min(shown.getWidth(), Math.round(crop.right * scaleX));
        int bottom = Math.min(shown.getHeight(), Math.round(crop.bottom * scaleY));
        Bitmap cropped = Bitmap.createBitmap(shown, left, top, right - left, bottom - top);
        Bitmap output = Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        new BitmapSaveThread(this, output, Bitmap.CompressFormat.JPEG, file).start();
    }

    static void saveOutput(CropImageView view, Bitmap bitmap, Bitmap.CompressFormat format, File file) {
        boolean saved;
        try (FileOutputStream out = new FileOutputStream(file)) {
            saved = bitmap.compress(format, 90, out);
        } catch (IOException e) {
            saved = false;
        }
        boolean complete = saved;
        new Handler(Looper.getMainLooper()).post(() -> {
            // The listener is cleared when the screen is destroyed.
            if (view.listener == null) {
                return;
            }
            if (complete) {
                view.listener.onBitmapSaveComplete(file);
            } else {
                view.listener.onBitmapSaveError(file);
            }
        });
    }
}
