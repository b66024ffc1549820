/*
 * Narrows Glide's RequestOptions so that each overridden option setter returns
 * GlideRequestOptions, and a chain of options keeps this type. Every override delegates to
 * RequestOptions. C() discards the superclass result and returns this, while the rest cast the
 * returned value. The class is final and has a public no-argument constructor, so it can be
 * created directly but not extended.
 */
package com.belvovel.hxq_doctor.uploadimage;

import android.graphics.Bitmap;

import com.bumptech.glide.load.a.s;
import com.bumptech.glide.load.c.a.l_2;
import com.bumptech.glide.load.n;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    public GlideRequestOptions() {
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.f.a_2<?> options) {
        // This cast, and each one below, assumes RequestOptions returns this object or another
        // GlideRequestOptions.
        return (GlideRequestOptions)super.a(options);
    }

    @Override
    public GlideRequestOptions C() {
        // Only C() ignores the superclass return value, so its chain always continues on this
        // instance.
        super.C();
        return this;
    }

    @Override
    public GlideRequestOptions D() {
        return (GlideRequestOptions)super.D();
    }

    @Override
    public GlideRequestOptions E() {
        return (GlideRequestOptions)super.E();
    }

    @Override
    public GlideRequestOptions F() {
        return (GlideRequestOptions)super.F();
    }

    @Override
    public GlideRequestOptions a(s strategy) {
        return (GlideRequestOptions)super.a(strategy);
    }

    @Override
    public <Y> GlideRequestOptions a(n<Y> option, Y value) {
        return (GlideRequestOptions)super.a(option, value);
    }

    @Override
    public GlideRequestOptions a(Class<?> resourceClass) {
        return (GlideRequestOptions)super.a(resourceClass);
    }

    @Override
    public GlideRequestOptions a(l_2 strategy) {
        return (GlideRequestOptions)super.a(strategy);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.l_2 key) {
        return (GlideRequestOptions)super.a(key);
    }

    @Override
    public GlideRequestOptions a(boolean flag) {
        return (GlideRequestOptions)super.a(flag);
    }

    @Override
    public GlideRequestOptions b(boolean flag) {
        return (GlideRequestOptions)super.b(flag);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.load.s<Bitmap> transformation) {
        return (GlideRequestOptions)super.a(transformation);
    }

    @Override
    public GlideRequestOptions a(int width, int height) {
        return (GlideRequestOptions)super.a(width, height);
    }

    @Override
    public GlideRequestOptions a(float multiplier) {
        return (GlideRequestOptions)super.a(multiplier);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.i_2 priority) {
        return (GlideRequestOptions)super.a(priority);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions)super.b();
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions)super.clone();
    }
}
