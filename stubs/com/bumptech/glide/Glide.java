// Stand-in for Glide's entry point: hands out a request manager for an activity.
package com.bumptech.glide;

import android.app.Activity;

public class Glide {
    public static RequestManager with(Activity activity) {
        return new RequestManager(new Glide(), null, null, activity);
    }
}
