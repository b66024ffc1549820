// Stand-in for the image picker's image loader interface.
package com.lzy.imagepicker.c;

import android.app.Activity;
import android.widget.ImageView;

public interface a_2 {
    void a(Activity activity, String path, ImageView imageView, int width, int height);
}
