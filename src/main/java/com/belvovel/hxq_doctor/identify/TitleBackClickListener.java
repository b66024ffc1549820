/*
 * Routes taps on the title back arrow to the activity's onViewClicked, which finishes the screen;
 * the debouncing base class drops rapid repeat taps.
 */
package com.belvovel.hxq_doctor.identify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TitleBackClickListener extends DebouncingOnClickListener {
    final IdentifyRnResultUnbinder binder;
    final IdentifyRnResultActivity activity;

    TitleBackClickListener(IdentifyRnResultUnbinder binder, IdentifyRnResultActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) { activity.onViewClicked(view);
    }
}
