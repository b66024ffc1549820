// Stand-in for Glide's RequestOptions: the base options plus apply().
package com.bumptech.glide.request;

import com.bumptech.glide.f.a_2;

public class RequestOptions extends a_2<RequestOptions> {
    public RequestOptions apply(a_2<?> other) {
        return a(other);
    }
}
