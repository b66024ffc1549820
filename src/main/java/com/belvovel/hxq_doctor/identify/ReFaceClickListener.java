/*
 * Routes taps on the re-face view to the activity's onViewClicked, which restarts verification
 * with the stored token; debouncing drops repeat taps in quick succession.
 */
package com.belvovel.hxq_doctor.identify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReFaceClickListener  extends DebouncingOnClickListener {
    final IdentifyRnResultUnbinder binder;
    final IdentifyRnResultActivity activity;

    ReFaceClickListener(IdentifyRnResultUnbinder binder, IdentifyRnResultActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
