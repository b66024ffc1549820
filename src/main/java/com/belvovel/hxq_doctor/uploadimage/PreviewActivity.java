/*
 * Pages through pictures, one ImageView per ViewPager page, and keeps the check box and count
 * label in step with the page shown. onCreate reads the picker's selection and the intent extras,
 * chooses the list to page through, wires the check box to SelectClickListener and page changes to
 * PreviewPageListener, then jumps to the start position. Pages are built only when the pager asks
 * for them and filled through the picker's image loader, which is given the pager's width and
 * height.
 */
package com.belvovel.hxq_doctor.uploadimage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvovel.hxq_doctor.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * A page per picture, from "extra_image_items" when "extra_from_items" is set, else the picker's
 * selection; the check box adds the shown picture to the selection or takes it out.
 */
public class PreviewActivity extends AppCompatActivity {
    /**
     * The list the pager pages through; its size is the page count, and positions index into it.
     */
    ArrayList<ImageItem> images;
    int currentPosition;
    ImagePicker imagePicker;
    ArrayList<ImageItem> selectedImages;
    CheckBox cbSelect;
    TextView tvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        imagePicker = ImagePicker.g();
        selectedImages = imagePicker.l();
        currentPosition = getIntent().getIntExtra("selected_image_position", 0);
        // With the flag set, the intent's list is used as it is; otherwise the selection is
        // copied, so ticking or unticking a picture changes the selection but never adds or
        // removes pages.
        images = getIntent().getBooleanExtra("extra_from_items", false)
                ? (ArrayList<ImageItem>) getIntent().getSerializableExtra("extra_image_items")
                : new ArrayList<>(selectedImages);
        cbSelect = findViewById(R.id.cb_check);
        tvCount = findViewById(R.id.tv_des);
        cbSelect.setOnClickListener(new SelectClickListener(this));

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, so matching a view to its page
                // is a plain identity check.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(PreviewActivity.this);
                imagePicker.getImageLoader().a(PreviewActivity.this, images.get(position).path, imageView,
                        container.getWidth(), container.getHeight());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager drops are removed from the container; instantiateItem builds a
                // fresh view if the page comes back.
                container.removeView((View) object);
            }
        });
        PreviewPageListener pageListener = new PreviewPageListener(this);
        viewPager.addOnPageChangeListener(pageListener);
        // Passing false jumps straight to the start page with no scroll animation.
        viewPager.setCurrentItem(currentPosition, false);
        // The first page is not a change: its count and check state are set here.
        pageListener.onPageSelected(currentPosition);
    }
}
