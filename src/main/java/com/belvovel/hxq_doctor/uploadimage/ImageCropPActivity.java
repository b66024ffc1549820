/*
 * Crops the first image in the ImagePicker selection and hands the cropped file back to the
 * caller. onCreate decodes that image scaled down toward the screen size, corrects its rotation
 * and shows it in a CropImageView. btn_ok asks the view to save the crop, and the save-complete
 * callback swaps the saved file into the selection list and finishes with result code 1004. Output
 * size, rectangle mode and focus size all come from the picker.
 */
package com.belvovel.hxq_doctor.uploadimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belvovel.hxq_doctor.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

public class ImageCropPActivity extends AppCompatActivity implements View.OnClickListener,
		CropImageView.OnBitmapSaveCompleteListener {
	private ImagePicker imagePicker;
	private CropImageView cropImageView;
	private Bitmap bitmap;
	private boolean isSaveRectangle;
	private int outputX;
	private int outputY;
	private ArrayList<ImageItem> selectedImages;

	/**
	 * Divides the longer side by its requested size using integer division, and stays 1 when
	 * neither side exceeds the request; for example, 4000x3000 against 1080x1920 exceeds in
	 * height, width is the longer side, so the result is 4000/1080 = 3.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int width = options.outWidth;
		int height = options.outHeight;
		int inSampleSize = 1;
		if(height > reqHeight || width > reqWidth) {
			if(width > height) {
				inSampleSize = width / reqWidth;
			} else {
				inSampleSize = height / reqHeight;
			}
		}

		return inSampleSize;
	}

	@Override
	public void onBitmapSaveError(File file) {
	}

	@Override
	public void onBitmapSaveComplete(File file) {

		try {
			// With a null or empty selection nothing is returned and the activity stays open.
			if(this.selectedImages != null && this.selectedImages.size() != 0) {
				// The first entry is dropped and an item for the saved file is appended, so with
				// several selections the cropped image moves to the end of the list.
				this.selectedImages.remove(0);
				ImageItem imageItem = new ImageItem();
				imageItem.path = file.getAbsolutePath();
				this.selectedImages.add(imageItem);
				Intent intent = new Intent();
				intent.putExtra("extra_result_items", this.selectedImages);
				this.setResult(1004, intent);
				this.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.btn_back) {
			this.finish();
		} else if (viewId == R.id.btn_ok) {
			// The result is returned from onBitmapSaveComplete, which onCreate registers as the
			// listener, not here.
			this.cropImageView.saveBitmapToFile(this.imagePicker.a(this), outputX, this.outputY, this.isSaveRectangle);

		} else if (viewId == R.id.iv_rotate) {
			this.cropImageView.rotate();
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_image_cropp);
		imagePicker = ImagePicker.g();
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.iv_rotate).setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		cropImageView = findViewById(R.id.cv_crop_image);
		cropImageView.setOnBitmapSaveCompleteListener(this);

		outputX = imagePicker.h();
		this.outputY = imagePicker.i();
		isSaveRectangle = imagePicker.q();
		selectedImages = imagePicker.l();
		String imagePath = selectedImages.get(0).path;
		cropImageView.setFocusStyle(CropImageView.FocusStyle.RECTANGLE);
		cropImageView.setFocusWidth(imagePicker.e());
		cropImageView.setFocusHeight(imagePicker.d());
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the bounds into options, so the sample size is computed before
		// any pixels are decoded.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
		options.inSampleSize = this.calculateInSampleSize(options, displayMetrics.widthPixels, displayMetrics.heightPixels);
		options.inJustDecodeBounds = false;
		// The second pass decodes pixels with the computed inSampleSize; this.bitmap keeps this
		// unrotated decode, which onDestroy recycles, while the view shows the rotated copy.
		this.bitmap = BitmapFactory.decodeFile(imagePath, options);
		int degree = com.lzy.imagepicker.d.a_2.a(imagePath);
		Bitmap rotatedBitmap = this.cropImageView.rotateBitmap(this.bitmap, degree);
		this.cropImageView.setImageBitmap(rotatedBitmap);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cropImageView.setOnBitmapSaveCompleteListener(null);
		// The guard and the nulling of the field mean the bitmap is recycled at most once.
		if (bitmap != null && !bitmap.isRecycled()) {
			this.bitmap.recycle();
			this.bitmap = null;
		}

	}

}
