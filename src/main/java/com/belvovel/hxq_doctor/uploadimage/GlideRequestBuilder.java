/*
 * Narrows Glide's RequestBuilder so that every chaining call shown returns GlideRequestBuilder,
 * and a chain keeps this type from start to end. Each override delegates to the superclass. Most
 * of them cast the superclass's return value, while the listener override and both load overrides
 * discard it and return this. The package-private constructor passes its arguments straight to
 * RequestBuilder, so instances can only be created from within this package.
 */
package com.belvovel.hxq_doctor.uploadimage;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.a.s;
import com.bumptech.glide.load.c.a.l_2;
import com.bumptech.glide.load.n;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.f.a_2<?> options) {
        // The cast holds only while the superclass returns this builder or another
        // GlideRequestBuilder, and the same holds for every casting override below.
        return (GlideRequestBuilder)super.a(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> D() {
        return (GlideRequestBuilder)super.D();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> E() {
        return (GlideRequestBuilder)super.E();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> F() {
        return (GlideRequestBuilder)super.F();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(s strategy) {
        return (GlideRequestBuilder)super.a(strategy);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> a(n<Y> option, Y value) {
        return (GlideRequestBuilder)super.a(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Class<?> resourceClass) {
        return (GlideRequestBuilder)super.a(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(l_2 strategy) {
        return (GlideRequestBuilder)super.a(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.l_2 key) {
        return (GlideRequestBuilder)super.a(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(boolean flag) {
        return (GlideRequestBuilder)super.a(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(boolean flag) {
        return (GlideRequestBuilder)super.b(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.s<Bitmap> transformation) {
        return (GlideRequestBuilder)super.a(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(int width, int height) {
        return (GlideRequestBuilder)super.a(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(float multiplier) {
        return (GlideRequestBuilder)super.a(multiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.i_2 priority) {
        return (GlideRequestBuilder)super.a(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.f.e_2<TranscodeType> listener) {
        // super.a(listener) is called for its effect on this builder and its return value is
        // dropped, so the chain always continues on this object.
        super.a(listener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String path) {
        // Both load overloads follow the same pattern and return this instead of the superclass's
        // result.
        super.load(path);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        super.load(model);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder)super.clone();
    }
}
