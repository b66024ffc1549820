/*
 * Loads the image at path into imageView through Glide bound to the activity; width and height go
 * unused.
 */
package com.belvovel.hxq_doctor.uploadimage;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader implements com.lzy.imagepicker.c.a_2 {

	@Override
	public void a(Activity activity, String path, ImageView imageView, int width, int height) {
		Glide.with(activity)
				.load(path)
				.into(imageView);
	}
}
