// Stand-in for the status bar tint helper: a coloured view of the status bar's height on top of
// the decor view, and the insets it takes.
package com.lzy.imagepicker.view;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SystemBarTintManager {
    private final Activity activity;
    private final int statusBarHeight;
    private View tintView;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        if (enabled && tintView == null) {
            tintView = new View(activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            lp.gravity = Gravity.TOP;
            ((ViewGroup) activity.getWindow().getDecorView()).addView(tintView, lp);
        }
        if (tintView != null) {
            tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarTintColor(int color) {
        if (tintView != null) {
            tintView.setBackgroundColor(color);
        }
    }

    public SystemBarConfig getConfig() {
        return new SystemBarConfig();
    }

    public class SystemBarConfig {
        public int getPixelInsetTop(boolean withActionBar) {
            int top = statusBarHeight;
            TypedValue tv = new TypedValue();
            if (withActionBar && activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                top += TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
            }
            return top;
        }

        /**
         * The right and bottom insets are always 0 in this stub, whereas the library gives the
         * navigation bar's width or height there when that bar is translucent and on that side.
         */
        public int getPixelInsetRight() {
            return 0;
        }

        public int getPixelInsetBottom() {
            return 0;
        }
    }
}
