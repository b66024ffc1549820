package com.belvovel.hxq_doctor.identify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final IdentifyRnResultUnbinder listener;
    final IdentifyRnResultActivity activity;

    BackClickListener(IdentifyRnResultUnbinder listener, IdentifyRnResultActivity activity) {
        this.listener = listener;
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
