// Stand-in for the image picker's grid adapter: square cells built in code, an image through the
// picker's loader and, in multi-select, a check box bound to the selection.
package com.lzy.imagepicker.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class e_2 extends RecyclerView.Adapter<e_2.Holder> {
    public interface c_2 {
        void a(View view, ImageItem item, int position);
    }

    private final Activity activity;
    private ArrayList<ImageItem> images;
    private c_2 listener;
    private final int size;

    public e_2(Activity activity, ArrayList<ImageItem> images) {
        this.activity = activity;
        this.images = images == null ? new ArrayList<>() : images;
        size = activity.getResources().getDisplayMetrics().widthPixels / 3;
    }

    public void a(ArrayList<ImageItem> images) {
        this.images = images == null ? new ArrayList<>() : images;
        notifyDataSetChanged();
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public void c(int position) {
        notifyItemChanged(position);
    }

    /**
     * No camera cell is counted, unlike the library's grid, which puts one in front of the images
     * when the picker shows the camera.
     */
    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(activity);
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(size, size));
        CheckBox check = new CheckBox(activity);
        cell.addView(check, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return new Holder(cell, image, check);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImagePicker picker = ImagePicker.g();
        ImageItem item = images.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.a(v, item, holder.getAdapterPosition());
            }
        });
        holder.check.setOnClickListener(null);
        holder.check.setVisibility(picker.p() ? View.VISIBLE : View.GONE);
        holder.check.setChecked(picker.a(item));
        holder.check.setOnClickListener(v -> {
            boolean checked = holder.check.isChecked();
            if (checked && picker.j() >= picker.k()) {
                holder.check.setChecked(false);
                Toast.makeText(activity, "最多选择" + picker.k() + "张图片", Toast.LENGTH_SHORT).show();
            } else {
                picker.a(holder.getAdapterPosition(), item, checked);
            }
        });
        if (picker.getImageLoader() != null) {
            picker.getImageLoader().a(activity, item.path, holder.image, size, size);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final CheckBox check;

        Holder(View cell, ImageView image, CheckBox check) {
            super(cell);
            this.image = image;
            this.check = check;
        }
    }
}
