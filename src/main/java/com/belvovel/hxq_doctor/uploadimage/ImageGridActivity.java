/*
 * Shows a grid of device images for picking, or opens the camera when the launching intent sets
 * TAKE, using the ImagePicker from ImagePicker.g() that ImageCropPActivity also reads. Images
 * reach onImagesLoaded through ImageDataSource once storage permission allows, and the camera
 * starts with request 1001 once camera permission allows. A picked image or a new photo is turned
 * upright by rewriting its file, then it goes to ImageCropPActivity with request 1002 or is
 * returned directly. Results go back with code 1004 under "extra_result_items", while back and
 * cancel report RESULT_CANCELED.
 */
package com.belvovel.hxq_doctor.uploadimage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovel.hxq_doctor.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends ImageBaseActivity implements ImageDataSource.OnImagesLoadedListener, com.lzy.imagepicker.a.e_2.c_2, ImagePicker.OnImageSelectedListener, View.OnClickListener {

	private com.lzy.imagepicker.a.a_2 folderAdapter;
	private ImagePicker imagePicker;
	private RecyclerView recyclerView;
	private GridView gridView;
	private TextView confirmButton;
	private Button dirButton;
	private Button previewButton;
	private View footerBar;
	private com.lzy.imagepicker.a.e_2 imageAdapter;
	private List<com.lzy.imagepicker.b.a_2> folders;

	/**
	 * This flag is set from the TAKE extra and kept across recreation. When it is true, a result
	 * without extras that is not a camera success still closes the activity.
	 */
	private boolean takePicture = false;

	/**
	 * 压缩图片
	 * @param imageItem 选中的图片
	 * @param mode 0 拍照 1 选择相册
	 */
	private void compressImage(ImageItem imageItem, int mode) {
		// Mode 0 takes the path from imagePicker.n() and ignores imageItem.path. In every mode,
		// imageItem.path ends up as that path before the item is handed to imagePicker.
		String path = "";
		if (mode == 0) {
			path = imagePicker.n().getAbsolutePath();
		} else {
			path = imageItem.path;
		}
		//获取图片的旋转角度，有些系统把拍照的图片旋转了，有的没有旋转
		int degree = com.lzy.imagepicker.d.a_2.a(path);
		// A degree of 0 skips the decode and rewrite, leaving the file untouched; a null rotated
		// bitmap does the same.
		if (degree != 0) {
			//把图片旋转为正的方向
			Bitmap newBitmap = com.lzy.imagepicker.d.a_2.a(path, degree);
			if (newBitmap != null) {
				//覆盖之前的图片
				File file = new File(path);
				// If the write throws, the stack trace is printed and the method goes on with the
				// same path.
				try {
					FileOutputStream fos = new FileOutputStream(file);
					newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		imageItem.path = path;
		imagePicker.b();
		imagePicker.a(0, imageItem, true);
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = this.getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		// onCreate passes false, so the translucent-status flag is cleared.
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}

		win.setAttributes(winParams);
	}

	@Override
	@SuppressLint("StringFormatMatches")
	public void a(int position, ImageItem item, boolean isAdd) {
		// onCreate also calls this once with (0, null, false), so the buttons start in the state
		// that matches imagePicker.j().
		if(this.imagePicker.j() > 0) {
			this.confirmButton.setText(this.getString(R.string.select_complete, imagePicker.j(), imagePicker.k()));
			this.confirmButton.setEnabled(true);
			this.previewButton.setEnabled(true);
		} else {
			this.confirmButton.setText(this.getString(R.string.complete));
			this.confirmButton.setEnabled(false);
			this.previewButton.setEnabled(false);
		}

		this.previewButton.setText(this.getResources().getString(R.string.preview_count, this.imagePicker.j()));
		this.imageAdapter.c(position);
	}

	@Override
	public void a(View view, ImageItem item, int position) {
		// This runs only when imagePicker.p() is false, the same condition under which onCreate
		// hides the confirm and preview buttons, so a single tap ends the pick.
		if(!this.imagePicker.p()) {
			imagePicker.b();
			imagePicker.a(position, item, true);
			// When o() is true, the item goes to ImageCropPActivity, and onActivityResult forwards
			// its 1004 result. Otherwise compressImage rotates the file in place and the selection
			// is returned at once.
			if(this.imagePicker.o()) {
				this.startActivityForResult(new Intent(this, ImageCropPActivity.class), 1002);
			} else {
				compressImage(item, 1);
				Intent intent = new Intent();
				intent.putExtra("extra_result_items", this.imagePicker.l());
				this.setResult(1004, intent);
				this.finish();
			}

		}
	}

	@Override
	public void onImagesLoaded(List<com.lzy.imagepicker.b.a_2> imageFolders) {

		// Any exception here is printed and swallowed, and whatever was set before it is kept.
		try {
			this.folders = imageFolders;
			this.imagePicker.a(imageFolders);
			// An empty folder list gives the adapter null; otherwise the first folder's d is
			// shown.
			if(imageFolders.size() == 0) {
				this.imageAdapter.a((ArrayList) null);
			} else {
				this.imageAdapter.a(imageFolders.get(0).d);
			}

			this.imageAdapter.a(this);
			// The grid is laid out in three columns.
			this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
			this.recyclerView.setAdapter(this.imageAdapter);
			this.folderAdapter.a(imageFolders);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
		super.onActivityResult(requestCode, resultCode, resultIntent);

		// For a result with extras, code 1005 is ignored and the activity stays open. Otherwise
		// "extra_result_items", when present, is forwarded as this activity's result and the
		// activity finishes.
		if (resultIntent != null && resultIntent.getExtras() != null) {
			if (resultCode == 1005) {
				return;
			}

			if (resultIntent.getSerializableExtra("extra_result_items") != null) {
				setResult(1004, resultIntent);
			}

		} else if (resultCode == RESULT_OK && requestCode == 1001) {
			// A camera success arrives without extras. The file from imagePicker.n() is passed to
			// ImagePicker.a, then compressImage in mode 0 rotates it and selects it.
			ImagePicker.a(this, imagePicker.n());
			ImageItem imageItem = new ImageItem();
			compressImage(imageItem, 0);
			if (imagePicker.o()) {
				startActivityForResult(new Intent(this, ImageCropPActivity.class), 1002);
				// Returning here keeps the activity open until the crop result comes back through
				// the first branch.
				return;
			} else {
				Intent intent = new Intent();
				intent.putExtra("extra_result_items", imagePicker.l());
				setResult(1004, intent);
			}
		} else if (!this.takePicture){
			// Any other result without extras, such as a cancelled camera, closes the activity
			// only in take-picture mode, so a user who only opened the grid stays on it.
			return;
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back reports RESULT_CANCELED before the default back handling finishes the activity.
		this.setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		// btn_ok returns imagePicker.l() as it is, without the rotation pass. Clicks on btn_dir
		// and btn_preview also reach this method but match no branch.
		if (viewId == R.id.btn_ok) {
			Intent intent = new Intent();
			intent.putExtra("extra_result_items", imagePicker.l());
			setResult(1004, intent);
			finish();
		} else if (viewId == R.id.btn_back) {
			this.setResult(RESULT_CANCELED);
			this.finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_image_grid);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			this.setTranslucentStatus(false);
		}

		this.imagePicker = ImagePicker.g();
		// imagePicker.a() runs before the listener is registered and before the IMAGES extra is
		// handed over.
		this.imagePicker.a();
		this.imagePicker.a((ImagePicker.OnImageSelectedListener) this);
		Intent intent = this.getIntent();
		if(intent != null && intent.getExtras() != null) {
			// With TAKE set, a false this.a(CAMERA) requests permission with code 2, and
			// onRequestPermissionsResult starts the camera once it is granted. Otherwise request
			// 1001 starts right away.
			this.takePicture = intent.getBooleanExtra("TAKE", false);
			if (takePicture) {
				if (!this.a(Manifest.permission.CAMERA)) {
					ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
				} else {
					this.imagePicker.a(this, 1001);
				}
			}

			// IMAGES is null when the extra is absent, and it is passed to the picker unchanged.
			ArrayList images = (ArrayList) intent.getSerializableExtra("IMAGES");
			this.imagePicker.a(images);
		}

		this.recyclerView = this.findViewById(R.id.recycler);
		this.findViewById(R.id.btn_back).setOnClickListener(this);
		this.confirmButton = this.findViewById(R.id.btn_ok);
		this.confirmButton.setOnClickListener(this);
		this.dirButton = this.findViewById(R.id.btn_dir);
		this.dirButton.setOnClickListener(this);
		this.previewButton = this.findViewById(R.id.btn_preview);
		this.previewButton.setOnClickListener(this);
		this.gridView = this.findViewById(R.id.gridview);
		this.footerBar = this.findViewById(R.id.footer_bar);
		this.footerBar.setVisibility(View.GONE);
		// When imagePicker.p() is false, the confirm and preview buttons are hidden, which matches
		// the single-tap path in a(View, ImageItem, int).
		if (!imagePicker.p()) {
			this.confirmButton.setVisibility(View.GONE);
			this.previewButton.setVisibility(View.GONE);
		} else {
			confirmButton.setVisibility(View.VISIBLE);
			this.previewButton.setVisibility(View.VISIBLE);
		}

		this.folderAdapter = new com.lzy.imagepicker.a.a_2(this, null);
		this.imageAdapter = new com.lzy.imagepicker.a.e_2(this, null);
		this.a(0, null, false);
		// Above Jelly Bean, loading waits on the storage check. A missing grant requests code 1,
		// and loading resumes from onRequestPermissionsResult.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			if(this.a(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				new ImageDataSource(this, null, this);
			} else {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
			}
		} else {
			new ImageDataSource(this, null, this);
		}

	}

	@Override
	protected void onDestroy() {
		this.imagePicker.b(this);
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty grantResults array leaves the activity as it is.
		if(grantResults.length > 0) {
			String message;
			switch (requestCode) {
				case 1:
					// A denial shows the message and closes the picker.
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						new ImageDataSource(this, null, this);
						return;
					}
					message = "存储权限未开启，请到设置中开启";
					break;
				case 2:
					// A grant starts the camera with request 1001, whose result is handled in
					// onActivityResult.
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						this.imagePicker.a(this, 1001);
						return;
					}
					message = "相机权限未开启，请到设置中开启";
					break;
				default:
					return;
			}

			this.b(message);
			this.finish();

		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// This runs after onCreate, so the saved value replaces the one read from the intent.
		this.takePicture = savedInstanceState.getBoolean("TAKE",false);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving TAKE keeps take-picture mode if the activity is recreated while the camera is in
		// front.
		outState.putBoolean("TAKE",this.takePicture);
	}

}
