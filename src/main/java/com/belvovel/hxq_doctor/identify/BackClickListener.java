/*
 * Routes taps on the back-left view to the activity's shared onViewClicked handler, which finishes
 * the screen for this view id; the debouncing base class filters rapid repeat taps first.
 */
package com.belvovel.hxq_doctor.identify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final IdentifyRnResultUnbinder binder;
    final IdentifyRnResultActivity activity;

    BackClickListener(IdentifyRnResultUnbinder binder, IdentifyRnResultActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Forwards tv_back_left taps to onViewClicked, which closes the screen.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
