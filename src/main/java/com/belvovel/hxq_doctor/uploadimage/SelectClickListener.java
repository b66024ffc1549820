/*
 * Handles taps on the preview checkbox, which has already toggled by the time onClick runs. It
 * enforces the selection limit, and otherwise passes the position, item and new checked state to
 * the image picker.
 */
package com.belvovel.hxq_doctor.uploadimage;

import android.view.View;
import android.widget.Toast;

import com.belvovel.hxq_doctor.R;
import com.lzy.imagepicker.bean.ImageItem;

class SelectClickListener implements View.OnClickListener {
    final PreviewActivity activity;

    SelectClickListener(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public void onClick(View view) {
        ImageItem imageItem = this.activity.images.get(this.activity.currentPosition);
        int limit = this.activity.imagePicker.k();
        // Only checking a box can be refused; unchecking always goes through. With a limit of 9
        // and 9 already selected, the box is unchecked again, a toast shows the limit, and the
        // picker is not called.
        if (this.activity.cbSelect.isChecked() && this.activity.selectedImages.size() >= limit) {
            Toast.makeText(this.activity, this.activity.getString(R.string.select_limit, limit), Toast.LENGTH_SHORT).show();
            this.activity.cbSelect.setChecked(false);
            return;
        }
        this.activity.imagePicker.a(this.activity.currentPosition, imageItem, this.activity.cbSelect.isChecked());
    }
}
