package com.belvovel.hxq_doctor.identify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReFaceClickListener  extends DebouncingOnClickListener {
    final IdentifyRnResultUnbinder listener;
    final IdentifyRnResultActivity activity;

    ReFaceClickListener(IdentifyRnResultUnbinder listener, IdentifyRnResultActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Re-face taps restart verification through onViewClicked; the debouncing base collapses rapid
     * repeats into one click.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
