/*
 * Entry point for binding IdentifyRnResultActivity: bind delegates every view lookup and listener
 * setup to a new IdentifyRnResultUnbinder and returns it for later undoing.
 */
package com.belvovel.hxq_doctor.identify;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdentifyRnResultActivity_ViewBinder implements ViewBinder<IdentifyRnResultActivity>
{
    @Override
    public Unbinder bind(Finder finder, IdentifyRnResultActivity target, Object source)
    {
        return new IdentifyRnResultUnbinder<>(target, finder, source);
    }
}
