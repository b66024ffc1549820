package com.belvovel.hxq_doctor.identify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TitleBackClickListener extends DebouncingOnClickListener {
    final IdentifyRnResultUnbinder listener;
    final IdentifyRnResultActivity activity;

    TitleBackClickListener(IdentifyRnResultUnbinder listener, IdentifyRnResultActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Forwards title back arrow taps to onViewClicked; the debouncing base collapses rapid repeat
     * taps into one click.
     */
    @Override
    public void doClick(View view) { activity.onViewClicked(view);
    }
}
