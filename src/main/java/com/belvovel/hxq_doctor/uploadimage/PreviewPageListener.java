/*
 * Keeps the preview checkbox and page counter in step with the page the user swipes to. It stores
 * the new index in the activity's currentPosition, which SelectClickListener also reads.
 */
package com.belvovel.hxq_doctor.uploadimage;

import androidx.viewpager.widget.ViewPager;

import com.belvovel.hxq_doctor.R;
import com.lzy.imagepicker.bean.ImageItem;

class PreviewPageListener extends ViewPager.SimpleOnPageChangeListener {
    final PreviewActivity activity;

    PreviewPageListener(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.currentPosition = position;
        ImageItem imageItem = this.activity.images.get(this.activity.currentPosition);
        boolean selected = this.activity.imagePicker.a(imageItem);
        this.activity.cbSelect.setChecked(selected);
        // The counter is 1-based. For example, position 0 of 5 images shows as 1 and 5 in the
        // preview_image_count string.
        this.activity.tvCount.setText(this.activity.getString(R.string.preview_image_count, this.activity.currentPosition + 1, this.activity.images.size()));
    }
}
