// Stand-in for Glide's RequestBuilder: holds a model (a file path) and decodes it into an
// ImageView synchronously, down-sampled to the override size or the view's size.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.f.a_2;
import com.bumptech.glide.f.e_2;

public class RequestBuilder<T> extends a_2<RequestBuilder<T>> {
    private Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        if (requestManager.defaultOptions != null) {
            a(requestManager.defaultOptions);
        }
    }

    public RequestBuilder<T> a(e_2<T> listener) {
        return this;
    }

    public RequestBuilder<T> load(String path) {
        return load((Object) path);
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    /**
     * This stub decodes on the calling thread with no main-thread check, unlike Glide, which
     * throws when into is called off the main thread.
     */
    public void into(ImageView view) {
        if (model == null) {
            return;
        }
        String path = model.toString();
        int w = overrideWidth > 0 ? overrideWidth : view.getWidth();
        int h = overrideHeight > 0 ? overrideHeight : view.getHeight();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        if (w > 0 && h > 0) {
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            opts.inJustDecodeBounds = false;
            while (opts.outWidth / (opts.inSampleSize * 2) >= w && opts.outHeight / (opts.inSampleSize * 2) >= h) {
                opts.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
