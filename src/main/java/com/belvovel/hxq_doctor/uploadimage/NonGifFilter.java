/*
 * Accepts a path only when it is non-empty and, after lowercasing, does not end in ".gif"; so
 * "a.GIF" is rejected.
 */
package com.belvovel.hxq_doctor.uploadimage;

import android.text.TextUtils;

class NonGifFilter implements k.a.a.b_2 {
    final BlankActivity activity;

    NonGifFilter(BlankActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(String path) {
        return !TextUtils.isEmpty(path) && (!path.toLowerCase().endsWith(".gif"));
    }
}
