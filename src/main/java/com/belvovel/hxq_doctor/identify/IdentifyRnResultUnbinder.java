/*
 * Binds IdentifyRnResultActivity's views: the constructor looks up each required view in the
 * source, stores three of them in the activity's fields, and attaches a debouncing click listener
 * to the title back, back-left and re-face views. All three listeners feed the activity's single
 * onViewClicked method, which decides by view id. The unbinder also keeps its own references to
 * the clickable views so that unbind can detach them. unbind must be called at most once per
 * instance.
 */
package com.belvovel.hxq_doctor.identify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belvovel.hxq_doctor.R;

public class IdentifyRnResultUnbinder<T extends IdentifyRnResultActivity>  implements Unbinder {
    protected T target;
    private View titleBackView;
    private View backLeftView;
    private View reFaceView;

    public IdentifyRnResultUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout; the description string
        // only names the field and method in that failure message.
        view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = finder.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        titleBackView = view;
        view.setOnClickListener(new TitleBackClickListener(this,target));


        target.tvTitleName = finder.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvfailResult = finder.findRequiredViewAsType(source, R.id.iv_fail_result, "field 'tvfailResult'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_back_left, "method 'onViewClicked'");
        backLeftView = view;
        view.setOnClickListener(new BackClickListener(this,target));


        view = finder.findRequiredView(source, R.id.iv_reFace, "method 'onViewClicked'");
        reFaceView = view;
        view.setOnClickListener(new ReFaceClickListener(this,target));
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field last makes a second unbind throw
        // instead of touching views it has already released.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivTitleBack = null;
        target.tvTitleName = null;
        target.tvfailResult = null;

        // Detaching listeners drops their references to the activity, so the views no longer keep
        // it reachable after unbinding.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        backLeftView.setOnClickListener(null);
        backLeftView = null;
        reFaceView.setOnClickListener(null);
        reFaceView = null;

        this.target = null;
    }
}
