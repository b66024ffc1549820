// Stand-in for the image picker's folder list adapter: one "<name> (<count>)" row per folder.
package com.lzy.imagepicker.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends BaseAdapter {
    private final Activity activity;
    private List<com.lzy.imagepicker.b.a_2> folders;

    public a_2(Activity activity, List<com.lzy.imagepicker.b.a_2> folders) {
        this.activity = activity;
        this.folders = folders == null ? new ArrayList<>() : folders;
    }

    public void a(List<com.lzy.imagepicker.b.a_2> folders) {
        this.folders = folders == null ? new ArrayList<>() : folders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public com.lzy.imagepicker.b.a_2 getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are bare text views with no cover image or selected-folder mark, unlike the
        // library's folder list items.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        com.lzy.imagepicker.b.a_2 f = folders.get(position);
        row.setText(f.name + " (" + (f.d == null ? 0 : f.d.size()) + ")");
        return row;
    }
}
